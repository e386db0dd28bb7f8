package ul.helpers.imagepicker;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user pick photos (and, unless "type" is "IMAGE", videos) from the device's media store,
 * newest first, in a three-column grid. Extras: "max" (how many may be picked, default 1),
 * "type" ("IMAGE" for photos only), "selected" (ids picked before, shown as picked),
 * "color_main" (colour of the done button) and "MediaPickerActivity.MODE_KEY" (1 single-pick:
 * a tap returns at once; otherwise pick several and tap done). The picked items come back
 * as the ArrayList&lt;MediaItem&gt; extra "selectedMedia" with RESULT_OK.
 */
public class MediaPickerActivity extends AppCompatActivity {

    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SELECTED = "selected";
    public static final String EXTRA_COLOR_MAIN = "color_main";
    public static final String EXTRA_MODE = "MediaPickerActivity.MODE_KEY";
    public static final String RESULT_SELECTED_MEDIA = "selectedMedia";
    public static final int MODE_SINGLE = 1;

    private final List<MediaItem> items = new ArrayList<>();
    private final ArrayList<MediaItem> selected = new ArrayList<>();
    private final Map<MediaItem, Long> dateAdded = new IdentityHashMap<>();
    private int max;
    private int mode;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        max = Math.max(1, intent.getIntExtra(EXTRA_MAX, 1));
        mode = intent.getIntExtra(EXTRA_MODE, MODE_SINGLE);
        boolean imagesOnly = "IMAGE".equalsIgnoreCase(intent.getStringExtra(EXTRA_TYPE));
        ArrayList<Integer> preselected = intent.getIntegerArrayListExtra(EXTRA_SELECTED);

        loadMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaItem.TYPE_IMAGE);
        if (!imagesOnly) {
            loadMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaItem.TYPE_VIDEO);
        }
        Collections.sort(items, (a, b) -> Long.compare(dateAdded.get(b), dateAdded.get(a)));
        if (preselected != null) {
            for (MediaItem item : items) {
                if (preselected.contains(item.id) && selected.size() < max) {
                    selected.add(item);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new GridAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        doneButton = new Button(this);
        String color = intent.getStringExtra(EXTRA_COLOR_MAIN);
        if (color != null) {
            try {
                doneButton.setBackgroundColor(Color.parseColor(color));
                doneButton.setTextColor(Color.WHITE);
            } catch (IllegalArgumentException ignored) {
                // keep the default look
            }
        }
        doneButton.setOnClickListener(v -> finishWithSelection());
        if (mode != MODE_SINGLE) {
            root.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (items.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setGravity(Gravity.CENTER);
            empty.setText("\u2014");
            root.addView(empty, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        updateDoneButton();
    }

    private void loadMedia(Uri collection, int mediaType) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem(cursor.getInt(0), mediaType, 1);
                item.path = cursor.getString(1);
                dateAdded.put(item, cursor.getLong(2));
                items.add(item);
            }
        } catch (SecurityException e) {
            // no permission to read the media store: the grid stays empty
        }
    }

    private void toggle(MediaItem item) {
        if (mode == MODE_SINGLE) {
            selected.clear();
            selected.add(item);
            finishWithSelection();
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() < max) {
            selected.add(item);
        }
        updateDoneButton();
    }

    private void updateDoneButton() {
        if (doneButton != null) {
            doneButton.setText(getString(android.R.string.ok) + " (" + selected.size() + "/" + max + ")");
            doneButton.setEnabled(!selected.isEmpty());
        }
    }

    private void finishWithSelection() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(RESULT_SELECTED_MEDIA, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final View check;

            Holder(FrameLayout view, ImageView image, View check) {
                super(view);
                this.image = image;
                this.check = check;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View check = new View(parent.getContext());
            check.setBackgroundColor(Color.argb(100, 0, 120, 255));
            frame.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new Holder(frame, image, check);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MediaItem item = items.get(position);
            Uri base = item.mediaType == MediaItem.TYPE_VIDEO
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            holder.image.setImageURI(ContentUris.withAppendedId(base, item.id));
            holder.check.setVisibility(selected.contains(item) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                toggle(item);
                notifyItemChanged(holder.getBindingAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
