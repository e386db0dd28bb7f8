/*
 * Runs a camera broadcast to an RTMP ingest URL and overlays live chat, emoji, paid-chat banners,
 * floating hearts and a viewer count on the preview. onCreate reads the broadcast, stream,
 * orientation and config values from the launching intent. It then builds the presenter with the
 * chat album id and start time, wires the list adapters, starts the stream API call and begins a
 * chat poll every five seconds on a main-thread handler. The encoder is prepared and streaming
 * starts when the preview surface changes. Once the RTMP connection succeeds, a background
 * callback waits for the stream to be reported active and then starts the broadcast event. The
 * presenter answers through the View methods with chat lists, paid chats, heart counts and close
 * signals, and endEvent hands the broadcast and stream ids back as the activity result before
 * finishing.
 */
package com.belredex.allysian.live_stream;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.api.client.util.DateTime;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.live_stream.adapter.EmojiRecyclerViewAdapter;
import com.belredex.allysian.live_stream.adapter.FetchLiveChatRecyclerAdapter;
import com.belredex.allysian.live_stream.adapter.PaidUserListAdapter;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamNotifier;
import com.belredex.allysian.live_stream.model.BlockUserBean;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.belredex.allysian.live_stream.model.PaidChatLiveStream;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.live_stream.youtube_util.YouTubeApi;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.UIUtils;
import com.pedro.encoder.input.video.CameraHelper;
import com.pedro.encoder.input.video.CameraOpenException;
import com.pedro.rtplibrary.rtmp.RtmpCamera1;
import com.plattysoft.leonids.ParticleSystem;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.responses.AlbumLiveStreamStreamingMetaData;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import net.ossrs.rtmp.ConnectCheckerRtmp;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import timber.log.Timber;

/**
 * Acts as the presenter's view, as the RTMP connection listener for the camera, as the preview
 * surface callback that starts and stops the encoder, and as the touch listener that turns pinch
 * gestures into zoom.
 */
