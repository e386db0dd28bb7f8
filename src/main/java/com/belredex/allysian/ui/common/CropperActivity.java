package com.belredex.allysian.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContract;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.canhub.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop an image: the file given as the "path" extra is shown in a crop frame; Done saves the
 * cropped part as a new JPEG in the cache and returns its path as the "path" extra, Cancel
 * returns nothing.
 */
public class CropperActivity extends BaseActivity {

    public static final String EXTRA_PATH = "path";

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_cropper);
        cropImageView = findViewById(R.id.cropImageView);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path != null) {
            cropImageView.setImageUriAsync(Uri.fromFile(new File(path)));
        }
        findViewById(R.id.tvCropperCancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.tvCropperDone).setOnClickListener(v -> saveAndFinish());
    }

    private void saveAndFinish() {
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File output = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, output.getAbsolutePath()));
        finish();
    }

    /** What to crop: the image file's path. */
    public static class Params {
        public final String path;

        public Params(String path) {
            this.path = path;
        }
    }

    /** Starts the cropper for a file and answers the cropped file's path (empty when cancelled). */
    public static class CropperActivityResultContract extends ActivityResultContract<Params, String> {
        @Override
        public Intent createIntent(Context context, Params input) {
            return new Intent(context, CropperActivity.class).putExtra(EXTRA_PATH, input.path);
        }

        @Override
        public String parseResult(int resultCode, Intent intent) {
            if (resultCode != RESULT_OK || intent == null) {
                return "";
            }
            String path = intent.getStringExtra(EXTRA_PATH);
            return path == null ? "" : path;
        }
    }
}
