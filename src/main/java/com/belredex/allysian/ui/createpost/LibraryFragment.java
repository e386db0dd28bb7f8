/*
 * Shows the device's stored images and videos in a four-column grid, previews the tapped item, and
 * hands copied files to the hosting activity. On each start, once the storage permission is
 * granted, four fetchers query the media store on a shared thread pool. Each fetcher posts its
 * result to the main thread, where it is appended to one list and pushed to the adapter. Tapping
 * an item stores it in selectedItem and shows either a Glide still or a looping ExoPlayer preview.
 * The confirm button copies the selection to files named from an output URI chosen in
 * onCreateView, while cancel and back delete those files and finish the activity. The thread pool
 * is shut down on stop, destroy and cancel, and rebuilt on start.
 */
package com.belredex.allysian.ui.createpost;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.GalleryItemData;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.createpost.library.GalleryAdapter;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.altazo.common.help.FileHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import timber.log.Timber;

/**
 * PermissionsDispatcher generates LibraryFragmentPermissionsDispatcher from this class's
 * annotations, and the fragment calls that helper in onStart and onRequestPermissionsResult.
 */
@RuntimePermissions
public class LibraryFragment extends Fragment implements IOnBackPressed {

    /**
     * getName gives the fully qualified class name, which every Log call in the fragment and its
     * fetchers uses as the tag.
     */
    private static final String TAG = LibraryFragment.class.getName();

    /**
     * The arguments bundle is empty. Retaining the instance keeps fields such as selectedItem, the
     * result files and the executor across configuration changes, so onCreateView can run again
     * while an earlier selection is still set.
     */
    public static LibraryFragment newInstance() {
        final Bundle args = new Bundle();
        final LibraryFragment fragment = new LibraryFragment();
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Runs synchronously on the caller's thread and returns one list: images first, newest taken
     * first, then videos that pass the duration limit, in provider order. Only each row's data
     * path is kept, flagged false for images and true for videos. If a collection's URI is still
     * null when its time limit runs out, an error toast is shown and that half of the list is left
     * empty.
     */
    public static ArrayList<GalleryItemData> getAllShownImagesPath(Activity activity) {
      
        ArrayList<GalleryItemData> result = new ArrayList<GalleryItemData>();

        // getImageMediaContentUriDirect returns null on every call, so the loop below always runs
        // and takes the URI from getContentUri("external").
        Uri uriExternal = getImageMediaContentUriDirect();
        Long start = System.currentTimeMillis();
        ToastHelp.textLoadingPleaseWait();

        // Polls with no pause until the URI is non-null or more than the configured number of
        // seconds has passed since start. Breaking leaves uriExternal null, which leads to the
        // else branch.
        while (uriExternal == null) {
            if (mediaFetchTimeHasElapsed(
                    start,
                    SkylabApplication.getInstance().getResources().getInteger(R.integer.maximum_image_media_location_fetch_time_in_seconds))) {

                Log.w(TAG, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI returned 'null'. Attempting 'MediaStore.Image.Media.getContentUri(\"external\")'");
                break;
            }
            uriExternal = getImageMediaContentUriIndirect();
        }
        if (uriExternal != null) {
            Log.d(TAG, "The image content URI is " + uriExternal);
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // Sorting by DATE_TAKEN descending puts the most recently taken photos first in the
            // grid.
            Cursor cursor = activity.getContentResolver().query(uriExternal, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String file = cursor.getString(column_index_data);
                result.add(new GalleryItemData(file, false));
            }
            cursor.close();
        } else {
            Log.w(TAG, "'MediaStore.Images.Media.getContentUri(\"external\")' returned 'null'. Images/Pictures will not be available.");
            ToastHelp.textError("Images from your Library are not available at this time.");
        }

        uriExternal = getVideoMediaContentUriDirect();
        start = System.currentTimeMillis();
        ToastHelp.textLoadingPleaseWait();
        while (uriExternal == null) {
            if (mediaFetchTimeHasElapsed(
                    start,
                    SkylabApplication.getInstance().getResources().getInteger(R.integer.maximum_video_media_location_fetch_time_in_seconds))) {

                Log.w(TAG, "MediaStore.Video.Media.EXTERNAL_CONTENT_URI returned 'null'. Attempting 'MediaStore.Video.Media.getContentUri(\"external\")'");
                break;
            }
            uriExternal = getVideoMediaContentUriIndirect();
        }
        if (uriExternal != null) {
            Log.d(TAG, "The video content URI is " + uriExternal);

            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION};
            // No sort order is passed, so videos follow the provider's default order and come
            // after all images.
            Cursor cursor = activity.getContentResolver().query(uriExternal, projection, null, null, null);
            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int column_duration = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);

            while (cursor.moveToNext()) {
                String absolutePathOfImage = cursor.getString(column_index_data);
                long duration = cursor.getInt(column_duration);

                // The duration is read as an int and widened, and the limit is converted from
                // seconds. With video_max_duration_sec at 60 the limit is 60000 ms, so a 59500 ms
                // clip is kept and a 61000 ms clip is skipped. The comparison is inclusive.
                if (duration <= SkylabApplication.getInstance().getResources().getInteger(R.integer.video_max_duration_sec) * 1000L) {
                    result.add(new GalleryItemData(absolutePathOfImage, true));
                }
            }
            cursor.close();
        } else {
            Log.w(TAG, "'MediaStore.Video.Media.getContentUri(\"external\")' returned 'null'. Videos will not be available.");
            ToastHelp.textError("Videos from your Library are not available at this time.");
        }

        return result;
    }

