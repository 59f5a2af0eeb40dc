/*
 * Static helpers that turn times into display strings: a timestamp shifted by whole hours, and
 * label arrays for the last six months and the last seven days, oldest first and ending with the
 * current one.
 */
package com.prilevio.monitor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String formatTime(long time, int offset) {
        // offset is in hours. For example, 8 adds 28,800,000 ms before the date is formatted in
        // the default time zone.
        Date date = new Date(time + offset * 60 * 60 * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static String[] getRecentMonths() {
        String[] months = new String[6];
        Date date = new Date();
        // getMonth is zero-based, so adding 1 gives 1 to 12 before the 月 suffix.
        months[5] = date.getMonth() + 1 + "月";
        // Step back from the 1st so month-end days don't roll over
        date.setDate(1);
        for (int i = 0; i < 5; i++) {
            // From January, setMonth(-1) rolls back to December of the year before.
            date.setMonth(date.getMonth() - 1);
            months[4 - i] = date.getMonth() + 1 + "月";
        }

        return months;
    }

    public static String[] getRecentWeekdays() {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE");

        String[] weekDays = new String[7];
        Date date = new Date();
        weekDays[6] = sdf.format(date);
        System.out.println(weekDays[6]);
        for (int i = 0; i < 6; i++) {
            // Each pass steps back exactly 24 hours.
            date.setTime(date.getTime() - 24 * 3600 * 1000);
            weekDays[5 - i] = sdf.format(date);
            System.out.println(weekDays[5 - i]);
        }

        return weekDays;
    }
}
