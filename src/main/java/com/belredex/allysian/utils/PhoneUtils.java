package com.belredex.allysian.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import com.belredex.allysian.SkylabApplication;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Written from its callers.
 * Phone numbers are checked with libphonenumber; a number without a leading "+" is read as a
 * number of the device's country.
 */
public class PhoneUtils {
    /** Every calling code libphonenumber knows, as "+N", in ascending order. */
    public static ArrayList<String> getSupportCountryCodes() {
        TreeSet<Integer> codes = new TreeSet<>();
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            codes.add(util.getCountryCodeForRegion(region));
        }
        ArrayList<String> result = new ArrayList<>();
        for (Integer code : codes) {
            result.add("+" + code);
        }
        return result;
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return false;
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = util.parse(phoneNumber, getCountryISO3166());
            return util.isValidNumber(number);
        } catch (NumberParseException e) {
            return false;
        }
    }

    public static boolean isValid(String phoneNumber) {
        return isValidPhoneNumber(phoneNumber);
    }

    /** The country of the SIM / network, upper-case ISO 3166 code; empty when unknown. */
    public static String getCountry() {
        try {
            TelephonyManager tm = (TelephonyManager) SkylabApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String country = tm.getSimCountryIso();
                if (TextUtils.isEmpty(country)) country = tm.getNetworkCountryIso();
                if (!TextUtils.isEmpty(country)) return country.toUpperCase(Locale.US);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The ISO 3166 country code of the device's locale. */
    public static String getCountryISO3166() {
        return Locale.getDefault().getCountry();
    }
}
