/*
 * Receives the coin channel's sign task result and stores the value of its first incentive item in
 * that channel as the sign reward value. One shared INSTANCE serves as the callback, and invoke
 * casts its argument to SignRelationTaskBean.
 */
package app.phrase.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ads.bridge.Channels;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

public final class SignRewardCallback extends Lambda implements Function1 {

    public static final SignRewardCallback INSTANCE = new SignRewardCallback();

    public SignRewardCallback() {
        super(1);
    }

    public final void onSignResult(SignRelationTaskBean result) {
        // Starts at 0. A null result, promotion or list, or an empty list (getOrNull returns null
        // for index 0), leaves 0, and 0 is then stored rather than the call being skipped.
        int i = 0;
        if (result != null) {
            SignPromotionBean promotion = result.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    IncentContentsItemBean firstOrNull = CollectionsKt.getOrNull(incentContents, 0);
                    if (firstOrNull != null) {
                        i = firstOrNull.getValue();
                    }
                }
            }
        }
        Channels.getCoinChannel().setSignRewardValue(i);
    }

    @Override
    public Object invoke(Object obj) {
        onSignResult((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }
}
