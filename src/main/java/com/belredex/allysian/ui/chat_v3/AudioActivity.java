/*
 * Lets the user record a short AAC audio clip, play it back, add an optional caption and location,
 * and post the result as a note to a chat. AudioHelp runs the recording and playback and calls
 * back into the listener methods at the end of the class. Those callbacks set the recordingAudio
 * and playingAudio flags, and updateRecordingUI redraws the controls from those flags and from
 * whether attachedResultFile exists. Posting first uploads the recorded file as an asset and then
 * creates the note with the returned asset id; with no file it creates the note without assets.
 * Once the note call returns, the activity finishes. The location is either a place picked in
 * LocationSelectActivity or a default found by a nearby search.
 */
package com.belredex.allysian.ui.chat_v3;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.altazo.activities.LocationSelectActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AudioHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.LocationSearchResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Passes itself to AudioHelp as every recording and playback listener, so recorder and player
 * events arrive as the overridden methods below.
 */
public class AudioActivity extends BaseActivity
        implements AudioHelp.IOnBeforeRecordingListener, AudioHelp.IOnBeginRecordingListener,
        AudioHelp.IOnStopRecordingListener, AudioHelp.IOnBeginLoadingPlaybackListener,
        AudioHelp.IOnBeginPlaybackListener, AudioHelp.IOnBufferingUpdateListener, AudioHelp.IOnCompletePlaybackListener,
        AudioHelp.IOnPausedPlaybackListener, AudioHelp.IOnPlaybackErrorListener {

    /**
     * Both start methods use this request code, so a caller matches it in its own
     * onActivityResult.
     */
    public static int AUDIO_ACTIVITY_REQUEST_CODE = 1643;
    /**
     * onCreate reads this extra straight into album with getParcelable; the start methods here
     * only set CHAT_REQUEST_KEY.
     */
    public static String ALBUM_REQUEST_KEY = "ALBUM_REQUEST_KEY";
    /**
     * Holds the chat wrapper wrapped by Parceler; onCreate unwraps it with Parcels.unwrap.
     */
    public static String CHAT_REQUEST_KEY = "CHAT_REQUEST_KEY";

    /**
     * Target chat; its getChatId is the id the note is created under in performCreateChatNote.
     */
    private SkylabBaseChatDetailFragment.IChatWrapper chatWrapper;

    /**
     * Recorded clip in the cache directory, or null before recording and after delete. Whether it
     * exists decides the play and delete controls and whether posting uploads an asset.
     */
    private File attachedResultFile;

    /**
     * Set by the AudioHelp callbacks; updateRecordingUI checks recordingAudio before playingAudio.
     */
    boolean recordingAudio = false;
    boolean playingAudio = false;

    @BindView(R.id.audio_record_layout)
    ConstraintLayout audioRecordLayout;
    @BindView(R.id.record_button)
    AppCompatImageButton buttonRecordAudio;
    @BindView(R.id.delete_button)
    AppCompatImageButton buttonDeleteAudio;
    @BindView(R.id.play_or_pause_button)
    AppCompatImageButton buttonPlayPauseAudio;
    @BindView(R.id.record_timestamp)
    AppCompatTextView textAudioTimestamp;
    @BindView(R.id.record_seek_bar)
    AppCompatSeekBar seekBarRecord;

    @BindView(R.id.inputLocations)
    AppCompatTextView inputLocations;
    @BindView(R.id.inputCaption)
    AppCompatEditText inputCaption;
    @BindView(R.id.ivAudioImage)
    ImageView ivAudioImage;

    /**
     * Created on first playback and reused to repost the progress runnable every second.
     */
    private Handler mHandler;
    private LocationManager mLocationManager;

    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    private Dialog locationSettingsDialog;

    /**
     * Wraps the album in a ChatWrapper with a null second argument, so both start paths put the
     * same extra type under CHAT_REQUEST_KEY.
     */
    public static void start(Activity activity, AlbumFullResponse chat) {
        Intent intent = new Intent(activity, AudioActivity.class);
        intent.putExtra(CHAT_REQUEST_KEY, Parcels.wrap(new SkylabBaseChatDetailFragment.ChatWrapper(chat, null)));
        activity.startActivityForResult(intent, AUDIO_ACTIVITY_REQUEST_CODE);
    }

    public static void start(Activity activity, SkylabBaseChatDetailFragment.IChatWrapper chat) {
        Intent intent = new Intent(activity, AudioActivity.class);
        intent.putExtra(CHAT_REQUEST_KEY, Parcels.wrap(chat));
        activity.startActivityForResult(intent, AUDIO_ACTIVITY_REQUEST_CODE);
    }
    /**
     * Open location setting
     */
    private void openLocationOptions() {
        // Yes dismisses and opens the system location source settings; No only dismisses.
        locationSettingsDialog =
                DialogHelper.constructAlertDialogWithYesNoButton(this, getString(R.string.location_permission_dialog_title),
                        getString(R.string.location_permission_dialog_message_lower_m), new DialogHelper.OnDialogYesNoButtonClickedListener() {
                            @Override
                            public void onYesClick() {
                                locationSettingsDialog.dismiss();
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }

                            @Override
                            public void onNoClick() {
                                locationSettingsDialog.dismiss();
                            }
                        });
        locationSettingsDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_audio);
        Intent intent = getIntent();
        // Each extra is optional and is read only when present, so a missing extra leaves its
        // field null.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey(ALBUM_REQUEST_KEY)) {
            album = intent.getExtras().getParcelable(ALBUM_REQUEST_KEY);
        }
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey(CHAT_REQUEST_KEY)) {
            chatWrapper = Parcels.unwrap(intent.getExtras().getParcelable(CHAT_REQUEST_KEY));
        }
        // The images load asynchronously, so ivAudioImage stays empty until the repository emits.
        initUi();
    }

    private void initUi() {
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(this);
        // On each emission stores the images and shows the idle background through
        // setRecordState(false); errors are only printed.
        whiteLabelDataRepository.getAudioImage()
                .subscribe((audioImage) -> {
                    this.audioImage = audioImage;
                    setRecordState(false);
                }, Throwable::printStackTrace);
    }

    /**
     * Tracks which image setRecordState last showed; only setRecordState writes it.
     */
    private boolean isRec;
    private WhiteLabelSettingResponse.AudioImage audioImage;

    /**
     * Loads the recording image when b is true and the background image otherwise. The transparent
     * placeholder and error image mean a pending or failed load shows nothing. It reads audioImage
     * fields, so it relies on initUi having stored one.
     */
    private void setRecordState(boolean b) {
        this.isRec = b;
        Glide.with(this).load(b ? audioImage.recordingImage : audioImage.backgroundImage)
                .apply(new RequestOptions()
                        .placeholder(android.R.color.transparent)
                        .fitCenter()
                        .error(android.R.color.transparent)
                ).into(ivAudioImage);
    }

    @OnClick(R.id.btnClose)
    public void onCloseClicked() {
        // Returns without a note; a recorded file is left in the cache.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.inputLocations_layout)
    public void onLocationsLayoutClicked() {
        // The picked place comes back in onActivityResult under LOCATION_SEARCH.
        IntentHelp.build(this, LocationSelectActivity.class).startActivityForResult(LOCATION_SEARCH);
    }

    @OnClick({R.id.inputAudioImage, R.id.btnRecord})
    public void onRecordClicked() {
        // A tap while recording stops it; AudioHelp then reports the file through onStopRecording.
        if (recordingAudio) {
            setRecordState(false);
            AudioHelp.stopRecording();
            return;
        }
        // Without microphone permission this tap only asks for it, and the record dialog does not
        // open; a later tap checks again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            try {
                FileCache fileCache = new FileCache(getContext());
                // Names the file after the current time in milliseconds. The ".aac" suffix is
                // added to the file URI string and turned back into a File, so cacheDir/123456
                // becomes cacheDir/123456.aac.
                File attachedPhoto = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis());
                Uri photoUri = Uri.fromFile(attachedPhoto);

                String recordedAudioString = photoUri + ".aac";
                attachedResultFile = new File(new URI(recordedAudioString));

                // Removes any leftover file with the same name so the recorder starts a fresh
                // file.
                if (attachedResultFile != null && attachedResultFile.exists()) {
                    attachedResultFile.delete();
                }

                // The resource is in seconds and is converted to milliseconds, e.g. 60 becomes
                // 60000.
                int maxDurationInMs = getResources().getInteger(R.integer.audio_max_duration_sec) * 1000;
                // This activity is passed as the before-recording, begin-recording and
                // stop-recording listener.
                AudioHelp.showBeginRecordingDialog(getSupportFragmentManager(), attachedResultFile, maxDurationInMs, this, this, this);
            } catch (Exception e) {
                // A failure is only logged; flags and UI stay unchanged.
                Timber.e(e, "Error recording audio.");
            }
        }
    }

    @OnClick(R.id.delete_button)
    public void onDeleteAudioClicked() {
        // Playback is stopped before the file is deleted.
        if (playingAudio) {
            AudioHelp.stopPlaying(true);
        }
        if (attachedResultFile != null && attachedResultFile.exists()) {
            attachedResultFile.delete();
        }
        // Clearing the field makes a later post create a text-only note and returns the controls
        // to the empty state.
        attachedResultFile = null;
        updateRecordingUI();
    }

    @OnClick(R.id.btnPost)
    public void onPostClicked() {
        // The recorded file is passed in both file slots, so the upload sends its path and mime
        // type twice.
        performUploadAsset(attachedResultFile, attachedResultFile);
    }

    private AlbumFullResponse album;
    /**
     * defaultLocation is filled by the nearby search and mSelectedLocation by the picker;
     * getSelectedLocation prefers the picker result.
     */
    private LocationResponse defaultLocation, mSelectedLocation;

    /**
     * To selected location by user
     *
     * @return current selected location
     */
    private LocationResponse getSelectedLocation() {
        return null == mSelectedLocation ? getDefaultLocation() : mSelectedLocation;
    }

    /**
     * get default location when the user forgot to select it
     *
     * @return first non-custom location found near the user, or null
     */
    public LocationResponse getDefaultLocation() {
        return defaultLocation;
    }

    /**
     * On the first fix it unregisters itself when coarse location permission is held, stores the
     * fix and runs the default-location search.
     */
    private LocationListener locationListenerNetwork = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (ActivityCompat.checkSelfPermission(AudioActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationManager.removeUpdates(locationListenerNetwork);
            }
            myLocation = location;
            performGetDefaultLocation();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Turning the network provider off while listening prompts the user to open location
            // settings.
            openLocationOptions();
        }
    };
    private Location myLocation;
    /**
     * Registers for network updates with zero minimum time and distance. If a last known fix
     * already exists, it stops the updates and searches at once; otherwise it waits for
     * locationListenerNetwork. It expects mLocationManager to be set.
     */
    protected void getLocation() {
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F,
                locationListenerNetwork);
        if ((myLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
                != null) {
            mLocationManager.removeUpdates(locationListenerNetwork);
            performGetDefaultLocation();
        }
    }

    private void performGetDefaultLocation() {
        // With no fix yet, it asks for one and returns; the listener calls back here once a fix
        // arrives.
        if (myLocation == null) {
            getLocation();
            return;
        }
        // Searches around the fix with radius 50.0, a geocode flag from resources, offset 0 and
        // count 100, and shows no progress or error UI.
        AltazoApiHelper.set(this, "location_search_default")
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .locationApi()
                .performSearchLocations(myLocation, null, null, null, 50.0, getResources().getBoolean(R.bool.location_search_use_geocode), 0, 100, new IOnFinished<LocationSearchResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, LocationSearchResponse locationSearchResponse, AltazoException e, Object... objects) {
                        switch (status) {
                            case Valid:
                                // The first location in the returned order whose type is not
                                // "CUSTOM" becomes the default. If all are CUSTOM, the previous
                                // default is kept.
                                for (LocationResponse response : locationSearchResponse.getLocations()) {
                                    if (!response.getType().equals("CUSTOM")) {
                                        defaultLocation = response;
                                        break;
                                    }
                                }
                                break;
                            // Any status other than Valid shows the generic error toast.
                            default:
                                ToastHelp.textUnknownErrorPleaseTryAgain();
                        }
                    }
                });
    }

    /**
     * Request code for the location picker started in onLocationsLayoutClicked.
     */
    public static final int LOCATION_SEARCH = 7384;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches refresh the label; on cancel the previous selection, or the default, is
        // shown again.
        if (requestCode == LOCATION_SEARCH) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mSelectedLocation = BundleHelp.getParcelable(data.getExtras(), "location_response", null);
                updateLocationUI();
            } else {
                updateLocationUI();
            }
        }
    }

    /**
     * With no selected or default location, the label keeps its current text.
     */
    private void updateLocationUI() {
        LocationResponse selectedLocation = getSelectedLocation();
        if (selectedLocation != null) {
            inputLocations.setText(selectedLocation.getName());
        }
    }

    /**
     * Each file gives a path and a mime type only if it exists on disk. The mime type is guessed
     * from the file extension and passed through OkHttp MediaType.parse.
     */
    private void performUploadAsset(File icon_image, File attachedPhoto) {
        String icon_image1 = null;
        String mimeType1 = null;
        if (icon_image != null && icon_image.exists()) {
            icon_image1 = icon_image.getAbsolutePath();
            mimeType1 = MediaType.parse(MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(icon_image.getAbsolutePath()))).toString();
        }

        String attached_photo = null;
        String mimeType = null;
        if (attachedPhoto != null && attachedPhoto.exists()) {
            attached_photo = attachedPhoto.getAbsolutePath();
            mimeType = MediaType.parse(MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(attachedPhoto.getAbsolutePath()))).toString();
        }

        // With no recorded file, a note is created straight away without assets; an empty caption
        // field becomes null.
        if (icon_image1 == null) {
            performCreateChatNote(WidgetHelp.isFieldEmpty(inputCaption) ? null : inputCaption.getText().toString(), null);
        } else {

            // Uploads with every other optional argument null. On Valid the note is created with
            // the new asset id; on failure only the stack trace is printed and the activity stays
            // open.
            AltazoApiHelper.set(this)
                    .accountId(UserDBEntity.loggedInId())
                    .assetApi()
                    .performUploadAsset(null,
                            icon_image1, null, mimeType1,
                            attached_photo, mimeType,
                            null,
                            null, null,
                            null, null, null,
                            new IOnFinished<AssetResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status status, AssetResponse response, AltazoException e, Object... params) {
                                    switch (status) {
                                        case Valid:
                                            String caption = WidgetHelp.isFieldEmpty(inputCaption) ? null : inputCaption.getText().toString();
                                            performCreateChatNote(caption, response.getAssetId());
                                            break;
                                        default:
                                            if (e != null) {
                                                e.printStackTrace();
                                            }
                                    }
                                }
                            });
        }
    }

    private void performCreateChatNote(String message, Long assetId) {
        onShowProgress();

        // The note needs either an album or a chat wrapper; the call below takes its id from
        // chatWrapper.
        if (album == null && chatWrapper == null){
            ToastHelp.textError("Error: album is null.");
            return;
        }

        LocationResponse selectedLocation = getSelectedLocation();
        Location location = null;
        String locationName = null;
        if (selectedLocation != null) {
            // Turns the chosen place into a Location that carries only latitude and longitude,
            // under the provider name "gps".
            location = new Location("gps");
            location.setLatitude(selectedLocation.getLatitude());
            location.setLongitude(selectedLocation.getLongitude());
            locationName = selectedLocation.getName();
        }

        // The metadata is a default-constructed ChatNoteMetaData serialized to JSON with the SDK's
        // Gson.
        ChatNoteMetaData metaData = new ChatNoteMetaData();
        String meta = Altazo.getInstance().getGson().toJson(metaData, ChatNoteMetaData.class);
        List<Long> assetIds = assetId == null ? null : Collections.singletonList(assetId);
        // A null or empty caption becomes a single space, so an audio-only post still sends
        // message text.
        if (TextUtils.isEmpty(message)){
            message =  " ";
        }
        AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId())
                .displayErrorUi(false)
                .displayUi(false)
                .noteApi()
                .performCreateNote(ClassNameApiMap.ALBUM, chatWrapper.getChatId(), message, assetIds, null, null, null, meta, locationName, location, new IOnFinished<NoteFullResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, NoteFullResponse noteFullResponse, AltazoException e, Object... objects) {
                        // Valid ends with RESULT_OK and any other status with RESULT_CANCELED;
                        // both finish the activity without showing an error here.
                        switch (status) {

                            case Valid:
                                new Intent().putExtra("output", (Parcelable) noteFullResponse);
                               setResult(Activity.RESULT_OK);
                               finish();
                                break;
                            default:
                                setResult(Activity.RESULT_CANCELED);
                                finish();
                        }
                    }
                });
    }

    @OnClick(R.id.play_or_pause_button)
    public void onPlayPauseClicked() {
        // Toggles playback. It passes this activity as all six playback listeners and does nothing
        // when no recorded file exists.
        if (playingAudio) {
            AudioHelp.stopPlaying(true);
        } else if (attachedResultFile != null && attachedResultFile.exists()) {
            AudioHelp.playLocalAudioFile(
                    attachedResultFile.getAbsolutePath(),
                    true,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this);
        }
    }

    private void onShowProgress() {};

    /**
     * Seek bar units are whole seconds; the label gets the same value in milliseconds, e.g. 75
     * shows "1:15".
     */
    private void updateSeekBarPosition(int secondsElapsed) {
        seekBarRecord.setProgress(secondsElapsed);
        textAudioTimestamp.setText(getTimeString(secondsElapsed * 1000));
    }

    /**
     * Redraws on every resume so the controls match the flags and the file.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateRecordingUI();
    }

    /**
     * Uses only minutes within the current hour: 3725000 ms leaves 125000 after % 3600000, giving
     * minutes 2 and seconds 5, so "2:05".
     */
    private String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        long minutes = ((millis % (1000 * 60 * 60)) / (1000 * 60));
        long seconds = (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        buf
                .append(String.format("%01d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));

        return buf.toString();
    }

    /**
     * Chooses one of three layouts: idle, recording or playing. It always makes the record layout
     * visible first.
     */
    private void updateRecordingUI() {
        audioRecordLayout.setVisibility(View.VISIBLE);
        if (!recordingAudio && !playingAudio) {
            setRecordState(false);
            // Idle with a clip: the record button is hidden, delete and play are shown, and the
            // seek bar is enabled.
            if (attachedResultFile != null && attachedResultFile.exists()) {
                buttonRecordAudio.setVisibility(View.GONE);
                buttonDeleteAudio.setVisibility(View.VISIBLE);

                seekBarRecord.setEnabled(true);
                buttonPlayPauseAudio.setImageResource(R.drawable.btn_play);
                buttonPlayPauseAudio.setVisibility(View.VISIBLE);
                textAudioTimestamp.setVisibility(View.VISIBLE);
                seekBarRecord.setVisibility(View.VISIBLE);
            } else {
                // Idle with no clip: the seek bar is disabled, sized to the maximum duration and
                // reset to 0:00; recording starts from inputAudioImage or btnRecord.
                buttonRecordAudio.setVisibility(View.GONE);
                buttonDeleteAudio.setVisibility(View.INVISIBLE);
                buttonPlayPauseAudio.setVisibility(View.VISIBLE);
                textAudioTimestamp.setVisibility(View.VISIBLE);
                seekBarRecord.setEnabled(false);
                seekBarRecord.setMax(getResources().getInteger(R.integer.audio_max_duration_sec));
                updateSeekBarPosition(0);
                seekBarRecord.setVisibility(View.VISIBLE);
            }
        } else if (recordingAudio) {
            // Recording: record_button is shown as a white-tinted stop icon, and play and delete
            // are hidden.
            setRecordState(true);
            // have record button showing
            seekBarRecord.setEnabled(false);
            seekBarRecord.setVisibility(View.VISIBLE);
            buttonPlayPauseAudio.setVisibility(View.INVISIBLE);
            buttonRecordAudio.setImageResource(R.drawable.btn_stop);
            buttonRecordAudio.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            buttonRecordAudio.setVisibility(View.VISIBLE);
            textAudioTimestamp.setVisibility(View.VISIBLE);
            buttonDeleteAudio.setVisibility(View.INVISIBLE);
        } else if (playingAudio) {
            // Playing: a white-tinted pause icon is shown, and record and delete are hidden.
            setRecordState(false);

            // have pause button showing
            seekBarRecord.setEnabled(true);
            seekBarRecord.setVisibility(View.VISIBLE);
            textAudioTimestamp.setVisibility(View.VISIBLE);
            buttonPlayPauseAudio.setVisibility(View.VISIBLE);
            buttonPlayPauseAudio.setImageResource(R.drawable.btn_pause);
            buttonPlayPauseAudio.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            buttonRecordAudio.setVisibility(View.INVISIBLE);
            buttonDeleteAudio.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBeforeRecording(MediaRecorder mediaRecorder) {
        // Runs before the recorder starts; the seek bar spans the maximum seconds from resources.
        recordingAudio = true;
        seekBarRecord.setMax(getResources().getInteger(R.integer.audio_max_duration_sec));
        updateSeekBarPosition(0);
        // Emits 0, 1, 2 ... one second apart, starting one second after subscribing, and is
        // observed on the main thread because it updates views. Each value below the maximum
        // becomes the seek bar position.
        Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                if (recordingAudio && aLong < getResources().getInteger(R.integer.audio_max_duration_sec)) {
                    int secondsElapsed = aLong.intValue();
                    updateSeekBarPosition(secondsElapsed);
                } else if (recordingAudio && aLong == getResources().getInteger(R.integer.audio_max_duration_sec)) {
                    //stop recording
                    int secondsElapsed = aLong.intValue();
                    updateSeekBarPosition(secondsElapsed);
                    setRecordState(false);
                    AudioHelp.stopRecording();
                    unsubscribe();
                } else {
                    // Once recording has stopped by other means, the next tick ends the
                    // subscription.
                    unsubscribe();
                }
            }
        });
        updateRecordingUI();
    }

    @Override
    public void onBeginRecording(MediaRecorder mediaRecorder) {

    }

    @Override
    public void onStopRecording(String recordedFilename) {
        // The name reported by AudioHelp replaces the path built in onRecordClicked.
        attachedResultFile = new File((recordedFilename));
        recordingAudio = false;
        updateRecordingUI();
    }

    @Override
    public void onBeginLoadingPlayback() {
        // The flag is set while loading starts, so the controls switch to the playing layout
        // before sound begins.
        playingAudio = true;
        updateRecordingUI();
    }

    @Override
    public void onBeginPlayback(final MediaPlayer mediaPlayer) {
        // Created on the calling thread on first playback and reused for later clips.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Converts the duration from milliseconds to whole seconds, e.g. 12800 becomes 12.
        final int duration = mediaPlayer.getDuration() / 1000;
        seekBarRecord.setMax(duration);
        updateSeekBarPosition(0);
        // The runnable first runs on the UI thread, then reposts itself every 1000 ms while
        // playingAudio is true. Completion or error clears the flag and ends the loop. An
        // IllegalStateException from the player resets the position to 0.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer != null) {
                        int mediaPosition = mediaPlayer.getCurrentPosition() / 1000;
                        updateSeekBarPosition(mediaPosition);
                    }
                    if (playingAudio) {
                        mHandler.postDelayed(this, 1000);
                    }
                } catch (IllegalStateException e) {
                    updateSeekBarPosition(0);
                } catch (Exception ignore) {

                }
            }
        });
    }

    @Override
    public void onBufferUpdate(MediaPlayer mediaPlayer, int position) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Playback finished: clearing the flag returns the controls to the idle layout with the
        // clip still present.
        playingAudio = false;
        updateRecordingUI();
    }

    @Override
    public void onPaused(MediaPlayer mediaPlayer) {

    }

    @Override
    public boolean onPlaybackError(MediaPlayer mediaPlayer, int what, int extra) {
        // Same reset as completion; returning true reports the error as handled to the
        // MediaPlayer.
        playingAudio = false;
        updateRecordingUI();
        return true;
    }
}
