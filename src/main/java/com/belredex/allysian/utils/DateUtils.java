package com.belredex.allysian.utils;

import android.content.Context;
import java.util.Date;

/**
 * Written from its callers.
 */
public class DateUtils {
    public static final String DATE_TIME_SERVER_FORMAT_2 = "date_time_server_format_2";

    public static final String DATE_TIME_SERVER_FORMAT = "date_time_server_format";

    public static String getDisplayTime(Context arg0, long arg1) {
        return null;
    }

    public static String getDisplayTimeDetail(Object arg0, Object arg1) {
        return null;
    }

    public static String dayOfTheWeek(Date arg0) {
        return null;
    }

    public static String monthOfTheYear(Date arg0) {
        return null;
    }

    public static String monthDayYear(Date arg0) {
        return null;
    }

    public static String hourAmPm(Date arg0) {
        return null;
    }

    public static Date parseISO8601(Object arg0) {
        return null;
    }

    public static String getDisplayTime(Context arg0, Object arg1, Object arg2) {
        return null;
    }

    public static String convertTimestampToDate(Object arg0, Object arg1) {
        return null;
    }

    public static Object getDateFormatAdd(Object arg0, Object arg1) {
        return null;
    }

    public static Object dateFromSecond(Object arg0) {
        return null;
    }

    public static Object dateFromStringUTC(Object arg0, Object arg1) {
        return null;
    }

    public static Object isPM() {
        return null;
    }

    public static String convertTimestampToDate(Object arg0) {
        return null;
    }

    public static long checkTimePromoCode(Object arg0) {
        return 0;
    }

    public static Object dateToString(Date arg0, Object arg1) {
        return null;
    }

    public static class DateDiff {
        private String seconds;
        private int minutes;
        private int hours;
        private int days;
        public int getDays() {
            return days;
        }
        public int getHours() {
            return hours;
        }
        public int getMinutes() {
            return minutes;
        }
        public String getSeconds() {
            return seconds;
        }
    }
}
