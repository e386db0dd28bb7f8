/*
 * Time utilities built on the system clock, read through a default-zone Calendar. They compare
 * timestamps with now, format dates, produce relative "time ago" text, and check for the same day,
 * hour or meridiem. getTimeAgo picks a phrase by elapsed milliseconds, loads the text through
 * AppHelp.stringByName, and fills in counts with MessageFormat. The AM and PM checks always use
 * the default zone. The day and hour checks take an explicit zone or fall back to the default.
 */
package com.altazo.common.help;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Convenience methods for time and date
 */

public class TimeHelp {

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, which fits in an int. The divisions in getTimeAgo are done
     * in long because diff is long.
     */
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    // Identifies if a time is before (true), after (false), or equal to (null) the current time
    public static Boolean beforeNow(long subjectTime) {
        // Boolean rather than boolean, so a timestamp equal to the current millisecond can return
        // null. Callers that unbox the result must handle that case.
        long now = getCurrentTime();
            if (subjectTime < now) return true;
            else if (subjectTime > now) return false;
            return null;
    }

    public static boolean isWithinLastMillis(long subjectTime, long durationMillis) {
        long now = getCurrentTime();
        // Future timestamps always give false. The bound is inclusive, so a difference exactly
        // equal to durationMillis gives true.
        if (now < subjectTime) return false;
        return (now - subjectTime) <= durationMillis;
    }

    public static String formatTime(Long milliseconds, String format) {
        // A new formatter is built on each call, in the default locale and time zone. A format
        // string that SimpleDateFormat rejects throws IllegalArgumentException.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date(milliseconds);
        return dateFormatter.format(date);
    }

    public static String formatTime(Date date, String format) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormatter.format(date);
    }

    public static Calendar getCurrentCalendar() {
          return Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
    }

    // Get the current time in milliseconds since the epoch
    public static long getCurrentTime() {
        return getCurrentCalendar().getTimeInMillis();
    }

    // The same relative time, for callers that pass their context along.
    public static String getTimeAgo(android.content.Context context, long subjectTime) {
        // The context is not used; the result depends only on subjectTime.
        return getTimeAgo(subjectTime);
    }

    // Manually convert time to relative time
    public static String getTimeAgo(long subjectTime) {

        // Values below 10^12 are treated as seconds. For example, 1,700,000,000 becomes
        // 1,700,000,000,000 milliseconds.
        if (subjectTime < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            subjectTime *= 1000;
        }

        long now = getCurrentTime();

        // Timestamps in the future, and zero or negative ones, give null instead of a phrase.
        if (subjectTime > now || subjectTime <= 0) {
            return null;
        }

        final long diff = now - subjectTime;
        if (diff < MINUTE_MILLIS) {
            return AppHelp.stringByName("timeago_just_now");
        } else if (diff < 2 * MINUTE_MILLIS) {
            return AppHelp.stringByName("timeago_a_minute_ago");
        } else if (diff < 50 * MINUTE_MILLIS) {
            return MessageFormat.format(AppHelp.stringByName("timeago_minutes_ago_format"), diff / MINUTE_MILLIS);
        } else if (diff < 90 * MINUTE_MILLIS) {
            return AppHelp.stringByName("timeago_an_hour_ago");
        } else if (diff < 24 * HOUR_MILLIS) {
            return MessageFormat.format(AppHelp.stringByName("timeago_hours_ago_format"),diff / HOUR_MILLIS);
        } else if (diff < 48 * HOUR_MILLIS) {
            return AppHelp.stringByName("timeago_yesterday");
        } else {
            return MessageFormat.format(AppHelp.stringByName("timeago_days_ago_format"), diff / DAY_MILLIS);
        }
    }

    // Set of operations for manually manipulate time for calendar object

    // Is ante meridiem
    public static boolean isAnteMeridiem(long subjectTime) {
        // Uses the default time zone, so the same instant can be AM on one device and PM on
        // another.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(subjectTime);
        return calendar.get(Calendar.AM_PM) == Calendar.AM;
    }

    // Is minute of hour
    public static boolean isMinOfHour(long subjectTime, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(subjectTime);
        return calendar.get(Calendar.MINUTE) == minute;
    }

    // Is post meridiem
    public static boolean isPostMeridiem(long subjectTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(subjectTime);
        return calendar.get(Calendar.AM_PM) == Calendar.PM;
    }

    // Is the same day
    public static boolean isSameDay(long time1, long time2, TimeZone timeZone) {
        Calendar calendar1 = Calendar.getInstance(timeZone);
        Calendar calendar2 = Calendar.getInstance(timeZone);
        calendar1.setTimeInMillis(time1);
        calendar2.setTimeInMillis(time2);
        // Compares the year and the day of the year in the given zone, so two times near midnight
        // can count as the same day in one zone and not in another.
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR))
                && (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isSameDay(long time1, long time2) {
        return isSameDay(time1, time2, TimeZone.getDefault());
    }

    // Is the same hour
    public static boolean isSameHour(long time1, long time2, TimeZone timeZone) {
        Calendar calendar1 = Calendar.getInstance(timeZone);
        Calendar calendar2 = Calendar.getInstance(timeZone);
        calendar1.setTimeInMillis(time1);
        calendar2.setTimeInMillis(time2);
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR))
                && (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR))
                && (calendar1.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY));
    }

    public static boolean isSameHour(long time1, long time2) {
        return isSameHour(time1, time2, TimeZone.getDefault());
    }

    // Is same meridiem
    public static boolean isSameMeridiem(long time1, long time2) {
        // False only when one time is AM and the other PM. The date is not compared, so 9:00 and
        // 10:00 on different days count as the same meridiem.
        return (isAnteMeridiem(time1) && isPostMeridiem(time2)) ||
                (isAnteMeridiem(time2) && isPostMeridiem(time1)) ? false : true;
    }

}
