/*
 * Formats and parses dates through SimpleDateFormat instances that getFormat caches per thread and
 * per pattern, so formatTime(long, String), defaultFormat and parseTime reuse one instance per
 * pattern on each thread. Parsing reports failure as -1 instead of throwing, and isToday tests a
 * timestamp against the local-midnight value from todayStartMillis.
 */
package app.ads.text.util.date;

import app.ads.text.base.StringTable;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日期工具类
 */
public final class DateUtils {

    /**
     * Each thread gets its own map, because a SimpleDateFormat is not safe to share across
     * threads; a thread's map gains one entry per distinct pattern it asks for.
     */
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<String, SimpleDateFormat>();
        }
    };

    static {
        // Runs once when the class loads, calling StringTable.DOUOO0U repeatedly and discarding
        // every result.
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
        StringTable.DOUOO0U("");
    }

    /**
     * 时间解析
     *
     * @param time   需要解析的时间
     * @param format 时间格式
     * @return 时间对应的时间戳，解析失败则返回-1
     */
    public static long parseMillis(String time, @NonNull DateFormat format) {
        // Stays -1 when parse throws ParseException; any other exception propagates to the caller.
        long result = -1;
        try {
            result = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 格式化时间
     *
     * @param millis 时间戳
     * @return 返回格式化后的时间
     */
    public static String formatTime(long millis, @NonNull String format) {
        return formatTime(millis, getFormat(format));
    }

    /**
     * 格式化时间
     *
     * @param millis 时间戳
     * @return 返回格式化后的时间
     */
    public static String formatTime(long millis, @NonNull DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 返回默认的时间格式
     */
    public static SimpleDateFormat defaultFormat() {
        return getFormat(StringTable.DOUOO0U(""));
    }

    /**
     * 时间格式是否为今天
     *
     * @param millis 时间戳
     * @return 是否为今天
     */
    public static boolean isToday(long millis) {
        long todayMillis = todayStartMillis();
        // A day here is the fixed window from start up to start + 86400000 ms (24 × 60 × 60 ×
        // 1000); with start T, T + 86399999 is today and T + 86400000 is not.
        return millis >= todayMillis && millis < todayMillis + 86400000L;
    }

    /**
     * 当天开始时间
     */
    public static long todayStartMillis() {
        // 获取当前的年月日
        Calendar curDate = Calendar.getInstance();
        // Zeroing hour, minute, second and millisecond on the current local time leaves midnight
        // at the start of today in the default time zone.
        curDate.set(Calendar.HOUR_OF_DAY, 0);
        curDate.set(Calendar.SECOND, 0);
        curDate.set(Calendar.MINUTE, 0);
        curDate.set(Calendar.MILLISECOND, 0);
        return curDate.getTimeInMillis();
    }

    /**
     * 解析默认的日期格式
     */
    public static long parseTime(String time) {
        return parseMillis(time, defaultFormat());
    }

    @SuppressLint({"SimpleDateFormat"})
    public static SimpleDateFormat getFormat(String format) {
        Map<String, SimpleDateFormat> formats = formatCache.get();
        SimpleDateFormat simpFormat = formats.get(format);
        if (simpFormat == null) {
            // The first use of a pattern on a thread creates the formatter and stores it; later
            // calls on that thread return the same instance, so a change to its settings is seen
            // by every later caller on that thread.
            formats.put(format, simpFormat = new SimpleDateFormat(format));
        }
        return simpFormat;
    }
}
