package com.belredex.allysian.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleUtil {
    /** Puts the app's resources in the language of the code (e.g. "es"); an empty code keeps the current one. */
    public static void changeLanguage(Context arg0, String arg1) {
        if (arg0 == null || arg1 == null || arg1.isEmpty()) {
            return;
        }
        Locale locale = Locale.forLanguageTag(arg1.replace('_', '-'));
        Locale.setDefault(locale);
        Resources resources = arg0.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
