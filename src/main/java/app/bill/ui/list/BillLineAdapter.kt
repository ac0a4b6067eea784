/*
 * Binds one BillEntity into the bill line layout by putting its summary and price strings into two
 * text views; DailyBillGroupAdapter registers it for each day's nested list.
 */
package app.bill.ui.list;

import android.widget.TextView;

import app.calendar.almanac.adapter.ViewHolderBase;
import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;
import common.ui.adapter.layout.LayoutAdapter;
import app.data.bill.BillEntity;

class BillLineAdapter : LayoutAdapter<BillEntity>(LayoutIds.layoutIdBillLine) {
override fun onBindViewHolder(holder: ViewHolderBase<BillEntity>, data: BillEntity) {
    holder.findViewCached<TextView>(ViewIds.viewIdSummary).text = data.summary
    holder.findViewCached<TextView>(ViewIds.viewIdPrice).text = data.price
}
}