    /**
     * Returns null on every call, so both lookups in getAllShownImagesPath fall through to the
     * getContentUri("external") variants.
     */
    private static Uri getImageMediaContentUriDirect() {
        return null;
    }

    private static Uri getImageMediaContentUriIndirect() {
        return MediaStore.Images.Media.getContentUri("external");
    }

    private static Uri getVideoMediaContentUriDirect() {
        return null;
    }

    private static Uri getVideoMediaContentUriIndirect() {
        return MediaStore.Video.Media.getContentUri("external");
    }

    /**
     * Compares elapsed milliseconds with the limit converted from seconds. For example, a limit of
     * 5 becomes 5000, so this returns true only after more than 5000 ms have passed since the
     * start time. The multiplication is done in int.
     */
    private static boolean mediaFetchTimeHasElapsed(
            Long mediaLocationFetchStartTime,
            int maximumMediaLocationFetchTimeInSeconds) {
        return System.currentTimeMillis() - mediaLocationFetchStartTime > (maximumMediaLocationFetchTimeInSeconds * 1000);
    }

    /**
     * These are volume names passed to getContentUri when a fetcher's static content URI constant
     * is null.
     */
    private static String EXTERNAL_CONTENT_LOCATION = "external";
    private static String INTERNAL_CONTENT_LOCATION = "internal";

    protected
    @BindView(R.id.grid_image_picker)
    RecyclerView gridImagePicker;

    @BindView(R.id.selectedImageView)
    protected
    ImageView selectedImageView;
    @BindView(R.id.vidPreview)
    protected
    PlayerView vidPreview;

    protected
    @BindView(R.id.libraryButton)
    TextView libraryButton;

    protected
    @BindView(R.id.cameraButton)
    TextView cameraButton;

    @BindView(R.id.btn_back)
    AppCompatImageButton btnBack;

    protected

    @BindView(R.id.textButton)
    TextView textButton;

    protected
    @BindView(R.id.gifsButton)
    TextView gifsButton;

    protected
    @BindView(R.id.youtubeButton)
    TextView youtubeButton;

    @BindView(R.id.post_activity_button)
    TextView post_activity_button;

    /**
     * Holds the last item passed to displayPreview, or null before any tap. onResume rebuilds the
     * video player from it, and onOk copies it.
     */
    GalleryItemData selectedItem = null;

    /**
     * Holds the outputs of the last confirm. resultFile is the still (an image copy, a gif copy or
     * a video thumbnail), and attachedResultFile is the copied video. deleteFiles removes both.
     */
    private File resultFile;
    private File attachedResultFile;
    /**
     * Output URI string with no extension. onOk appends .jpeg, .gif or .mp4 and turns the result
     * back into a File.
     */
    private String resultPathNoExt;

    /**
     * Shared by every fetcher of one load. onStart replaces it whenever a previous stop, destroy
     * or cancel has shut it down.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Refilled by each loadAllMediaContent. A fetcher keeps the executor it was created with.
     */
    private final List<IMediaLibraryContentFetcher> mediaLibraryContentFetchers = new ArrayList<>();

    /**
     * Running union of the items from every successful fetcher, in the order their callbacks
     * arrive. It is cleared at the start of each load.
     */
    private List<GalleryItemData> availableMediaContent = new LinkedList<>();

    private GalleryAdapter adapter;

