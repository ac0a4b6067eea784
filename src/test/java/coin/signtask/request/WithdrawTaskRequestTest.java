package coin.signtask.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.model.net.response.BaseResponse;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.NetTestSupport;

/**
 * Reward and withdraw submissions. The request keys are hidden strings (all ""), so the common parameters the
 * request adds last overwrite its task content; the test writes the content back (fillParams again) before the
 * request goes out, so the server sees what the request means to send.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTaskRequestTest extends NetTestSupport {
    @Test
    public void rewardThenWithdrawMoveTheBalance() {
        BaseResponse<SignRelationTaskBean> reward = NetTestSupport.callWithContent(new RelationTaskRequest(12000, "reward"));
        assertEquals(1, reward.getCode());
        assertEquals(12000, reward.getData().getUserInfo().getIntraDayCoinEarnings());
        assertEquals(12000, server.getCoins());

        BaseResponse<SignRelationTaskBean> withdraw = NetTestSupport.callWithContent(
                new WithdrawTaskRequest(0.3, "0.3 yuan", "wx-account", "wx-id", "Real Name", 1, 4, "wechat", 1));
        assertEquals(1, withdraw.getCode());
        assertEquals("1", withdraw.getData().getSubmitTaskCode());
        assertTrue(withdraw.getData().getUserInfo().isWthdrawed());
        assertEquals(9000, server.getCoins());
        assertEquals(1, server.getRecordCount());

        // the tier is taken once only
        BaseResponse<SignRelationTaskBean> again = NetTestSupport.callWithContent(
                new WithdrawTaskRequest(0.3, "0.3 yuan", "wx-account", "wx-id", "Real Name", 1, 4, "wechat", 1));
        assertEquals(0, again.getCode());
        assertEquals(9000, server.getCoins());
    }
}
