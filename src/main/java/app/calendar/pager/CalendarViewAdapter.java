/*
 * Hands pre-built day cells to a CalendarView parent and sizes each cell so that the rows, seven
 * cells to a row, together fill the parent's content height.
 */
package app.calendar.pager;

import app.calendar.view.CalendarView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 日历Item的适配器
 */
public class CalendarViewAdapter extends BaseAdapter {
    public List<View> views;

    public CalendarViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns the same stored view for a position every time and never uses convertView. The
        // parent must be a CalendarView, because the cast before bindView fails otherwise.
        View view = views.get(position);
        // 具备响应性,一遍达到高度的自适应
        int parentHeight = parent.getMeasuredHeight() - parent.getPaddingBottom() - parent.getPaddingTop();
        // Row count is views.size() / 7, so 42 cells give 6 rows, and 600 px of content height
        // gives each row 100 px. Fewer than seven cells make the divisor zero and throw
        // ArithmeticException. Width -1 is MATCH_PARENT.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, parentHeight / (views.size() / 7));
        view.setLayoutParams(params);
        ((CalendarView) parent).bindView(position, view);
        return view;
    }
}
