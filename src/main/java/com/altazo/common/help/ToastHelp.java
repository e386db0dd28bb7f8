/*
 * Static helpers that show Android toasts with text from AppHelp. Resource-id and named-string
 * methods resolve text and pass it to textShort(String) or textLong(String). Those two show a
 * toast only when called on the main thread; from any other thread the call is silently dropped.
 * The Activity overloads post the work to that activity's UI thread, so they are the ones to use
 * from background threads.
 */
package com.altazo.common.help;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import java.text.MessageFormat;

public class ToastHelp {

    /**
     * arg fills the MessageFormat placeholders of the named string; the result goes through
     * textShort(String), so it is dropped off the main thread.
     */
    public static void showServerMessage(String arg) {
        ToastHelp.textShort(MessageFormat.format(AppHelp.stringByName("toast_error_server_message"), arg));
    }

    public static void textComingSoon() {
        ToastHelp.textLong(AppHelp.stringByName("toast_coming_soon"));
    }

    /**
     * Shows nothing unless AppHelp.isDebuggable() is true; it then goes through textLong, so the
     * main-thread rule still applies.
     */
    public static void textError(int resId) {
        if (AppHelp.isDebuggable())
            textLong(AppHelp.string(resId));
    }

    /**
     * Same gating as the resource-id overload, but the main thread is checked first and Toast is
     * called directly.
     */
    public static void textError(String text) {
        if (isMainThread()) {
            if (AppHelp.isDebuggable())
                Toast.makeText(AppHelp.get(), text, Toast.LENGTH_LONG).show();
        }
    }

    public static void textLoading() {
        ToastHelp.textLong(AppHelp.stringByName("toast_loading"));
    }

    public static void textLoadingPleaseWait() {
        ToastHelp.textLong(AppHelp.stringByName("toast_loading_please_wait"));
    }

    public static void textLong(Activity activity, int resId) {
        textLong(activity, AppHelp.string(resId));
    }

    /**
     * A null activity is ignored. Otherwise the Runnable runs on that activity's UI thread, so the
     * inner textLong(String) passes its main-thread check.
     */
    public static void textLong(Activity activity, final String text) {
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textLong(text);
            }
        });
    }

    public static void textLong(int resId) {
        textLong(AppHelp.string(resId));
    }

    /**
     * Calls from other threads are not queued; they simply show nothing.
     */
    public static void textLong(String text) {
        if (isMainThread()) {
            Toast.makeText(AppHelp.get(), text, Toast.LENGTH_LONG).show();
        }
    }

    public static void textShort(Activity activity, int resId) {
        textShort(activity, AppHelp.string(resId));
    }

    /**
     * Short-length counterpart of textLong(Activity, String), with the same null and UI-thread
     * handling.
     */
    public static void textShort(Activity activity, final String text) {
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textShort(text);
            }
        });
    }

    public static void textShort(int resId) {
        textShort(AppHelp.string(resId));
    }

    public static void textShort(String text) {
        if (isMainThread()) {
            Toast.makeText(AppHelp.get(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void textSuccess() {
        textShort(AppHelp.stringByName("toast_success"));
    }

    public static void textUnknownErrorPleaseRefresh() {
        textLong(AppHelp.stringByName("toast_unknown_error_please_refresh"));
    }

    public static void textUnknownErrorPleaseTryAgain() {
        textLong(AppHelp.stringByName("toast_unknown_error_try_again"));
    }

    /**
     * True only when the current thread is the main Looper's thread.
     */
    protected static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

}
