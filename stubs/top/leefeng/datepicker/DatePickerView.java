// Stand-in for leefeng's date picker view (top.leefeng datepicker, not served): three scrolling columns (year,
// month, day) between a first and a last date. Tapping a value selects it and tells the listener the picked
// {year, month, day}. Each value is a TextView tagged "year:2024", "month:3", "day:5".
package top.leefeng.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.joda.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DatePickerView extends LinearLayout {
    private LocalDate start = new LocalDate(1970, 1, 1);
    private LocalDate end = new LocalDate(2099, 12, 31);
    private LocalDate current = LocalDate.now();
    private Function1<int[], Unit> listener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        build();
    }

    /** Bounds and the shown date, each "yyyy-MM-dd". */
    public void setDate(String startDate, String endDate, String currentDate) {
        start = new LocalDate(startDate);
        end = new LocalDate(endDate);
        current = clamp(new LocalDate(currentDate));
        build();
    }

    public void setListener(Function1<int[], Unit> listener) {
        this.listener = listener;
    }

    private LocalDate clamp(LocalDate d) {
        return d.isBefore(start) ? start : d.isAfter(end) ? end : d;
    }

    private void build() {
        removeAllViews();
        addColumn("year", start.getYear(), end.getYear(), current.getYear(), "年");
        addColumn("month", 1, 12, current.getMonthOfYear(), "月");
        addColumn("day", 1, current.dayOfMonth().getMaximumValue(), current.getDayOfMonth(), "日");
    }

    private void addColumn(String field, int from, int to, int selected, String unit) {
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        for (int v = from; v <= to; v++) {
            final int value = v;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(v + unit);
            item.setTag(field + ":" + v);
            item.setTextColor(v == selected ? Color.BLACK : Color.GRAY);
            item.setOnClickListener(view -> pick(field, value));
            column.addView(item);
        }
        scroll.addView(column);
        addView(scroll, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void pick(String field, int value) {
        int year = current.getYear();
        int month = current.getMonthOfYear();
        int day = current.getDayOfMonth();
        if (field.equals("year")) year = value;
        else if (field.equals("month")) month = value;
        else day = value;
        LocalDate firstOfMonth = new LocalDate(year, month, 1);
        day = Math.min(day, firstOfMonth.dayOfMonth().getMaximumValue());
        current = clamp(new LocalDate(year, month, day));
        build();
        if (listener != null) {
            listener.invoke(new int[]{current.getYear(), current.getMonthOfYear(), current.getDayOfMonth()});
        }
    }
}
