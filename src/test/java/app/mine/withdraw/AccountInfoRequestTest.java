package app.mine.withdraw;

import static org.junit.Assert.assertEquals;

import com.app.model.net.response.BaseResponse;
import com.weldeza.bridge.mine.bean.AccountInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import coin.signtask.request.SignTaskRequest;
import server.NetTestSupport;
import server.StandInServer;

/** Account info (/promotion/basic): the coin and change balances. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoRequestTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = NetTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void balancesComeBack() {
        NetTestSupport.call(new SignTaskRequest(0.0, "", "sign"));

        BaseResponse<AccountInfo> reply = NetTestSupport.call(new AccountInfoRequest());
        assertEquals(1, reply.getCode());
        assertEquals(100, reply.getData().getGold().getTotal());
        assertEquals(1, reply.getData().getBalance().getTotal());
    }
}
