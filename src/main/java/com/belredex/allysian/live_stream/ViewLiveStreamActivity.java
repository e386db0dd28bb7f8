/*
 * Plays a live stream in an embedded YouTube player and overlays live chat, emoji, floating hearts
 * and a paid "super chat" purchase flow. onCreate reads the stream from the intent extras, builds
 * a ViewLiveStreamPresenter and sets up the chat, emoji and paid-message lists. It then connects
 * the socket listener and starts a five-second loop that asks the presenter for chat. The
 * presenter pushes results back through the View callbacks such as notifyAdapter, liveUserCount,
 * heartRecieveCount and paidChatRecieve. A paid message passes through showBottomSheetDialog
 * (package choice and text), buyButtonClicked, updateUi (purchase result sent to the server) and
 * updateSuccessResponseToServer, which sends the message. The last two read etMessage and
 * priceTextTimeColorModel, which the bottom sheet sets, so the sheet must have been shown first.
 */
package com.belredex.allysian.live_stream;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.api.client.util.DateTime;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.NewChatMessageEvent;
import com.belredex.allysian.event_bus.socket.NewNotificationEvent;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallenge;
import com.belredex.allysian.event_bus.socket.challenge.CompleteStep;
import com.belredex.allysian.event_bus.socket.challenge.RedeemChallenge;
import com.belredex.allysian.event_bus.socket.challenge.RedeemStep;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.live_stream.adapter.EmojiRecyclerViewAdapter;
import com.belredex.allysian.live_stream.adapter.FetchLiveChatRecyclerAdapter;
import com.belredex.allysian.live_stream.adapter.PaidUserListAdapter;
import com.belredex.allysian.live_stream.model.BlockUserBean;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.belredex.allysian.live_stream.model.PaidChatInfo;
import com.belredex.allysian.live_stream.model.PaidChatLiveStream;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.inapp_purchase.IabBroadcastReceiver;
import com.belredex.allysian.ui.inapp_purchase.IabDataModel;
import com.belredex.allysian.ui.inapp_purchase.IabResult;
import com.belredex.allysian.ui.inapp_purchase.PriceTextTimeColorModel;
import com.belredex.allysian.ui.inapp_purchase.Purchase;
import com.belredex.allysian.ui.inapp_purchase.SendSuccessResponseToServerModel;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.UIUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.plattysoft.leonids.ParticleSystem;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.responses.AlbumLiveStreamStreamingMetaData;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Plays a YouTube live stream with live chat, hearts and paid super chat.
 */
