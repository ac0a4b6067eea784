/*
 * Sends one sign-task request and then the account-info request to the test server, and checks the
 * reply code and both balance totals.
 */
package app.mine.withdraw;

import static org.junit.Assert.assertEquals;

import com.app.model.net.response.BaseResponse;
import com.weldeza.bridge.mine.bean.AccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import coin.signtask.request.SignTaskRequest;
import server.NetTestSupport;

/** Account info (/promotion/basic): the coin and change balances. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoRequestTest extends NetTestSupport {
    @Test
    public void balancesComeBack() {
        // Runs first so that the totals read below (gold 100, balance 1) follow from this sign
        // call.
        NetTestSupport.call(new SignTaskRequest(0.0, "", "sign"));

        BaseResponse<AccountInfo> reply = NetTestSupport.call(new AccountInfoRequest());
        assertEquals(1, reply.getCode());
        assertEquals(100, reply.getData().getGold().getTotal());
        assertEquals(1, reply.getData().getBalance().getTotal());
    }
}
