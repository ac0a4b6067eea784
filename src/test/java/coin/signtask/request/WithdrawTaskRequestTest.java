package coin.signtask.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.model.net.response.BaseResponse;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.data.request.BaseRequestHolder;
import server.NetTestSupport;
import server.StandInServer;

/**
 * Reward and withdraw submissions. The request keys are hidden strings (all ""), so the common parameters the
 * request adds last overwrite its task content; the test writes the content back (fillParams again) before the
 * request goes out, so the server sees what the request means to send.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTaskRequestTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = NetTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T> BaseResponse<T> callWithContent(BaseRequestHolder<T> request) {
        request.getRequest();
        request.fillParams(request.getParams());
        return NetTestSupport.call(request);
    }

    @Test
    public void rewardThenWithdrawMoveTheBalance() {
        BaseResponse<SignRelationTaskBean> reward = callWithContent(new RelationTaskRequest(12000, "reward"));
        assertEquals(1, reward.getCode());
        assertEquals(12000, reward.getData().getUserInfo().getIntraDayCoinEarnings());
        assertEquals(12000, server.getCoins());

        BaseResponse<SignRelationTaskBean> withdraw = callWithContent(
                new WithdrawTaskRequest(1.0, "1 yuan", "wx-account", "wx-id", "Real Name", 1, 4, "wechat", 1));
        assertEquals(1, withdraw.getCode());
        assertEquals("1", withdraw.getData().getSubmitTaskCode());
        assertTrue(withdraw.getData().getUserInfo().isWthdrawed());
        assertEquals(2000, server.getCoins());
        assertEquals(1, server.getRecordCount());

        // the tier is taken once only
        BaseResponse<SignRelationTaskBean> again = callWithContent(
                new WithdrawTaskRequest(1.0, "1 yuan", "wx-account", "wx-id", "Real Name", 1, 4, "wechat", 1));
        assertEquals(0, again.getCode());
        assertEquals(2000, server.getCoins());
    }
}
