package com.belredex.allysian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.utils.listener.GlideListener;
import com.altazo.common.help.GlideHelp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Written from its callers.
 * Image urls of stored assets (a path and a file name on the asset host) and the Glide loads
 * that show them.
 */
public class AWSUtils {

    /** The url of an asset: the path joined with the file name; either alone when the other is empty. */
    public static Uri getUri(String path, String name) {
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(name)) {
            return Uri.EMPTY;
        }
        if (TextUtils.isEmpty(name)) {
            return Uri.parse(path);
        }
        if (TextUtils.isEmpty(path)) {
            return Uri.parse(name);
        }
        return Uri.parse(path.endsWith("/") ? path + name : path + "/" + name);
    }

    public static Uri getUri(String url) {
        return getUri(url, null);
    }

    private static boolean canLoad(Context context) {
        return context != null && GlideHelp.isValidContextForGlide(context);
    }

    private static void load(Context context, ImageView imageView, ProgressBar progressBar, Object model, RequestOptions options) {
        if (imageView == null || !canLoad(context)) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(model)
                .listener(new GlideListener(progressBar))
                .apply(options.error(R.color.place_holder_gray))
                .into(imageView);
    }

    public static void displayImage(Context context, ImageView imageView, ProgressBar progressBar, String path, String name) {
        load(context, imageView, progressBar, getUri(path, name), new RequestOptions().centerCrop());
    }

    public static void displayImage(Context context, ImageView imageView, String path, String name, ProgressBar progressBar) {
        displayImage(context, imageView, progressBar, path, name);
    }

    public static void displayImage(Context context, ImageView imageView, String url) {
        load(context, imageView, null, getUri(url), new RequestOptions().centerCrop());
    }

    public static void displayImage(Context context, ImageView imageView, String path, String name) {
        load(context, imageView, null, getUri(path, name), new RequestOptions().centerCrop());
    }

    public static void displayImageCenterInside(Context context, ImageView imageView, String url) {
        load(context, imageView, null, getUri(url), new RequestOptions().centerInside());
    }

    public static void displayImageFitCenter(Context context, ImageView imageView, ProgressBar progressBar, String path, String name) {
        load(context, imageView, progressBar, getUri(path, name), new RequestOptions().fitCenter());
    }

    public static void displayImageWithSize(Context context, ImageView imageView, String url, int width, int height) {
        load(context, imageView, null, getUri(url), new RequestOptions().override(width, height).centerCrop());
    }

    public static void displayImageFromWhiteLabel(Context context, ImageView imageView, ProgressBar progressBar, String path, String name) {
        load(context, imageView, progressBar, getUri(path, name), new RequestOptions().fitCenter());
    }

    public static void loadingImageWithFile(Context context, ImageView imageView, File file) {
        load(context, imageView, null, file, new RequestOptions().centerCrop());
    }

    public static void displayCircularImage(Context context, ImageView imageView, ProgressBar progressBar, String path, String name) {
        load(context, imageView, progressBar, getUri(path, name),
                new RequestOptions().circleCrop().placeholder(R.drawable.img_default_avatar));
    }

    public static void displayCircularImage(Context context, ImageView imageView, String path, String name) {
        displayCircularImage(context, imageView, null, path, name);
    }

    public static void displayCircularImage(Context context, ImageView imageView, String url) {
        displayCircularImage(context, imageView, null, url, null);
    }

    public static void displayCircularImageGif(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.img_default_avatar);
            }
            return;
        }
        displayCircularImage(context, imageView, null, url, null);
    }

    public static void displayUserThumbnail(Context context, ImageView imageView, UserEntity user) {
        if (user == null) {
            displayCircularImageGif(context, imageView, null);
            return;
        }
        String name = !TextUtils.isEmpty(user.image_name_small) ? user.image_name_small : user.image_name;
        displayCircularImage(context, imageView, null, user.image_path, name);
    }

    public static void displayUserThumbnail(Context context, ImageView imageView, UserDBEntity user) {
        if (user == null) {
            displayCircularImageGif(context, imageView, null);
            return;
        }
        String name = !TextUtils.isEmpty(user.image_name_small) ? user.image_name_small : user.image_name;
        displayCircularImage(context, imageView, null, user.image_path, name);
    }

    public static void displayUserThumbnailFromString(Context context, ImageView imageView, String path, String name) {
        displayCircularImage(context, imageView, null, path, name);
    }

    public static void displayAuthorThumbnail(Context context, ImageView imageView, Post2.User user) {
        if (user == null) {
            displayCircularImageGif(context, imageView, null);
            return;
        }
        String name = !TextUtils.isEmpty(user.image_name_small) ? user.image_name_small : user.image_name;
        displayCircularImage(context, imageView, null, user.image_path, name);
    }

    /** Box blur of a bitmap (the blurred profile cover). */
    public static class FastBlur {
        /** Draws the view into the given bitmap, or into a new one of the view's size when none is given. */
        public static Bitmap drawViewToBitmap(Bitmap dest, View view) {
            int width = Math.max(1, view.getWidth());
            int height = Math.max(1, view.getHeight());
            if (dest == null || dest.getWidth() != width || dest.getHeight() != height) {
                dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            view.draw(new Canvas(dest));
            return dest;
        }

        public static Bitmap blur(Context context, int radius, Bitmap source) {
            if (source == null || radius < 1) {
                return source;
            }
            Bitmap bitmap = source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, true);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pix = new int[w * h];
            int[] out = new int[w * h];
            bitmap.getPixels(pix, 0, w, 0, 0, w, h);
            boxPass(pix, out, w, h, radius, true);
            boxPass(out, pix, w, h, radius, false);
            bitmap.setPixels(pix, 0, w, 0, 0, w, h);
            return bitmap;
        }

        private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < len; i++) {
                    int a = 0, red = 0, g = 0, b = 0, n = 0;
                    for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                        int p = horizontal ? in[line * w + k] : in[k * w + line];
                        a += (p >>> 24); red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                        n++;
                    }
                    int idx = horizontal ? line * w + i : i * w + line;
                    out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
        }
    }
}
