/*
 * Lets the user take a photo with a tap or record a video with a long press on a CameraView, shows
 * the result, and hands the files to the host CreatePostActivity's crop step. Every capture path
 * comes from one base path without an extension. In picture mode resultFile is the .jpeg photo; in
 * video mode resultAttachedFile is the .mp4 and resultFile holds its thumbnail. Manual rotation
 * and thumbnail extraction run on a thread kept in saveResultThread, which onOk joins before
 * passing the files on. Whether a capture is on screen is read from the post button's visibility,
 * which the capture callbacks show and discardTakenPicture hides.
 */
package com.belredex.allysian.ui.createpost;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.LevelListDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.sdk.helpers.LogCat;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

/**
 * The host must be a CreatePostActivity, because onAttach and the click handlers cast to it.
 * IOnBackPressed lets onBackPressed consume a back press by going from a shown capture back to the
 * live camera.
 */
public class PhotoFragment extends Fragment implements IOnBackPressed {

    /**
     * Negative angles in Matrix.setRotate turn the image counter-clockwise on screen. This value
     * is used for front-camera shots and for each press of the rotate button.
     */
    private static final float ROTATE_DEGREE = -90.0F;

    private CreatePostActivity activity;

    private static final String TAG = "PhotoFragment";

    @BindView(R.id.youtubeButton)
    protected TextView youtubeButton;
    @BindView(R.id.gifsButton)
    protected TextView gifsButton;
    @BindView(R.id.libraryButton)
    protected TextView libraryButton;
    @BindView(R.id.textButton)
    protected TextView textButton;
    @BindView(R.id.switchCamera)
    protected View btnSwitchCamera;
    @BindView(R.id.surfaceFrame)
    protected FrameLayout surfaceFrame;
    @BindView(R.id.cameraFlash)
    protected ImageView btnCameraFlash;
    @BindView(R.id.takePicture)
    protected ImageButton btnTakePicture;

    @BindView(R.id.btnRetakePicture)
    protected Button btnRetakePicture;

    @BindView(R.id.camera)
    protected CameraView cameraView;

    @BindView(R.id.cameraInstructions)
    protected TextView cameraInstructions;

    @BindView(R.id.imgPreview)
    protected ImageView imgPreview;

    @BindView(R.id.vidPreview)
    protected com.google.android.exoplayer2.ui.PlayerView vidPreview;

    @BindView(R.id.recordingTimer)
    TextView recordingTimer;

    @BindView(R.id.btnRotatePicture)
    protected View btnRotatePicture;

    @BindView(R.id.post_activity_button)
    TextView post_activity_button;

