package com.belredex.allysian.utils;

import android.content.Context;
import android.text.TextUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Written from its callers.
 * Timestamps kept in the entities are strings in the server formats below; the screens turn them
 * into relative ("5 minutes ago") or detailed display texts.
 */
public class DateUtils {
    /** Comment and post timestamps: what the detail screens' comparators parse first. */
    public static final String DATE_TIME_SERVER_FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss z";

    /** The server's own form, six fraction digits in UTC. */
    public static final String DATE_TIME_SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";

    public static final long SECOND_IN_MILLIS = 1000L;

    private static final String[] PARSE_FORMATS = {
            DATE_TIME_SERVER_FORMAT_2,
            DATE_TIME_SERVER_FORMAT,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ssZZZZ",
            "yyyy-MM-dd hh:mm:ss.SSSSSSZ",
    };

    public static String getDisplayTime(Context context, long timeMillis) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(timeMillis,
                System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String getDisplayTime(Context context, String timestamp) {
        Date date = parseISO8601(timestamp);
        return date == null ? "" : getDisplayTime(context, date.getTime());
    }

    public static String getDisplayTime(Context context, String timestamp, String format) {
        Date date = parse(timestamp, format, TimeZone.getDefault());
        if (date == null) date = parseISO8601(timestamp);
        return date == null ? "" : getDisplayTime(context, date.getTime());
    }

    /** The full date and time of a post, e.g. "Mar 4, 2024 3:05 PM". */
    public static String getDisplayTimeDetail(Context context, String timestamp) {
        Date date = parseISO8601(timestamp);
        if (date == null) return "";
        return android.text.format.DateUtils.formatDateTime(context, date.getTime(),
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR
                        | android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_ABBREV_MONTH);
    }

    public static String dayOfTheWeek(Date date) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
    }

    public static String monthOfTheYear(Date date) {
        return new SimpleDateFormat("MMM d", Locale.getDefault()).format(date);
    }

    public static String monthDayYear(Date date) {
        return new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(date);
    }

    public static String hourAmPm(Date date) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date);
    }

    /** Parses a timestamp in any of the server forms; null when none fits. */
    public static Date parseISO8601(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) return null;
        for (String format : PARSE_FORMATS) {
            Date date = parse(timestamp, format,
                    format.endsWith("'Z'") ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
            if (date != null) return date;
        }
        return null;
    }

    /** Formats a time in milliseconds with one of the server formats. */
    public static String convertTimestampToDate(long timeMillis, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        if (format.endsWith("'Z'")) formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(timeMillis));
    }

    /** A date given in seconds, as a display date (e.g. an expiration date). */
    public static String convertTimestampToDate(long timeSeconds) {
        return monthDayYear(new Date(timeSeconds * SECOND_IN_MILLIS));
    }

    /** When a date lies ahead of now: its time if that is today, otherwise its date and time. */
    public static String getDateFormatAdd(Date now, Date until) {
        if (until == null) return "";
        Calendar a = Calendar.getInstance();
        a.setTime(now);
        Calendar b = Calendar.getInstance();
        b.setTime(until);
        boolean sameDay = a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(sameDay ? "h:mm a" : "MMM d, h:mm a", Locale.getDefault()).format(until);
    }

    public static Date dateFromSecond(String seconds) {
        if (TextUtils.isEmpty(seconds)) return null;
        try {
            return new Date((long) (Double.parseDouble(seconds) * SECOND_IN_MILLIS));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Date dateFromStringUTC(String timestamp, String format) {
        Date date = parse(timestamp, format, TimeZone.getTimeZone("UTC"));
        return date != null ? date : parseISO8601(timestamp);
    }

    /** "am" or "pm" for the current time of day (a task's period is "am", "pm" or "any"). */
    public static String isPM() {
        return Calendar.getInstance().get(Calendar.AM_PM) == Calendar.PM ? "pm" : "am";
    }

    /** Milliseconds passed since a time given in seconds. */
    public static long checkTimePromoCode(long timeSeconds) {
        return System.currentTimeMillis() - timeSeconds * SECOND_IN_MILLIS;
    }

    public static String dateToString(Date date, String format) {
        return convertTimestampToDate(date.getTime(), format);
    }

    private static Date parse(String timestamp, String format, TimeZone zone) {
        if (TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(format)) return null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
            formatter.setTimeZone(zone);
            // SimpleDateFormat reads every fraction digit as milliseconds; keep only the first three.
            if (format.contains(".SSSSSS")) timestamp = timestamp.replaceFirst("(\\.\\d{3})\\d+", "$1");
            return formatter.parse(timestamp);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The time between two dates (first minus second), in whole days, hours, minutes, seconds. */
    public static class DateDiff {
        private final long seconds;
        private final long minutes;
        private final long hours;
        private final long days;

        public DateDiff(Date first, Date second) {
            long diff = (first == null || second == null) ? 0 : first.getTime() - second.getTime();
            seconds = diff / SECOND_IN_MILLIS;
            minutes = seconds / 60;
            hours = minutes / 60;
            days = hours / 24;
        }

        public int getDays() {
            return (int) days;
        }

        public int getHours() {
            return (int) hours;
        }

        public long getMinutes() {
            return minutes;
        }

        public long getSeconds() {
            return seconds;
        }
    }
}
