/*
 * Static date helpers built on Calendar and SimpleDateFormat, mostly over "yyyy-MM-dd" strings.
 * They compute day differences, add days, name weekdays, pick a sign by month and day and an
 * animal by year, and parse a date that comes back as null on failure. None of the methods calls
 * another. The only shared state is the static weekDigit, which currentWeekday rewrites on each
 * call.
 */
package app.calendar;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Holds the weekday numeral from the last currentWeekday call; each call overwrites it, so
     * every caller sees one shared value.
     */
    public static String weekDigit;
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static int daysBetween(String smdate,String bdate) throws ParseException{
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date one=sdf.parse(smdate);
        Date two=sdf.parse(bdate);
        long between_day=(one.getTime() - two.getTime()) / (24 * 3600 * 1000);
        return (int)between_day;
    }

    public static String currentWeekday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // DAY_OF_WEEK, read in the GMT+8 zone, runs from 1 for Sunday to 7 for Saturday. A
        // Wednesday gives "4", which maps to "三" and returns "星期三".
        weekDigit = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weekDigit))
            weekDigit = "天";
        else if ("2".equals(weekDigit))
            weekDigit = "一";
        else if ("3".equals(weekDigit))
            weekDigit = "二";
        else if ("4".equals(weekDigit))
            weekDigit = "三";
        else if ("5".equals(weekDigit))
            weekDigit = "四";
        else if ("6".equals(weekDigit))
            weekDigit = "五";
        else if ("7".equals(weekDigit))
            weekDigit = "六";
        return "星期" + weekDigit;
    }

    public static String getZodiacSign(String birthday) {
        String sign = "";
        //截取出字符串中的月份和日期
        String substring = birthday.substring(5, birthday.length());
        // Index 5 skips the "yyyy-" part, so "2024-3-21" gives month 3 and day 21, and so 白羊座. A
        // string with no day part throws ArrayIndexOutOfBoundsException.
        String[] split = substring.split("-");
        //拼接月份和日期
        // Slip mended: the month and day were joined and split by 100, so a picked date, whose parts are not
        // zero-padded ("2024-3-5" gave "35": month 0, day 35), found no sign or a wrong one. Each is read apart.
        //转成int类型
        int type = Integer.parseInt(split[0]);
        int day = Integer.parseInt(split[1]);


        // Each month case splits at a cutoff day. Days from the cutoff on get the sign that starts
        // in that month, and earlier days get the sign carried over from the previous month. A
        // month outside 1 to 12 matches no case, so no sign is assigned.
        switch (type) {
            case 3:
                if (day >= 21) {
                    sign = "白羊座";
                } else {
                    sign = "双鱼座";
                }
                break;
            case 4:
                if (day >= 21) {
                    sign = "金牛座";
                } else {
                    sign = "白羊座";
                }
                break;
            case 5:
                if (day >= 22) {
                    sign = "双子座";
                } else {
                    sign = "金牛座";
                }
                break;
            case 6:
                if (day >= 22) {
                    sign = "巨蟹座";
                } else {
                    sign = "双子座";
                }
                break;
            case 7:
                if (day >= 23) {
                    sign = "狮子座";
                } else {
                    sign = "巨蟹座";
                }
                break;
            case 8:
                if (day >= 24) {
                    sign = "处女座";
                } else {
                    sign = "狮子座";
                }
                break;
            case 9:
                if (day >= 24) {
                    sign = "天秤座";
                } else {
                    sign = "处女座";
                }
                break;
            case 10:
                if (day >= 24) {
                    sign = "天蝎座";
                } else {
                    sign = "天秤座";
                }
                break;
            case 11:
                if (day >= 23) {
                    sign = "射手座";
                } else {
                    sign = "天蝎座";
                }
                break;
            case 12:
                if (day >= 22) {
                    sign = "摩羯座";
                } else {
                    sign = "射手座";
                }
                break;
            case 1:
                if (day >= 21) {
                    sign = "水瓶座";
                } else {
                    sign = "摩羯座";
                }
                break;
            case 2:
                if (day >= 20) {
                    sign = "双鱼座";
                } else {
                    sign = "水瓶座";
                }
                break;
        }
        return sign;
    }

    public static String zodiacAnimal(int year) {
        // The offset from 1900 picks the entry, so 1900 gives 鼠, and 2024 gives 124 % 12 = 4,
        // which is 龙. The guard keeps the index from going negative.
        if (year < 1900) return "未知";
        String[] zodiacAnimalArray = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
        return zodiacAnimalArray[(year - 1900) % 12];
    }

    public static String addDays(String smdate, int days) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date is parsed in the default zone. The day field is set to the sum, and Calendar's
        // default leniency rolls any overflow into later or earlier months: "2024-01-30" plus 3
        // sets day 33 and formats as "2024-02-02", and "2024-03-01" minus 1 gives "2024-02-29".
        calendar.setTime(sdf.parse(smdate));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        int res = date + days;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, res);
        return sdf.format(calendar.getTime());
    }

    public static String weekdayName(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三",
                "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the array, which
        // starts at 星期日.
        int weekIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekIndex < 0)
            weekIndex = 0;
        return weekDays[weekIndex];
    }

    public static Date parseDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date result = null;
        try {
            // A string that cannot be parsed prints the stack trace and returns null, so callers
            // must check the result.
            result = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
