/*
 * Fills a week-calendar header with a seven-column row of weekday names starting on Monday. It
 * also shows today's year-month, month-day, weekday and lunar date, plus a random recommendation
 * and mood. Whenever the calendar reports a new date through its change listener, the same labels
 * are refreshed for that date and a new recommendation and mood are picked.
 */
package app.ui.home;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.drakeet.multitype.MultiTypeAdapter;
import com.blankj.utilcode.util.TimeUtils;

import app.calendar.binding.WeekCalendarBinding;
import app.bill.ui.list.ColoredTextAdapter;
import app.calendar.DateUtils;
import app.calendar.ui.util.lunar.LunarCalendar;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class WeekCalendarController {
    public WeekCalendarController(final Context context, final WeekCalendarBinding binding, final ArrayList<String> recommendeds
        , final ArrayList<String> moods) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(recommendeds, "recommendeds");
        Intrinsics.checkNotNullParameter(moods, "moods");

        // Seven columns give one cell to each weekday label below.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        ArrayList<String> list = CollectionsKt.arrayListOf(new String[]{"一", "二", "三", "四", "五", "六", "日"});
        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
        adapter.register(String.class, new ColoredTextAdapter(1));
        binding.recyclerView.setAdapter(adapter);

        TextView timeLabel = binding.footerView;
        // These formats use the device's default locale and time zone.
        timeLabel.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));

        TextView dataLabel = binding.rightLabelView;
        dataLabel.setText(TimeUtils.getNowString(new SimpleDateFormat("MM月dd日")));

        // Today's lunar text comes from LunarCalendar here, but the change listener takes it from
        // the calendar library's CalendarUtil.
        LunarCalendar lunarCalendar = new LunarCalendar(Calendar.getInstance());
        String lunarDate = lunarCalendar.toLunarString();

        TextView todayTextView = binding.titleView;
        todayTextView.setText(DateUtils.currentWeekday() + "  农历" + lunarDate);

        int currentColor = 0xFF8E61FF;
        binding.weekCalendar.setBackgroundColor(currentColor);

        // 随机显示推荐语和心情
        int noteIndex = RangesKt.random(new IntRange(0, 19), Random.Default);
        String note = recommendeds.get(noteIndex);
        binding.noteView.setText(note);

        // The range is likewise 0 to 14 inclusive, so moods needs at least 15 entries.
        int moodsIndex = RangesKt.random(new IntRange(0, 14), Random.Default);
        String mood = moods.get(moodsIndex);
        binding.leftLabelView.setText(mood);

        binding.weekCalendar.setOnCalendarChangedListener((calendar, year, month, localDate, dateChangeBehavior) -> {
            Intrinsics.checkNotNullParameter(binding, "$binding");
            Intrinsics.checkNotNullParameter(recommendeds, "$recommendeds");
            Intrinsics.checkNotNullParameter(moods, "$moods");
            TextView changedTimeLabel = binding.footerView;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
            // From here on the selected date, not today, drives every label, formatted the same
            // way as the initial labels.
            String dateText = df.format(localDate.toDate());
            changedTimeLabel.setText(dateText);

            com.necer.entity.CalendarDate date = com.necer.utils.CalendarUtil.getCalendarDate(localDate);
            String currentDay = DateUtils.weekdayName(localDate.toDate());

            TextView changedTodayTextView = binding.titleView;
            changedTodayTextView.setText(currentDay + "  农历" + date.lunar.lunarMonthStr + date.lunar.lunarDayStr);

            TextView changedDataLabel = binding.rightLabelView;
            changedDataLabel.setText(new SimpleDateFormat("MM月dd日").format(localDate.toDate()));

            // 随机显示推荐语和心情
            int changedNoteIndex = RangesKt.random(new IntRange(0, 19), Random.Default);
            binding.noteView.setText(recommendeds.get(changedNoteIndex));
            int changedMoodsIndex = RangesKt.random(new IntRange(0, 14), Random.Default);
            binding.leftLabelView.setText(moods.get(changedMoodsIndex));
        });
    }
}
