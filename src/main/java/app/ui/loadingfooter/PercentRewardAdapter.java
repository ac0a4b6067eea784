/*
 * Binds WithdrawItem rows into item_percent_reward views, showing each item's level as a
 * percentage, a coin price and a share button. For each bound row, convert formats the level,
 * shows either the available or the unavailable title, picks the matching icon, computes the price
 * from UserData's coin rate, and keeps the share view of position 0 in footerView. The optional
 * listener receives true each time an available row is bound, so it can fire many times for one
 * list.
 */
package app.ui.loadingfooter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.common.data.UserData;
import app.core.feature.promotion.Drawables;
import app.core.feature.promotion.Ids;
import app.core.feature.promotion.Layouts;
import app.core.feature.promotion.Strings;
import app.wallet.withdraw.WithdrawItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class PercentRewardAdapter extends BaseQuickAdapter<WithdrawItem, BaseViewHolder> {
    public final Function1<Boolean, Unit> listener;

    public View footerView;

    public PercentRewardAdapter() {
        // No listener, so binding available rows notifies nobody.
        this(null);
    }

    public PercentRewardAdapter(Function1<? super Boolean, Unit> listener) {
        super(Layouts.item_percent_reward, null);
        this.listener = (Function1<Boolean, Unit>) listener;
        // Registers the share view as a child click target, so BaseQuickAdapter's child click
        // listener receives taps on it.
        addChildClickViewIds(Ids.txv_share);
    }

    public final View getFooterView() {
        return footerView;
    }

    @Override
    public void convert(BaseViewHolder holder, WithdrawItem item) {
        // Levels are in hundredths: level 250 gives 2.5, shown as "2.5", and level 12000 gives
        // 120.0, shown as "120".
        double percent = item.getLevel() / 100.0;
        String value = String.valueOf(percent);
        // From 100 on the fraction is dropped
        if (percent >= 100) {
            value = String.valueOf((int) percent);
        }
        String text = String.format(holder.itemView.getContext().getString(Strings.percent_format), value);
        boolean available = item.isAvailable();
        if (available && listener != null) {
            listener.invoke(true);
        }
        // Looked up with getViewOrNull, so a layout without this view is skipped rather than
        // failing.
        TextView tvTitle = (TextView) holder.getViewOrNull(Ids.tv_title);
        if (tvTitle != null) {
            // Exactly one of the two title views is visible, and both carry the same text.
            tvTitle.setVisibility(available ? View.VISIBLE : View.GONE);
            tvTitle.setText(text);
        }
        TextView tvUnAvailable = (TextView) holder.getViewOrNull(Ids.tv_un_available);
        if (tvUnAvailable != null) {
            tvUnAvailable.setVisibility(available ? View.GONE : View.VISIBLE);
            tvUnAvailable.setText(text);
        }
        ImageView ivAvailable = (ImageView) holder.getViewOrNull(Ids.iv_available);
        if (ivAvailable != null) {
            ivAvailable.setImageResource(available ? Drawables.ic_reward_available : Drawables.ic_reward_unavailable);
        }
        // Truncated toward zero: level 333 with a coin rate of 10 gives 3.33 * 10 = 33.3, shown as
        // 33.
        int price = (int) (item.getLevel() / 100.0 * UserData.INSTANCE.getCoinRate());
        TextView tvPrice = (TextView) holder.getViewOrNull(Ids.tv_price);
        if (tvPrice != null) {
            tvPrice.setText(String.valueOf(price));
        }
        TextView txvShare = (TextView) holder.getViewOrNull(Ids.txv_share);
        if (txvShare != null) {
            txvShare.setText(holder.itemView.getContext()
                    .getString(available ? Strings.share_text_available : Strings.share_text_unavailable));
            txvShare.setEnabled(!available);
            if (holder.getAdapterPosition() == 0) {
                // Only a row bound at position 0 sets this, and nothing clears it, so it keeps the
                // last share view bound there.
                footerView = txvShare;
            }
        }
    }
}
