/*
 * Shared callback that turns a sign-relation task result into the coin channel's sign reward
 * value. The value is taken from the first incentive content item, and a null bean, promotion or
 * list, or an empty list, yields 0. invoke casts its argument to SignRelationTaskBean before
 * delegating.
 */
package app.makemoney.ui;

import app.ads.bridge.Channels;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PromotionValueCallback extends Lambda implements Function1 {
    /**
     * Holds no state, so ExchangeAction reuses this single instance for every task completion.
     */
    public static final PromotionValueCallback INSTANCE = new PromotionValueCallback();

    public final void onSignRelation(SignRelationTaskBean bean) {
        int value = 0;
        if(bean != null) {
            SignPromotionBean promotion = bean.getPromotion();
            if(promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if(incentContents != null) {
                    // getOrNull returns null for an empty list instead of throwing.
                    IncentContentsItemBean first = CollectionsKt.getOrNull(incentContents, 0);
                    if(first != null) {
                        value = first.getValue();
                    }
                }
            }
        }
        Channels.getCoinChannel().setSignRewardValue(value);
    }

    @Override
    public Object invoke(Object bean) {
        this.onSignRelation((SignRelationTaskBean) bean);
        return Unit.INSTANCE;
    }

    public PromotionValueCallback() {
        super(1);
    }
}
