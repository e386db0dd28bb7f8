package com.belredex.allysian.ui.createpost;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The media library picker that Matisse's builder configures (SelectionSpec): the device's images
 * and videos, newest first (only images when a single media type is asked for images), one tap
 * picks a file. The picked paths go back as "extra_result_selection_path", and the spec's
 * selection listener is told.
 */
public class LibraryPickerActivity extends BaseActivity {

    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_READ_STORAGE = 4102;

    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<Long> dates = new ArrayList<>();
    private ListView lvSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_select_list);
        ((TextView) findViewById(R.id.tvSelectTitle)).setText(R.string.legacy_a_library);
        findViewById(R.id.ivSelectBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.pbSelect).setVisibility(android.view.View.GONE);
        lvSelect = findViewById(R.id.lvSelect);
        lvSelect.setOnItemClickListener((parent, view, position, id) -> pick(paths.get(position)));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        }
    }

    private void loadMedia() {
        paths.clear();
        dates.clear();
        SelectionSpec spec = SelectionSpec.getInstance();
        if (!spec.onlyShowVideos()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (!spec.onlyShowImages()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        lvSelect.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @SuppressWarnings("deprecation")
    private void query(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        long added = cursor.getLong(1);
                        int at = 0;
                        while (at < dates.size() && dates.get(at) >= added) {
                            at++;
                        }
                        dates.add(at, added);
                        paths.add(at, path);
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // No media store on this device.
        }
    }

    private void pick(String path) {
        ArrayList<String> selected = new ArrayList<>();
        selected.add(path);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(new File(path)));
        SelectionSpec spec = SelectionSpec.getInstance();
        if (spec.onSelectedListener != null) {
            spec.onSelectedListener.onSelected(uris, selected);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Starts the picker for a Matisse selection and answers the result extras (null when cancelled). */
    public static class LibraryPickerActivityResultContract extends ActivityResultContract<SelectionCreator, Bundle> {
        @Override
        public Intent createIntent(Context context, SelectionCreator input) {
            return new Intent(context, LibraryPickerActivity.class);
        }

        @Override
        public Bundle parseResult(int resultCode, Intent intent) {
            return resultCode == RESULT_OK && intent != null ? intent.getExtras() : null;
        }
    }
}
