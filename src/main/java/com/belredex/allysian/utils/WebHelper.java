package com.belredex.allysian.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class WebHelper {
    /** Opens the address in the device's browser (a new task when the context is no activity). */
    public static void openUrlByExternalBrowser(Object maybeContext, String url) {
        if (!(maybeContext instanceof Context) || TextUtils.isEmpty(url)) {
            return;
        }
        Context context = (Context) maybeContext;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            com.altazo.sdk.helpers.LogCat.e("WebHelper", "No browser for " + url, e);
        }
    }
}