    @BindView(R.id.btn_back)
    AppCompatImageButton btnBack;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.cameraButton)
    protected TextView cameraButton;

    /**
     * The output Uri in string form. setCameraMode appends ".jpeg" or ".mp4" to it and parses the
     * result as a URI, so a base B gives B.jpeg and B.mp4.
     */
    private String resultPathNoExt;
    private File resultFile;
    /**
     * Holds only the flash modes this device supports and the icon has a drawable for, in the
     * order the camera reports them; switchFlashMode cycles through this order.
     */
    private List<FlashState> flashStates = new ArrayList<>();
    private AudioManager audioMngr;

    /**
     * True while the current shutter press is a long press for video. onCameraOpened and
     * changTakeIcon read it to decide whether a pending recording should still start.
     */
    private boolean takingVideo = false;
    /**
     * Set when takeVideo had to switch the camera into video mode first. onCameraOpened then
     * starts the recording, unless changTakeIcon clears the flag because the finger was lifted.
     */
    private boolean switchedCameraMode = false;

    private File resultAttachedFile;

    /**
     * The background job that is still writing resultFile. It is set back to null on the UI thread
     * once the preview is shown, so onOk joins only unfinished work.
     */
    private Thread saveResultThread;

    private ObjectAnimator pulseAnimator;
    /**
     * Counts whole seconds since recording began, and is shown by updateRecordingTimestampRunnable
     * before each increment.
     */
    private int currentRecordingSecond = 0;

    /**
     * Because setRetainInstance(true) is set, the fragment instance and its capture fields survive
     * configuration changes of the host.
     */
    public static PhotoFragment newInstance() {
        Bundle args = new Bundle();

        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the root's layout params from the XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.photo_fragment, null);
        ButterKnife.bind(this, view);

        cameraButton.setBackgroundResource(R.drawable.post_menu_selector);
        audioMngr = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        Uri outputUri = null;
        // A caller can name the output location through MediaStore.EXTRA_OUTPUT. Otherwise a temp
        // file named after the current time in milliseconds is used, and Uri.fromFile gives the
        // file: URI that File(URI) later needs.
        if (getActivity().getIntent().hasExtra(MediaStore.EXTRA_OUTPUT)) {
            outputUri = getActivity().getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        }
        if(outputUri == null) {
            outputUri = Uri.fromFile(FileCache.getTempFile(getContext(), Long.toString(System.currentTimeMillis())));
        }
        resultPathNoExt = outputUri.toString();

        post_activity_button.setVisibility(View.INVISIBLE);
        btnRetakePicture.setVisibility(View.INVISIBLE);
        recordingTimer.setVisibility(View.INVISIBLE);

        // The switch button is shown only when the legacy Camera API reports more than one camera.
        // The flash button is shown only when the device declares a flash.
        btnSwitchCamera.setVisibility(Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.INVISIBLE);
        btnCameraFlash.setVisibility(getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ? View.VISIBLE : View.INVISIBLE);

        imgPreview.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        cameraView.setVisibility(View.VISIBLE);
        // Converts the configured seconds to milliseconds; for example, a resource value of 30
        // gives 30000 ms.
        cameraView.setVideoMaxDuration(getResources().getInteger(R.integer.video_max_duration_sec) * ((int) DateUtils.SECOND_IN_MILLIS));
        cameraView.setLifecycleOwner(getViewLifecycleOwner());
        // SizeSelectors.minArea keeps only sizes whose pixel area is at least the configured
        // value, for both photos and videos.
        cameraView.setPictureSize(SizeSelectors.minArea(getResources().getInteger(R.integer.video_min_area_pixels)));
        cameraView.setVideoSize(SizeSelectors.minArea(getResources().getInteger(R.integer.video_min_area_pixels)));
        cameraView.setVideoCodec(VideoCodec.H_264);
        cameraView.setPlaySounds(true);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                super.onCameraOpened(options);
                // When a long press had to switch modes first, the camera reopening in video mode
                // is the cue to request recording again. Otherwise only the flash icons are
                // rebuilt for the newly opened camera.
                if (switchedCameraMode && takingVideo) {
                    switchedCameraMode = false;
                    PhotoFragmentPermissionsDispatcher.takeVideoWithPermissionCheck(PhotoFragment.this);
                } else {
                    initFlashIconStateDrawables();
                }
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);

                // Showing the post button is what pictureIsTaken checks, so from here on back and
                // retake discard this capture instead of leaving the screen.
                post_activity_button.setVisibility(View.VISIBLE);
                btnSwitchCamera.setVisibility(View.INVISIBLE);
                btnCameraFlash.setVisibility(View.INVISIBLE);
                btnTakePicture.setEnabled(false);

                // resultFile is null only if setCameraMode failed to parse the path; the capture
                // is then dropped.
                if (resultFile == null) {
                    LogCat.e(TAG, "photo resultFile is null!");
                    return;
                }

                result.toFile(resultFile, new FileCallback() {
                    @Override
                    public void onFileReady(@Nullable File file) {
                        if (file == null) {
                            LogCat.e(TAG, "photo file in onFileReady is null!");
                            return;
                        }
                        Timber.d("Photo Result at: %s", file.getAbsolutePath());
                        // The saved photo is decoded here, on the thread that runs the file
                        // callback. The rotation, re-save and view updates follow on the UI
                        // thread.
                        Bitmap bitmap = BitmapFactory.decodeFile(resultFile.getAbsolutePath());
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                try {
                                    Bitmap correctedPictureBMP = null;
                                    if (bitmap != null) {
                                        Matrix matrix = new Matrix();
                                        // Front-camera shots are turned 90 degrees
                                        // counter-clockwise and back-camera shots 90 degrees
                                        // clockwise. The rotated JPEG then overwrites resultFile
                                        // at full quality.
                                        matrix.setRotate((Facing.FRONT.equals(cameraView.getFacing())) ? ROTATE_DEGREE : 90);

                                        // create a new bitmap from the original using the matrix to transform the result
                                        correctedPictureBMP = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                        bitmap.recycle();
                                        try (FileOutputStream out = new FileOutputStream(resultFile)) {
                                            correctedPictureBMP.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        }
                                    }

                                    imgPreview.setImageBitmap(correctedPictureBMP);
                                    imgPreview.setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                    LogCat.e(TAG, "Exception Thrown while rotating captured image", e);
                                }

                                // These view changes run even when rotation threw, so the screen
                                // still leaves camera mode.
                                cameraView.close();
                                cameraView.setVisibility(View.GONE);
                                btnTakePicture.setVisibility(View.INVISIBLE);
                                cameraInstructions.setVisibility(View.INVISIBLE);

                                btnRetakePicture.setVisibility(View.VISIBLE);

                                onHideProgress();

                                saveResultThread = null;

                                // Clicking the post button in code sends the photo straight to
                                // onOk. saveResultThread was just cleared, so onOk does not wait
                                // and moves on to the crop step.
                                post_activity_button.callOnClick();
                            });
                        }
                    }
                });
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);

                // The same capture-shown state as for photos. Here the preview waits for the
                // background thumbnail job to start playback.
                post_activity_button.setVisibility(View.VISIBLE);
                btnSwitchCamera.setVisibility(View.INVISIBLE);
                btnCameraFlash.setVisibility(View.INVISIBLE);
                btnTakePicture.setEnabled(false);

                Timber.d("Video Result at: %s", result.getFile().getAbsolutePath());
                saveVideoThumbnail(result);
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                Timber.d("Video Recording Started!");
                recordingTimer.setVisibility(View.VISIBLE);
                pulseAnimateCameraButton(true);
                currentRecordingSecond = 0;
                // The first tick comes 250 ms after recording starts and shows 0:00; later ticks
                // follow every second.
                AppHelp.getHandler().postDelayed(updateRecordingTimestampRunnable, 250l);
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
                Timber.d("Video Recording Ended!");
                pulseAnimateCameraButton(false);
                // Removing the callback stops the ticks; the timer text keeps its last value until
                // discardTakenPicture hides it.
                AppHelp.getHandler().removeCallbacks(updateRecordingTimestampRunnable);
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
            }
        });

        // Starting in picture mode sets resultFile to the .jpeg path before any capture.
        setCameraMode(Mode.PICTURE);

        // The source buttons for YouTube, GIFs, library and text appear only when the host allows
        // each of them.
        if(getActivity() instanceof CreatePostActivity) {
            CreatePostActivity activity = (CreatePostActivity) getActivity();
            youtubeButton.setVisibility(activity.allowYouTube() ? View.VISIBLE:View.GONE);
            gifsButton.setVisibility(activity.allowGif() ? View.VISIBLE:View.GONE);
            libraryButton.setVisibility(activity.allowLibrary() ? View.VISIBLE:View.GONE);
            textButton.setVisibility(activity.allowText() ? View.VISIBLE:View.GONE);
        }

        // Applies the app's label color filter to the back and post buttons when the host is a
        // BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity act = (BaseActivity) getActivity();
            BaseActivity.setColorFilterWhiteLabel(btnBack);
            BaseActivity.setColorFilterWhiteLabel(post_activity_button);
        }

        return view;
    }

    /**
     * Removes the files from the current or previous capture. Both checks skip fields that are
     * null or point to files not written yet.
     */
    private void deleteFiles() {
        if (resultFile != null && resultFile.exists()) {
            resultFile.delete();
        }
        if (resultAttachedFile != null && resultAttachedFile.exists()) {
            resultAttachedFile.delete();
        }
    }

    /**
     * Hours are dropped and minutes are not padded. For example, 75000 ms gives 1 minute and 15
     * seconds, which is "1:15", and 3675000 ms also gives "1:15".
     */
    private String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = ((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        return buf
                .append(String.format("%01d", minutes))
                .append(":")
                .append(String.format("%02d", seconds))
                .toString();

    }

    /**
     * Picture mode sets only resultFile, to .jpeg, and clears resultAttachedFile. Video mode sets
     * resultAttachedFile to the .mp4 recording and resultFile to .jpeg for its thumbnail.
     */
    private void setCameraMode(final Mode cameraMode) {
        String resultPictureAttachedStr = "";
        String resultFileAttachedStr = "";
        if (cameraMode.equals(Mode.PICTURE)) {
            resultFileAttachedStr = resultPathNoExt + ".jpeg";
        } else if (cameraMode.equals(Mode.VIDEO)) {
            resultFileAttachedStr = resultPathNoExt + ".jpeg";
            resultPictureAttachedStr = resultPathNoExt + ".mp4";
        }

        // This must run before the fields are reassigned, because it deletes the files the old
        // paths point to.
        deleteFiles();
        try {
            URI resultUnderlineding = new URI(resultFileAttachedStr);
            // File(URI) needs an absolute file: URI, which Uri.fromFile gives for the temp path.
            resultFile = new File(resultUnderlineding);
            if (!TextUtils.isEmpty(resultPictureAttachedStr)) {
                URI resultPictureAttachedUnderlineding = new URI(resultPictureAttachedStr);
                resultAttachedFile = new File(resultPictureAttachedUnderlineding);
            } else {
                resultAttachedFile = null;
            }
        } catch (URISyntaxException e) {
            // On a bad path the previous resultFile and resultAttachedFile stay in place.
            e.printStackTrace();
        }
        cameraView.setMode(cameraMode);

        // Switching modes can change the flash modes on offer, so the icon list is rebuilt.
        initFlashIconStateDrawables();
    }

    /**
     * Shows the spinner and pulls a full-screen frame from the recorded video on a background
     * thread. The frame is PNG-compressed into resultFile, and playback of resultAttachedFile
     * starts only once that file exists.
     */
    private void saveVideoThumbnail(@NonNull final VideoResult result) {
        onShowProgress();
        saveResultThread = new Thread(() -> {
            try {
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(result.getFile().getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                if (bitmap == null) {
                    throw new IllegalStateException("No frame could be decoded from " + result.getFile().getAbsolutePath());
                }

                // Frame extraction or writing failures land in the catch below. In that case no
                // preview starts, but the spinner is still hidden.
                try (FileOutputStream out = new FileOutputStream(resultFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }

                if (resultFile.exists()) {
                    Timber.d("Thumbnail saved to %s", resultFile.getAbsolutePath());
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            // resultAttachedFile is the .mp4 that takeVideo recorded into.
                            playerVideoPreview(resultAttachedFile);
                            saveResultThread = null;
                        });
                    }
                } else {
                    Timber.e("Error saving thumbnail from video.");
                }
            } catch (Exception e) {
                Timber.e(e, "Error saving thumbnail from video.");
            }

            // Posting through AppHelp's handler hides the spinner on every path, whether the
            // thumbnail succeeded or not.
            AppHelp.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    onHideProgress();
                }
            });
        });

        saveResultThread.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CreatePostActivity; the cast throws for any other context.
        activity = (CreatePostActivity) context;
    }

    /**
     * Builds an ExoPlayer that loops the recorded file. It swaps the camera out of surfaceFrame
     * for the player view and shows the retake button. onStop and discardTakenPicture stop and
     * release this player.
     */
    private void playerVideoPreview(File file) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getString(R.string.app_name)));

        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(file));

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext())
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), factory);
        DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(getContext());
        trackSelector.setParameters(builder.build());

        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
        playerBuilder.setTrackSelector(trackSelector);


        SimpleExoPlayer player = playerBuilder.build();
        // REPEAT_MODE_ONE loops the single clip, and setPlayWhenReady(true) starts it as soon as
        // prepare() has buffered enough.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setPlayWhenReady(true);

        vidPreview.setPlayer(player);
        cameraView.close();
        // The camera view is taken out of its frame here. discardTakenPicture puts it back at
        // index 0 when it is missing.
        surfaceFrame.removeView(cameraView);
        cameraView.onStartTemporaryDetach();
        cameraView.setVisibility(View.GONE);
        imgPreview.setVisibility(View.GONE);
        vidPreview.setVisibility(View.VISIBLE);
        vidPreview.requestFocus();
        btnTakePicture.setVisibility(View.INVISIBLE);
        cameraInstructions.setVisibility(View.INVISIBLE);

        player.setMediaSource(mediaSource);
        player.prepare();

        btnRetakePicture.setVisibility(View.VISIBLE);

        saveResultThread = null;
    }

    /**
     * Each tick shows the elapsed whole seconds, then re-posts itself one second later.
     * onVideoRecordingEnd breaks the loop by removing it.
     */
    private Runnable updateRecordingTimestampRunnable = new Runnable() {
        @Override
        public void run() {
            recordingTimer.setText(getTimeString(currentRecordingSecond * DateUtils.SECOND_IN_MILLIS));
            currentRecordingSecond++;
            AppHelp.getHandler().postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
    };

    private void onShowProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void onHideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * This handler and the three below it forward to the host's navigation methods. Each casts the
     * activity to CreatePostActivity and does nothing once the fragment is detached.
     */
    @OnClick(R.id.libraryButton)
    void libraryClick() {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            ((CreatePostActivity) activity).toLibrary();
        }
    }

    @OnClick(R.id.textButton)
    void textClick() {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            ((CreatePostActivity) activity).toText();
        }
    }

    @OnClick(R.id.gifsButton)
    void gifsClick() {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            ((CreatePostActivity) activity).toGif();
        }
    }

    @OnClick(R.id.youtubeButton)
    void youtubeClick() {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            ((CreatePostActivity) activity).toYouTube();
        }

    }

    public void onStart() {
        super.onStart();
        WidgetHelp.closeKeyboard(getActivity(), null, true, true, true);
    }

    /**
     * Pairs a Flash enum name with the drawable shown for it on the flash button.
     */
    private static class FlashState {
        private final String stateName;
        private final int drawableResId;

        FlashState(String stateName, int drawableResId) {
            this.stateName = stateName;
            this.drawableResId = drawableResId;
        }

        /**
         * A linear search that returns the index of the first state with a matching name, or -1
         * when there is none.
         */
        static int findByName(List<FlashState> list, String stateName) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).stateName.equals(stateName)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Rebuilds flashStates from the flash modes the open camera reports, keeping OFF, ON and AUTO
     * and skipping any others. It hides the flash button when none remain, and otherwise shows the
     * icon for the current flash mode.
     */
    private void initFlashIconStateDrawables() {
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        flashStates.clear();
        Collection<Flash> availableFlash = null;
        if (cameraView != null) {
            // getCameraOptions can return null while no camera is open. availableFlash then stays
            // null and the button is hidden.
            @Nullable CameraOptions cameraOptions = cameraView.getCameraOptions();
            if (cameraOptions != null) {
                availableFlash = cameraOptions.getSupportedFlash();
            }
        }
        if (availableFlash != null && !availableFlash.isEmpty()) {
            for (Flash flash : availableFlash) {
                if (flash.equals(Flash.OFF)) {
                    flashStates.add(new FlashState(Flash.OFF.name(), R.drawable.btn_flash_off));
                } else if (flash.equals(Flash.ON)) {
                    flashStates.add(new FlashState(Flash.ON.name(), R.drawable.btn_flash_on));
                } else if (flash.equals(Flash.AUTO)) {
                    flashStates.add(new FlashState(Flash.AUTO.name(), R.drawable.btn_flash_auto));
                }
            }
        }
        if (flashStates.isEmpty()) {
            btnCameraFlash.setVisibility(View.INVISIBLE);
            return;
        } else {
            btnCameraFlash.setVisibility(View.VISIBLE);
            // The empty LevelListDrawable clears the old icon. It stays on screen only when the
            // current flash mode is not in flashStates.
            btnCameraFlash.setImageDrawable(levelListDrawable);
            String stateName = cameraView.getFlash().name();
            int index = FlashState.findByName(flashStates, stateName);
            if (index != -1) {
                FlashState flashState = flashStates.get(index);
                btnCameraFlash.setImageResource(flashState.drawableResId);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        PhotoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Closing the camera and releasing the preview player frees both when the fragment is no
     * longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.close();
        }

        if (vidPreview != null) {
            com.google.android.exoplayer2.Player player = vidPreview.getPlayer();
            if (player != null) {
                player.stop();
                player.release();
            }
        }
    }

    /**
     * Toggles between the back and front camera. Any facing other than BACK counts as front and
     * switches to BACK.
     */
    @OnClick(R.id.switchCamera)
    protected void switchCamera() {
        if (cameraView.getFacing().equals(Facing.BACK)) {
            cameraView.setFacing(Facing.FRONT);
        } else {
            cameraView.setFacing(Facing.BACK);
        }
    }

    /**
     * Moves to the next supported flash mode, wrapping at the end, and updates both the icon and
     * the camera.
     */
    @OnClick(R.id.cameraFlash)
    protected void switchFlashMode() {
        if (!flashStates.isEmpty()) {
            try {
                Flash flash = Flash.OFF;
                int index;
                String stateName = cameraView.getFlash().name();
                // With flashStates [OFF, ON, AUTO] and the camera on ON, the result is index 2,
                // which is AUTO. From AUTO the index becomes 3, wraps to 0 and gives OFF. A mode
                // not in the list gives -1 + 1 = 0, the first state.
                index = FlashState.findByName(flashStates, stateName) + 1;
                if (index >= flashStates.size()) {
                    index = 0;
                }
                FlashState flashState = flashStates.get(index);
                btnCameraFlash.setImageResource(flashState.drawableResId);
                if (flashState.stateName.equals(Flash.ON.name())) {
                    flash = Flash.ON;
                } else if (flashState.stateName.equals(Flash.OFF.name())) {
                    flash = Flash.OFF;
                } else if (flashState.stateName.equals(Flash.AUTO.name())) {
                    flash = Flash.AUTO;
                }
                cameraView.setFlash(flash);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows a dialog that can open the app's system settings through Navigator, so camera
     * permission can be granted there.
     */
    protected void neverAskCameraPermissionsSelected() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setMessage(R.string.to_continue_enable_camera_permissions);
        alertDialog.setPositiveButton(R.string.allow, (dialog, which) -> {
            Navigator.openDeviceAppSetting(getContext());
        });
        alertDialog.setNegativeButton(R.string.disable, (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialog.create().show();
    }

    /**
     * The storage-permission counterpart of the camera dialog above, with the same two buttons.
     */
    protected void neverAskStoragePermission() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setMessage(R.string.to_continue_enable_storage_permissions);
        alertDialog.setPositiveButton(R.string.allow, (dialog, which) -> {
            Navigator.openDeviceAppSetting(getContext());
        });
        alertDialog.setNegativeButton(R.string.disable, (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialog.create().show();
    }

    /**
     * A tap clears takingVideo and asks for a photo through PhotoFragmentPermissionsDispatcher
     * rather than calling takePhoto directly.
     */
    @OnClick(R.id.takePicture)
    protected void onTakePhotoClick() {
        takingVideo = false;
        PhotoFragmentPermissionsDispatcher.takePhotoWithPermissionCheck(this);
    }

    /**
     * A long press marks the gesture as video and requests recording through the dispatcher.
     * onCameraOpened uses the same call again after a mode switch.
     */
    @OnLongClick(R.id.takePicture)
    protected void onTakeVideoClick() {
        takingVideo = true;
        PhotoFragmentPermissionsDispatcher.takeVideoWithPermissionCheck(this);
    }

    /**
     * Resetting to picture mode replaces the paths and deletes earlier capture files before the
     * shot, so onPictureTaken writes a fresh .jpeg.
     */
    protected void takePhoto() {
        switchedCameraMode = false;
        setCameraMode(Mode.PICTURE);
        cameraView.takePicture();
    }

    /**
     * Records straight into resultAttachedFile, the .mp4 path, only when the camera is already in
     * video mode.
     */
    protected void takeVideo() {
        if (cameraView.getMode().equals(Mode.VIDEO)) {
            cameraView.takeVideo(resultAttachedFile);
            switchedCameraMode = false;
        } else {
            // recording starts again from onCameraOpened once the camera is reopened in video mode
            setCameraMode(Mode.VIDEO);
            switchedCameraMode = true;
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the view's own tap and long-press handling
     * still runs. On finger lift it cancels a pending mode-switch recording and stops a recording
     * that is running.
     */
    @OnTouch(R.id.takePicture)
    protected boolean changTakeIcon(View v, MotionEvent event) {
        // Clearing both flags here stops onCameraOpened from starting a recording after the user
        // has already let go.
        if (event.getAction() == MotionEvent.ACTION_UP && switchedCameraMode && takingVideo) {
            switchedCameraMode = false;
            takingVideo = false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && cameraView.isTakingVideo()) {
            cameraView.stopVideo();
        }
        return false;
    }

    /**
     * When pulsating, swaps in the recording icon and scales the shutter button between its
     * current size and 1.2x. Stopping restores the camera icon and normal size. The animator is
     * created once and reused.
     */
    private void pulseAnimateCameraButton(boolean pulsating) {
        if (pulsating) {
            btnTakePicture.setImageResource(R.drawable.btn_recording);
            if (pulseAnimator == null) {
                // 310 ms each way with REVERSE and INFINITE repeats gives a 620 ms grow-and-shrink
                // cycle until cancelled.
                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
                pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(btnTakePicture, pvhX, pvhY);
                pulseAnimator.setDuration(310);
                pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
                pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
            }
            pulseAnimator.start();
        } else {
            btnTakePicture.setImageResource(R.drawable.btn_camera);
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
            }
            // cancel() leaves the view at whatever scale it had reached, so the scale is reset to
            // 1 explicitly.
            btnTakePicture.setScaleX(1f);
            btnTakePicture.setScaleY(1f);
        }
    }

    @OnClick(R.id.btnRetakePicture)
    protected void retakePicture() {
        if (pictureIsTaken()) {
            discardTakenPicture();
        }
    }

    /**
     * Each press turns the saved photo a further 90 degrees counter-clockwise on a background
     * thread and rewrites it as JPEG. Two presses give 180 degrees. The preview changes only if
     * decoding and rotating produced a bitmap.
     */
    @OnClick(R.id.btnRotatePicture)
    protected void rotatePicture() {
        onShowProgress();

        saveResultThread = new Thread(() -> {
            Bitmap correctedPictureBMP = null;
            try {
                if (resultFile != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(resultFile.getAbsolutePath());
                    if (bitmap != null) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(ROTATE_DEGREE);

                        // create a new bitmap from the original using the matrix to transform the result
                        correctedPictureBMP = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                        bitmap.recycle();
                        try (FileOutputStream out = new FileOutputStream(resultFile)) {
                            correctedPictureBMP.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The lambda below needs an effectively final copy of the bitmap, since
            // correctedPictureBMP is reassigned inside the try.
            Bitmap finalCorrectedPictureBMP = correctedPictureBMP;
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (finalCorrectedPictureBMP != null) {
                        imgPreview.setImageBitmap(finalCorrectedPictureBMP);
                        imgPreview.setVisibility(View.VISIBLE);
                    }
                    onHideProgress();
                    saveResultThread = null;
                });
            }
        });
        saveResultThread.start();
    }

    /**
     * Waits for any unfinished rotate or thumbnail job so resultFile is fully written. It then
     * passes the capture to the crop step; resultAttachedFile is null for photos.
     */
    @OnClick(R.id.post_activity_button)
    protected void onOk() {

        if (saveResultThread != null) {
            try {
                // join() blocks the UI thread until the background write ends.
                saveResultThread.join();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (resultFile != null && resultFile.exists()) {
            FragmentActivity act = getActivity();
            if (act != null) {
                ((CreatePostActivity) act).toCropImage(resultFile, resultAttachedFile, null);
            }
        }
    }

    /**
     * With a capture shown, the back button returns to the camera. Otherwise it interrupts pending
     * work and finishes the host with RESULT_CANCELED.
     */
    @OnClick(R.id.btn_back)
    protected void onCancel() {
        if (pictureIsTaken()) {
            discardTakenPicture();
        } else {
            if (saveResultThread != null) {
                saveResultThread.interrupt();
                saveResultThread = null;
            }
            finishWithResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Does nothing once the fragment has no activity.
     */
    protected void finishWithResult(int resultCode) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    /**
     * Returns true only when a shown capture was discarded. Otherwise it interrupts pending
     * background work and returns false, leaving the back press to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (pictureIsTaken()) {
            discardTakenPicture();
            return true;
        } else if (saveResultThread != null) {
            saveResultThread.interrupt();
            saveResultThread = null;
        }
        return false;
    }

    /**
     * Restores the live-camera layout, releases any preview player, reopens the camera and deletes
     * the capture files. The current paths stay set for the next shot.
     */
    private void discardTakenPicture() {
        post_activity_button.setVisibility(View.INVISIBLE);
        btnSwitchCamera.setVisibility(View.VISIBLE);
        btnCameraFlash.setVisibility(View.VISIBLE);
        btnRetakePicture.setVisibility(View.INVISIBLE);
        recordingTimer.setVisibility(View.INVISIBLE);
        btnTakePicture.setVisibility(View.VISIBLE);
        cameraInstructions.setVisibility(View.VISIBLE);
        btnTakePicture.setEnabled(true);
        btnTakePicture.setImageResource(R.drawable.btn_camera);
        pulseAnimateCameraButton(false);
        imgPreview.setImageBitmap(null);
        imgPreview.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);

        com.google.android.exoplayer2.Player player = vidPreview.getPlayer();
        if (player != null) {
            player.stop();
            player.release();
        }
        cameraView.setVisibility(View.VISIBLE);
        cameraView.open();

        // playerVideoPreview removed the camera from surfaceFrame. Re-adding it at index 0 puts it
        // beneath the frame's other children.
        if (surfaceFrame.findViewById(R.id.camera) == null) {
            surfaceFrame.addView(cameraView, 0);
        }

        deleteFiles();
    }

    /**
     * The post button's visibility is the only record of whether a capture is on screen.
     */
    private boolean pictureIsTaken() {
        return post_activity_button.getVisibility() == View.VISIBLE;
    }

    /**
     * Plays the shutter sound only when the notification stream volume is not zero.
     */
    private void playShotSound() {
        if (audioMngr.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
            new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
        }
    }
}
