/*
 * Result callback for completeTask when a higher level was reached. It stores the new level on the
 * fragment, marks the task done, extracts the reward from the bean, logs an event, publishes the
 * reward to the coin channel and refreshes the coin views through applyAnchors.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;

import app.ads.text.base.StringTable;
import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

public final class SignResultHandler extends Lambda implements Function1 {
    public final SignTaskFragment fragment;
    public final Ref.IntRef levelRef;
    public SignResultHandler(SignTaskFragment signTaskFragment, Ref.IntRef intRef) {
        super(1);
        this.fragment = signTaskFragment;
        this.levelRef = intRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object signRelationTaskBean) {
        handle((SignRelationTaskBean) signRelationTaskBean);
        return Unit.INSTANCE;
    }
    public final void handle(SignRelationTaskBean signRelationTaskBean) {
        // The level comes from the shared box at callback time. Both fragment updates happen
        // before the bean is examined, so they hold even if a later step throws.
        this.fragment.setLevel(this.levelRef.element);
        this.fragment.isTaskDone = true;
        // Falls back to 0 when the bean, promotion, incentive list or first item is null, or when
        // the list is empty. Only the first item's value counts, so items worth 50 and 20 publish
        // 50.
        int coins = 0;
        if (signRelationTaskBean != null) {
            SignPromotionBean promotion = signRelationTaskBean.getPromotion();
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
        // 2046 leaves every optional argument at its default
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        Channels.getCoinChannel().setSignRewardValue(coins);
        // Uses the same three ResourceIds as RefreshSignViews and runs only after the reward has
        // been published.
        this.fragment.applyAnchors((ImageView) this.fragment.findView(ResourceIds.levelIcon), (TextView) this.fragment.findView(ResourceIds.coinsText), (ConstraintLayout) this.fragment.findView(ResourceIds.coinContainer));
    }
}
