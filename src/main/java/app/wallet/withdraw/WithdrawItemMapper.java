/*
 * Converts a WithdrawStatus into one WithdrawItem per daily withdraw entry, keeping their order.
 */
package app.wallet.withdraw;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WithdrawItemMapper {

    public static final List<WithdrawItem> toWithdrawItems(WithdrawStatus withdrawStatusBean) {
        Map adUnitIds;
        Intrinsics.checkNotNullParameter(withdrawStatusBean, StringTable.decode("fzBfDDB6"));
        List<WithdrawItem> items = new ArrayList<>();
        for (WithdrawBean daily : withdrawStatusBean.getWithdrawInfo().getDaily()) {
            // An item is available when the withdrawn map exists and holds a non-null entry keyed
            // by the level ID as text, e.g. level ID 5 looks up "5"; a null map makes every item
            // unavailable.
            WithdrawItem item = new WithdrawItem(daily.getDesc(), daily.getLevel_id(), daily.getLevel(), 
                (adUnitIds = withdrawStatusBean.getWithdrawn()) != null && adUnitIds.get(String.valueOf(daily.getLevel_id())) != null);
            items.add(item);
        }
        return items;
    }
}
