package io.rollout.utils;

import java.util.Date;
import java.util.List;

/**
 * Written from its callers.
 */
public class StringUtils {
    public static Date utcStringToDate(String arg0) {
        return null;
    }

    public static Object join(String arg0, String arg1, List<String> arg2) {
        return null;
    }
}
