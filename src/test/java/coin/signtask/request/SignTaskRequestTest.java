/*
 * Signs in twice on the same day and checks that only the first sign-in counts, from both the
 * reply and the server's own counters.
 */
package coin.signtask.request;

import static org.junit.Assert.assertEquals;

import com.app.model.net.response.BaseResponse;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.NetTestSupport;

/** Sign-in: the request reaches /promotion/relation_task, the server counts the day and the reply says so. */
@RunWith(RobolectricTestRunner.class)
public class SignTaskRequestTest extends NetTestSupport {
    @Test
    public void signInCountsOncePerDay() {
        // The first sign-in succeeds with code 1, submit code "1", a count of 1 and 100 coins
        // earned today, and the server records one sign-in day.
        BaseResponse<SignRelationTaskBean> first = NetTestSupport.call(new SignTaskRequest(100.0, "100 coins", "sign"));
        assertEquals(1, first.getCode());
        assertEquals("1", first.getData().getSubmitTaskCode());
        assertEquals(1, first.getData().getPromotion().getCount());
        assertEquals(100, first.getData().getUserInfo().getIntraDayCoinEarnings());
        assertEquals(1, server.getSignDays());

        // A repeated sign-in on the same day is refused with code 0 and submit code "0", and the
        // balance stays at the 100 coins from the first one.
        BaseResponse<SignRelationTaskBean> again = NetTestSupport.call(new SignTaskRequest(100.0, "100 coins", "sign"));
        assertEquals(0, again.getCode());
        assertEquals("0", again.getData().getSubmitTaskCode());
        assertEquals(100, server.getCoins());
    }
}
