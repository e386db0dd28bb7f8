/*
 * Screen for starting and reviewing live streams. It reads a live config and a flag from the
 * launching intent, creates a presenter and binds itself as that presenter's view. It then passes
 * the presenter stream details taken either from a curated album's metadata JSON or from raw
 * broadcast and stream JSON extras. The presenter drives the rest through the View callbacks: it
 * fetches the account name, opens the stream input dialog, shows or hides loading, reports a
 * stream that is already live, and shows the last or fetched video. Results for authorization,
 * account picking and a finished stream are forwarded back to the presenter, and the last video id
 * is kept in shared preferences.
 */
package com.belredex.allysian.live_stream;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveStream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.presentation.auth.newsignup.LiveStreamSpinnerAdapter;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.UIUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.help.GlideHelp;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.responses.AlbumLiveStreamStreamingMetaData;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.Date;

public class LiveStreamActivity extends BaseActivity implements LiveStreamPresenter.View {
    /**
     * ButterKnife fills these bound views during onCreate, so they are null before bind runs.
     */
    @BindView(R.id.youtube_player)
    YouTubePlayerView youtubePlayer;
    @BindView(R.id.lin_new_live)
    LinearLayout linNewLive;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.imgCross)
    AppCompatImageView imgCross;
    @BindView(R.id.img_play)
    AppCompatImageView imgPlay;
    @BindView(R.id.lin_most_recent)
    LinearLayout linMostRecent;
    @BindView(R.id.img_youtube_thumbnail)
    AppCompatImageView imgYoutubeThumbnail;
    @BindView(R.id.txt_novideo)
    AppCompatTextView txtNovideo;
    protected LiveStreamPresenter mCreateLiveStreamPresenter;

    /**
     * Created anew each time the input dialog is built by initView.
     */
    private LiveStreamSpinnerAdapter orientationAdapter;
    private LiveStreamSpinnerAdapter privacyAdapter;
    /**
     * Created once in onCreate and shared by showLoadingLoginUi and hideLoadingDialog.
     */
    private ProgressDialog loadingDialog;
    /**
     * Id of the video shown most recently. It is set by loadLastVideo and goToViewLiveStream and
     * reused by the most-recent button and loadImage. The local videoId in the finished-stream
     * result case shadows this field and does not change it.
     */
    private String videoId;
    /**
     * Read from the intent. The curated-album branch of onCreate writes its stream start date, and
     * showAlertDialog reads its email.
     */
    public LiveConfigResponse liveConfigResponse;
    /**
     * When this equals "1", ignoring case, and the default-experience preference is true, a
     * new-live tap checks live status before creating a stream.
     */
    public String mConfigFlag;
    private WhiteLabelRepository whiteLabelRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);
        ButterKnife.bind(this);
        liveConfigResponse = getIntent().getParcelableExtra("live_stream_config");
        mConfigFlag = getIntent().getStringExtra("flag");
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_livestream));
        mCreateLiveStreamPresenter = new LiveStreamPresenter(this, this);
        whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        mCreateLiveStreamPresenter.bindView(this);
        mCreateLiveStreamPresenter.getLiveVideo();
        // Both stay null when neither extra is present, and setStreamConfig still receives them
        // that way.
        LiveBroadcast liveBroadcast = null;
        LiveStream liveStream = null;
        // The curated album wins over the JSON extras; only one source is ever used.
        if (getIntent().hasExtra("curatedLiveStreamAlbum")) {
            AlbumFullResponse curatedLiveStreamAlbum = getIntent().getParcelableExtra("curatedLiveStreamAlbum");
            mCreateLiveStreamPresenter.setCuratedLiveStreamAlbum(curatedLiveStreamAlbum);
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(DateTime.class, new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter())
                    .registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter())
                    .create();
            String curatedLiveStreamAlbumJson = curatedLiveStreamAlbum.getMetaData();
            // Only the "streaming" object inside the album metadata is handed to the metadata
            // parser.
            JsonObject curatedLiveStreamAlbumJsonObject = gson.fromJson(curatedLiveStreamAlbumJson, JsonObject.class).getAsJsonObject("streaming");
            AlbumLiveStreamMetaData curatedLiveStreamAlbumStreamDetail = AlbumLiveStreamMetaData.parse(curatedLiveStreamAlbumJsonObject);
            if(curatedLiveStreamAlbumStreamDetail != null){
                liveBroadcast = curatedLiveStreamAlbumStreamDetail.streaming.liveBroadcast;
                liveStream = curatedLiveStreamAlbumStreamDetail.streaming.liveStream;
                // The streaming timestamp is divided by 1000 before it is stored as the start
                // date; for example, 5000 is stored as 5.
                liveConfigResponse.setStreamStartDate(curatedLiveStreamAlbumStreamDetail.streaming.timeStamp / 1000);
            }
        } else if(getIntent().hasExtra("liveBroadcastJson")){
            String liveBroadcastJson = getIntent().getStringExtra("liveBroadcastJson");
            String liveStreamJson = getIntent().getStringExtra("liveStreamJson");
            // Each JSON extra is parsed into a generic object first, then converted by the
            // streaming metadata parsers into the YouTube model types.
            liveBroadcast = AlbumLiveStreamStreamingMetaData.parseLiveBroadcast(new GsonBuilder().create().fromJson(liveBroadcastJson, JsonObject.class).getAsJsonObject());
            liveStream = AlbumLiveStreamStreamingMetaData.parseLiveStream(new GsonBuilder().create().fromJson(liveStreamJson, JsonObject.class).getAsJsonObject());
        }
        mCreateLiveStreamPresenter.setStreamConfig(liveConfigResponse, liveBroadcast, liveStream);
        CheckNetworkStrength.checkNetworkStrength(this);
    }

    /**
     * Builds the high-quality thumbnail address from the current videoId. It loads the image only
     * when GlideHelp reports the context is valid for Glide.
     */
    private void loadImage() {
        if (GlideHelp.isValidContextForGlide(this)) {
            Glide.with(this).load("https://i.ytimg.com/vi/" + videoId + "/hqdefault.jpg")
                    .into(imgYoutubeThumbnail);
        }
    }

    @OnClick({R.id.imgCross, R.id.lin_new_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCross:
                finish();
                break;
            case R.id.lin_new_live:
                // When both the preference and the flag hold, live status is fetched first;
                // otherwise a stream is created at once.
                if (AppSharedPreferences.getInstance().getBoolean(this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP) && mConfigFlag.equalsIgnoreCase("1")) {
                    mCreateLiveStreamPresenter.fetchLiveStatus();
                } else {
                    mCreateLiveStreamPresenter.createLiveStream();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // authorization request
            case 1001:
                if (resultCode == RESULT_OK) {
                    // Only RESULT_OK triggers getResultsFromApi; any other result code is ignored.
                    mCreateLiveStreamPresenter.getResultsFromApi();
                }
                break;
            // account picker
            case 1000:
                if (resultCode == RESULT_OK && data != null &&
                        data.getExtras() != null) {

                    String accountName =
                            data.getStringExtra("authAccount");
                    if (accountName != null) {
                        // The picked name is saved first, and the presenter then receives the
                        // value read back from preferences.
                        AppSharedPreferences.getInstance().putString(this, AppSharedPreferences.PREF_KEY.ACCOUNT_NAME, accountName);
                        mCreateLiveStreamPresenter.getAccountName(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ACCOUNT_NAME));
                    }
                }
                break;
            // finished live stream
            case 4:
                if (resultCode == RESULT_OK && data != null &&
                        data.getExtras() != null) {

                    String broadcastId =
                            data.getStringExtra(Constants.BROADCAST_ID_KEY);
                    String videoId =
                            data.getStringExtra(Constants.STREAM_ID_KEY);
                    if (broadcastId != null) {
                        // The broadcast id, not the stream id, is stored as LAST_VIDEO_ID, so a
                        // later loadLastVideo cues that id. The stream id may be null when passed
                        // to endLiveStream.
                        AppSharedPreferences.getInstance().putString(this, AppSharedPreferences.PREF_KEY.LAST_VIDEO_ID, broadcastId);
                        mCreateLiveStreamPresenter.endLiveStream(broadcastId, videoId);
                    }
                }
                break;
        }
    }

    @Override
    public String getAccountName() {
        // Maps an empty or missing stored name to null, so callers need only test for null.
        return TextUtils.isEmpty(AppSharedPreferences.getInstance().getString(this, AppSharedPreferences.PREF_KEY.ACCOUNT_NAME)) ?
                null : AppSharedPreferences.getInstance().getString(this, AppSharedPreferences.PREF_KEY.ACCOUNT_NAME);
    }

    @Override
    public void openDialog() {
        // runOnUiThread lets callers on any thread request the dialog, while the dialog itself is
        // built on the UI thread.
        this.runOnUiThread(this::liveStreamInputDialog);
    }

    @Override
    public void showLoadingLoginUi() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The keyboard is hidden even when no loading dialog exists.
        UIUtils.hideSoftKeyboard(LiveStreamActivity.this);
    }

    @Override
    public void hideLoadingLoginUi() {
        hideLoadingDialog();
    }

    @Override
    public void loadLastVideo() {
        // Nothing happens when no id is stored: videoId keeps its value and the player is left as
        // it is.
        if (!TextUtils.isEmpty(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.LAST_VIDEO_ID))) {
            videoId = AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.LAST_VIDEO_ID);
            loadLastRecordVideo(videoId);
        }
    }

    @Override
    public void showAlertDialog() {
        Dialog dialog = new Dialog(this);
        // type 3: invalid configuration dialog
        Utils.getInstance().openAnimatedDialog(dialog, this, (byte) 3);
        AppCompatTextView txt_ok = dialog.findViewById(R.id.txt_ok);
        AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        AppCompatTextView txt_content = dialog.findViewById(R.id.txt_content);
        // The message names the config's email, appended after a space, only when one is set. Both
        // buttons merely dismiss the dialog.
        if (TextUtils.isEmpty(liveConfigResponse.getEmail())) {
            txt_content.setText(getResources().getString(R.string.invalid_config));

        } else {
            txt_content.setText(getResources().getString(R.string.invalid_config_with_mail) + " " + liveConfigResponse.getEmail());
        }
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }
    @Override
    protected void onUpdateWL() {

    }



    @Override
    public void goToViewLiveStream(FetchLiveStreamResponse mfetchLiveStreamResponse) {
        // A null or empty id leaves the videoId field unchanged and passes an empty string, which
        // hides the player and shows the no-video text.
        if (mfetchLiveStreamResponse.getVideoId() != null && mfetchLiveStreamResponse.getVideoId().length() > 0) {
            videoId = mfetchLiveStreamResponse.getVideoId();
            loadLastRecordVideo(videoId);
        } else {
            loadLastRecordVideo("");
        }
    }

    @Override
    public void liveStreamIsLive(LiveStreamAcrossResponse liveStreamAcrossResponse) {
        // A true status means a stream is already live. Only an informational dialog is shown and
        // no new stream is created.
        if (liveStreamAcrossResponse.getStatus()) {
            DialogHelper.constructAlertDialogWithOkButton(this,
                    getString(R.string.live_streaming_is_child_live),
                    getString(R.string.live_streaming_is_child_live_message),
                    (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
        } else {
            mCreateLiveStreamPresenter.createLiveStream();
        }
    }

    /**
     * Shows the player and cues the given id at position 0 without starting playback. For a null
     * or empty id it hides the player and shows the no-video text instead.
     */
    private void loadLastRecordVideo(final String YOUTUBE_VIDEO_CODE) {

        if (!TextUtils.isEmpty(YOUTUBE_VIDEO_CODE)) {
            youtubePlayer.setVisibility(View.VISIBLE);
            txtNovideo.setVisibility(View.GONE);
            try {
                youtubePlayer.initialize(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(YouTubePlayer youTubePlayer) {
                        super.onReady(youTubePlayer);
                        youTubePlayer.cueVideo(YOUTUBE_VIDEO_CODE, 0);
                        // The listener removes itself after its first onReady, so this cue happens
                        // only once.
                        youTubePlayer.removeListener(this);
                    }
                }, false);
            } catch (Exception e) {
                // If initialize throws, the error is printed and the player stays visible with
                // nothing cued.
                e.printStackTrace();
            }

        } else {
            youtubePlayer.setVisibility(View.GONE);
            txtNovideo.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadingDialog() {
        // Dismisses only a dialog that is showing, so calling this when nothing is shown does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void liveStreamInputDialog() {
        Dialog dialog = new Dialog(LiveStreamActivity.this);
        // type 1: live stream input dialog
        Utils.getInstance().openAnimatedDialog(dialog, LiveStreamActivity.this, (byte) 1);
        EditText aet_title = dialog.findViewById(R.id.aet_title);
        AppCompatTextView txt_live = dialog.findViewById(R.id.txt_live);
        AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        AppCompatImageButton img_chat_switch = dialog.findViewById(R.id.img_chat_switch);
        AppCompatImageView img_superchat_switch = dialog.findViewById(R.id.img_superchat_switch);
        AppCompatSpinner spinner_public = dialog.findViewById(R.id.spinner_privecy);
        AppCompatSpinner spinner_orientation = dialog.findViewById(R.id.spinner_orientation);
        // Both switches start off. The superchat switch depends on chat: turning chat off also
        // turns superchat off, and superchat toggles only while chat is on.
        img_chat_switch.setSelected(false);
        img_superchat_switch.setSelected(false);
        img_chat_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (img_chat_switch.isSelected()) {
                    img_chat_switch.setSelected(false);
                    img_superchat_switch.setSelected(false);
                } else {
                    img_chat_switch.setSelected(true);
                }
            }
        });
        img_superchat_switch.setOnClickListener(view -> {
            if (img_chat_switch.isSelected()) {
                if (img_superchat_switch.isSelected()) {
                    img_superchat_switch.setSelected(false);
                } else {
                    img_superchat_switch.setSelected(true);
                }
            }
        });

        // The spinners must be filled before the live button can read their selected items.
        initView(spinner_public, spinner_orientation);
        txt_live.setOnClickListener(view -> {
            UIUtils.hideSoftKeyboard(LiveStreamActivity.this);
            // A blank or whitespace-only title is rejected with a toast and the dialog stays open.
            if (TextUtils.isEmpty(aet_title.getText().toString().trim())) {
                Toast.makeText(LiveStreamActivity.this, getResources().getString(R.string.enter_live_stream_title), Toast.LENGTH_LONG).show();
            } else {
                UIUtils.hideSoftKeyboard(LiveStreamActivity.this);
                // Sends the trimmed title, the selected privacy and orientation labels and both
                // switch states to the presenter, then closes the dialog.
                mCreateLiveStreamPresenter.createEventObserver(aet_title.getText().toString().trim(), spinner_public.getSelectedItem().toString(), spinner_orientation.getSelectedItem().toString(), img_chat_switch.isSelected(), img_superchat_switch.isSelected());
                dialog.dismiss();
            }

        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void initView(AppCompatSpinner spinner_privacy, AppCompatSpinner spinner_orientation) {
        // Each spinner pairs its string-array labels with icons by index: public_img and
        // attachment for privacy, portrait and landscape for orientation. Both default to index 0,
        // so the first label is what is sent if the user changes nothing.
        privacyAdapter = new LiveStreamSpinnerAdapter(this, R.layout.live_stream_spinner_item,
                getResources().getStringArray(R.array.privacy_array),
                new int[]{R.drawable.public_img, R.drawable.attachment});
        spinner_privacy.setAdapter(privacyAdapter);
        spinner_privacy.setSelection(0);
        spinner_privacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_privacy.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        orientationAdapter = new LiveStreamSpinnerAdapter(getContext(), R.layout.live_stream_spinner_item,
                getResources().getStringArray(R.array.orientation_array),
                new int[]{R.drawable.portrait, R.drawable.landscape});
        spinner_orientation.setAdapter(orientationAdapter);
        spinner_orientation.setSelection(0);
        spinner_orientation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_orientation.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.lin_most_recent)
    public void onViewClicked() {
        // Re-cues the stored videoId. When none is set yet, the no-video text is shown.
        loadLastRecordVideo(videoId);
    }


    public void fetchTaskId() {
        // Runs only when the repository exists and returns a non-null stream. Each emitted entry's
        // linkto_data value goes to hitVideoTask, and errors are printed.
        if (whiteLabelRepository != null && whiteLabelRepository.getHaveAbilityToAddStartLiveStream() != null) {
            whiteLabelRepository.getHaveAbilityToAddStartLiveStream()
                    .subscribe(mfeaturesEntry -> mCreateLiveStreamPresenter.hitVideoTask(mfeaturesEntry.linkto_data.value),
                            Throwable::printStackTrace);
        }
    }
}
