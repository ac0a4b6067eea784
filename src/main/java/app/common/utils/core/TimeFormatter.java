package app.common.utils.core;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class TimeFormatter {
    static {
        new ThreadLocal<Map<String, SimpleDateFormat>>() {
            @Override
            public Map<String, SimpleDateFormat> initialValue() {
                return new HashMap<String, SimpleDateFormat>();
            }
        };
    }

    /**
     * Formats the given time with the given DateFormat.
     *
     * @param mill   time in milliseconds
     * @param format format
     * @return the formatted time
     */
    public static String format(long mill, @NonNull DateFormat format) {
        return format.format(new Date(mill));
    }

    /**
     * Formats the current time with the given DateFormat.
     *
     * @param format format
     * @return the formatted time
     */
    public static String format(@NonNull DateFormat format) {
        return format(System.currentTimeMillis(), format);
    }

}
