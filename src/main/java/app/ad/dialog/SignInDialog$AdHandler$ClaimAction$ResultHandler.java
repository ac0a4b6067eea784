/*
 * Turns the task result returned after a claimed sign-in reward into a number for the coin
 * channel. It reads the result's promotion, then that promotion's incentive contents list, then
 * the list's first item. A null at any step, or an empty list, leaves the value at 0, and
 * setSignRewardValue receives that value in every case.
 */
package app.ad.dialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ads.bridge.Channels;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

public final class SignInDialog$AdHandler$ClaimAction$ResultHandler extends Lambda implements Function1 {
    /**
     * Single shared instance: the handler holds no state, so ClaimAction passes this same object
     * to completeTask on every claim.
     */
    public static final SignInDialog$AdHandler$ClaimAction$ResultHandler INSTANCE;

    public SignInDialog$AdHandler$ClaimAction$ResultHandler() {
        super(1);
    }

    static {
        INSTANCE = new SignInDialog$AdHandler$ClaimAction$ResultHandler();
    }

    public final void invoke(SignRelationTaskBean it) {
        int res = 0;
        if (it != null) {
            SignPromotionBean promotion = it.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> contents = promotion.getIncentContents();
                if (contents != null) {
                    IncentContentsItemBean value = CollectionsKt.getOrNull(contents, 0);
                    if (value != null) {
                        res = value.getValue();
                    }
                }
            }
        }
        Channels.getCoinChannel().setSignRewardValue(res);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SignRelationTaskBean) o);
        return Unit.INSTANCE;
    }
}
