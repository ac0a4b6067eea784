/*
 * Callback for a sign relation task result. It first finishes the shared SignRequestState, then
 * reads the reward from the bean's promotion and publishes it to the coin channel as the sign
 * reward value. Kotlin code calls it through invoke, which casts the argument and returns Unit.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import app.ads.bridge.Channels;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

public final class CoinBalanceUpdater extends Lambda implements Function1 {
    public CoinBalanceUpdater(SignTaskFragment signTaskFragment) {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object bean) {
        handle((SignRelationTaskBean) bean);
        return Unit.INSTANCE;
    }
    public final void handle(SignRelationTaskBean bean) {
        SignRequestState.shared.finish();
        // Stays 0 when the bean, its promotion, the incentive list or its first item is null, or
        // when the list is empty. With items worth 30 and 10, only 30 is published.
        int coins = 0;
        if (bean != null) {
            SignPromotionBean promotion = bean.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    IncentContentsItemBean firstItem = CollectionsKt.getOrNull(incentContents, 0);
                    if (firstItem != null) {
                        coins = firstItem.getValue();
                    }
                }
            }
        }
        Channels.getCoinChannel().setSignRewardValue(coins);
    }
}
