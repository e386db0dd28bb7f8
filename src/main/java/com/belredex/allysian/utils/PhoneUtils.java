package com.belredex.allysian.utils;

import java.util.ArrayList;

/**
 * Written from its callers.
 */
public class PhoneUtils {
    public static ArrayList<String> getSupportCountryCodes() {
        return null;
    }

    public static boolean isValidPhoneNumber(Object arg0) {
        return false;
    }

    public static boolean isValid(Object arg0) {
        return false;
    }

    public static String getCountry() {
        return null;
    }

    public static Object getCountryISO3166() {
        return null;
    }
}
