package com.belredex.allysian.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.altazo.sdk.Altazo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for taking and picking pictures: where a new photo goes, the camera intent that writes
 * it there, and opening another app (or its web site when it is not installed).
 */
public class ImagePickerUtil {
    public static final int CAMERA_REQUEST_CODE = 0;

    public static final int GALLERY_REQUEST_CODE = 1;

    public static final int PERMISSION_CAMERA_REQUEST_CODE = 2;

    public static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 3;

    /** A new, not yet existing JPEG file in the app's pictures folder (the cache when there is none). */
    public static File getOutputMediaFile(Object maybeContext) {
        Context context = maybeContext instanceof Context ? (Context) maybeContext : Altazo.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, "IMG_" + stamp + ".jpg");
    }

    /** Opens the app with the given package, or its web address when the app is not installed. */
    public static void openApp(String packageName, String webUrl, String appName, Object maybeContext) {
        Context context = maybeContext instanceof Context ? (Context) maybeContext : Altazo.getAppContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The camera, told to write the photo to the given Uri. */
    public static Intent getCaptureImageIntent(Object context, Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
