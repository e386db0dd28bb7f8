package com.belredex.allysian.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleUtil {
    /** Puts the app's resources in the language of the code (e.g. "es"); an empty code keeps the current one. */
    public static void changeLanguage(Context context, String languageCode) {
        if (context == null || languageCode == null || languageCode.isEmpty()) {
            return;
        }
        Locale locale = Locale.forLanguageTag(languageCode.replace('_', '-'));
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
