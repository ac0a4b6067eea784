/*
 * Asks the test server for the daily withdraw tiers and checks the reply code, the tier count, the
 * first tier and the rate.
 */
package app.mine.withdraw;

import static org.junit.Assert.assertEquals;

import com.app.model.net.response.BaseResponse;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.NetTestSupport;

/** Withdraw tiers (/promotion/task/relation_status). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawListRequestTest extends NetTestSupport {
    @Test
    public void tiersComeBack() {
        BaseResponse<WithdrawEntity> reply = NetTestSupport.call(new WithdrawListRequest("daily"));
        assertEquals(1, reply.getCode());
        List<WithdrawBean> tiers = reply.getData().getStatus().getWithdrawInfo().getDaily();
        // Three tiers are expected, the first with level id 1 and level 30.
        assertEquals(3, tiers.size());
        assertEquals(1, tiers.get(0).getLevel_id());
        assertEquals(30, tiers.get(0).getLevel());
        // The rate of 10000 is the figure WalletTest uses to turn a tier's level into coins.
        assertEquals(10000, reply.getData().getStatus().getRate());
    }
}
