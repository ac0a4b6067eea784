/*
 * Shows plain strings in the colored text layout and tints each one by the colorType given at
 * construction.
 */
package app.bill.ui.list;

import android.widget.TextView;

import app.calendar.almanac.adapter.ViewHolderBase;
import app.calendar.res.ids.ColorIds;
import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;
import common.ui.adapter.layout.LayoutAdapter;

/**
 * 炫彩文本适配器
 */
class ColoredTextAdapter(@JvmField val colorType: Int) : LayoutAdapter<String>(LayoutIds.layoutIdColoredText) {

    companion object Default {
    }

    override fun onBindViewHolder(holder: ViewHolderBase<String>, data: String) {
        val text = holder.findViewCached<TextView>(ViewIds.viewIdText)
        // Only 0 and 1 pick a color resource; any other colorType leaves the text view's current
        // color as it is.
        if (colorType == 0) text.setTextColor(holder.context.resources.getColor(ColorIds.colorIdType0))
        else if (colorType == 1) text.setTextColor(holder.context.resources.getColor(ColorIds.colorIdType1))
        text.text = data
    }
}
