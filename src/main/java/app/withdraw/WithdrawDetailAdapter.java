/*
 * Binds each withdraw detail item to a row of the item_withdraw_detail layout. The row shows the
 * creation time formatted by DateUtils and the amount put through a string resource. A view
 * missing from the row is skipped, not treated as an error.
 */
package app.withdraw;

import app.res.ResIdsCore;
import app.res.ResIdsExtra;
import app.res.ResIdsNav;
import app.ads.text.base.StringTable;
import app.ads.text.util.date.DateUtils;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailItem;

public final class WithdrawDetailAdapter extends BaseQuickAdapter<WithdrawDetailItem, BaseViewHolder> {

    public WithdrawDetailAdapter() {
        super(ResIdsNav.item_withdraw_detail, null);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawDetailItem item) {
        TextView timeView = helper.getViewOrNull(ResIdsExtra.tv_time);
        if (timeView != null) {
            timeView.setText(DateUtils.formatTime(item.getCreateTimestamp(), StringTable.decode("")));
        }
        TextView amountView = helper.getViewOrNull(ResIdsExtra.tv_amount);
        if (amountView != null) {
            // The stored amount is divided by 100.0 before formatting, so 1550 becomes "15.5" and
            // 100 becomes "1.0".
            amountView.setText(String.format(
                    helper.itemView.getContext().getString(ResIdsCore.withdraw_amount_format),
                    String.valueOf(item.getAmount() / 100.0)));
        }
    }
}
