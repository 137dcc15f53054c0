/*
 * Converts date strings into remaining whole days or raw milliseconds measured from a start
 * instant, and shortens full timestamps to a date-only string. Each method builds its own
 * SimpleDateFormat on every call, parses the input, and subtracts the start time from the parsed
 * end time. The two calDay overloads pass that difference to formatDay, which turns it into whole
 * days and never returns less than zero. A ParseException is caught and its stack trace printed
 * rather than passed to the caller.
 */
package com.fenvatec.biz_pay.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtils {
    //一天的时间戳区间
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;

    /**
     * 计算产品的有效时长
     */
    public static long calDay(String effectiveDay) {
        // The pattern has no time part, so the parsed target is midnight at the start of that date
        // in the default time zone.
        SimpleDateFormat sd1 = new SimpleDateFormat("yyyy-MM-dd");

        // The start is now, so part of today is lost: if it is noon and the target is two calendar
        // days ahead, the gap is 36 hours and the result is 1.
        Date day1 = new Date(System.currentTimeMillis());
        Date effectiveDay1 = null;

        try {
            effectiveDay1 = sd1.parse(effectiveDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDay(effectiveDay1.getTime() - day1.getTime());
    }

    /**
     * 计算产品的有效时长
     */
    public static long calDay(long effectiveTime, String endTime) {
        // T and Z are quoted literals, so the trailing Z is matched as text and not read as a
        // zone; the time is taken in the default time zone.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" + ".SSS'Z'");

        // effectiveTime is an epoch-millisecond start, used directly as the left end of the
        // interval.
        Date day1 = new Date(effectiveTime);
        Date effectiveDay1 = null;

        try {
            effectiveDay1 = sd.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDay(effectiveDay1.getTime() - day1.getTime());
    }

    /**
     * 时间格式化  2021-12-29T13:20:34.957Z ---->   2021-12-29
     */
    public static String formatT2_(String time) {
        SimpleDateFormat sd1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" + ".SSS'Z'");
        SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd");

        String result = null;
        try {
            // The full timestamp is parsed first and then formatted with the date-only pattern;
            // result stays null if parsing throws.
            result = sd2.format(sd1.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 计算倒计时时长
     */
    public static long downTime(long startTime, String endTime) {
        // A missing or empty end time means no countdown, so it returns 0 without parsing.
        if (endTime == null || endTime.isEmpty()) {
            return 0L;
        }

        SimpleDateFormat sd1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Date day1 = new Date(startTime);
        Date effectiveDay1 = null;
        try {
            effectiveDay1 = sd1.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unlike calDay, this returns milliseconds with no clamping, so it is negative once the
        // end time has passed.
        return effectiveDay1.getTime() - day1.getTime();
    }

    /**
     * 毫秒转天
     */
    private static long formatDay(long days) {
        // Integer division truncates toward zero, so 172,800,000 ms gives 2, half a day gives 0,
        // and a negative gap such as -1.5 days gives -1, which is clamped to 0.
        return days / ONE_DAY < 0 ? 0 : days / ONE_DAY;
    }
}
