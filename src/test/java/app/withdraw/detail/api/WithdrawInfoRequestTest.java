/*
 * Checks the withdraw-records API over a whole flow: the list is empty on a new account, and after
 * a coin reward and one 5-yuan withdrawal it holds exactly one record.
 */
package app.withdraw.detail.api;

import static org.junit.Assert.assertEquals;

import com.app.model.net.response.BaseResponse;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import coin.signtask.request.RelationTaskRequest;
import coin.signtask.request.WithdrawTaskRequest;
import server.NetTestSupport;

/** Withdraw records (/promotion/withdraw/infos): none at first, then the submitted withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawInfoRequestTest extends NetTestSupport {
    @Test
    public void recordsListTheWithdrawal() {
        assertEquals(0, NetTestSupport.call(new WithdrawInfoRequest()).getData().getDataList().size());

        // The reward has to come before the withdrawal, because the withdrawal moves coins out of
        // the balance the reward creates.
        NetTestSupport.callWithContent(new RelationTaskRequest(50000, "reward"));
        NetTestSupport.callWithContent(new WithdrawTaskRequest(5.0, "5 yuan", "wx-account", "wx-id", "Real Name", 2, 4, "wechat", 1));

        BaseResponse<WithdrawDetailEntity> reply = NetTestSupport.call(new WithdrawInfoRequest());
        assertEquals(1, reply.getCode());
        assertEquals(1, reply.getData().getDataList().size());
        // The 5.0-yuan withdrawal is stored in cents, so 5.0 × 100 = 500; state 0 is the value a
        // newly submitted record carries.
        assertEquals(500, reply.getData().getDataList().get(0).getAmount());
        assertEquals(0, reply.getData().getDataList().get(0).getState());
    }
}
