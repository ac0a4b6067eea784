/*
 * Reads a sign task's reward and stores it on the coin channel reached through ChannelHub. The
 * reward is the value of the first incentive item in the task's promotion. If the task, the
 * promotion or the list is null, or the list is empty, 0 is stored, so the channel's value is
 * always overwritten.
 */
package app.ui.loadingfooter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.app.bridge.ChannelHub;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

public final class RewardCallback implements Function1<SignRelationTaskBean, Unit> {
    public static final RewardCallback INSTANCE = new RewardCallback();

    public RewardCallback() {
    }

    @Override
    public Unit invoke(SignRelationTaskBean task) {
        int reward = 0;
        if (task != null) {
            SignPromotionBean promotion = task.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    // getOrNull returns null on an empty list instead of throwing; a list with
                    // items worth 30 and 50 gives 30.
                    IncentContentsItemBean firstContent = CollectionsKt.getOrNull(incentContents, 0);
                    if (firstContent != null) {
                        reward = firstContent.getValue();
                    }
                }
            }
        }
        ChannelHub.getCoinChannel().setSignRewardValue(reward);
        return Unit.INSTANCE;
    }
}
