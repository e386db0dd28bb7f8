/*
 * Builds and fires Android intents. The nested IntentAction is a fluent builder. A static build
 * overload picks its constructor from the caller: activity, fragment, service, plain context or
 * none. Chained setters then add flags, extras, category, action, custom animations and a finish
 * request to one Intent. A final startActivity, startActivityForResult or
 * startActivityWithAppContext call launches it. When no activity is held, the intent goes out as a
 * new task through the context from AppHelp.get(). The other static helpers each build one
 * implicit intent (browser, e-mail, gallery, camera, dialer, another app) and start it at once.
 */
package com.altazo.common.help;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.altazo.sdk.helpers.LogCat;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class IntentHelp {

    //Intent Helpers
    public static class IntentAction {

        /**
         * The source fields are fixed at construction, and mFromActivity alone decides the launch
         * path. When it is null, both start methods fall back to startActivityWithAppContext. A
         * Service-based or context-based action therefore always goes out as a new task from the
         * AppHelp context.
         */
        private final Activity mFromActivity;
        private final Fragment mFromFragment;
        private final Service mFromService;

        /**
         * mIntent stays null when the fragment constructor gets a fragment without an activity. In
         * that case the intent-changing setters skip their change, getIntent returns null and the
         * start methods log a warning instead of launching.
         */
        private Intent mIntent;
        /**
         * A custom transition needs both animation ids, set through setAnimations; if either is
         * null, the default transition is used.
         */
        private Integer mEnterAnim = null;
        private Integer mExitAnim = null;
        /**
         * Null and false both leave the source activity open; only an explicit true from setFinish
         * makes startActivity finish it.
         */
        private Boolean mWithFinish = null;

        /**
         * Has no target component, so it suits an implicit intent filled in with setAction,
         * addCategory and extras; with no activity held, startActivity sends it through the
         * AppHelp context.
         */
        public IntentAction() {
            mFromActivity = null;
            mFromFragment = null;
            mFromService = null;
            mIntent = new Intent();
        }

        public IntentAction(final Activity fromActivity, final Class<? extends Activity> toClass) {
            mFromActivity = fromActivity;
            mFromFragment = null;
            mFromService = null;
            mIntent = new Intent(fromActivity, toClass);
        }

        /**
         * The host activity becomes mFromActivity, so starts take the activity path. The fragment
         * itself issues the call, so a startActivityForResult result is delivered to the fragment.
         */
        public IntentAction(final Fragment fromFragment, final Class<? extends Activity> toClass) {
            mFromFragment = fromFragment;
            mFromActivity = fromFragment.getActivity();
            mFromService = null;
            if (fromFragment != null && fromFragment.getActivity() != null)
                mIntent = new Intent(fromFragment.getActivity(), toClass);
        }

        public IntentAction(final Service fromService, final Class<? extends Activity> toClass) {
            mFromService = fromService;
            mFromFragment = null;
            mFromActivity = null;
            mIntent = new Intent(fromService, toClass);
        }

        public IntentAction(final Class<? extends Activity> toClass) {
            mFromActivity = null;
            mFromFragment = null;
            mFromService = null;
            mIntent = new Intent(AppHelp.get(), toClass);
        }

        IntentAction(final Context fromContext, final Class<? extends Activity> toClass) {
            mFromActivity = null; mFromFragment = null;
            mFromService = null;
            mIntent = new Intent(fromContext, toClass);
        }

        public IntentAction addCategory(String category) {
            if (mIntent != null)
                mIntent.addCategory(category);
            return this;
        }

        public Intent getIntent() {
            return mIntent;
        }

        public IntentAction setAction(String action) {
            if (mIntent != null)
                mIntent.setAction(action);
            return this;
        }

        /**
         * Sets the enter and exit animations used when the Activity is started
         */
        public IntentAction setAnimations(int enterAnim, int exitAnim) {
            mEnterAnim = enterAnim;
            mExitAnim = exitAnim;
            return this;
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK, which
         * setStartNewTask or the app-context path adds.
         */
        public IntentAction setClearOldTask() {
            if (mIntent != null)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return this;
        }

        public IntentAction setClearToFront() {
            if (mIntent != null)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return this;
        }

        /**
         * A null bundle is ignored; otherwise its entries merge into the extras already on the
         * intent, and repeated keys take the new values.
         */
        public IntentAction setExtras(Bundle extras) {
            if (extras != null && mIntent != null)
                mIntent.putExtras(extras);
            return this;
        }

        public IntentAction setFinish(boolean finish) {
            mWithFinish = finish;
            return this;
        }

        public IntentAction setForwardResult() {
            if (mIntent != null)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            return this;
        }

        public IntentAction setLaunchedFromHistory() {
            if (mIntent != null)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            return this;
        }

        public IntentAction setStartNewTask() {
            if (mIntent != null)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return this;
        }

        /**
         * On API 16 and later, custom animations travel as an ActivityOptions bundle in the start
         * call; on older versions, overridePendingTransition applies them afterwards. Example: on
         * an activity-built action, setAnimations(in, out).setFinish(true) starts the target with
         * the options bundle, then finishes the caller.
         */
        public void startActivity() {
            if (mIntent == null) {
                LogCat.w("IntentHelp", "Intent is null, not starting Activity.");
                return;
            }

            // support for sending out starting implicit Intents when there is no Activity to work on
            if (mFromActivity == null) {
                startActivityWithAppContext();
            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Without a complete animation pair, the plain start is used. The fragment and
                    // service calls never carry the options bundle, so animations apply only when
                    // the activity itself starts the intent.
                    if (mEnterAnim == null || mExitAnim == null) {
                        if (mFromFragment != null)
                            mFromFragment.startActivity(mIntent);
                        else if (mFromService != null)
                            mFromService.startActivity(mIntent);
                        else
                            mFromActivity.startActivity(mIntent);
                    } else {
                        if (mFromFragment != null)
                            mFromFragment.startActivity(mIntent);
                        else if (mFromService != null)
                            mFromService.startActivity(mIntent);
                        else
                            mFromActivity.startActivity(mIntent,
                                    ActivityOptions.makeCustomAnimation(mFromActivity, mEnterAnim, mExitAnim).toBundle());
                    }

                    if (mWithFinish != null && mWithFinish)
                        mFromActivity.finish();

                } else {
                    if (mFromFragment != null)
                        mFromFragment.startActivity(mIntent);
                    else if (mFromService != null)
                        mFromService.startActivity(mIntent);
                    else
                        mFromActivity.startActivity(mIntent);

                    if (mWithFinish != null && mWithFinish)
                        mFromActivity.finish();

                    // overridePendingTransition must directly follow startActivity or finish to
                    // affect that transition, which is why it comes last here.
                    if (mEnterAnim != null && mExitAnim != null)
                        mFromActivity.overridePendingTransition(mEnterAnim, mExitAnim);
                }
            }
        }

        /**
         * Chooses a path the same way as startActivity, and requestCode comes back in the caller's
         * onActivityResult. When no activity is held, the request code is dropped and the intent
         * is sent as a plain new-task start, so no result returns.
         */
        public void startActivityForResult(int requestCode) {
            if (mIntent == null) {
                LogCat.w("IntentHelp", "Intent is null, not starting Activity for result.");
                return;
            }

            // support for sending out starting implicit Intents when there is no Activity to work on
            if (mFromActivity == null) {
                startActivityWithAppContext();
            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (mEnterAnim == null || mExitAnim == null) {
                        if (mFromFragment != null)
                            mFromFragment.startActivityForResult(mIntent, requestCode);
                        else
                            mFromActivity.startActivityForResult(mIntent, requestCode);
                    } else {
                        if (mFromFragment != null)
                            mFromFragment.startActivityForResult(mIntent, requestCode);
                        else
                            mFromActivity.startActivityForResult(mIntent, requestCode,
                                    ActivityOptions.makeCustomAnimation(mFromActivity, mEnterAnim, mExitAnim).toBundle());
                    }
                } else {
                    if (mFromFragment != null)
                        mFromFragment.startActivityForResult(mIntent, requestCode);
                    else
                        mFromActivity.startActivityForResult(mIntent, requestCode);

                    if (mEnterAnim != null && mExitAnim != null)
                        mFromActivity.overridePendingTransition(mEnterAnim, mExitAnim);
                }
            }
        }

        /**
         * Starts the Activity or implicit Intent action being called with the app context.
         */
        public void startActivityWithAppContext() {
            if (mIntent == null) {
                LogCat.w("IntentHelp", "Intent is null, not starting Activity with app context.");
                return;
            }

            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            // The flag stays on mIntent, so later starts from this action also run as a new task.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mEnterAnim == null || mExitAnim == null) {
                    AppHelp.get().startActivity(mIntent);
                } else {
                    AppHelp.get().startActivity(mIntent, ActivityOptions.makeCustomAnimation(AppHelp.get(), mEnterAnim, mExitAnim).toBundle());
                }
            } else {
                AppHelp.get().startActivity(mIntent);
            }
        }

    }

    //***********************************
    //**
    //** Builders
    //**
    //***********************************

    public static IntentAction build(final Context fromContext, final Class<? extends Activity> toClass) {

        // Dispatches on runtime type, checking Activity before Service. An Activity gets the
        // activity constructor; any other context gets the package-private one, which launches
        // through the AppHelp context. A null context with a null class gives an empty action.
        if (fromContext != null) {
            if (fromContext instanceof Activity)
                return new IntentAction((Activity) fromContext, toClass);
            if (fromContext instanceof Service)
                return new IntentAction((Service) fromContext, toClass);
            return new IntentAction(fromContext, toClass);
        } else {
            if (toClass != null)
                return new IntentAction(toClass);
        }

        return new IntentAction();
    }

    public static IntentAction build(final Activity fromActivity, final Fragment fromFragment, final Class<? extends Activity> toClass) {
        // When both are given, the activity wins; the fragment is used only when the activity is
        // null.
        if (fromActivity != null) {
            return new IntentAction(fromActivity, toClass);
        } else if (fromFragment != null) {
            return new IntentAction(fromFragment, toClass);
        } else {
            if (toClass != null)
                return new IntentAction(toClass);
        }

        return new IntentAction();
    }

    public static IntentAction build(final Class<? extends Activity> toClass) {
        return new IntentAction(toClass);
    }

    public static IntentAction build(final Fragment fromFragment, final Class<? extends Activity> toClass) {
        return new IntentAction(fromFragment, toClass);
    }

    public static IntentAction build(final Activity fromActivity, final Class<? extends Activity> toClass) {
        return new IntentAction(fromActivity, toClass);
    }

    public static IntentAction build(final Service fromService, final Class<? extends Activity> toClass) {
        return new IntentAction(fromService, toClass);
    }

    public static IntentAction build() {
        return new IntentAction();
    }

    //***********************************
    //**
    //** Helpers
    //**
    //***********************************

    /**
     * Whether a client's Intent can be handled by installed Activities on their Android device
     */
    public static boolean isCallable(final Intent intent) {
        // MATCH_DEFAULT_ONLY limits the query to activities declaring CATEGORY_DEFAULT, the ones
        // startActivity can resolve for an implicit intent; true means at least one exists.
        List<ResolveInfo> list = AppHelp.get().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Open a client app using a known package name; so long as the device also has the app installed
     *
     * @param currentActivity Caller activity
     * @param packageName     Package name of the client's app
     * @return success
     */
    public static boolean openApplication(Activity currentActivity, String packageName) {
        // Returns false when AppHelp.get() is null, when the package has no launch intent, or when
        // no activity is given.
        Context context = AppHelp.get();
        if (context != null) {
            PackageManager manager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is absent or has no launcher
            // entry; in that case nothing is started.
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i != null && currentActivity != null) {
                currentActivity.startActivity(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Use a browser client's implicit Intent by supplying a valid URL
     */
    public static void openBrowserWithURL(Activity fromActivity, String url) {
        LogCat.d("IntentHelp", "Attempting to open url: " + url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate the string, so whichever app handles ACTION_VIEW for that
        // scheme receives it as given.
        Uri u = Uri.parse(url);
        i.setData(u);
        fromActivity.startActivity(i);
    }

    /**
     * Use a email client's implicit Intent by supplying a valid email address
     */
    public static void openEmailWithAddress(Activity fromActivity, String emailAddress, String title) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type steers the chooser toward e-mail apps. EXTRA_EMAIL takes an
        // array, here holding the single address, and title heads the chooser.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        fromActivity.startActivity(Intent.createChooser(emailIntent, title));
    }

    // The same e-mail chooser, with a subject, from any context (a new task when it is no activity)
    public static void openEmailWithAddress(Context context, String emailAddress, String subject, String title) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        Intent chooser = Intent.createChooser(emailIntent, title);
        // Activity contexts are left without the flag, so the chooser stays in the caller's task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    // Let the user pick an image from the gallery
    public static void chooseImage(Activity fromActivity, File tempFile, int requestTag) {
        // ACTION_PICK on the external images collection lets the user select one picture, and the
        // result comes back under requestTag. The crop and outputFormat extras are plain string
        // keys that only apps reading them act on, with EXTRA_OUTPUT naming tempFile as their
        // destination.
        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        galleryIntent.putExtra("crop", "true");
        galleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        galleryIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        fromActivity.startActivityForResult(galleryIntent, requestTag);
    }

    // Let the user pick a video
    public static void chooseVideo(Activity fromActivity, File tempFile, int requestTag) {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        fromActivity.startActivityForResult(intent, requestTag);
    }

    // Let the user take a picture using the Camera
    public static void takeFromCamera(Activity fromActivity, File tempFile, int requestTag) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full image to tempFile, so the caller
        // reads that file after a successful result.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        fromActivity.startActivityForResult(cameraIntent, requestTag);
    }

    // Let the user take a video using the Camera
    public static void takeVideoFromCamera(Activity fromActivity, File tempFile, int requestTag, int seconds) throws IOException {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is in seconds, so 30 caps recording at thirty seconds.
        // EXTRA_VIDEO_QUALITY 1 asks for high quality. No output file is given, so the recording's
        // Uri comes back in the result data.
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
        videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        fromActivity.startActivityForResult(videoIntent, requestTag);
    }

    public static void openDialer(Activity fromActivity, String phone, boolean call) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        // ACTION_CALL dials immediately and needs the CALL_PHONE permission, while ACTION_DIAL
        // only opens the dialer prefilled. Example: phone 123 becomes tel:123. A null or empty
        // number returns earlier, and a null activity starts nothing.
        Intent intent = new Intent(call ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (fromActivity != null) {
            fromActivity.startActivity(intent);
        }
    }

}