public class ViewLiveStreamActivity extends BaseActivity implements IabBroadcastReceiver.IabBroadcastListener,
    DialogInterface.OnClickListener, ViewLiveStreamPresenter.View {
  private static final String TAG = "ViewLiveStreamActivity";

  /**
   * Request code that onActivityResult handles itself: a non-null returned intent is launched, and
   * the result is not passed to the presenter.
   */
  public static final int SHARE_REQUEST = 21;

  /**
   * Taken from the extras with a Constants fallback and passed to the presenter constructor; stays
   * null when "live_stream_data" is absent.
   */
  private Long chatAlbumId;

  @BindView(R.id.aet_message)
  AppCompatEditText aetMessage;
  @BindView(R.id.img_send)
  AppCompatTextView imgSend;

  /**
   * Copied from the stream response in onCreate and used only to set the initial visibility of the
   * chat controls.
   */
  private boolean isChatEnable;
  private boolean isSuperChatEnable;
  /**
   * Incremented by one on each tap of the heart button.
   */
  public int mHeartCount;
  @BindView(R.id.youtube_view)
  YouTubePlayerView youtubeView;
  @BindView(R.id.cir_image)
  ImageView cirImage;
  @BindView(R.id.img_icon)
  ImageView imgIcon;
  @BindView(R.id.img_bottom)
  AppCompatImageView img_bottom;
  @BindView(R.id.txt_name)
  AppCompatTextView txtName;
  @BindView(R.id.rel_bottom)
  RelativeLayout relBottom;

  @BindView(R.id.rel_top)
  RelativeLayout relTop;

  @BindView(R.id.recyclerView_chat)
  RecyclerView recyclerViewChat;
  @BindView(R.id.recycler_emoji)
  RecyclerView recyclerEmoji;
  @BindView(R.id.img_close)
  AppCompatImageView imgClose;
  @BindView(R.id.img_chat_on_off)
  AppCompatImageView imgChatOnOff;
  @BindView(R.id.img_heart)
  AppCompatImageView imgHeart;
  /**
   * Made visible the first time a text message is sent.
   */
  @BindView(R.id.paid_heart_layout)
  LinearLayout paidHeartLayout;
  @BindView(R.id.img_share)
  AppCompatImageView imgShare;
  @BindView(R.id.txt_live_count)
  AppCompatTextView txtLiveCount;
  @BindView(R.id.lin_start_live)
  LinearLayout linStartLive;
  @BindView(R.id.txt_start)
  AppCompatTextView txtStart;
  @BindView(R.id.img_paid_chat)
  AppCompatImageView imgPaidChat;
  private FetchLiveChatRecyclerAdapter mAdapter;
  private EmojiRecyclerViewAdapter mEmojiAdapter;
  /**
   * Backing list for the chat adapter; notifyAdapter replaces the reference instead of mutating
   * it.
   */
  private List<SendMessageBean> mListMessageList;
  private List<String> mEmogi;
  private UserEntity mUser;
  /**
   * Drives the chat polling loop; onDestroy nulls it so chatSearchRunnable stops re-posting
   * itself.
   */
  private Handler mHandler;
  private final Integer MILLIS_IN_SECOND = 1000;
  /**
   * Poll interval in seconds; multiplied by MILLIS_IN_SECOND it gives 5 × 1000 = 5000 ms between
   * polls.
   */
  private final Integer CHAT_SEARCH_DELAY = 5;
  private Random mRandom;
  private ViewLiveStreamPresenter mViewLiveStreamPresenter;
  /**
   * Bound to the bottom sheet's text field each time showBottomSheetDialog runs, and still read
   * after the sheet is dismissed by updateSuccessResponseToServer and senddummydata.
   */
  AppCompatEditText etMessage;
  /**
   * Collects the package id and text from the bottom sheet, then the purchase fields in updateUi,
   * before being sent through the presenter.
   */
  private SendSuccessResponseToServerModel serverModel;
  /**
   * Package list delivered by getPackageList; null until then, which the paid-chat click checks
   * before opening the sheet.
   */
  private List<PriceTextTimeColorModel> priceTextTimeColorModelList;
  /**
   * Currently selected package: an empty model at first, then list entry 0 when the sheet opens,
   * then the entry at the seek bar position.
   */
  private PriceTextTimeColorModel priceTextTimeColorModel;
  public FetchLiveStreamResponse mFetchLiveStreamResponse;
  private PaidUserListAdapter mPaidUserListAdapter;

  @BindView(R.id.recycler_paid_users)
  RecyclerView recyclerPaidUsers;
  @BindView(R.id.recycler_super_chat)
  RecyclerView recyclerSuperChat;

  /**
   * Seek bar position, used on buy to build the product id "product_" + position.
   */
  private int productNumber = 0;
  /**
   * Last matched product id; keeps its previous value, initially empty, when no package matches.
   */
  private String key = "";
  /**
   * Shared list that both paid-chat list layouts use through the same adapter.
   */
  private List<ModifiedPaidChatLiveStream> paidChatBeanList;

  /**
   * 1 for portrait and 2 for landscape, as measured by getScreenOrientation; passed to the
   * adapters.
   */
  private int screenOrientation = 1;

  /**
   * Requested orientation string from the extras, "portrait" when missing.
   */
  public String mOrientation;
  /**
   * Latest count from liveUserCount, shown again in the stream-end dialog.
   */
  private int viewersCount = 0;
  /**
   * Stream start time in seconds, handed to the presenter.
   */
  private Long streamStartedDate;
  /**
   * Streaming metadata from a curated album extra; when present, its streamer name and icon
   * replace the response's.
   */
  private AlbumLiveStreamStreamingMetaData metaData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // requestWindowFeature has to run before setContentView, because Android refuses window
    // features once content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_view_live_stream);
    // Binding needs the layout inflated first; the fields annotated with @BindView are null until
    // this call.
    ButterKnife.bind(this);
    mRandom = new Random();
    mUser = DataMapper.getUser();

    Bundle extras = getIntent().getExtras();
    // The stream data and its chat and super-chat flags are read only when this key is present.
    if (extras.containsKey("live_stream_data")) {
      mFetchLiveStreamResponse = extras.getParcelable("live_stream_data");
      isChatEnable = mFetchLiveStreamResponse.getChat();
      isSuperChatEnable = mFetchLiveStreamResponse.getSuperchat();
      chatAlbumId = BundleHelp.getLong(extras,
          "LIVE_STREAM_CHAT_ALBUM_ID", Constants.DEFAULT_LIVE_STREAM_CHAT_ALBUM_ID);
      // The fallback is the current time divided down to seconds, so 12,345 ms becomes 12 s.
      streamStartedDate = BundleHelp.getLong(extras,
          "LIVE_STREAM_STARTED_DATE_KEY", System.currentTimeMillis() / 1000L); // We are keeping timestamp in second
    }

    // A curated album carries its stream details as a JSON string; Gson reads it with adapters for
    // DateTime and Date, and only its "streaming" object is parsed.
    if (getIntent().hasExtra("curatedLiveStreamAlbum")) {
      AlbumFullResponse album = getIntent().getParcelableExtra("curatedLiveStreamAlbum");
      String metaData = album.getMetaData();
      Gson gson = new GsonBuilder()
          .registerTypeAdapter(
              DateTime.class,
              new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter())
          .registerTypeAdapter(
              Date.class,
              new AlbumLiveStreamStreamingMetaData.DateTypeAdapter())
          .create();

      JsonObject jsonObject = gson.fromJson(metaData, JsonObject.class);
      AlbumLiveStreamMetaData data = AlbumLiveStreamMetaData.parse(jsonObject.getAsJsonObject("streaming"));

      // When parse yields null, metaData stays null and initView falls back to the response's name
      // and image.
      if (data != null) {
        this.metaData = data.streaming;
      }
    }

    priceTextTimeColorModel = new PriceTextTimeColorModel();
    mListMessageList = new ArrayList<>();
    mEmogi = new ArrayList<>();
    paidChatBeanList = new ArrayList<>();
    // The presenter is created before any adapter, and getPaidChatPackage below depends on it
    // already existing.
    mViewLiveStreamPresenter = new ViewLiveStreamPresenter(this, this,
        chatAlbumId, streamStartedDate);
    mViewLiveStreamPresenter.bindView(this);
    serverModel = new SendSuccessResponseToServerModel();

    Bundle bundle = getIntent().getExtras();
    // Compared without case against the string resources; a value that matches neither leaves the
    // requested orientation unchanged.
    mOrientation = BundleHelp.getString(bundle, Constants.KEY_ORIENTATION, "portrait");
    if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.landscape))) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else if (mOrientation.equalsIgnoreCase(getResources().getString(R.string.portrait))) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    // Measured from the display's width and height, then used to pick a layout for the adapters.
    screenOrientation = getScreenOrientation();
    // Sets the chat controls from the flags; initView later sets the same three views again from
    // getChat().
    setChatOnOff(isChatEnable, isSuperChatEnable);
    setAdapter();
    setEmojiAdapter();
    getPaidChatPackage();

    initView();
    // Stream orientation 2 on a portrait screen uses the super-chat list, and any other screen
    // uses the paid-users list. Orientation 1 always uses the paid-users list. A null or other
    // value creates no paid-chat adapter.
    if (mFetchLiveStreamResponse != null && mFetchLiveStreamResponse.getOrientation() != null) {
      if (mFetchLiveStreamResponse.getOrientation() == 2) {
        if (screenOrientation == 1) {
          setPaidUserListAdapter1();
        } else {
          setPaidUserListAdapter();
        }
      } else if (mFetchLiveStreamResponse.getOrientation() == 1) {
        setPaidUserListAdapter();
      }
    }

    listenSocketEvent();

    mHandler = new Handler();
    // The first poll runs right away; the runnable then schedules each later one itself.
    mHandler.post(chatSearchRunnable);
  }

  /**
   * Shows paid messages in the horizontal recyclerSuperChat and hides recyclerPaidUsers; it is the
   * mirror image of setPaidUserListAdapter.
   */
  private void setPaidUserListAdapter1() {
    recyclerPaidUsers.setVisibility(View.GONE);
    mPaidUserListAdapter = new PaidUserListAdapter(paidChatBeanList, this, screenOrientation);
    recyclerSuperChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    recyclerSuperChat.setAdapter(mPaidUserListAdapter);
  }

  /**
   * Returns 1 only when the width is smaller than the height. A 1080×1920 display gives 1, and a
   * square display gives 2.
   */
  private int getScreenOrientation() {
    Display display = getWindowManager().getDefaultDisplay();
    if (display.getWidth() < display.getHeight()) {
      return 1; //"PORTRAIT"
    }
    return 2; // "LANDSCAPE"
  }

  /**
   * Loads the streamer avatar and name from the response, and reloads both from metaData when it
   * is present. It then starts the player, hides its controls and wires the send-button
   * visibility.
   */
  private void initView() {
    imgSend.setVisibility(View.GONE);
    if (GlideHelp.isValidContextForGlide(this)) {
      Glide.with(this)
          .load(
              AWSUtils.getUri(
                  mFetchLiveStreamResponse.getImagePath(),
                  mFetchLiveStreamResponse.getImageName()))
          .apply(new RequestOptions().placeholder(R.drawable.user_image)
              .fitCenter()
              .error(R.drawable.user_image).apply(RequestOptions.circleCropTransform()))
          .into(cirImage);
    }
    txtName.setText(mFetchLiveStreamResponse.getFirstName());
    // The second Glide load targets the same view, so the metadata icon replaces the response
    // image.
    if (metaData != null && metaData.streamer != null) {
      txtName.setText(metaData.streamer.streamerDisplayName);
      if (GlideHelp.isValidContextForGlide(this)) {
        Glide.with(this).load(metaData.streamer.streamerIconUrl)
            .apply(new RequestOptions().placeholder(R.drawable.user_image)
                .fitCenter()
                .error(R.drawable.user_image).apply(RequestOptions.circleCropTransform()))
            .into(cirImage);
      }
    }
    // The bottom bar, emoji row and chat list are shown or hidden together, following the
    // response's chat flag.
    if (mFetchLiveStreamResponse.getChat()) {
      relBottom.setVisibility(View.VISIBLE);
      recyclerEmoji.setVisibility(View.VISIBLE);
      recyclerViewChat.setVisibility(View.VISIBLE);
    } else {
      relBottom.setVisibility(View.GONE);
      recyclerEmoji.setVisibility(View.GONE);
      recyclerViewChat.setVisibility(View.GONE);
    }

    try {
      youtubeView.initialize(new AbstractYouTubePlayerListener() {
        @Override
        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
          super.onReady(youTubePlayer);
          // Starts the stream's video id from second 0.
          youTubePlayer.loadVideo(mFetchLiveStreamResponse.getVideoId(), 0);
        }

        @Override
        public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
          super.onStateChange(youTubePlayer, state);
          // Both the ENDED state and any player error show the same "stream ended" dialog, and its
          // button leaves through exitViewingStream.
          if (state == PlayerConstants.PlayerState.ENDED) {
            DialogFactory.showSimpleDialog(getContext(), "", getString(R.string.live_stream_ended), (dialogInterface, i) -> {
              exitViewingStream();
            });
          }
        }

        @Override
        public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
          super.onError(youTubePlayer, error);
          DialogFactory.showSimpleDialog(getContext(), "", getString(R.string.live_stream_ended), (dialogInterface, i) -> {
            exitViewingStream();
          });
        }

      }, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Every control is hidden except play/pause, and showUi(false) then hides the whole control
    // overlay.
    youtubeView.getPlayerUiController().showSeekBar(false);
    youtubeView.getPlayerUiController().showFullscreenButton(false);
    youtubeView.getPlayerUiController().showPlayPauseButton(true);
    youtubeView.getPlayerUiController().showVideoTitle(false);
    youtubeView.getPlayerUiController().showYouTubeButton(false);
    youtubeView.getPlayerUiController().showDuration(false);
    youtubeView.getPlayerUiController().showUi(false);
    youtubeView.getPlayerUiController().showCurrentTime(false);
    // Orientation 2 leaves full screen; null or any other value enters it.
    if (mFetchLiveStreamResponse.getOrientation() != null && mFetchLiveStreamResponse.getOrientation() == 2) {
      youtubeView.exitFullScreen();
    } else {
      youtubeView.enterFullScreen();
    }

    aetMessage.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send button shows for any non-empty text, whitespace included; the click handler
        // trims and ignores blank input.
        if (s.length() > 0) {
          imgSend.setVisibility(View.VISIBLE);
        } else {
          imgSend.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  /**
   * Shows paid messages in the horizontal recyclerPaidUsers and hides recyclerSuperChat, using the
   * same shared list as setPaidUserListAdapter1.
   */
  private void setPaidUserListAdapter() {
    recyclerSuperChat.setVisibility(View.GONE);
    mPaidUserListAdapter = new PaidUserListAdapter(paidChatBeanList, this, screenOrientation);
    recyclerPaidUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    recyclerPaidUsers.setAdapter(mPaidUserListAdapter);
  }

  /**
   * Copies the emoji string array into mEmogi and shows it in a horizontal row.
   */
  private void setEmojiAdapter() {
    String[] emoji = getResources().getStringArray(R.array.emoji);
    for (int i = 0; i < emoji.length; i++) {
      mEmogi.add(emoji[i]);
    }
    mEmojiAdapter = new EmojiRecyclerViewAdapter(mEmogi, this);
    recyclerEmoji.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    recyclerEmoji.setAdapter(mEmojiAdapter);
  }

  /**
   * Builds a new adapter over the current list on every call, so notifyAdapter refreshes the chat
   * by rebuilding it.
   */
  private void setAdapter() {
    mAdapter = new FetchLiveChatRecyclerAdapter(mListMessageList, this, screenOrientation);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    if (recyclerViewChat != null) {
      recyclerViewChat.setLayoutManager(layoutManager);
      recyclerViewChat.setHasFixedSize(true);
      recyclerViewChat.setAdapter(mAdapter);
      // For a non-empty list it jumps to the last item, then smooth-scrolls after layout through
      // post so the adapter's count is final; an empty list is not scrolled.
      if (mListMessageList.size() > 0) {
        recyclerViewChat.scrollToPosition(mListMessageList.size() - 1);
        recyclerViewChat.post(() -> {
          recyclerViewChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        });

      }
    }
  }

  private void getPaidChatPackage() {
    mViewLiveStreamPresenter.getPackageListFOrPaidChat();
  }

  @Override
  public void notifyAdapter(List<SendMessageBean> list) {
    mListMessageList = list;
    setAdapter();
  }

  @Override
  public void liveUserCount(int count) {
    // The count is stored and shown only while the view exists.
    if (txtLiveCount != null) {
      viewersCount = count;
      txtLiveCount.setText("" + count);
    }
  }

  @Override
  public void disableUserChat() {
    // Puts the "reported" string into the field as text and disables the field, the paid-chat and
    // heart buttons, and hides the emoji row.
    if (aetMessage != null) {
      aetMessage.setEnabled(false);
      aetMessage.setText(R.string.you_have_been_reported);
      if (imgPaidChat != null) {
        imgPaidChat.setEnabled(false);
        imgPaidChat.setClickable(false);
      }
      if (imgHeart != null) {
        imgHeart.setEnabled(false);
        imgHeart.setClickable(false);
      }
      if (recyclerEmoji != null) {
        recyclerEmoji.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void enableUserChat() {
    // Re-enables and clears only the text field; the heart and paid-chat buttons and the emoji row
    // keep the state disableUserChat left them in.
    if (aetMessage != null) {
      aetMessage.setEnabled(true);
      aetMessage.setText("");
      aetMessage.setHint(getResources().getString(R.string.send_message));
    }
  }

  @Override
  public void complain(String message) {
    Log.e("message", "" + message);
  }

  @Override
  public void setWaitScreen(boolean set) {
    Log.e("set", "" + set);
  }

  @Override
  public void alert(String message) {
    Log.e("message", "" + message);
  }

  @Override
  public void showLoadingLoginUi() {

  }

  @Override
  public void hideLoadingLoginUi() {

  }

  @Override
  protected void onUpdateWL() {

  }

  @Override
  public void receivedBroadcast() {

  }

  /**
   * Last purchase result from updateUi; updateSuccessResponseToServer needs it to be non-null and
   * successful.
   */
  private IabResult iabResult;

  @Override
  public void updateUi(IabDataModel model) {
    Log.e("iabDataModel", "" + model);
  }

  /**
   * Fills serverModel with the stream id, user id, "Success" or "Fail", and the order id, payload,
   * package name and token, then sends it. The View callback for the reply is
   * updateSuccessResponseToServer.
   */
  @Override
  public void updateUi(Purchase purchase, IabResult model) {
    iabResult = model;
    Log.e("iabDataModel", purchase + " , " + model);
    serverModel.setLivestream(mFetchLiveStreamResponse.getId());
    serverModel.setUser(mUser.user_id);
    if (model.isSuccess()) {
      serverModel.setStatus("Success");
    } else {
      serverModel.setStatus("Fail");
    }
    serverModel.setTransactionId(purchase.getOrderId());
    serverModel.setAndroid_developer_payload(purchase.getDeveloperPayload());
    serverModel.setAndroid_package_name(purchase.getPackageName());
    serverModel.setAndroid_purchase_token(purchase.getToken());
    mViewLiveStreamPresenter.sendSuccessResponseToserver(serverModel);
  }

  @Override
  public void getPackageList(List<PriceTextTimeColorModel> priceTextTimeColorModelList) {
    this.priceTextTimeColorModelList = priceTextTimeColorModelList;
  }

  @Override
  public void updateSuccessResponseToServer(SendSuccessResponseToServerModel model) {
    // The message is sent only when the local purchase and the server's status (compared without
    // case) both report success.
    if (iabResult != null && model != null && iabResult.isSuccess() && "Success".equalsIgnoreCase(model.getStatus())) {
      // Text longer than the package limit is cut: with a limit of 50, a 60-character message
      // keeps its first 50 characters.
      if (etMessage.getText().length() > priceTextTimeColorModel.getTextLimit()) {
        priceTextTimeColorModel.setMessage(etMessage.getText().toString().substring(0, priceTextTimeColorModel.getTextLimit()));
      } else {
        priceTextTimeColorModel.setMessage(etMessage.getText().toString());
      }
      // A paid message goes out twice: once as a chat message with paid info, and once as a
      // separate paid record.
      sendPaidChatMessage(priceTextTimeColorModel);
      sendPaidChat(priceTextTimeColorModel);
    } else {
      Toast.makeText(this, R.string.errors_unexpected, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Builds a normal chat message carrying a PaidChatInfo with the package amount and two colours.
   * It goes through the same presenter call as plain chat.
   */
  public void sendPaidChatMessage(PriceTextTimeColorModel priceTextTimeColorModel) {
    PaidChatInfo paidChatInfo = new PaidChatInfo();
    paidChatInfo.setAmount(priceTextTimeColorModel.getAmount());
    paidChatInfo.setColor_f(priceTextTimeColorModel.getColorF());
    paidChatInfo.setColor_s(priceTextTimeColorModel.getColorS());
    SendMessageBean sendMessageBean = new SendMessageBean();
    // The + "" turns the URI into a string, so a null result becomes the text "null".
    sendMessageBean.setImgUrl(AWSUtils.getUri(mUser.image_path, mUser.image_name) + "");
    sendMessageBean.setMsg(priceTextTimeColorModel.getMessage());
    sendMessageBean.setName(mUser.first_name + " " + mUser.last_name);
    sendMessageBean.setUserID(mUser.user_id);
    sendMessageBean.setTimeStamp(System.currentTimeMillis());
    sendMessageBean.setPaidChatInfo(paidChatInfo);
    sendMessageBean.setAdminStarted(false);
    mViewLiveStreamPresenter.sendLiveMessgeToFirebase(sendMessageBean);
  }

  /**
   * Builds the standalone paid record: start time in milliseconds now, and show time taken from
   * the package's time limit.
   */
  public void sendPaidChat(PriceTextTimeColorModel chatModel) {
    PaidChatLiveStream paidChatLiveStream = new PaidChatLiveStream();
    paidChatLiveStream.setAmount(chatModel.getAmount());
    paidChatLiveStream.setColor_f(chatModel.getColorF());
    paidChatLiveStream.setColor_s(chatModel.getColorS());
    paidChatLiveStream.setText(chatModel.getMessage());
    paidChatLiveStream.setStart_time(System.currentTimeMillis());
    paidChatLiveStream.setShow_time(chatModel.getTimeLimit());
    paidChatLiveStream.setName(mUser.first_name + " " + mUser.last_name);
    paidChatLiveStream.setImage(AWSUtils.getUri(mUser.image_path, mUser.image_name) + "");
    paidChatLiveStream.setUser_id(mUser.user_id);
    mViewLiveStreamPresenter.sendPaidMessageToFirebase(paidChatLiveStream);
  }

  /**
   * Schedules one floating heart per received count, 200 ms apart: a count of 3 fires at 200, 400
   * and 600 ms. A count of zero or less does nothing.
   */
  @Override
  public void heartRecieveCount(int count) {
    if (imgHeart != null) {
      Handler handler = new Handler();
      for (int i = 1; i <= count; i++) {
        int delay = i * 200;
        handler.postDelayed(() -> {
          // Each heart picks a random drawable from Utils.heartRes and lives 2000 ms at half
          // scale.
          ParticleSystem ps = new ParticleSystem(this, 1, Utils.heartRes[mRandom.nextInt(Utils.heartRes.length)], 2000);
          ps.setScaleRange(0.5f, 0.5f);
          ps.setInitialRotationRange(5, 10);
          ps.setSpeedModuleAndAngleRange(0.07f, 0.16f, 267, 275);
          ps.setFadeOut(500, new AccelerateInterpolator());
          ps.emit(imgHeart, 1, 2000);
        }, delay);
      }
    }
  }

  @Override
  public void paidChatNotify(List<ModifiedPaidChatLiveStream> badgeList) {
    // Forwards the whole list to the paid-chat adapter created in onCreate.
    mPaidUserListAdapter.addProduct1(badgeList);
  }

  @Override
  public void paidChatRecieve(PaidChatLiveStream paidChatLiveStream, String key, List<BlockUserBean> blockChatArrayList) {
    // Entries with a show time of zero or less are dropped.
    if (paidChatLiveStream.getShow_time() > 0) {
      // The paid record is copied with its key, and its expiry time starts at the show time; the
      // block list lets the adapter filter blocked users.
      ModifiedPaidChatLiveStream pcl = new ModifiedPaidChatLiveStream();
      pcl.setFirebaseKey(key);
      pcl.setAmount(paidChatLiveStream.getAmount());
      pcl.setColor_f(paidChatLiveStream.getColor_f());
      pcl.setColor_s(paidChatLiveStream.getColor_s());
      pcl.setImage(paidChatLiveStream.getImage());
      pcl.setName(paidChatLiveStream.getName());
      pcl.setUser_id(paidChatLiveStream.getUser_id());
      pcl.setText(paidChatLiveStream.getText());
      pcl.setShow_time(paidChatLiveStream.getShow_time());
      pcl.setStart_time(paidChatLiveStream.getStart_time());
      pcl.setExpiredTime(paidChatLiveStream.getShow_time());
      mPaidUserListAdapter.addProduct(pcl, blockChatArrayList);
    }
  }

  @OnClick({
      R.id.img_chat_on_off,
      R.id.img_close,
      R.id.img_heart,
      R.id.img_share,
      R.id.img_paid_chat,
      R.id.img_send})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_chat_on_off:
        setChatOnOff();
        break;
      case R.id.img_close:
        exitViewingStream();
        break;
      case R.id.img_heart:
        // A local tap gives one larger, quicker-fading heart (scale 0.7, 100 ms fade) than the
        // hearts from heartRecieveCount (scale 0.5, 500 ms fade).
        mHeartCount = mHeartCount + 1;
        ParticleSystem ps = new ParticleSystem(this, 1, Utils.heartRes[mRandom.nextInt(Utils.heartRes.length)], 2000);
        ps.setScaleRange(0.7f, 0.7f);
        ps.setInitialRotationRange(5, 10);
        ps.setSpeedModuleAndAngleRange(0.07f, 0.16f, 267, 275);
        ps.setFadeOut(100, new AccelerateInterpolator());
        ps.oneShot(view, 1);
        break;
      case R.id.img_paid_chat:
        // The package list arrives asynchronously; until it does, the button only shows an error
        // toast.
        if (priceTextTimeColorModelList != null) {
          showBottomSheetDialog(priceTextTimeColorModelList);
        } else {
          Toast.makeText(this, R.string.errors_unexpected, Toast.LENGTH_LONG).show();
        }
        break;
      case R.id.img_send:
        // Blank or whitespace-only input is ignored. Otherwise the trimmed text is read, the field
        // is cleared, and the message is sent.
        if (!TextUtils.isEmpty(aetMessage.getText().toString().trim())) {
          UIUtils.hideKeyboard(this, aetMessage);
          imgSend.setVisibility(View.GONE);
          paidHeartLayout.setVisibility(View.VISIBLE);
          String msgToSend = aetMessage.getText().toString().trim();
          aetMessage.setText("");
          sendMessage(msgToSend);
        }
        break;
      case R.id.img_share:
        mViewLiveStreamPresenter.shareData();
        break;
    }
  }

  /**
   * Reports the viewer as offline through the presenter before closing the screen.
   */
  private void exitViewingStream() {
    mViewLiveStreamPresenter.updateOnlineStatus(false);
    finish();
  }

  public void sendEmoji(String str) {
    sendMessage(str);
  }

  /**
   * Toggles the chat area from the button's selected state, showing or hiding the chat list, emoji
   * row and bottom bar together.
   */
  private void setChatOnOff() {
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

  private void setChatOnOff(boolean isChatENabled, boolean superChat) {
    // The paid-chat button shows only when the stream allows super chat and
    // SkylabApplication.paidChatFlag() is true.
    if (superChat && SkylabApplication.paidChatFlag()) {
      imgPaidChat.setVisibility(View.VISIBLE);
    } else {
      imgPaidChat.setVisibility(View.GONE);
    }
    imgChatOnOff.setSelected(isChatENabled);
    if (isChatENabled) {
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
   * Builds a plain chat message with the user's name, avatar URI, id and a millisecond timestamp;
   * used for both typed text and emoji.
   */
  private void sendMessage(String message) {
    SendMessageBean sendMessageBean = new SendMessageBean();
    sendMessageBean.setImgUrl(AWSUtils.getUri(mUser.image_path, mUser.image_name) + "");
    sendMessageBean.setMsg(message);
    sendMessageBean.setName(mUser.first_name + " " + mUser.last_name);
    sendMessageBean.setUserID(mUser.user_id);
    sendMessageBean.setTimeStamp(System.currentTimeMillis());
    sendMessageBean.setAdminStarted(false);
    mViewLiveStreamPresenter.sendLiveMessgeToFirebase(sendMessageBean);
  }

  /**
   * Polls chat through performGetNotes(false) and reschedules itself every 5000 ms while mHandler
   * is set. onDestroy removes the pending post and nulls the handler, which ends the loop.
   */
  Runnable chatSearchRunnable = new Runnable() {
    @Override
    public void run() {
      mViewLiveStreamPresenter.performGetNotes(false);
      if (mHandler != null) {
        mHandler.postDelayed(this, CHAT_SEARCH_DELAY * MILLIS_IN_SECOND);
      }
    }
  };

  /**
   * Opens a report/block menu for one chat message; report goes straight to the presenter, while
   * block first asks for confirmation.
   */
  public void showPopup(SendMessageBean chatModel, View view) {
    PopupMenu popup = new PopupMenu(this, view);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.livechat_popup, popup.getMenu());
    popup.setOnMenuItemClickListener((MenuItem item) -> {
      switch (item.getItemId()) {
        case R.id.live_report:
          mViewLiveStreamPresenter.reportUser(chatModel);
          break;
        case R.id.live_block:
          openBlockDialog(chatModel);
          break;
      }
      return true;
    });
    popup.show();
  }

  /**
   * After openAnimatedDialog prepares the dialog, the OK button blocks the message's user and
   * dismisses, and Cancel only dismisses.
   */
  private void openBlockDialog(SendMessageBean chatModel) {
    Dialog dialog = new Dialog(this);
    Utils.getInstance().openAnimatedDialog(dialog, this, (byte) 2);
    AppCompatTextView txtOk = dialog.findViewById(R.id.txt_ok);
    AppCompatTextView txtCancel = dialog.findViewById(R.id.txt_cancel);
    txtOk.setOnClickListener(view -> {
      mViewLiveStreamPresenter.blockUser(chatModel);
      dialog.dismiss();
    });
    txtCancel.setOnClickListener(view -> dialog.dismiss());
    dialog.show();
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    // Items 0 and 1 cannot clash with the button ids, because DialogInterface's BUTTON_POSITIVE
    // and BUTTON_NEGATIVE are negative.
    if (id == 0) { // monthly subscription button clicked
      mViewLiveStreamPresenter.mSelectedSubscriptionPeriod(0);
    } else if (id == 1) { // yearly subscription button clicked
      mViewLiveStreamPresenter.mSelectedSubscriptionPeriod(1);
    } else if (id == DialogInterface.BUTTON_POSITIVE) { // buy button clicked
      mViewLiveStreamPresenter.mDialogPositiveButtonClicked();
    } else if (id == DialogInterface.BUTTON_NEGATIVE) { // no purchase
      // nothing to do here
    } else {
      Log.e(TAG, "Unknown button clicked in subscription dialog: " + id);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
    // Share results never reach the presenter. Other codes go to the presenter first, and only the
    // ones it does not handle reach super.
    if (requestCode == SHARE_REQUEST) {
      if (data != null) {
        startActivity(data);
      }
    } else if (!mViewLiveStreamPresenter.handleActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    } else {
      Log.d(TAG, "onActivityResult handled by IABUtil.");
    }
  }

  @Override
  public void onDestroy() {
    // Stops the polling loop, drops the socket listener field, releases the player and unregisters
    // the presenter's broadcast receiver.
    super.onDestroy();
    if (mHandler != null) {
      mHandler.removeCallbacks(chatSearchRunnable);
      mHandler = null;
    }
    simpleListener = null;
    youtubeView.release();
    mViewLiveStreamPresenter.unregisterBroadCast();
  }

  /**
   * Builds the super-chat sheet. A seek bar picks a package, and the price, time and text limits
   * and the two background colours follow it. The buy button looks up the matching product id and
   * starts the purchase.
   */
  public void showBottomSheetDialog(List<PriceTextTimeColorModel> modelList) {
    this.priceTextTimeColorModelList = modelList;
    View view = getLayoutInflater().inflate(R.layout.super_chat_dialog, null);
    BottomSheetDialog dialog = new BottomSheetDialog(this);
    dialog.setContentView(view);
    TextView tvHelp = dialog.findViewById(R.id.tvHelp);
    ImageView ivProfile = dialog.findViewById(R.id.ivProfile);
    TextView tvTitle = dialog.findViewById(R.id.tvTitle);
    TextView tvPrice = dialog.findViewById(R.id.tvPrice);
    final TextView tvPrice1 = dialog.findViewById(R.id.tvPrice1);
    final TextView tvTimeLimit = dialog.findViewById(R.id.tvTimeLimit);
    final TextView tvTextLimit = dialog.findViewById(R.id.tvTextLimit);
    etMessage = dialog.findViewById(R.id.etMessage);
    SeekBar seekBar = dialog.findViewById(R.id.seekBar);
    LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout);
    LinearLayout displayProfileLayout = dialog.findViewById(R.id.displayProfileLayout);
    LinearLayout displayStatusLayout = dialog.findViewById(R.id.displayStatusLayout);
    LinearLayout buyAndSendLayout = dialog.findViewById(R.id.buyAndSendLayout);
    displayStatusLayout.setVisibility(View.GONE);
    // With no packages the method returns before show, so no sheet appears, though etMessage
    // already points at the new sheet's field.
    if (priceTextTimeColorModelList == null || priceTextTimeColorModelList.isEmpty()) {
      return;
    }
    priceTextTimeColorModel = priceTextTimeColorModelList.get(0);
    serverModel.setText("");
    // The id is turned into a double through its string form, so an id of 3 becomes 3.0.
    serverModel.setPackage(Double.parseDouble(priceTextTimeColorModel.getId() + ""));
    // The main layout's rounded background gets the package's first colour, and the status
    // layout's gets the second.
    LayerDrawable layerDrawable1 = (LayerDrawable) ContextCompat.getDrawable(this, R.drawable.rounded_corner_paidchat);
    GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable1.findDrawableByLayerId(R.id.paid_chat_shape);
    gradientDrawable.setColor(Color.parseColor(priceTextTimeColorModel.getColorF().trim()));
    linearLayout.setBackground(layerDrawable1);

    LayerDrawable layerDrawable2 = (LayerDrawable) ContextCompat.getDrawable(this, R.drawable.rounded_corner_paidchat1);
    GradientDrawable gradientDrawable1 = (GradientDrawable) layerDrawable2.findDrawableByLayerId(R.id.paid_chat_shape1);
    gradientDrawable1.setColor(Color.parseColor(priceTextTimeColorModel.getColorS().trim()));
    displayStatusLayout.setBackground(layerDrawable2);
    tvTitle.setText(mFetchLiveStreamResponse.getFirstName());
    // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so 5.0 shows as
    // "$5" and 12.5 as "$12.5".
    DecimalFormat df = new DecimalFormat("##.##");
    tvPrice.setText("$" + df.format(priceTextTimeColorModel.getAmount()));
    tvPrice1.setText("$" + df.format(priceTextTimeColorModel.getAmount()));

    if (GlideHelp.isValidContextForGlide(this)) {
      Glide.with(this)
          .load(
              AWSUtils.getUri(
                  mFetchLiveStreamResponse.getImagePath(),
                  mFetchLiveStreamResponse.getImageName()))
          .apply(new RequestOptions().placeholder(R.drawable.user_image)
              .fitCenter()
              .error(R.drawable.user_image).apply(RequestOptions.circleCropTransform()))
          .into(ivProfile);
    }

    etMessage.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows a length counter: with a limit of 50, 10 characters show "10/50" in black with buy
        // enabled, and 55 show "55/50" in red with buy disabled.
        if (priceTextTimeColorModel.getTextLimit() >= s.length()) {
          tvTextLimit.setText(s.length() + "/" + priceTextTimeColorModel.getTextLimit());
          tvTextLimit.setTextColor(Color.BLACK);
          buyAndSendLayout.setEnabled(true);
          buyAndSendLayout.setBackgroundColor(Color.parseColor("#5384ED"));
        } else {
          tvTextLimit.setText(s.length() + "/" + priceTextTimeColorModel.getTextLimit());
          tvTextLimit.setTextColor(Color.RED);
          buyAndSendLayout.setEnabled(false);
          buyAndSendLayout.setBackgroundColor(Color.parseColor("#7f7f7f"));
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        Log.e("Progress", i + "  " + priceTextTimeColorModelList);
        // The seek position is used directly as a list index, so it must stay inside the package
        // list. Position 0 hides the status layout.
        productNumber = i;
        if (i == 0) {
          displayStatusLayout.setVisibility(View.GONE);
        } else {
          displayStatusLayout.setVisibility(View.VISIBLE);
        }
        priceTextTimeColorModel = priceTextTimeColorModelList.get(i);
        tvTimeLimit.setText(priceTextTimeColorModel.getTimeLimit().toString());
        tvTextLimit.setText(priceTextTimeColorModel.getTextLimit().toString());
        // Re-checks the current text against the new package's limit, since a smaller package can
        // make text that fit before too long.
        if (priceTextTimeColorModel.getTextLimit() >= etMessage.getText().toString().length()) {
          tvTextLimit.setText(etMessage.getText().toString().length() + "/" + priceTextTimeColorModel.getTextLimit());
          tvTextLimit.setTextColor(Color.BLACK);
          buyAndSendLayout.setEnabled(true);
        } else {
          tvTextLimit.setText(etMessage.getText().toString().length() + "/" + priceTextTimeColorModel.getTextLimit());
          tvTextLimit.setTextColor(Color.RED);
          buyAndSendLayout.setEnabled(false);
        }
        DecimalFormat df = new DecimalFormat("##.##");
        tvPrice.setText("$" + df.format(priceTextTimeColorModel.getAmount()));
        tvPrice1.setText("$" + df.format(priceTextTimeColorModel.getAmount()));
        // serverModel's text is refreshed here on package change, not on each keystroke.
        serverModel.setText(etMessage.getText().toString());
        serverModel.setPackage(Double.parseDouble(priceTextTimeColorModel.getId() + ""));
        gradientDrawable.setColor(Color.parseColor(priceTextTimeColorModel.getColorF().trim()));
        linearLayout.setBackground(layerDrawable1);

        gradientDrawable1.setColor(Color.parseColor(priceTextTimeColorModel.getColorS().trim()));
        displayStatusLayout.setBackground(layerDrawable2);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });

    buyAndSendLayout.setOnClickListener(view1 -> {
      for (PriceTextTimeColorModel colorModel : priceTextTimeColorModelList) {
        // Matches the package whose product id equals "product_" plus the seek position, so
        // position 2 looks for "product_2". With no match, key keeps its earlier value.
        if (String.format("%s%s", "product_", productNumber).equals(colorModel.getGoogleProductId())) {
          key = colorModel.getGoogleProductId();
          break;
        }
      }
      mViewLiveStreamPresenter.buyButtonClicked(key);
      dialog.dismiss();
    });

    dialog.show();
  }

  /**
   * Forwards a paid entry to the presenter's removeFromFirebase.
   */
  public void passdataForDelete(ModifiedPaidChatLiveStream paidChatLiveStream) {
    mViewLiveStreamPresenter.removeFromFirebase(paidChatLiveStream);
  }

  /**
   * Applies the same truncation and double send as the successful purchase path, without looking
   * at any purchase result.
   */
  public void senddummydata() {
    if (etMessage.getText().length() > priceTextTimeColorModel.getTextLimit()) {
      priceTextTimeColorModel.setMessage(etMessage.getText().toString().substring(0, priceTextTimeColorModel.getTextLimit()));
    } else {
      priceTextTimeColorModel.setMessage(etMessage.getText().toString());
    }
    sendPaidChatMessage(priceTextTimeColorModel);
    sendPaidChat(priceTextTimeColorModel);
  }

  /**
   * Socket callbacks for this screen; each one either only logs, calls the base implementation, or
   * does nothing.
   */
  private SimpleListener simpleListener = new SimpleListener() {
    @Override
    public void onDeleteRoomEvent(ChatRoomItem event) {
      super.onDeleteRoomEvent(event);
    }

    @Override
    public void onLikeEvent(LikeEvent event) {
      Log.d("Socket", "onLikeEvent");

    }

    @Override
    public void onCommentEvent(CommentEvent event) {
      Log.d("Socket", "onCommentEvent");
    }

    @Override
    public void onNewMessage(NewChatMessageEvent event) {
    }

    @Override
    public void onNewUnseenChannel() {
      super.onNewUnseenChannel();
    }

    @Override
    public void onNewNotification(NewNotificationEvent event) {
    }

    @Override
    public void onNormalWinBadge(WinBadge event) {
    }

    @Override
    public void onLiveStreamStopEvent(LiveStreamEvent event) {
      super.onLiveStreamStopEvent(event);
    }

    @Override
    public void onLiveStreamEvent(LiveStreamEvent event) {
      super.onLiveStreamEvent(event);
    }

    @Override
    public void onLiveConfigInsert(LiveStreamConfig liveStreamConfig) {
      super.onLiveConfigInsert(liveStreamConfig);
    }

    @Override
    public void onLiveConfigUpdate(LiveStreamConfig liveStreamEvent) {
      super.onLiveConfigUpdate(liveStreamEvent);
    }

    @Override
    public void onHaveSharingUser(AppSharingContestEvent event) {
    }

    @Override
    public void onCloseSharingContest(CloseAppSharingContestEvent event) {
    }

    @Override
    public void onRedeemChallenge(RedeemChallenge event) {
    }

    @Override
    public void onCompleteChallenge(CompleteChallenge event) {
    }

    @Override
    public void onRedeemStep(RedeemStep event) {
    }

    @Override
    public void onCompleteChallengeStep(CompleteStep event) {
    }

    @Override
    public void onUploadPhoto(String reason, UploadPhotoEventModel event) {
    }

    @Override
    public void onVote(String reason, VoteEventModel event) {
    }
  };

  private void listenSocketEvent() {
    // Connects the socket manager with this screen's listener; onDestroy later clears the field.
    Dependencies.getSocketManager().connect(simpleListener);
  }

  @SuppressLint("SetTextI18n")
  private void liveStreramEndAlertDialog() {
    runOnUiThread(() -> {
      Dialog dialog = new Dialog(this);
      Utils.getInstance().openAnimatedDialog(dialog, this, (byte) 4);
      AppCompatTextView txtOk = dialog.findViewById(R.id.txt_ok);
      AppCompatTextView txtLiveCount = dialog.findViewById(R.id.txt_count);
      txtLiveCount.setText(viewersCount + " viewers");
      txtOk.setOnClickListener(view -> {
        dialog.dismiss();
        finish();
      });
      dialog.show();
    });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public AlbumFullResponse getLiveStreamAlbum() {
    return null;
  }
}
