package com.belredex.allysian.utils.downloadimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.utils.AWSUtils;
import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Saving pictures to the device's gallery: a bitmap (answering its content Uri, e.g. to share it)
 * or the picture of an activity (downloaded first).
 */
public class Utils {

    /** Saves the bitmap to the gallery under the given title; null when it cannot be saved. */
    @SuppressWarnings("deprecation")
    public static Uri getImageUri(Context context, Bitmap bitmap, String title) {
        if (context == null || bitmap == null) {
            return null;
        }
        try {
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
            return path == null ? null : Uri.parse(path);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Downloads the activity's picture and saves it to the gallery, then says whether it worked. */
    public static void saveImageToLocal(Activity activity, ActivityItem item) {
        if (activity == null || item == null) {
            return;
        }
        final Uri source = AWSUtils.getUri(item.image_path, item.image_name);
        final Context context = activity.getApplicationContext();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Uri saved = null;
            try {
                Bitmap bitmap = Glide.with(context).asBitmap().load(source).submit().get();
                saved = getImageUri(context, bitmap, item.image_name);
            } catch (Exception ignored) {
                // Reported below.
            }
            final boolean ok = saved != null;
            activity.runOnUiThread(() -> Toast.makeText(activity,
                    ok ? R.string.legacy_a_image_saved : R.string.legacy_a_something_went_wrong,
                    Toast.LENGTH_SHORT).show());
        });
        executor.shutdown();
    }
}
