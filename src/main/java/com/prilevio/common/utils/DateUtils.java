/*
 * Builds default query ranges that end now and start a given number of days earlier, and formats
 * dates as year-month-day hour:minute:second.
 */
package com.prilevio.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date ranges of the map screen's queries, and the format the server reads
 */
public class DateUtils {

    private static final int DEFAULT_DAYS = 7;

    public static Date getEndDate() {
        return new Date();
    }

    public static Date getDefaultStartDate() {
        return getStartDateBefore(DEFAULT_DAYS);
    }

    public static Date getStartDateBefore(int days) {
        Calendar calendar = Calendar.getInstance();
        // Keeps the current time of day and counts calendar days, so days 7 goes back exactly one
        // calendar week.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    public static String formatDate(Date date) {
        // A new SimpleDateFormat is made per call because that class is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
