/*
 * Runs a camera broadcast to an RTMP address passed in the launching intent, with a chat, emoji
 * and heart overlay drawn on top. onCreate reads the extras, picks a resolution and locks the
 * screen orientation, stores the broadcast id and live flag in shared preferences, builds the chat
 * lists and calls the presenter's startLiveStreamApi. The broadcaster service is started in
 * onCreate, bound in onStart and unbound in onStop. onServiceConnected initialises it on the GL
 * view and opens the front camera, and the opencamera callback then waits 10 seconds before
 * toggleBroadcasting starts the stream off the main thread. The presenter reports back through the
 * View methods with messages, heart counts and viewer counts, and a close runs closeLiveStream,
 * then optionally the close API, then endEvent.
 */
package com.belredex.allysian.live_stream;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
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
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.adapter.EmojiRecyclerViewAdapter;
import com.belredex.allysian.live_stream.adapter.FetchLiveChatRecyclerAdapter;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.UIUtils;
import com.plattysoft.leonids.ParticleSystem;
import com.altazo.common.help.GlideHelp;

import io.antmedia.android.broadcaster.ILiveVideoBroadcaster;
import io.antmedia.android.broadcaster.LiveVideoBroadcaster;
import io.antmedia.android.broadcaster.utils.Resolution;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.ossrs.rtmp.ConnectCheckerRtmp;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LiveYoutubeActivity extends BaseActivity implements YoutubeLivePresenter.View, LiveVideoBroadcaster.OpenCameraCallbacks, ConnectCheckerRtmp, SurfaceHolder.Callback, View.OnTouchListener {
    /**
     * Broadcast id from the intent. It is the child key of the Firebase reference, is stored as
     * the last video id, and is returned in the result intent by endEvent.
     */
    public String mBroadcastId;
    /**
     * Initial chat state from the intent, false when the extra is absent. setChatOnOff applies it
     * in onCreate.
     */
    public boolean isChatEnable;
    public boolean isSuperChatEnable;
    /**
     * ButterKnife fills these fields in onCreate, after setContentView. They are null until then.
     */
    @BindView(R.id.recyclerView_chat)
    RecyclerView recyclerViewChat;
    @BindView(R.id.recycler_emoji)
    RecyclerView recyclerEmoji;
    @BindView(R.id.transparent_cover)
    View transparentCover;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.img_rotate)
    AppCompatImageView imgRotate;
    @BindView(R.id.img_share)
    AppCompatImageView imgShare;
    @BindView(R.id.img_switch_camera)
    AppCompatImageView imgSwitchCamera;
    @BindView(R.id.img_chat_on_off)
    AppCompatImageView imgChatOnOff;
    @BindView(R.id.img_close)
    AppCompatImageView imgClose;
    @BindView(R.id.rel_rotation_lock)
    RelativeLayout relRotationLock;
    @BindView(R.id.img_heart)
    AppCompatImageView imgHeart;
    @BindView(R.id.cir_image)
    ImageView cirImage;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.txt_name)
    AppCompatTextView txtName;
    @BindView(R.id.aet_message)
    AppCompatEditText aetMessage;
    @BindView(R.id.img_send)
    AppCompatTextView img_send;
    @BindView(R.id.txt_live_count)
    AppCompatTextView txtLiveCount;
    /**
     * Surface the broadcaster draws the camera preview into. onCreate sets it to OpenGL ES 2
     * before the service connects.
     */
    @BindView(R.id.cameraPreview_surfaceView)
    GLSurfaceView mGLView;
    @BindView(R.id.lin_start_live)
    LinearLayout linStartLive;
    @BindView(R.id.txt_start)
    AppCompatTextView txtStart;
    private FetchLiveChatRecyclerAdapter mAdapter;
    private EmojiRecyclerViewAdapter mEmojiAdapter;
    private OrientationEventListener mOrientationListener;
    /**
     * Replaced in onCreate by getScreenOrientation before setAdapter hands it to the chat adapter.
     */
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Replaced as a whole, not merged, each time the presenter calls notifyAdapter.
     */
    private List<SendMessageBean> mListMessageList;
    private List<String> mEmogi;
    private UserEntity mUser;
    private YoutubeLivePresenter mYoutubeLivePresenter;
    private ProgressDialog loadingDialog; //For showing progress while every api call is made
    private ProgressDialog loadingCameraDialog; //For showing progress while the camera is opening
    private DatabaseReference mMessagesDBRef;
    /**
     * Destination passed to startBroadcasting by both start paths.
     */
    private String mRtmpUrl;
    public LiveConfigResponse liveConfigResponse;
    /**
     * Service instance taken from the binder. It is null until onServiceConnected and set back to
     * null on disconnect, so changeCamera, toggleBroadcasting and onPause check it first.
     */
    private ILiveVideoBroadcaster mLiveVideoBroadcaster;
    private Intent mLiveVideoBroadcasterServiceIntent;
    /**
     * Set to 1280x720 for landscape or 1280x960 for portrait in onCreate. It stays null when the
     * orientation extra matches neither string.
     */
    private Resolution size;
    public String mOrientation;
    public String mTitle;
    /**
     * Acquired in onCreate and released in onDestroy, so the two must stay paired.
     */
    protected PowerManager.WakeLock mWakeLock;

    /**
     * Receives the broadcaster binder. Because onStart binds again after every onStop, this can
     * run more than once for one activity.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder binder) {
            LiveVideoBroadcaster.LocalBinder adapter = (LiveVideoBroadcaster.LocalBinder) binder;
            // Only the first connection creates and initialises the broadcaster. Later
            // reconnections reuse it but still reset the display orientation and reopen the front
            // camera below.
            if (mLiveVideoBroadcaster == null) {
                mLiveVideoBroadcaster = adapter.getService();
                // opencamera schedules the broadcast start only while this dialog is showing. On a
                // reconnection after the dialog has been dismissed, the camera reopens but no new
                // start is scheduled.
                if (loadingCameraDialog != null)
                    loadingCameraDialog.show();
                mLiveVideoBroadcaster.init(LiveYoutubeActivity.this, mGLView);
                //Enable adaptive streaming
                mLiveVideoBroadcaster.setAdaptiveStreaming(true);

            }
            mLiveVideoBroadcaster.setDisplayOrientation();
            // The broadcaster is passed as its own camera callback holder, so open results come
            // back through it.
            mLiveVideoBroadcaster.openCamera(android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT, mLiveVideoBroadcaster);

        }

        public void onServiceDisconnected(ComponentName arg0) {
            mLiveVideoBroadcaster = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on and hides the status bar for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        mWakeLock.acquire();

        // Used by hearCount to pick a random heart drawable.
        mRandom = new Random();

        loadingCameraDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_opencamera));

        // Kept as a field because onStart binds with the same intent. startService must run first:
        // see onStart.
        mLiveVideoBroadcasterServiceIntent = new Intent(this, LiveVideoBroadcaster.class);
        //this makes service do its job until it is stopped or until it stops itself
        startService(mLiveVideoBroadcasterServiceIntent);

        setContentView(R.layout.activity_live_youtube);
        ButterKnife.bind(this);

        if (mGLView != null) {
            // GLSurfaceView accepts the client version only before a renderer is set. The
            // broadcaster sets its renderer in onServiceConnected, which runs after onStart, so
            // this order holds.
            mGLView.setEGLContextClientVersion(2);
        }


        loadingDialog = DialogFactory.showProgressDialog(this);
        mUser = DataMapper.getUser();


        mListMessageList = new ArrayList<>();
        mEmogi = new ArrayList<>();
        mBroadcastId = getIntent().getStringExtra(Constants.BROADCAST_ID_KEY);
        mRtmpUrl = getIntent().getStringExtra(Constants.RTMP_URL_KEY);
        mOrientation = getIntent().getStringExtra(Constants.KEY_ORIENTATION);
        isChatEnable = getIntent().getBooleanExtra(Constants.IS_CHAT, false);
        isSuperChatEnable = getIntent().getBooleanExtra(Constants.IS_SuperCHAT, false);
        liveConfigResponse = getIntent().getParcelableExtra("live_stream_config");
        mTitle = getIntent().getStringExtra("live_stream_title");
        // Compared case-insensitively with the string resources. Landscape gives 1280x720 and a
        // landscape lock, portrait gives 1280x960 and a portrait lock.
        if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.landscape))) {
            size = new Resolution(1280, 720);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.portrait))) {
            size = new Resolution(1280, 960);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Records the current broadcast id and marks a stream as live in shared preferences.
        AppSharedPreferences.getInstance().putString(this, AppSharedPreferences.PREF_KEY.LAST_VIDEO_ID, mBroadcastId);
        AppSharedPreferences.getInstance().putBoolean(this, AppSharedPreferences.PREF_KEY.LIVE_STREAM_STATUS, true);
        // Starts the sensor listener that shows or hides the rotation hint view.
        checkScreenOrientation();
        setChatOnOff(isChatEnable, isSuperChatEnable);
        mMessagesDBRef = FirebaseDatabase.getInstance().getReference().child(mBroadcastId);
        mYoutubeLivePresenter = new YoutubeLivePresenter(this, this);
        mYoutubeLivePresenter.bindView(this);
        // Close stays disabled until timerCheck enables it 30 seconds later.
        imgClose.setEnabled(false);
        // Must run before setAdapter, which passes this value to the chat adapter.
        screenOrientation = getScreenOrientation();
        setAdapter();
        setEmojiAdapter();
        timerCheck();
        initView();
        // Runs last, after the views, adapters and presenter are ready for its callbacks.
        mYoutubeLivePresenter.startLiveStreamApi();

    }


    /**
     * Compares the display's width and height. 1080x1920 gives portrait, while 1920x1080 or any
     * square display gives landscape.
     */
    private int getScreenOrientation() {
        Display getOrient = getWindowManager().getDefaultDisplay();
        int orientation;
        if (getOrient.getWidth() < getOrient.getHeight()) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
        return orientation;
    }


    private void initView() {
        // Hidden until the text watcher sees at least one character.
        img_send.setVisibility(View.GONE);
        UserEntity userEntity = DataMapper.getUser();
        // Loads the profile picture only when GlideHelp accepts this context. It shows the
        // placeholder while loading and on error, and crops the image to a circle.
        if (GlideHelp.isValidContextForGlide(this)) {
            Glide.with(this)
                    .load(AWSUtils.getUri(userEntity.image_path, userEntity.image_name))
                    .apply(new RequestOptions().placeholder(R.drawable.user_image)
                            .fitCenter()
                            .error(R.drawable.user_image)
                            .apply(RequestOptions.circleCropTransform()))
                    .into(cirImage);
        }
        txtName.setText(userEntity.first_name);
        aetMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even only spaces, shows the send button. The click handler trims the
                // text and ignores a blank result.
                if (s.length() > 0)
                    img_send.setVisibility(View.VISIBLE);
                else
                    img_send.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds a new adapter on each call instead of notifying the old one. It runs from onCreate
     * with an empty list and again from notifyAdapter.
     */
    private void setAdapter() {
        if (recyclerViewChat != null) {
            mAdapter = new FetchLiveChatRecyclerAdapter(mListMessageList, this, screenOrientation);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerViewChat.setLayoutManager(mLayoutManager);
            recyclerViewChat.setHasFixedSize(true);
            recyclerViewChat.setAdapter(mAdapter);
            // With 5 messages it jumps to index 4. The posted smooth scroll then runs after the
            // new adapter has laid out its rows.
            if (mListMessageList.size() > 0) {
                recyclerViewChat.scrollToPosition(mListMessageList.size() - 1);
                recyclerViewChat.post(() -> recyclerViewChat.smoothScrollToPosition(mAdapter.getItemCount() - 1));
            }
        }
    }

    private void setEmojiAdapter() {
        // Clearing first stops a repeat call from doubling the emoji list.
        mEmogi.clear();
        String[] emogi = getResources().getStringArray(R.array.emoji);
        for (int i = 0; i < emogi.length; i++) {
            mEmogi.add(emogi[i]);
        }
        mEmojiAdapter = new EmojiRecyclerViewAdapter(mEmogi, LiveYoutubeActivity.this);
        recyclerEmoji.setLayoutManager(new LinearLayoutManager(LiveYoutubeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerEmoji.setAdapter(mEmojiAdapter);

    }

    /**
     * An emoji is sent as the text of an ordinary chat message.
     */
    public void sendEmoji(String emoji) {
        sendMessage(emoji);

    }


    private void timerCheck() {
        // TimerTask runs on the Timer's own thread, so the view change is posted with
        // runOnUiThread. The null check covers views that are already gone.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (imgClose != null)
                        imgClose.setEnabled(true);
                });

            }
        };
        // 30 * 1000 ms is a 30 second delay before close can be pressed.
        timer.schedule(timerTask, 30 * 1000);
    }

    private void checkScreenOrientation() {
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {

                // For readings from 0 to 359 this passes 31 to 329. The else branches treat 0 to
                // 30, 330 to 359 and the unknown reading of -1 as upright.
                if (orientation > 30 && (orientation < 330 || orientation > 360)) {
                    // Only 60 to 120 and 240 to 300 count as sideways. Readings of 31 to 59, 121
                    // to 239 and 301 to 329 leave the hint unchanged.
                    if ((orientation >= 60 && orientation <= 120) || (orientation >= 240 && orientation <= 300)) {
                        // Sideways: the hint is hidden for a landscape broadcast and shown
                        // otherwise. For example, 90 degrees during a portrait broadcast makes it
                        // visible.
                        if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.landscape))) {
                            if (relRotationLock != null)
                                relRotationLock.setVisibility(View.GONE);
                        } else {
                            if (relRotationLock != null)
                                relRotationLock.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.portrait))) {
                    if (relRotationLock != null)
                        relRotationLock.setVisibility(View.GONE);
                } else {
                    if (relRotationLock != null)
                        relRotationLock.setVisibility(View.VISIBLE);
                }
            }
        };
        // The listener is enabled only when the device can report orientation.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }


    private void setChatOnOff(boolean isChatEnable, boolean isSuperChatEnable) {
        // The selected state tracks the chat flag. The toggle in the no-argument setChatOnOff
        // reads it later to decide which way to switch.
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
     * Stops the stream, has the presenter delete the chat reference and returns the broadcast id
     * with RESULT_OK. When the activity is embedded the result goes to the parent, otherwise to
     * the caller, and then the activity finishes.
     */
    private void endEvent() {
        Intent intent = new Intent();
        mLiveVideoBroadcaster.stopBroadcasting();
        intent.putExtra(Constants.BROADCAST_ID_KEY, mBroadcastId);
        mYoutubeLivePresenter.deleteChatRef();
        if (getParent() == null) {
            setResult(RESULT_OK, intent);
        } else {
            getParent().setResult(RESULT_OK, intent);
        }
        finish();
    }

    public void broadcastObserble() {
        ContentLoadingProgressBar progressBar = new ContentLoadingProgressBar(this);
        progressBar.show();
        // The start runs on the io scheduler and its result is delivered on the main thread. Each
        // outcome is only logged.
        getStartEventObserble().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        progressBar.hide();
                        Timber.tag("Error--->>>").d("error");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag("Error--->>>").d("error");
                    }

                    @Override
                    public void onNext(Boolean s) {
                        Timber.tag("Error--->>>").d(s + "");
                    }
                });
    }

    private Observable<Boolean> getStartEventObserble() {
        // defer delays startBroadcast until subscription, so it runs on the io thread.
        // Observable.just alone would evaluate it right here on the calling thread.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return Observable.just(startBroadcast());
            }
        });
    }

    private boolean startBroadcast() {
        // Returns whatever startBroadcasting reports for the stored RTMP address.
        return mLiveVideoBroadcaster.startBroadcasting(mRtmpUrl);
    }

    /**
     * Only ever starts a stream. It does nothing when the service is not bound or is already
     * connected.
     */
    public void toggleBroadcasting() {
        if (mLiveVideoBroadcaster != null) {
            if (!mLiveVideoBroadcaster.isConnected()) {
                new AsyncTask<String, String, Boolean>() {
                    ContentLoadingProgressBar progressBar;

                    @Override
                    protected void onPreExecute() {
                        progressBar = new ContentLoadingProgressBar(LiveYoutubeActivity.this);
                        progressBar.show();
                    }

                    @Override
                    protected Boolean doInBackground(String... url) {
                        // The start is blocking work, so it runs in the background. The address
                        // arrives as the first execute argument.
                        return mLiveVideoBroadcaster.startBroadcasting(url[0]);
                    }


                    @Override
                    protected void onPostExecute(Boolean result) {
                        progressBar.hide();
                        // The result is only printed to standard output.
                        System.out.print("toggleBroadcasting  " + result);
                    }

                }.execute(mRtmpUrl);
            }
        }
    }

    public void changeCamera(View view) {
        if (mLiveVideoBroadcaster != null) {
            // The null check skips the switch before the service is bound.
            mLiveVideoBroadcaster.changeCamera(mLiveVideoBroadcaster);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Flags 0 does not create the service, so binding takes effect only because onCreate
        // already started it. It pairs with unbindService in onStop.
        bindService(mLiveVideoBroadcasterServiceIntent, mConnection, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 8954 is handled, and any other code falls through the switch.
            case 8954: {
                // Rechecks through the broadcaster, not through grantResults. Granted goes to the
                // camera, and denied goes to the settings dialog or a new request.
                if (!mLiveVideoBroadcaster.isPermissionGranted()) {
                    //If permission is not granted, check if permissions are denied with checked "Never ask again"
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO)) {
                        //permission is denied permanently, navigate user to app settings
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.permission)
                                .setMessage(getString(R.string.app_doesnot_work_without_permissions))
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // The package URI opens this app's own details page.
                                            intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            // Used when no activity handles the app details
                                            // screen.
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                            startActivity(intent);
                                        }
                                    }
                                }).show();
                    } else {
                        // The rationale can still be shown, so the broadcaster asks for the
                        // permissions again.
                        mLiveVideoBroadcaster.requestPermission();
                    }
                } else {
                    // Opens the front camera the same way onServiceConnected does once permission
                    // exists.
                    mLiveVideoBroadcaster.openCamera(android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT, mLiveVideoBroadcaster);
                }
            }
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLiveVideoBroadcaster != null) {
            // Pauses the broadcaster when bound. Resuming happens through the rebind in onStart,
            // which reopens the camera.
            mLiveVideoBroadcaster.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The service keeps running after unbinding because it was started with startService.
        unbindService(mConnection);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int rotation = newConfig.orientation;
        }
    }


    @Override
    public void onAuthErrorRtmp() {

    }

    @Override
    public void onAuthSuccessRtmp() {

    }

    @Override
    public void onConnectionFailedRtmp(String reason) {

    }

    @Override
    public void onConnectionSuccessRtmp() {

    }

    @Override
    public void onDisconnectRtmp() {

    }

    @Override
    public void createLIveStreamResponse() {

    }

    @OnClick({R.id.img_chat_on_off, R.id.img_close, R.id.img_send, R.id.img_share})
    public void onViewClicked(View view) {
        // Handles clicks for chat toggle, send, close and share.
        switch (view.getId()) {

            case R.id.img_chat_on_off:
                setChatOnOff();
                break;
            case R.id.img_send:
                // Trims before checking, so "  hi " is sent as "hi" and blank input is ignored.
                // The field is cleared before sending.
                if (!TextUtils.isEmpty(aetMessage.getText().toString().trim())) {
                    String str = aetMessage.getText().toString().trim();
                    aetMessage.setText("");
                    sendMessage(str);
                }
                break;
            case R.id.img_close:
                // Closing goes through the presenter's exit dialog and not straight to endEvent.
                mYoutubeLivePresenter.showExitLiveStreamDialog();
                break;
            case R.id.img_share:
                mYoutubeLivePresenter.shareData();
                break;


        }
    }

    /**
     * Flips the selected state and shows or hides the chat list, emoji row and input bar together.
     * Unlike the two-argument version it leaves the toggle button itself visible.
     */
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
    public void showLoadingLoginUi() {
        // Shared by every presenter call that shows progress. It is dismissed only if it is
        // showing.
        loadingDialog.show();
    }

    @Override
    public void hideLoadingLoginUi() {
        hideLoadingDialog();
    }

    @Override
    public void notifyAdapter(List<SendMessageBean> listMessage) {
        // Swaps in the presenter's list, then rebuilds the adapter and scrolls to the newest
        // message.
        this.mListMessageList = listMessage;
        setAdapter();
    }

    @Override
    public void onDestroy() {
        // Releases the wake lock taken in onCreate.
        mWakeLock.release();
        super.onDestroy();

    }

    @Override
    public void hearCount(int count) {
        if (imgHeart != null) {
            final Handler handler = new Handler();
            // Hearts are spaced 200 ms apart: a count of 3 fires at 200, 400 and 600 ms. A count
            // of zero or less schedules nothing.
            for (int i = 1; i <= count; i++) {
                handler.postDelayed(() -> {
                    // Each heart is a one-particle system with a randomly chosen drawable and a
                    // 2000 ms particle life. It is emitted from the heart icon at half scale
                    // within a narrow angle band of 267 to 275 degrees, fading out over its last
                    // 500 ms.
                    ParticleSystem system = new ParticleSystem(LiveYoutubeActivity.this, 1, Utils.heartRes[mRandom.nextInt(Utils.heartRes.length)], 2000);
                    system.setScaleRange(0.5f, 0.5f)
                            .setInitialRotationRange(5, 10)
                            .setSpeedModuleAndAngleRange(0.07f, 0.16f, 267, 275)
                            .setFadeOut(500, new AccelerateInterpolator());
                    system.emit(imgHeart, 1, 2000);
                }, i * 200);
            }
        }

    }

    @Override
    public void liveUserCount(int count) {
        if (txtLiveCount != null)
            txtLiveCount.setText(count + "");
    }

    @Override
    public void closeLiveStream() {
        // With a response that carries an admin id, the close API runs first and
        // closeLiveStreamApiSuccess ends the event. Without one, the event ends at once.
        if (mYoutubeLivePresenter.liveStreamResponseBean != null && mYoutubeLivePresenter.liveStreamResponseBean.getAdminId() != null)
            mYoutubeLivePresenter.closeLiveStreamApi();
        else
            endEvent();
    }

    @Override
    public void closeLiveStreamApiSuccess() {
        // Checks the same admin-id condition again, so endEvent runs only when the response still
        // has one.
        if (mYoutubeLivePresenter.liveStreamResponseBean != null && mYoutubeLivePresenter.liveStreamResponseBean.getAdminId() != null)
            endEvent();
    }

    private void sendMessage(String str) {
        SendMessageBean bean = new SendMessageBean();
        bean.setMsg(str);
        // Appending "" stores the image URI in its string form. The sender name is the first and
        // last name joined by a space.
        bean.setImgUrl(AWSUtils.getUri(mUser.image_path, mUser.image_name) + "");
        bean.setName(mUser.first_name + " " + mUser.last_name);
        // Hides the keyboard using the rotation-lock view for the window, then hands the message
        // to the presenter for Firebase.
        UIUtils.hideKeyboard(this, relRotationLock);
        mYoutubeLivePresenter.sendLiveMessgeToFirebase(bean);
    }

    /**
     * Assigned in onCreate.
     */
    private Random mRandom;

    @Override
    public void onBackPressed() {
        // Back shows a toast and does not call super, so the activity never closes on back.
        // Leaving goes through the close button.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.backpress_disable), Toast.LENGTH_SHORT).show();
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void openDialog() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }


    /**
     * Shows a block or report menu for one chat message. Returning true marks the menu click as
     * handled.
     */
    public void showPopup(SendMessageBean data, View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(R.menu.livechat_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.live_block:
                    openBlockDialog(data);
                    break;
                case R.id.live_report:
                    mYoutubeLivePresenter.reportUser(data);
                    break;
            }
            return true;
        });
        popup.show();
    }

    private void openBlockDialog(SendMessageBean data) {
        Dialog dialog;
        dialog = new Dialog(this);
        // This call has to come before the findViewById calls, since the OK and cancel views are
        // looked up in the dialog it prepares.
        Utils.getInstance().openAnimatedDialog(dialog, this, (byte) 2);
        AppCompatTextView okButton = dialog.findViewById(R.id.txt_ok);
        AppCompatTextView cancelButton = dialog.findViewById(R.id.txt_cancel);
        // OK blocks the message's sender through the presenter and then closes the dialog. Cancel
        // only closes it.
        okButton.setOnClickListener(v -> {
            mYoutubeLivePresenter.blockUser(data);
            dialog.dismiss();

        });
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void opencamera(boolean isOpen) {

        // Acts only while the camera-loading dialog shown in onServiceConnected is still up. It
        // applies a fixed 1280x720 resolution, separate from the size field.
        if (loadingCameraDialog != null && loadingCameraDialog.isShowing()) {
            Resolution size = new Resolution(1280, 720);
            mLiveVideoBroadcaster.setResolution(size);
            Handler handler = new Handler();
            Runnable mRunnable = () -> {
                loadingCameraDialog.dismiss();
                toggleBroadcasting();
            };
            // After 10 * 1000 ms, so 10 seconds, it dismisses the dialog and starts the stream.
            // toggleBroadcasting ignores the call if the stream is already connected.
            handler.postDelayed(mRunnable, 10 * 1000);
        }
    }

}
