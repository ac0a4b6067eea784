/*
 * Binds one DailyBillGroup: shows its time, sums its entries' prices into a total label, and fills
 * a nested list with the entries through BillLineAdapter.
 */
package app.bill.ui.list;

import com.drakeet.multitype.MultiTypeAdapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.almanac.adapter.ViewHolderBase;
import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;
import common.ui.adapter.layout.LayoutAdapter;
import app.data.bill.BillEntity;
import app.data.bill.DailyBillGroup;

class DailyBillGroupAdapter : LayoutAdapter<DailyBillGroup>(LayoutIds.layoutIdDailyBillGroup) {
@JvmField
var total = 0f

override fun onBindViewHolder(holder: ViewHolderBase<DailyBillGroup>, data: DailyBillGroup) {
    holder.findViewCached<TextView>(ViewIds.viewIdTime).text = data.time
    for (item in data.content) {
        // Empty or null prices are skipped and the rest go through toFloat, so "12.5" and "3" show
        // 合计15.5; a non-numeric price throws NumberFormatException.
        if (!item.price.isNullOrEmpty()) total += item.price.toFloat()
    }
    holder.findViewCached<TextView>(ViewIds.viewIdTotal).text = "合计$total"
    // The field outlives each bind, so it is reset here for the next group to start from zero.
    total = 0f

    val billList = holder.findViewCached<RecyclerView>(ViewIds.viewIdBillList)
    val adapter = MultiTypeAdapter(data.content)
    adapter.register(BillEntity::class.java, BillLineAdapter())
    billList.adapter = adapter
}
}
