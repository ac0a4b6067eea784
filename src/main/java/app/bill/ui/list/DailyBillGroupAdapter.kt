package app.bill.ui.list;

import TORDEFEN.TORDEFEN.DOUOO0U.DC0QCCQ_2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bill.ui.holder.ViewHolder;
import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;
import common.ui.adapter.layout.LayoutAdapter;
import app.data.bill.BillEntity;
import app.data.bill.DailyBillGroup;

/**
 * Shows one day's bills: the date, the sum of their prices, and a nested list of the lines.
 */
class DailyBillGroupAdapter : LayoutAdapter<DailyBillGroup>(LayoutIds.layoutIdDailyBillGroup) {
@JvmField
var total = 0f

override fun bindHolder(holder: ViewHolder<DailyBillGroup>, data: DailyBillGroup) {
    // The running sum lives in a field, so it is reset after each bind. Without the reset, one
    // group's total would carry into the next group.
    holder.findViewCached<TextView>(ViewIds.viewIdTime).text = data.time
    for (item in data.items) {
        // Null or empty prices are skipped. Any other non-numeric price throws
        // NumberFormatException. For example, "12.5" and "3" give "合计15.5".
        if (!item.price.isNullOrEmpty()) total += item.price.toFloat()
    }
    holder.findViewCached<TextView>(ViewIds.viewIdTotal).text = "合计$total"
    total = 0f

    val billList = holder.findViewCached<RecyclerView>(ViewIds.viewIdBillList)
    // A new nested adapter is built on every bind, over this group's items.
    val adapter = DC0QCCQ_2(data.items)
    adapter.DOUOO0U(BillEntity::class.java, BillLineAdapter())
    billList.adapter = adapter
}
}
