package com.belredex.allysian.utils;

import android.net.Uri;
import java.io.File;

/**
 * Written from its callers.
 */
public class ImagePickerUtil {
    public static final int CAMERA_REQUEST_CODE = 0;

    public static final int GALLERY_REQUEST_CODE = 1;

    public static final int PERMISSION_CAMERA_REQUEST_CODE = 2;

    public static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 3;

    public static File getOutputMediaFile(Object arg0) {
        return null;
    }

    public static void openApp(String arg0, String arg1, String arg2, Object arg3) {
    }

    public static Object getCaptureImageIntent(Object arg0, Uri arg1) {
        return null;
    }
}
