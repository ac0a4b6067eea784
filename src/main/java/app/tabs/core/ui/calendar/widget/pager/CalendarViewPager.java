/*
 * A ViewPager for calendar pages that reads its styled XML attributes on construction. After a
 * state restore, it tells its adapter the data changed on a later pass of the UI loop.
 */
package app.tabs.core.ui.calendar.widget.pager;

import app.tabs.ui.AttrIds;
import app.calendar.pager.CalendarPagerAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CalendarViewPager extends ViewPager {
    public CalendarPagerAdapter adapter;
    public TypedArray typedArray;

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read only when the pager is inflated from XML.
            typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.tabAttrs);
            typedArray.getInt(AttrIds.indexTabGroup, 1);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // The refresh is posted to the view's message queue rather than run inline, and a null
        // adapter makes it do nothing.
        post(new Runnable() {
            @Override
            public void run() {
                // Refresh the pages after the restored state has been applied
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }
}
