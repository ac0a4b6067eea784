/*
 * Reads a sign task's reward and stores it on the coin channel from Channels. The reward is the
 * value of the first incentive item in the task's promotion, and any missing step gives 0.
 * ChannelInvoker and CoinRequestTask both pass the shared INSTANCE as their completion callback.
 */
package app.ui.loadingfooter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.ads.bridge.Channels;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

public final class SignRewardCallback implements Function1<SignRelationTaskBean, Unit> {
    public static final SignRewardCallback INSTANCE = new SignRewardCallback();

    public SignRewardCallback() {
    }

    @Override
    public Unit invoke(SignRelationTaskBean signRelationTask) {
        int rewardAmount = 0;
        if (signRelationTask != null) {
            SignPromotionBean promotion = signRelationTask.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    // Only index 0 counts: items worth 20 and 40 store 20, while a null or empty
                    // list leaves rewardAmount at 0, and that 0 is still stored below.
                    IncentContentsItemBean firstContent = CollectionsKt.getOrNull(incentContents, 0);
                    if (firstContent != null) {
                        rewardAmount = firstContent.getValue();
                    }
                }
            }
        }
        Channels.getCoinChannel().setSignRewardValue(rewardAmount);
        return Unit.INSTANCE;
    }
}