public class YoutubeLiveStreamActivity extends BaseActivity implements YoutubeLiveStreamPresenter.View, ConnectCheckerRtmp,
        SurfaceHolder.Callback, View.OnTouchListener {

    private final Integer MILLIS_IN_SECOND = 1000;
    /**
     * Multiplied by MILLIS_IN_SECOND to give the poll interval: 5 * 1000 = 5000 ms between chat
     * fetches.
     */
    private final Integer CHAT_SEARCH_DELAY = 5;
    /**
     * Acquired in onCreate with no timeout, so the screen stays on, dimmed, for the whole
     * broadcast until onDestroy releases it.
     */
    protected PowerManager.WakeLock mWakeLock;
    @BindView(R.id.cameraPreview_surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.img_switch_camera)
    AppCompatImageView imgSwitchCamera;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.txt_name)
    AppCompatTextView txtName;
    @BindView(R.id.txt_live_count)
    AppCompatTextView txtLiveCount;
    @BindView(R.id.img_heart)
    AppCompatImageView imgHeart;
    @BindView(R.id.img_rotate)
    AppCompatImageView imgRotate;
    @BindView(R.id.img_close)
    AppCompatImageView imgClose;
    @BindView(R.id.txt_start)
    AppCompatTextView txtStart;
    @BindView(R.id.aet_message)
    AppCompatEditText aetMessage;
    @BindView(R.id.cir_image)
    ImageView cirImage;
    @BindView(R.id.img_chat_on_off)
    AppCompatImageView imgChatOnOff;
    @BindView(R.id.recycler_emoji)
    RecyclerView recyclerEmoji;
    @BindView(R.id.img_share)
    AppCompatImageView imgShare;
    @BindView(R.id.recyclerView_chat)
    RecyclerView recyclerViewChat;
    @BindView(R.id.recycler_paid_users)
    RecyclerView recyclerPaidUsers;
    @BindView(R.id.img_send)
    AppCompatTextView img_send;
    @BindView(R.id.rel_edittext)
    RelativeLayout relEdittext;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.rel_rotation_lock)
    RelativeLayout relRotationLock;
    @BindView(R.id.lin_start_live)
    LinearLayout linStartLive;
    @BindView(R.id.transparent_cover)
    View transparentCover;
    public String mStreamId;
    public String mBroadcastId;
    public String mTitle;
    public String mOrientation;
    public LiveConfigResponse liveConfigResponse;
    public boolean isChatEnable;
    public boolean isSuperChatEnable;

    /**
     * Taken from the intent's "flag" extra, but forced to "0" in onCreate whenever the
     * IS_DEFAULT_EXP preference is false.
     */
    public String mConfigFlag;
    public AlbumFullResponse liveStreamAlbum;
    // Polls the chat periodically while the handler is set
    Runnable chatSearchRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick asks the presenter to fetch chat notes, passing false, and then schedules
            // itself again. Because the first post happens at the end of onCreate, the first fetch
            // runs at once and each later one runs 5000 ms after the previous tick.
            mYoutubeLivePresenter.performGetNotes(false);
            if (mHandler != null)
                mHandler.postDelayed(chatSearchRunnable, CHAT_SEARCH_DELAY * MILLIS_IN_SECOND);
        }
    };
    private UserEntity mUser;
    private FetchLiveChatRecyclerAdapter mAdapter;
    private EmojiRecyclerViewAdapter mEmojiAdapter;
    private DatabaseReference mMessagesDBRef;
    private List<SendMessageBean> mListMessageList;
    private List<String> mEmogi;
    /**
     * Starts as portrait but is replaced in onCreate by the measured display shape before the chat
     * and paid-user adapters are built, since both adapters receive it.
     */
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT; //portrait
    private OrientationEventListener mOrientationListener;
    private String mRtmpUrl;
    private YoutubeLiveStreamPresenter mYoutubeLivePresenter;
    private String currentDateAndTime = "";
    private Long streamStartedDate;
    private Long chatAlbumId;
    private Handler mHandler;
    private Random mRandom;
    private ProgressDialog loadingDialog;
    private ProgressDialog loadingCameraDialog;
    private Integer[] orientations = {0, 90, 180, 270};
    private PaidUserListAdapter mPaidUserListAdapter;
    private List<ModifiedPaidChatLiveStream> paidChatBeanList;
    private Camera.Size resulation;
    private RtmpCamera1 rtmpCamera1;

    private AlbumLiveStreamStreamingMetaData metaData;

    @Inject
    ILiveStreamNotifier liveStreamNotifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the camera preview fills the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The tag is the app name lowercased with its spaces removed plus a fixed suffix, so an
        // app named "My App" gets "myapp:youtubelivestreamwakelock".
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
                getString(R.string.app_name).toLowerCase(Locale.ROOT).replace(" ", "")
                        + ":youtubelivestreamwakelock");
        mWakeLock.acquire();
        mRandom = new Random();
        loadingCameraDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_opencamera));
        setContentView(R.layout.activity_youtube_livestream);
        // Must follow setContentView, because every @BindView field used from here on is filled
        // only by this call.
        ButterKnife.bind(this);
        // Injection fills liveStreamNotifier, which the white-label subscriber below uses to
        // announce the stream.
        SkylabApplication.getAppComponent().getLiveStreamComponent().inject(this);
        mRtmpUrl = getIntent().getStringExtra(Constants.RTMP_URL_KEY);
        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnTouchListener(this);
        // Ties the encoder to the preview surface and registers this activity for the RTMP
        // callbacks at the end of the class. surfaceChanged later prepares it and starts the
        // stream.
        rtmpCamera1 = new RtmpCamera1(surfaceView, this);

        // Shown and hidden later through showLoadingLoginUi and hideLoadingLoginUi when the
        // presenter asks.
        loadingDialog = DialogFactory.showProgressDialog(this);
        mUser = DataMapper.getUser();
        mListMessageList = new ArrayList<>();
        mEmogi = new ArrayList<>();
        paidChatBeanList = new ArrayList<>();
        mBroadcastId = getIntent().getStringExtra(Constants.BROADCAST_ID_KEY);
        mStreamId = getIntent().getStringExtra(Constants.STREAM_ID_KEY);
        mRtmpUrl = getIntent().getStringExtra(Constants.RTMP_URL_KEY);
        mOrientation = getIntent().getStringExtra(Constants.KEY_ORIENTATION);
        isChatEnable = getIntent().getBooleanExtra(Constants.IS_CHAT, false);
        isSuperChatEnable = getIntent().getBooleanExtra(Constants.IS_SuperCHAT, false);
        liveConfigResponse = getIntent().getParcelableExtra("live_stream_config");
        mTitle = getIntent().getStringExtra("live_stream_title");
        // Falls back to the Constants default when the launcher passed no chat album id.
        chatAlbumId = BundleHelp.getLong(getIntent().getExtras(), "LIVE_STREAM_CHAT_ALBUM_ID", Constants.DEFAULT_LIVE_STREAM_CHAT_ALBUM_ID);
        // Defaults to the current time in whole seconds: 12345 ms since the epoch becomes 12,
        // because the long division drops the remainder.
        streamStartedDate = BundleHelp.getLong(getIntent().getExtras(), "LIVE_STREAM_STARTED_DATE_KEY", System.currentTimeMillis() / 1000L);
        mConfigFlag = getIntent().getStringExtra("flag");

        // The album is optional, and every later use of it or of the parsed metaData checks for
        // null first.
        liveStreamAlbum = (AlbumFullResponse) BundleHelp.getParcelable(getIntent().getExtras(), "LIVE_STREAM_ALBUM");

        if (liveStreamAlbum != null) {
            // The album's metadata string is parsed as JSON with adapters for DateTime and Date.
            // Only its "streaming" member is handed to parse, and the streaming part of the result
            // becomes metaData.
            AlbumLiveStreamMetaData data = AlbumLiveStreamMetaData.parse(new GsonBuilder()
                    .registerTypeAdapter(DateTime.class, new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter())
                    .registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter())
                    .create()
                    .fromJson(liveStreamAlbum.getMetaData(), JsonObject.class)
                    .getAsJsonObject("streaming"));
            if (data != null) {
                this.metaData = data.streaming;
            }
        }

        // A stored preference overrides the intent here, so the flag read above only survives when
        // IS_DEFAULT_EXP is true.
        if(!AppSharedPreferences.getInstance().getBoolean(this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP))
            mConfigFlag = "0";

        // Locks the screen to the requested orientation. A value matching neither resource string
        // leaves the orientation unlocked, and mOrientation must be non-null because
        // equalsIgnoreCase is called on it.
        if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.landscape)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.portrait)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Records the broadcast as the last video and marks a live stream as running in shared
        // preferences.
        AppSharedPreferences.getInstance().putString(this, AppSharedPreferences.PREF_KEY.LAST_VIDEO_ID, mBroadcastId);
        AppSharedPreferences.getInstance().putBoolean(this, AppSharedPreferences.PREF_KEY.LIVE_STREAM_STATUS, true);
        // Starts the sensor listener that shows the rotation hint whenever the device is held
        // against the locked orientation.
        checkScreenOrientation();
        // Only isChatEnable affects visibility. The super-chat flag is passed along, but the
        // method body never reads it.
        setChatOnOff(isChatEnable, isSuperChatEnable);

        // Chat data for this broadcast lives under a child node named by the broadcast id, so
        // mBroadcastId must be non-null here.
        mMessagesDBRef = FirebaseDatabase.getInstance().getReference()
                .child(mBroadcastId);
        // The presenter receives the chat album id and the start time in seconds read above. It
        // has to exist before startLiveStreamApi and before any click or chat callback that goes
        // through it.
        mYoutubeLivePresenter = new YoutubeLiveStreamPresenter(YoutubeLiveStreamActivity.this, this, chatAlbumId, streamStartedDate);
        mYoutubeLivePresenter.bindView(this);
        imgClose.setEnabled(true);
        // Measured before setAdapter and setPaidUserListAdapter, which hand this value to their
        // adapters.
        screenOrientation = getScreenOrientation();
        setAdapter();
        setEmojiAdapter();
        timerCheck();
        initView();
        setPaidUserListAdapter();
        mYoutubeLivePresenter.startLiveStreamApi();
        // Looks up the white-label live-stream album id, then sends the stream-start notification
        // once the result arrives.
        new WhiteLabelDataRepository(this)
                .getCuratedLiveStreamApplicationAlbumId()
                .subscribe(information -> {

                    Long whiteLabelAlbumId = null;
                    if (information != null) {
                        try {
                            // A value that is not a number leaves the id null instead of failing
                            // the subscriber.
                            whiteLabelAlbumId = Long.parseLong(information.value);
                        } catch (Exception e) {
                            whiteLabelAlbumId = null;
                        }
                    }

                    // No notification goes out without streamer metadata and an album, because the
                    // message text and the live stream id come from them.
                    if (metaData == null || metaData.streamer == null || liveStreamAlbum == null)
                        return;
                    // The album id is sent only when the chat album differs from the white-label
                    // one. With chatAlbumId 42 and a white-label id of 42 it is null, and with no
                    // white-label id it stays 42, because equals(null) is false.
                    liveStreamNotifier.notifyUsersOfStreamStart(
                            new ILiveStreamNotifier.StreamStartNotificationParameters()
                                    .customMessage(getString(R.string.username_is_going_live_streamtitle, metaData.streamer.streamerDisplayName, metaData.streamer.streamTitle))
                                    .liveStreamId(liveStreamAlbum.getAlbumId())
                                    .albumId(!chatAlbumId.equals(whiteLabelAlbumId) ? chatAlbumId : null));
                });
        // Created on the main thread, so the chat poll and its rescheduling run on the UI looper.
        // Posting without delay triggers the first fetch right away.
        mHandler = new Handler();
        mHandler.post(chatSearchRunnable);
    }

    /**
     * Decides by display shape, not by sensor. A 1080x1920 display gives portrait, and a square
     * display gives landscape because width < height is false.
     */
    private int getScreenOrientation()
    {
        Display display = getWindowManager().getDefaultDisplay();
        int orientation = display.getWidth() < display.getHeight()
                ? Configuration.ORIENTATION_PORTRAIT
                : Configuration.ORIENTATION_LANDSCAPE;

        return orientation;
    }

    /**
     * The send button starts hidden, and the text watcher below shows it only while the message
     * box has text.
     */
    private void initView() {
        img_send.setVisibility(View.GONE);
        UserEntity userEntity = DataMapper.getUser();

        // The signed-in user's avatar is loaded first, then replaced by the streamer icon when
        // metadata supplies one. Both loads fall back to the user_image drawable on error.
        if (GlideHelp.isValidContextForGlide(YoutubeLiveStreamActivity.this)) {
            Glide.with(YoutubeLiveStreamActivity.this).load(AWSUtils.getUri(userEntity.image_path, userEntity.image_name)).apply(new RequestOptions()
                    .placeholder(R.drawable.user_image)
                    .fitCenter()
                    .error(R.drawable.user_image).apply(RequestOptions.circleCropTransform()))
                    .into(cirImage);

        }

        // The user's first name is the default label. The streamer display name replaces it below
        // when metadata includes a streamer.
        txtName.setText(userEntity.first_name);

        if (this.metaData != null && this.metaData.streamer != null) {

            txtName.setText(this.metaData.streamer.streamerDisplayName);

            if (GlideHelp.isValidContextForGlide(YoutubeLiveStreamActivity.this)) {

                Glide.with(YoutubeLiveStreamActivity.this)
                        .load(this.metaData.streamer.streamerIconUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.user_image)
                                .fitCenter()
                                .error(R.drawable.user_image)
                                .apply(RequestOptions.circleCropTransform()))
                        .into(cirImage);
            }
        }

        aetMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text still shows the button, but the send click trims the text
                // and ignores it when nothing is left.
                if (s.length() > 0) {
                    img_send.setVisibility(View.VISIBLE);
                } else {
                    img_send.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The paid-chat strip scrolls horizontally, and the adapter is built over paidChatBeanList,
     * which starts empty.
     */
    private void setPaidUserListAdapter() {
        mPaidUserListAdapter = new PaidUserListAdapter(paidChatBeanList, this, screenOrientation);
        recyclerPaidUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerPaidUsers.setAdapter(mPaidUserListAdapter);

    }

    /**
     * Rebuilds the chat adapter from mListMessageList on every call, and notifyAdapter calls it
     * for each new list from the presenter. The recycler null check lets the method run harmlessly
     * if the view is missing.
     */
    private void setAdapter() {
        if (recyclerViewChat != null) {
            mAdapter = new FetchLiveChatRecyclerAdapter(mListMessageList, YoutubeLiveStreamActivity.this, screenOrientation);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerViewChat.setLayoutManager(layoutManager);
            recyclerViewChat.setHasFixedSize(true);
            recyclerViewChat.setAdapter(mAdapter);

            // An empty list skips scrolling. Otherwise the list jumps to the last message at once,
            // and a smooth scroll is posted so it runs after the new adapter has been laid out.
            if (mListMessageList.size() > 0) {
                recyclerViewChat.scrollToPosition(mListMessageList.size() - 1);
                recyclerViewChat.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerViewChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                    }
                });
            }
        }
    }

    private void setEmojiAdapter() {
        // Clearing first keeps repeated calls from duplicating the emoji strings read from the
        // resource array.
        mEmogi.clear();
        String[] emojies = getResources().getStringArray(R.array.emoji);
        for (int i = 0; i < emojies.length; i++) {
            String emoji = emojies[i];
            mEmogi.add(emoji);
        }

        mEmojiAdapter = new EmojiRecyclerViewAdapter(mEmogi, YoutubeLiveStreamActivity.this);
        recyclerEmoji.setLayoutManager(new LinearLayoutManager(YoutubeLiveStreamActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerEmoji.setAdapter(mEmojiAdapter);
    }

    /**
     * An emoji goes out as an ordinary chat message carrying its text as the body.
     */
    public void sendEmoji(String emojiUnicode) {
        sendMessage(emojiUnicode);
    }

    private void checkScreenOrientation() {
        mOrientationListener = new OrientationEventListener(YoutubeLiveStreamActivity.this,
                SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {
                // The sensor reports degrees from 0 to 359, or -1 when the device lies flat, and
                // -1 falls into this first band. Readings of 30 or below, or from 330 up, count as
                // upright. 60 to 120 and 240 to 300 count as sideways. Readings in other bands,
                // such as 45, leave the hint unchanged. With landscape requested, a reading of 10
                // shows the rotation hint.
                if (orientation <= 30 || (orientation >= 330 && orientation <= 360)) {
                    if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.portrait))) {
                        if (relRotationLock != null) {
                            relRotationLock.setVisibility(View.GONE);
                        }
                    } else {
                        if (relRotationLock != null) {
                            relRotationLock.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ((orientation >= 60 && orientation <= 120) || (orientation >= 240 && orientation <= 300)) {
                    if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.landscape))) {
                        if (relRotationLock != null) {
                            relRotationLock.setVisibility(View.GONE);
                        }
                    } else {
                        if (relRotationLock != null) {
                            relRotationLock.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        // Devices without a usable orientation sensor never get the hint.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    /**
     * The button's selected state mirrors chat visibility, and the no-argument setChatOnOff
     * toggles the same four views from that state. With chat off the toggle button itself is
     * hidden, so chat cannot be switched on from the screen.
     */
    private void setChatOnOff(boolean isChatEnable, boolean isSuperChatEnable) {
        imgChatOnOff.setSelected(isChatEnable);
        if (isChatEnable) {
            imgChatOnOff.setVisibility(View.VISIBLE);
            recyclerViewChat.setVisibility(View.VISIBLE);
            recyclerEmoji.setVisibility(View.VISIBLE);
            relBottom.setVisibility(View.VISIBLE);
        } else {
            imgChatOnOff.setVisibility(View.GONE);
            recyclerViewChat.setVisibility(View.GONE);
            recyclerEmoji.setVisibility(View.GONE);
            relBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The chat reference is deleted through the presenter before the result is set. The ids go to
     * the parent activity when this one is embedded, so the caller can act on the ended broadcast.
     */
    private void endEvent() {

        Intent returnIntent = new Intent();

        returnIntent.putExtra(Constants.BROADCAST_ID_KEY, mBroadcastId);
        returnIntent.putExtra(Constants.STREAM_ID_KEY, mStreamId);
        mYoutubeLivePresenter.deleteChatRef();

        if (getParent() == null) {
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            getParent().setResult(Activity.RESULT_OK, returnIntent);
        }

        finish();
    }

    /**
     * Switch failures, such as a device without a second camera, surface as a toast instead of
     * crashing.
     */
    public void changeCamera1(View v) {
        try {
            rtmpCamera1.switchCamera();
        } catch (CameraOpenException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both encoders must prepare, and && stops early, so audio is not prepared when video fails.
     * Video is 1920x1080 at 60 fps and 4500 * 1000 = 4,500,000 bps. Audio is 128 * 1024 = 131,072
     * bps at 44100 Hz.
     */
    private boolean prepareEncoders() {
        // width, height, fps, bitrate, hardwareRotation, rotation
        return rtmpCamera1.prepareVideo(1920, 1080, 60, 4500 * 1000, false, CameraHelper.getCameraOrientation(this)) &&
                rtmpCamera1.prepareAudio(128 * 1024, 44100, true, true, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    /**
     * Chats with a show time of zero or less are dropped. Kept chats are copied with their
     * Firebase key, and the show time is stored both as show time and as expiry. The adapter also
     * receives the block list with each added chat.
     */
    @Override
    public void paidChatRecieve(PaidChatLiveStream paidChatLiveStream, String chatKey, List<BlockUserBean> mBlockUserList) {
        if (paidChatLiveStream.getShow_time() > 0) {
            ModifiedPaidChatLiveStream paidchat = new ModifiedPaidChatLiveStream();
            paidchat.setFirebaseKey(chatKey);
            paidchat.setAmount(paidChatLiveStream.getAmount());
            paidchat.setColor_f(paidChatLiveStream.getColor_f());
            paidchat.setColor_s(paidChatLiveStream.getColor_s());
            paidchat.setImage(paidChatLiveStream.getImage());
            paidchat.setName(paidChatLiveStream.getName());
            paidchat.setUser_id(paidChatLiveStream.getUser_id());
            paidchat.setText(paidChatLiveStream.getText());
            paidchat.setShow_time((long) paidChatLiveStream.getShow_time());
            paidchat.setStart_time(paidChatLiveStream.getStart_time());
            paidchat.setExpiredTime(paidChatLiveStream.getShow_time());
            mPaidUserListAdapter.addProduct(paidchat, mBlockUserList);
        }
    }

    @Override
    public String getStreamIdForViewerCount() {
        return mBroadcastId;
    }

    @Override
    public LiveConfigResponse getLiveConfigResponseForYouTubeAPI() {

        return liveConfigResponse;
    }

    @Override
    public AlbumFullResponse getLiveStreamAlbum() {

        return liveStreamAlbum;
    }

    /**
     * Close goes through the presenter's confirmation dialog and never ends the stream directly.
     * Send trims the text, clears the box, sends, then hides the keyboard.
     */
    @OnClick({R.id.img_chat_on_off, R.id.img_close, R.id.img_send, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_chat_on_off:
                setChatOnOff();
                break;
            case R.id.img_close:
                mYoutubeLivePresenter.showExitLiveStreamDialog();
                break;
            case R.id.img_share:
                mYoutubeLivePresenter.shareData();
                break;
            case R.id.img_send:
                if (!TextUtils.isEmpty(aetMessage.getText().toString().trim())) {
                    String msg = aetMessage.getText().toString().trim();
                    aetMessage.setText("");
                    sendMessage(msg);
                    UIUtils.hideKeyboard(YoutubeLiveStreamActivity.this, aetMessage);
                }
                break;
            default:
        }
    }

    private void setChatOnOff() {
        if (imgChatOnOff != null) {
            if (imgChatOnOff.isSelected()) {
                imgChatOnOff.setSelected(false);
                recyclerViewChat.setVisibility(View.GONE);
                recyclerEmoji.setVisibility(View.GONE);
                relBottom.setVisibility(View.GONE);
            } else {
                imgChatOnOff.setSelected(true);
                recyclerViewChat.setVisibility(View.VISIBLE);
                recyclerEmoji.setVisibility(View.VISIBLE);
                relBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onUpdateWL() {

    }

    @Override
    public void openDialog() {

    }

    @Override
    public void showLoadingLoginUi() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingLoginUi() {
        hideLoadingDialog();
    }

    @Override
    public void notifyAdapter(List<SendMessageBean> messageBeanList) {
        mListMessageList = messageBeanList;
        setAdapter();
    }

    @Override
    public void createLIveStreamResponse() {

    }

    /**
     * Hearts are staggered 200 ms apart, so heartNum 3 fires at 200, 400 and 600 ms, and zero or
     * less fires none. Each heart is one particle from a random drawable that lives 2000 ms, fades
     * over its last 500 ms and drifts at an angle between 267 and 275 degrees from the heart icon.
     */
    @Override
    public void hearCount(int heartNum) {
        if (imgHeart != null) {
            Handler handler = new Handler();
            for (int i = 1; i <= heartNum; i++) {
                handler.postDelayed(() -> {
                    ParticleSystem system = new ParticleSystem(YoutubeLiveStreamActivity.this, 1, Utils.heartRes[mRandom.nextInt(Utils.heartRes.length)], 2000);
                    system.setScaleRange(0.5f, 0.5f);
                    system.setInitialRotationRange(5, 10);
                    system.setSpeedModuleAndAngleRange(0.07f, 0.16f, 267, 275);
                    system.setFadeOut(500, new AccelerateInterpolator());
                    system.emit(imgHeart, 1, 2000);
                }, i * 200);
            }
        }
    }

    @Override
    public void liveUserCount(int count) {
        if (txtLiveCount != null)
            txtLiveCount.setText(String.valueOf(count));
    }

    /**
     * When the presenter holds a start response with an admin id, the close API runs first and
     * endEvent waits for closeLiveStreamApiSuccess. Otherwise the screen ends at once.
     */
    @Override
    public void closeLiveStream() {

        if (mYoutubeLivePresenter.liveStreamResponseBean != null
                && mYoutubeLivePresenter.liveStreamResponseBean.getAdminId() != null) {

            mYoutubeLivePresenter.closeLiveStreamApi();

        } else {
            endEvent();
        }
    }

    @Override
    public void closeLiveStreamApiSuccess() {
        if (mYoutubeLivePresenter.liveStreamResponseBean != null
                && mYoutubeLivePresenter.liveStreamResponseBean.getAdminId() != null) {
            endEvent();
        }
    }

    /**
     * Builds the outgoing message from the signed-in user's avatar URI, full name and id, with a
     * millisecond timestamp and the admin flag set. The presenter writes it to Firebase, and the
     * on-screen list changes only when notifyAdapter brings a new list.
     */
    private void sendMessage(String msg) {

        // Create new message
        SendMessageBean messageBean = new SendMessageBean();
        messageBean.setMsg(msg);
        messageBean.setImgUrl("" + AWSUtils.getUri(mUser.image_path, mUser.image_name));
        messageBean.setName(mUser.first_name + " " + mUser.last_name);
        messageBean.setUserID(mUser.user_id);
        messageBean.setTimeStamp(System.currentTimeMillis());
        messageBean.setAdminStarted(true);
        mYoutubeLivePresenter.sendLiveMessgeToFirebase(messageBean);

    }

    @Override
    public void onBackPressed() {
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.backpress_disable), Toast.LENGTH_SHORT).show();
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void timerCheck() {
    }

    /**
     * Block asks for confirmation first, while Report goes straight to the presenter.
     */
    public void showPopup(SendMessageBean bean, View view) {
        PopupMenu popup = new PopupMenu(YoutubeLiveStreamActivity.this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.livechat_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.live_block:
                    openBlockDialog(bean);
                    break;
                case R.id.live_report:
                    mYoutubeLivePresenter.reportUser(bean);
                    break;
            }
            return true;
        });
        popup.show();
    }

    /**
     * The presenter's blockUser runs only on OK, and both buttons dismiss the dialog.
     */
    private void openBlockDialog(SendMessageBean messageBean) {
        Dialog dialog = new Dialog(YoutubeLiveStreamActivity.this);
        Utils.getInstance().openAnimatedDialog(dialog, YoutubeLiveStreamActivity.this, (byte) 2);

        AppCompatTextView txtOk = dialog.findViewById(R.id.txt_ok);
        AppCompatTextView txtCancel = dialog.findViewById(R.id.txt_cancel);

        txtOk.setOnClickListener(view -> {
            mYoutubeLivePresenter.blockUser(messageBean);
            dialog.dismiss();
        });

        txtCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * The preview restarts on every surface change. An active stream returns early, so a resize or
     * rotation never opens a second connection.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        rtmpCamera1.startPreview();
        if (rtmpCamera1.isStreaming())
            return;
        // A failed encoder setup shows a toast and no connection is attempted. While recording,
        // setup is skipped and the stream starts with the encoders already prepared.
        if (!rtmpCamera1.isRecording() && !prepareEncoders()) {
            //If you see this all time when you start stream,
            //it is because your encoder device dont support the configuration
            //in video encoder maybe color format.
            //If you have more encoder go to VideoEncorder or AudioEncoder class,
            //change encoder and try
            Toast.makeText(this, getString(R.string.error_preparing_stream), Toast.LENGTH_SHORT).show();
        } else {
            rtmpCamera1.startStream(mRtmpUrl);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //no need
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && rtmpCamera1.isRecording()) {
            rtmpCamera1.stopRecord();
            currentDateAndTime = "";
        }
        if (rtmpCamera1.isStreaming()) {
            rtmpCamera1.stopStream();
        }
        rtmpCamera1.stopPreview();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (motionEvent.getPointerCount() > 1 && action == MotionEvent.ACTION_MOVE) {
            rtmpCamera1.setZoom(motionEvent);
        }
        return true;
    }

    @Override
    public void onConnectionSuccessRtmp() {
        // The encoder reaches the ingestion point: the broadcast goes live once YouTube sees its
        // bound stream active (it refuses the transition before, as when the previous screen asks).
        YouTubeApi.getNewAccessToken(liveConfigResponse, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                com.google.api.services.youtube.YouTube youtube = YouTubeApi.getYouTubeForStreamEnd(YouTubeApi.createRequestInitializer(response));
                // Checks up to 20 times, 500 ms apart, which is about 10 seconds. startEvent is
                // called after the loop even if the stream never reports active, and an interrupt
                // returns without starting.
                for (int i = 0; i < 20 && !YouTubeApi.isStreamActive(youtube, mStreamId); i++) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                YouTubeApi.startEvent(youtube, mBroadcastId);
            }
        });
        runOnUiThread(() -> {
        });
    }

    @Override
    public void onConnectionFailedRtmp(final String reason) {
        // Callbacks come from the streaming library's thread, so the toast and encoder stops are
        // moved onto the UI thread.
        runOnUiThread(() -> {
            Toast.makeText(YoutubeLiveStreamActivity.this, getString(R.string.connect_to_srver_failed) + " " + reason,
                    Toast.LENGTH_SHORT).show();
            rtmpCamera1.stopStream();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && rtmpCamera1.isRecording()) {
                rtmpCamera1.stopRecord();
                currentDateAndTime = "";
            }
        });
    }

    @Override
    public void onDisconnectRtmp() {
        // Only recording is stopped here. The stream object is left for surfaceDestroyed or a
        // later reconnect to handle.
        runOnUiThread(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && rtmpCamera1.isRecording()) {
                rtmpCamera1.stopRecord();
                currentDateAndTime = "";
            }
        });
    }

    @Override
    public void onAuthErrorRtmp() {
        runOnUiThread(() -> Toast.makeText(YoutubeLiveStreamActivity.this, R.string.auth_error, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onAuthSuccessRtmp() {
        runOnUiThread(() -> Toast.makeText(YoutubeLiveStreamActivity.this, R.string.auth_success, Toast.LENGTH_SHORT).show());
    }

    @OnClick(R.id.img_switch_camera)
    public void onViewClicked() {
        try {
            rtmpCamera1.switchCamera();
        } catch (CameraOpenException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The paid chat is removed from Firebase through the presenter, and the adapter receives the
     * new list through paidChatNotify.
     */
    public void passdataForDelete(ModifiedPaidChatLiveStream model) {
        mYoutubeLivePresenter.removeFromFirebase(model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 3, an OK result's returned intent is launched as the next activity.
        if (resultCode == RESULT_OK && requestCode == 3) {
            startActivity(data);
        }
    }

    @Override
    public void paidChatNotify(List<ModifiedPaidChatLiveStream> mPaidChatList) {
        // Hands the whole current list to the adapter, unlike paidChatRecieve, which adds one chat
        // at a time.
        mPaidUserListAdapter.addProduct1(mPaidChatList);
    }

    @Override
    public void onDestroy() {
        // Releases the wake lock acquired in onCreate, stops the orientation listener and clears
        // the chat poll handler, so the polling runnable stops rescheduling itself.
        mWakeLock.release();
        mOrientationListener.disable();
        if (mHandler != null) {
            mHandler.removeCallbacks(chatSearchRunnable);
            mHandler = null;
        }
        super.onDestroy();
    }
}
