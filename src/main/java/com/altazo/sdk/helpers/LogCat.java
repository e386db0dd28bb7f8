package com.altazo.sdk.helpers;

import android.util.Log;

import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thin wrapper over android.util.Log.
 * <ul>
 * <li>Messages with arguments are formatted with {@link MessageFormat} ("{0}", "{1}"...). When the
 * last argument is a Throwable it is logged as the throwable and not used for formatting.</li>
 * <li>A per-tag minimum level can be set with {@link #setTagLogLevel(String, int)}.</li>
 * <li>Messages longer than one logcat line ({@value #MAX_LINE_LENGTH} chars) are split: the first
 * chunk is always printed and at most {@link #setMaxRecursions(int) maxRecursions} more chunks
 * follow.</li>
 * </ul>
 */
public class LogCat {

    public static final int MAX_LINE_LENGTH = 4000;

    private static final Map<String, Integer> sTagLevels = new ConcurrentHashMap<>();
    private static volatile int sMaxRecursions = 10;

    private LogCat() {
    }

    public static void setMaxRecursions(int maxRecursions) {
        sMaxRecursions = Math.max(0, maxRecursions);
    }

    public static int getMaxRecursions() {
        return sMaxRecursions;
    }

    /**
     * Messages for this tag below the given level (android.util.Log.VERBOSE ... ASSERT) are dropped.
     */
    public static void setTagLogLevel(String tag, int level) {
        if (tag != null) {
            sTagLevels.put(tag, level);
        }
    }

    public static void clearTagLogLevel(String tag) {
        if (tag != null) {
            sTagLevels.remove(tag);
        }
    }

    public static boolean isLoggable(String tag, int level) {
        if (tag == null) {
            return true;
        }
        Integer min = sTagLevels.get(tag);
        return min == null || level >= min;
    }

    public static void v(String tag, String msg) { log(Log.VERBOSE, tag, msg, null); }
    public static void v(String tag, String msg, Throwable tr) { log(Log.VERBOSE, tag, msg, tr); }
    public static void v(String tag, String msg, Object... args) { logArgs(Log.VERBOSE, tag, msg, args); }

    public static void d(String tag, String msg) { log(Log.DEBUG, tag, msg, null); }
    public static void d(String tag, String msg, Throwable tr) { log(Log.DEBUG, tag, msg, tr); }
    public static void d(String tag, String msg, Object... args) { logArgs(Log.DEBUG, tag, msg, args); }

    public static void i(String tag, String msg) { log(Log.INFO, tag, msg, null); }
    public static void i(String tag, String msg, Throwable tr) { log(Log.INFO, tag, msg, tr); }
    public static void i(String tag, String msg, Object... args) { logArgs(Log.INFO, tag, msg, args); }

    public static void w(String tag, String msg) { log(Log.WARN, tag, msg, null); }
    public static void w(String tag, String msg, Throwable tr) { log(Log.WARN, tag, msg, tr); }
    public static void w(String tag, String msg, Object... args) { logArgs(Log.WARN, tag, msg, args); }
    public static void w(String tag, Throwable tr) { log(Log.WARN, tag, tr != null ? tr.getMessage() : null, tr); }

    public static void e(String tag, String msg) { log(Log.ERROR, tag, msg, null); }
    public static void e(String tag, String msg, Throwable tr) { log(Log.ERROR, tag, msg, tr); }
    public static void e(String tag, String msg, Object... args) { logArgs(Log.ERROR, tag, msg, args); }

    public static void wtf(String tag, String msg) { log(Log.ASSERT, tag, msg, null); }
    public static void wtf(String tag, String msg, Throwable tr) { log(Log.ASSERT, tag, msg, tr); }

    private static void logArgs(int level, String tag, String msg, Object... args) {
        Throwable tr = null;
        Object[] formatArgs = args;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            tr = (Throwable) args[args.length - 1];
            formatArgs = new Object[args.length - 1];
            System.arraycopy(args, 0, formatArgs, 0, formatArgs.length);
        }
        String text = msg;
        if (msg != null && formatArgs != null && formatArgs.length > 0) {
            try {
                text = MessageFormat.format(msg, formatArgs);
            } catch (IllegalArgumentException e) {
                text = msg;
            }
        }
        log(level, tag, text, tr);
    }

    private static void log(int level, String tag, String msg, Throwable tr) {
        if (!isLoggable(tag, level)) {
            return;
        }
        String text = msg != null ? msg : "null";
        int chunks = 0;
        int start = 0;
        do {
            int end = Math.min(text.length(), start + MAX_LINE_LENGTH);
            String part = text.substring(start, end);
            // the throwable goes with the last printed chunk
            boolean last = end >= text.length() || chunks >= sMaxRecursions;
            print(level, tag, part, last ? tr : null);
            start = end;
            chunks++;
            if (last) {
                break;
            }
        } while (start < text.length());
    }

    private static void print(int level, String tag, String msg, Throwable tr) {
        switch (level) {
            case Log.VERBOSE:
                if (tr != null) Log.v(tag, msg, tr); else Log.v(tag, msg);
                break;
            case Log.DEBUG:
                if (tr != null) Log.d(tag, msg, tr); else Log.d(tag, msg);
                break;
            case Log.INFO:
                if (tr != null) Log.i(tag, msg, tr); else Log.i(tag, msg);
                break;
            case Log.WARN:
                if (tr != null) Log.w(tag, msg, tr); else Log.w(tag, msg);
                break;
            case Log.ERROR:
                if (tr != null) Log.e(tag, msg, tr); else Log.e(tag, msg);
                break;
            default:
                if (tr != null) Log.wtf(tag, msg, tr); else Log.wtf(tag, msg);
                break;
        }
    }
}