    /**
     * Handler on the main looper. Fetcher callbacks run on pool threads and post here, so the
     * adapter is only touched on the UI thread.
     */
    Handler mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());


    @Override
    public boolean onBackPressed() {
        // Back is handled the same way as the back button: result files are deleted, the pool is
        // stopped and the activity finishes as cancelled.
        onCancel();
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the returned view is what the fragment
        // shows.
        final View rootView = inflater.inflate(R.layout.library_fragment, null);
        ButterKnife.bind(this, rootView);


        // Uses the caller's MediaStore.EXTRA_OUTPUT URI when the intent carries one. Otherwise a
        // temp file named by the current time in milliseconds supplies a file URI.
        Uri output = getActivity().getIntent().hasExtra(MediaStore.EXTRA_OUTPUT)
                ? (Uri) getActivity().getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
        if (output == null) {
            File tempFile = FileCache.getTempFile(getContext(), Long.toString(System
                    .currentTimeMillis()));
            output = Uri.fromFile(tempFile);
        }
        resultPathNoExt = output.toString();

        adapter = new GalleryAdapter(getLayoutInflater());
        gridImagePicker.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridImagePicker.setAdapter(adapter);

        // Every grid tap goes straight to displayPreview, which records the tapped item as the
        // selection.
        adapter.setListener(galleryItemData -> displayPreview(galleryItemData));

        libraryButton.setBackgroundResource(R.drawable.post_menu_selector);
        // The confirm button stays hidden until a selection with a non-empty path exists. A
        // retained instance may already have one when the view is rebuilt.
        post_activity_button.setVisibility((selectedItem == null || TextUtils.isEmpty(selectedItem.path)) ? View.GONE : View.VISIBLE);

        // Each mode button is shown only if the host activity allows that mode. With any other
        // host, the buttons keep their layout visibility.
        if (getActivity() instanceof CreatePostActivity) {
            CreatePostActivity activity = (CreatePostActivity) getActivity();

            youtubeButton.setVisibility(activity.allowYouTube() ? View.VISIBLE : View.GONE);
            gifsButton.setVisibility(activity.allowGif() ? View.VISIBLE : View.GONE);
            cameraButton.setVisibility(activity.allowCamera() ? View.VISIBLE : View.GONE);
            textButton.setVisibility(activity.allowText() ? View.VISIBLE : View.GONE);
        }

        // The back and confirm buttons are tinted by a static helper, and only when the host is a
        // BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            BaseActivity.setColorFilterWhiteLabel(btnBack);
            BaseActivity.setColorFilterWhiteLabel(post_activity_button);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        WidgetHelp.closeKeyboard(getActivity(), null, true, true, true);
        // A prior onStop, onDestroy or onCancel may have shut the pool down, and new fetches would
        // be rejected by it. So a fresh pool is made before loading.
        if (executorService.isShutdown()) {
            executorService = Executors.newCachedThreadPool();
        }

        // The generated helper runs loadAllMediaContent if READ_EXTERNAL_STORAGE is granted.
        // Otherwise it requests the permission and later routes the answer to the load or to one
        // of the denial handlers.
        LibraryFragmentPermissionsDispatcher.loadAllMediaContentWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission answer so the generated dispatcher can run the pending load or
        // the matching denial handler.
        LibraryFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!executorService.isShutdown()) {
            executorService.shutdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releases the player while paused and detaches it from the view. onResume builds a new
        // player if the selection is a video.
        if (vidPreview != null) {
            Player player = vidPreview.getPlayer();
            if (player != null) {
                player.stop();
                player.release();
                vidPreview.setPlayer(null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a video needs rebuilding, because onPause released its player. An image stays in
        // the image view.
        if (selectedItem != null && selectedItem.isVideo) {
            displayPreview(selectedItem);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart replaces the executor once it has been shut down here, so later fetches are not
        // rejected.
        if (!executorService.isShutdown()) {
            executorService.shutdown();
        }
    }

    /**
     * Invoked on the pool thread that ran the fetch, not on the main thread.
     */
    interface LibraryCallback<T> {
        void onComplete(Result<T> result);
    }

    /**
     * The private constructor means only the nested Success and Error classes can extend Result,
     * so every result is one of those two.
     */
    public abstract static class Result<T> {
        private Result() {
        }

        public static final class Success<T> extends Result<T> {
            public T data;

            public Success(T data) {
                this.data = data;
            }
        }

        public static final class Error<T> extends Result<T> {
            public Exception exception;

            public Error(Exception exception) {
                this.exception = exception;
            }
        }
    }

    /**
     * Media source for the grid. The fragment's fetchers run getAvailableContent on the executor
     * set here and report through the callback.
     */
    public interface IMediaLibraryContentFetcher {
        void getAvailableContent(LibraryCallback<List<GalleryItemData>> callback);

        Uri getContentUri();

        void setExecutor(Executor executor);
    }

    /**
     * Runs only with READ_EXTERNAL_STORAGE granted. It starts every fetcher in the background, and
     * each successful result is then added to the grid contents on the main thread.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void loadAllMediaContent() {
        ToastHelp.textLoadingPleaseWait();

        // Both lists are emptied and four new fetchers are bound to the current executor. A load
        // after onStart therefore never submits to a pool that an earlier stop shut down.
        availableMediaContent.clear();
        mediaLibraryContentFetchers.clear();

        generateMediaContentFetchers(executorService);

        // Fetchers run concurrently, so the grid order follows the order in which they finish, not
        // the order in which they were created.
        for (IMediaLibraryContentFetcher MediaContentFetchers : mediaLibraryContentFetchers) {
            MediaContentFetchers.getAvailableContent(new LibraryCallback<List<GalleryItemData>>() {
                @Override
                public void onComplete(Result<List<GalleryItemData>> result) {
                    if (result instanceof Result.Success) {

                        Result.Success<List<GalleryItemData>> success = (Result.Success<List<GalleryItemData>>) result;

                        final List<GalleryItemData> items = success.data;
                        // Posted because onComplete runs on a pool thread. The grid is updated
                        // once for each successful fetcher.
                        mainThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateMediaContent(items);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Called when the user denies the storage request. Nothing is loaded, and only a long toast is
     * shown.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onStorageDenied() {
        ToastHelp.textLong(R.string.toast_denied_storage);
    }

    /**
     * Called when storage access was refused with never-ask-again. Only a long toast is shown.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onStorageNeverAskAgain() {
        ToastHelp.textLong(R.string.toast_denied_storage_never_ask_again);
    }

    /**
     * Inner class, so each fetcher keeps a reference to the fragment as well as the activity.
     * Subclasses supply getContentUri and getContent, and this class runs getContent on the
     * executor and passes its result to the callback.
     */
    public abstract class BaseMediaLibraryContentFetcher implements IMediaLibraryContentFetcher {

        protected Activity activity;
        protected Executor executor;

        @Override
        public void setExecutor(Executor executor) {
            this.executor = executor;
        }

        protected abstract Result<List<GalleryItemData>> getContent();

        public BaseMediaLibraryContentFetcher(Activity activity, Executor executor) {
            setExecutor(executor);
            setActivity(activity);
        }

        private void setActivity(Activity activity) {
            this.activity = activity;
        }


        /**
         * getContent runs on the executor thread, and the callback is invoked there. If getContent
         * or the callback throws, the callback is called with an Error, so a callback that throws
         * is called a second time. If execute itself throws, for example a
         * RejectedExecutionException from a shut-down pool, no callback happens; the stack trace
         * is printed and a short error toast is shown on the calling thread.
         */
        public void getAvailableContent(LibraryCallback<List<GalleryItemData>> callback) {
            try {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Result<List<GalleryItemData>> result = null;
                        try {
                            result = BaseMediaLibraryContentFetcher.this.getContent();
                            callback.onComplete(result);
                        } catch (Exception e) {
                            result = new Result.Error<>(e);
                            callback.onComplete(result);
                        }
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
                ToastHelp.textShort(R.string.msg_common_error);
            }
        }
    }

    /**
     * Lists images on the primary external volume. getContentUri falls back to
     * getContentUri("external") only when the constant is null.
     */
    public class ExternalImagesMediaLibraryContentFetcher extends BaseMediaLibraryContentFetcher {
        public ExternalImagesMediaLibraryContentFetcher(Activity activity, Executor executor) {
            super(activity, executor);
        }

        @Override
        public Uri getContentUri() {
            Uri location = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            return (location != null) ? location : MediaStore.Images.Media.getContentUri(EXTERNAL_CONTENT_LOCATION);
        }

        @Override
        protected Result<List<GalleryItemData>> getContent() {
            List<GalleryItemData> result = new LinkedList<>();

            try {
                String logMessage;

                // Polls getContentUri without pausing until it is non-null or the image time limit
                // passes. If it is still null after the break, the else branch shows an error
                // toast.
                Uri contentUri = getContentUri();
                Long start = System.currentTimeMillis();
                while (contentUri == null) {
                    if (mediaFetchTimeHasElapsed(
                            start,
                            SkylabApplication.getInstance().getResources().getInteger(R.integer.maximum_image_media_location_fetch_time_in_seconds))) {

                        Log.w(TAG, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI returned 'null'.");
                        break;
                    }
                    contentUri = getContentUri();
                }

                if (contentUri != null) {
                    Log.d(TAG, "The image content URI is " + contentUri);

                    String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                    // Ordered newest taken first. Each row's DATA path becomes one item flagged as
                    // not a video.
                    Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
                    int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    while (cursor.moveToNext()) {
                        String absolutePathOfImage = cursor.getString(column_index_data);
                        result.add(new GalleryItemData(absolutePathOfImage, false));

                        logMessage = "Found image at " + absolutePathOfImage + " from external storage";
                        Log.d(TAG, logMessage);
                    }
                    cursor.close();
                } else {
                    Log.w(TAG, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI returned 'null'. Images/Pictures will not be available.");

                    logMessage = "Images from your Library (external storage) are not available at this time.";
                    ToastHelp.textError(logMessage);
                }

                // An unavailable collection still yields Success with an empty list. The caller
                // then adds nothing to the grid.
                return new Result.Success<>(result);
            } catch (Exception e) {
                return new Result.Error<>(e);
            }
        }
    }

    /**
     * Lists images on the internal volume, using the same polling, ordering and error handling as
     * the external image fetcher.
     */
    public class InternalImagesMediaLibraryContentFetcher extends BaseMediaLibraryContentFetcher {
        public InternalImagesMediaLibraryContentFetcher(Activity activity, Executor executor) {
            super(activity, executor);
        }

        @Override
        public Uri getContentUri() {
            Uri location = MediaStore.Images.Media.INTERNAL_CONTENT_URI;

            return (location != null) ? location : MediaStore.Images.Media.getContentUri(INTERNAL_CONTENT_LOCATION);
        }

        @Override
        protected Result<List<GalleryItemData>> getContent() {
            List<GalleryItemData> result = new LinkedList<>();

            try {
                String logMessage;

                // The loop retries until a non-null URI appears or the image time limit passes,
                // after which the else branch reports the failure.
                Uri contentUri = getContentUri();
                Long start = System.currentTimeMillis();
                while (contentUri == null) {
                    if (mediaFetchTimeHasElapsed(
                            start,
                            SkylabApplication.getInstance().getResources().getInteger(R.integer.maximum_image_media_location_fetch_time_in_seconds))) {

                        Log.w(TAG, "MediaStore.Images.Media.INTERNAL_CONTENT_URI returned 'null'.");
                        break;
                    }
                    contentUri = getContentUri();
                }

                if (contentUri != null) {
                    Log.d(TAG, "The image content URI is " + contentUri);

                    String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                    Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
                    int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    while (cursor.moveToNext()) {
                        String absolutePathOfImage = cursor.getString(column_index_data);

                        result.add(new GalleryItemData(absolutePathOfImage, false));

                        logMessage = "Found image at " + absolutePathOfImage + " from internal storage";
                        Log.d(TAG, logMessage);
                    }
                    cursor.close();
                } else {
                    Log.w(TAG, "MediaStore.Images.Media.INTERNAL_CONTENT_URI returned 'null'. Images/Pictures will not be available.");

                    logMessage = "Images from your Library (external storage) are not available at this time.";
                    ToastHelp.textError(logMessage);
                }

                return new Result.Success<>(result);
            } catch (Exception e) {
                return new Result.Error<>(e);
            }
        }
    }

    /**
     * Queries MediaStore.getMediaScannerUri with the video projection, using the same duration
     * limit and Success or Error results as the other video fetchers.
     */
    public class ExternalSdCardVideoMediaLibraryContentFetcher extends BaseMediaLibraryContentFetcher {

        public ExternalSdCardVideoMediaLibraryContentFetcher(Activity activity, Executor executor) {
            super(activity, executor);
        }

        @Override
        public Uri getContentUri() {
            Uri location = MediaStore.getMediaScannerUri();

            return (location != null) ? location : MediaStore.getMediaScannerUri();
        }

        @Override
        protected Result<List<GalleryItemData>> getContent() {
            List<GalleryItemData> result = new LinkedList<>();

            try {
                String logMessage;

                // Retries until getContentUri is non-null or the video time limit passes.
                Uri contentUri = getContentUri();
                Long start = System.currentTimeMillis();
                while (contentUri == null) {
                    if (mediaFetchTimeHasElapsed(
                            start,
                            SkylabApplication.getInstance().getResources().getInteger(R.integer.maximum_video_media_location_fetch_time_in_seconds))) {

                        Log.w(TAG, "SD Card EXTERNAL_CONTENT_URI returned 'null'.");
                        break;
                    }
                    contentUri = getContentUri();
                }

                if (contentUri != null) {
                    Log.d(TAG, "The video content URI is " + contentUri);

                    String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION};
                    Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
                    int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    int column_duration = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
                    while (cursor.moveToNext()) {
                        String absolutePathOfImage = cursor.getString(column_index_data);
                        long duration = cursor.getInt(column_duration);


                        if (duration <= SkylabApplication.getInstance().getResources().getInteger(R.integer.video_max_duration_sec) * 1000L) {
                            result.add(new GalleryItemData(absolutePathOfImage, true));
                            logMessage = "Found video at " + absolutePathOfImage + " from external storage";
                            Log.d(TAG, logMessage);
                        }

                    }
                    cursor.close();
                } else {
                    Log.w(TAG, "SD Card EXTERNAL_CONTENT_URI returned 'null'. Videos will not be available.");

                    logMessage = "Videos from your Library (external storage) are not available at this time.";
                    ToastHelp.textError(logMessage);
                }

                return new Result.Success<>(result);
            } catch (Exception e) {
                return new Result.Error<>(e);
            }
        }
    }

    /**
     * Lists videos on the primary external volume in provider order and keeps only clips within
     * video_max_duration_sec, flagged as videos.
     */
    public class ExternalVideoMediaLibraryContentFetcher extends BaseMediaLibraryContentFetcher {

        public ExternalVideoMediaLibraryContentFetcher(Activity activity, Executor executor) {
            super(activity, executor);
        }

        @Override
        public Uri getContentUri() {
            Uri location = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            return (location != null) ? location : MediaStore.Video.Media.getContentUri(EXTERNAL_CONTENT_LOCATION);
        }

        @Override
        protected Result<List<GalleryItemData>> getContent() {
            List<GalleryItemData> result = new LinkedList<>();

            try {
                String logMessage;

                // Polls without pausing until the URI is non-null or
                // maximum_video_media_location_fetch_time_in_seconds has passed.
                Uri contentUri = getContentUri();
                Long start = System.currentTimeMillis();
                while (contentUri == null) {
                    if (mediaFetchTimeHasElapsed(
                            start,
                            SkylabApplication.getInstance().getResources().getInteger(R.integer.maximum_video_media_location_fetch_time_in_seconds))) {

                        Log.w(TAG, "MediaStore.Video.Media.EXTERNAL_CONTENT_URI returned 'null'.");
                        break;
                    }
                    contentUri = getContentUri();
                }

                if (contentUri != null) {
                    Log.d(TAG, "The video content URI is " + contentUri);

                    String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION};
                    Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
                    int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    int column_duration = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
                    while (cursor.moveToNext()) {
                        String absolutePathOfImage = cursor.getString(column_index_data);
                        long duration = cursor.getInt(column_duration);


                        // The limit is inclusive. With a limit of 30 seconds, a clip of exactly
                        // 30000 ms is kept and one of 30001 ms is skipped.
                        if (duration <= SkylabApplication.getInstance().getResources().getInteger(R.integer.video_max_duration_sec) * 1000L) {
                            result.add(new GalleryItemData(absolutePathOfImage, true));
                            logMessage = "Found video at " + absolutePathOfImage + " from external storage";
                            Log.d(TAG, logMessage);
                        }

                    }
                    cursor.close();
                } else {
                    Log.w(TAG, "MediaStore.Video.Media.EXTERNAL_CONTENT_URI returned 'null'. Videos will not be available.");

                    logMessage = "Videos from your Library (external storage) are not available at this time.";
                    ToastHelp.textError(logMessage);
                }

                return new Result.Success<>(result);
            } catch (Exception e) {
                return new Result.Error<>(e);
            }
        }
    }

    /**
     * Lists videos on the internal volume, with the same duration limit and result handling as the
     * external video fetcher.
     */
    public class InternalVideoMediaLibraryContentFetcher extends BaseMediaLibraryContentFetcher {

        public InternalVideoMediaLibraryContentFetcher(Activity activity, Executor executor) {
            super(activity, executor);
        }

        @Override
        public Uri getContentUri() {
            Uri location = MediaStore.Video.Media.INTERNAL_CONTENT_URI;

            return (location != null) ? location : MediaStore.Video.Media.getContentUri(INTERNAL_CONTENT_LOCATION);
        }

        @Override
        protected Result<List<GalleryItemData>> getContent() {
            List<GalleryItemData> result = new LinkedList<>();

            try {
                String logMessage;

                // Retries until a URI is returned or the video time limit passes.
                Uri contentUri = getContentUri();
                Long start = System.currentTimeMillis();
                while (contentUri == null) {
                    if (mediaFetchTimeHasElapsed(
                            start,
                            SkylabApplication.getInstance().getResources().getInteger(R.integer.maximum_video_media_location_fetch_time_in_seconds))) {

                        Log.w(TAG, "MediaStore.Video.Media.INTERNAL_CONTENT_LOCATION returned 'null'.");
                        break;
                    }
                    contentUri = getContentUri();
                }

                if (contentUri != null) {
                    Log.d(TAG, "The video content URI is " + contentUri);


                    String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION};
                    Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
                    int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    int column_duration = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
                    while (cursor.moveToNext()) {
                        String absolutePathOfImage = cursor.getString(column_index_data);
                        long duration = cursor.getInt(column_duration);

                        if (duration <= SkylabApplication.getInstance().getResources().getInteger(R.integer.video_max_duration_sec) * 1000L) {
                            result.add(new GalleryItemData(absolutePathOfImage, true));
                            logMessage = "Found video at " + absolutePathOfImage + " from internal storage";
                            Log.d(TAG, logMessage);
                        }

                    }
                    cursor.close();
                } else {
                    Log.w(TAG, "MediaStore.Video.Media.INTERNAL_CONTENT_URI returned 'null'. Videos will not be available.");

                    logMessage = "Videos from your Library (internal storage) are not available at this time.";
                    ToastHelp.textError(logMessage);
                }

                return new Result.Success<>(result);
            } catch (Exception e) {
                return new Result.Error<>(e);
            }
        }
    }

    /**
     * Creates exactly four fetchers that share the given executor: external images, internal
     * images, external video and internal video. Their order only sets the submission order.
     */
    private void generateMediaContentFetchers(ExecutorService executorService) {
        mediaLibraryContentFetchers.add(new ExternalImagesMediaLibraryContentFetcher(getActivity(), executorService));
        mediaLibraryContentFetchers.add(new InternalImagesMediaLibraryContentFetcher(getActivity(), executorService));
        mediaLibraryContentFetchers.add(new ExternalVideoMediaLibraryContentFetcher(getActivity(), executorService));
        mediaLibraryContentFetchers.add(new InternalVideoMediaLibraryContentFetcher(getActivity(), executorService));
    }

    /**
     * Each call adds this fetcher's items to the collected ones and sets a copy of them all on the
     * adapter.
     */
    private void updateMediaContent(List<GalleryItemData> items) {
        // For example, 10 external images followed by 3 internal images give setData calls with 10
        // and then 13 items. Each call receives a new copy, so later appends leave earlier copies
        // unchanged.
        synchronized (adapter) {
            availableMediaContent.addAll(items);

            // here you replace your new items
            adapter.setData(new ArrayList<GalleryItemData>(availableMediaContent));
        }
    }

    /**
     * The item is recorded as the selection before the null and empty-path checks. Passing null
     * therefore clears the selection but leaves the preview and the confirm button as they were.
     */
    private void displayPreview(GalleryItemData item) {
        selectedItem = item;

        if (selectedItem == null) {
            return;
        }

        if (TextUtils.isEmpty(selectedItem.path)) {
            return;
        }

        post_activity_button.setVisibility(View.VISIBLE);

        // display preview
        if (GlideHelp.isValidContextForGlide(getContext())) {
            // The still is loaded for every item, including videos, with a white placeholder while
            // loading and gray on error. For a video, the image view is hidden further down.
            Glide.with(getContext())
                    .load(selectedItem.path)
                    .apply(new RequestOptions().placeholder(R.color.white).fitCenter()
                            .error(R.color.place_holder_gray))
                    .into(selectedImageView);
        }

        if (selectedItem.isVideo) {

            // A new player is built for every video selection. It plays the local file at path,
            // prefers extension renderers, uses adaptive track selection with default parameters,
            // repeats the current item and starts once it is ready.
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                    Util.getUserAgent(getContext(), getString(R.string.app_name)));
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(selectedItem.path))));



            // LOAD VIDEO
            RenderersFactory renderersFactory = new
                    DefaultRenderersFactory(getContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), new AdaptiveTrackSelection.Factory());
            trackSelector.setParameters(
                    new DefaultTrackSelector.ParametersBuilder(getContext()).build());

            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
            playerBuilder.setTrackSelector(trackSelector);

            SimpleExoPlayer player = playerBuilder.build();
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setPlayWhenReady(true);

            // stop and release old player
            if (vidPreview.getPlayer() != null) {
                // The previous player is stopped and released before the new one is attached, so
                // switching videos does not leave an old player decoding.
                vidPreview.getPlayer().stop();
                vidPreview.getPlayer().release();
            }

            // Set preview
            vidPreview.setPlayer(player);
            // The video view replaces the image view. The source is set and prepare is called only
            // after the player is attached.
            vidPreview.setVisibility(View.VISIBLE);
            selectedImageView.setVisibility(View.GONE);
            vidPreview.requestFocus();
            player.setMediaSource(videoSource);
            player.prepare();
        } else {
            // For an image, the current player is stopped and released but stays attached to the
            // view, and the image view is shown.
            Player player = vidPreview.getPlayer();
            if (player != null) {
                player.stop();
                player.release();
            }

            vidPreview.setVisibility(View.GONE);
            selectedImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each mode button casts the host to CreatePostActivity, so these handlers require that host.
     * A null activity means the fragment is detached, and the click is ignored.
     */
    @OnClick(R.id.cameraButton)
    void clickCamera() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        CreatePostActivity Activity = (CreatePostActivity) activity;
        Activity.toCamera();
    }

    @OnClick(R.id.textButton)
    void textClick() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        CreatePostActivity Activity = (CreatePostActivity) activity;
        Activity.toText();
    }

    @OnClick(R.id.gifsButton)
    void gifsClick() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        CreatePostActivity Activity = (CreatePostActivity) activity;
        Activity.toGif();
    }

    @OnClick(R.id.youtubeButton)
    void youtubeClick() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        CreatePostActivity Activity = (CreatePostActivity) activity;
        Activity.toYouTube();
    }


    /**
     * Copies the selection and passes it on. An image becomes a .jpeg copy that goes to cropping.
     * A gif becomes a .gif copy that goes straight to toFinalize. A video becomes a thumbnail
     * still plus a .mp4 copy, and both go to cropping. Any exception is logged and nothing is
     * passed on.
     */
    @OnClick(R.id.post_activity_button)
    protected void onOk() {
        if (selectedItem != null && !TextUtils.isEmpty(selectedItem.path)) {

            try {
                File inputFile = new File(selectedItem.path);
                // Files from an earlier confirm are deleted first, so repeated presses do not
                // leave older copies behind.
                deleteFiles();
                resultFile = null;
                attachedResultFile = null;

                String outputFile = "";
                String outputAttachedFile = "";

                boolean isPoint = false;
                // The Utils checks run in this order, so a path that matches isImage never reaches
                // the gif branch. A path that matches none leaves both names empty, and nothing is
                // copied or passed on.
                if (Utils.isImage(selectedItem.path)) {

                    outputFile = resultPathNoExt + ".jpeg";

                } else if (Utils.isGif(selectedItem.path)) {

                    outputFile = resultPathNoExt + ".gif";
                    isPoint = true;

                } else if (Utils.isVideo(selectedItem.path)) {

                    outputFile = resultPathNoExt + ".jpeg";
                    outputAttachedFile = resultPathNoExt + ".mp4";
                }


                if (!TextUtils.isEmpty(outputFile)) {
                    // new File(URI) accepts only an absolute hierarchical file: URI. Anything
                    // else, such as a content: output URI, throws, and the catch below logs it.
                    resultFile = new File(new URI(outputFile));
                    if (TextUtils.isEmpty(outputAttachedFile)) {
                        // For images and gifs, the result is a direct copy of the source file.
                        FileHelp.copyFileUsingFileUtils(inputFile, resultFile, true);
                    } else {
                        // createVideoThumbnail returns null if no frame can be decoded. The check
                        // below then throws before the file is opened, and the catch below logs it.
                        Bitmap bMap = ThumbnailUtils.createVideoThumbnail(inputFile.getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                        if (bMap == null) {
                            throw new IllegalStateException("No frame could be decoded from " + inputFile.getAbsolutePath());
                        }
                        FileOutputStream fos = new FileOutputStream(resultFile);
                        // The thumbnail is written in PNG format, which ignores the quality
                        // argument, into the file named with .jpeg.
                        bMap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    }
                }

                // Both branches hand off only if resultFile exists. A gif goes to toFinalize with
                // only the gif file.
                if (isPoint) {
                    if (resultFile != null && resultFile.exists()) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        CreatePostActivity Activity = (CreatePostActivity) activity;
                        Activity.toFinalize(resultFile, null, null);
                    }
                } else {
                    // For videos, the source is copied to the .mp4 name and passed along with the
                    // thumbnail. For images, attachedResultFile stays null.
                    if (!TextUtils.isEmpty(outputAttachedFile)) {
                        attachedResultFile = new File(new URI(outputAttachedFile));
                        FileHelp.copyFileUsingFileUtils(inputFile, attachedResultFile, true);
                    }

                    if (resultFile != null && resultFile.exists()) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        CreatePostActivity Activity = (CreatePostActivity) activity;
                        Activity.toCropImage(resultFile, attachedResultFile, null);
                    }
                }

            } catch (Exception e) {
                Timber.e(e, "Error copying library item.");
            }
        }
    }

    /**
     * Deletes any files from a confirm, shuts down the fetch pool and finishes the host with
     * RESULT_CANCELED. The next onStart creates a new pool.
     */
    @OnClick(R.id.btn_back)
    protected void onCancel() {
        deleteFiles();

        if (!executorService.isShutdown()) {
            executorService.shutdown();
        }

        finishWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Null or missing files are skipped, and the result of delete is ignored. The fields are not
     * cleared here; onOk resets them right after calling this.
     */
    private void deleteFiles() {
        if (resultFile != null && resultFile.exists()) {
            resultFile.delete();
        }
        if (attachedResultFile != null && attachedResultFile.exists()) {
            attachedResultFile.delete();
        }
    }

    /**
     * Does nothing when detached. Otherwise it sets the result code before finishing, so the code
     * is delivered with the finished activity.
     */
    protected void finishWithResult(int result) {
        final Activity activty = getActivity();
        if (activty == null) {
            return;
        }
        getActivity().setResult(result);
        activty.finish();
    }
}
