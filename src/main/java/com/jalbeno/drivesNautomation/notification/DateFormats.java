/*
 * Holds date formatters built once in shared static fields. formatDate is the only accessor, and
 * it renders a Calendar as year/month/day with the month and day zero-padded.
 */
package com.jalbeno.drivesNautomation.notification;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormats {

    /**
     * Each pattern uses the device's default locale as it stood when the class loaded, so month
     * and weekday names follow that language.
     */
    private static final SimpleDateFormat dateTimeKey = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
    private static final SimpleDateFormat dayMonth = new SimpleDateFormat("d MMMM", Locale.getDefault());
    private static final SimpleDateFormat fullDate = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    private static final SimpleDateFormat time24 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static final SimpleDateFormat time12 = new SimpleDateFormat("h:mm a", Locale.getDefault());
    private static final SimpleDateFormat slashDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private static final SimpleDateFormat hourMinute = new SimpleDateFormat("HHmm", Locale.getDefault());
    private static final SimpleDateFormat compactDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    private static final SimpleDateFormat weekdayName = new SimpleDateFormat("EEEE", Locale.getDefault());
    private static final SimpleDateFormat weekdayShort = new SimpleDateFormat("E", Locale.getDefault());

    /* unsynchronised method for quick access */
    public static String formatDate(Calendar calendar) {
        // Reads the Calendar's moment through getTime. A calendar set to the fifth day of the
        // third month gives a string ending in 03/05.
        return slashDate.format(calendar.getTime());
    }
}
