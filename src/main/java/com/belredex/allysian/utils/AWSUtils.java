package com.belredex.allysian.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.UserEntity;
import java.io.File;

/**
 * Written from its callers.
 */
public class AWSUtils {
    public static void displayImage(Object arg0, ImageView arg1, Object arg2, Object arg3, ProgressBar arg4) {
    }

    public static Uri getUri(String arg0, String arg1) {
        return null;
    }

    public static void displayUserThumbnail(Object arg0, ImageView arg1, UserEntity arg2) {
    }

    public static void displayImageWithSize(Object arg0, ImageView arg1, String arg2, int arg3, int arg4) {
    }

    public static void displayCircularImage(Object arg0, ImageView arg1, Object arg2, Object arg3) {
    }

    public static Object displayCircularImage(Object arg0, ImageView arg1, ProgressBar arg2, Object arg3, Object arg4) {
        return null;
    }

    public static void displayAuthorThumbnail(Context arg0, ImageView arg1, Post2.User arg2) {
    }

    public static Object displayCircularImageGif(Object arg0, ImageView arg1, Object arg2) {
        return null;
    }

    public static void displayImage(Context arg0, ImageView arg1, String arg2) {
    }

    public static void displayImageCenterInside(Object arg0, ImageView arg1, String arg2) {
    }

    public static void displayImage(Context arg0, ImageView arg1, Object arg2, Object arg3) {
    }

    public static void displayImageFitCenter(Object arg0, ImageView arg1, ProgressBar arg2, Object arg3, Object arg4) {
    }

    public static void displayUserThumbnailFromString(Object arg0, ImageView arg1, Object arg2, Object arg3) {
    }

    public static void displayCircularImage(Object arg0, ImageView arg1, Object arg2) {
    }

    public static Uri getUri(Object arg0) {
        return null;
    }

    public static void displayImageFromWhiteLabel(Object arg0, ImageView arg1, Object arg2, Object arg3, Object arg4) {
    }

    public static void loadingImageWithFile(Object arg0, ImageView arg1, File arg2) {
    }

    public static class FastBlur {

    }
}
