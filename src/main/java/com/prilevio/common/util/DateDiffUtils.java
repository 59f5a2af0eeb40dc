/*
 * Measures the span from start to end in whole days and leftover hours.
 */
package com.prilevio.common.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Length of a date range
 */
public class DateDiffUtils {

    public static int daysBetween(Date end, Date start) {
        // Truncates toward zero, so 47 hours gives 1.
        return (int) TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
    }

    /**
     * Whole days, then the hours left over, e.g. "3天5小时".
     */
    public static String formatDuration(Date end, Date start) {
        long millis = end.getTime() - start.getTime();
        // 77 hours gives 3 days and 77 % 24 = 5 hours. Exactly 72 hours gives the day part alone,
        // with no hour suffix.
        long hours = TimeUnit.MILLISECONDS.toHours(millis) % 24;
        return daysBetween(end, start) + "天" + (hours > 0 ? hours + "小时" : "");
    }
}
