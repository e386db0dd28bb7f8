/*
 * Hosts the live stream list fragment, wires it to a presenter, and sends the fragment's stream
 * actions on to other screens. onCreate builds one presenter from the current user and a data
 * manager, registers itself for property change notices, then gives that same presenter to the
 * fragment and listens for its stream-state callbacks. The start button's visibility is read from
 * the presenter at creation and again whenever the presenter reports
 * "DATA_SHOW_START_LIVE_STREAM". The start and view callbacks choose a broadcast, live viewer or
 * recent video screen from the fetched stream state. stopStreamResults opens the camera module
 * with channels and analytics labels chosen from the album's type and permissions.
 */
package com.belredex.allysian.ui.livestream;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.LiveStreamActivity;
import com.belredex.allysian.live_stream.MostRecentVideoActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDataManager;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.INotifyPropertyChanged;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.data.Permissions;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;

import timber.log.Timber;

public class LiveStreamListActivity extends BaseActivity implements INotifyPropertyChanged,
    LiveStreamListFragment.StreamStateListener {

  @BindView(R.id.app_bar) AppBarLayout appBarLayout;
  @BindView(R.id.fragment_container) FrameLayout fragmentContainer;
  @BindView(R.id.tvStartLiveStream) TextView tvStartLiveStream;

  ILiveStreamListContract.Presenter presenter;
  LiveStreamListFragment liveStreamListFragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_stream_list);
    // The presenter has to exist before the fragment is created, since the fragment gets this same
    // instance and the button check below reads from it.
    presenter = new LiveStreamListPresenter(UserDBEntity.get(), new DefaultLiveStreamDataManager(this));
    // Without this registration the start button would keep its initial visibility.
    presenter.addNotifyPropertyChangedListener(this);

    liveStreamListFragment = LiveStreamListFragment.newInstance(this, presenter);
    liveStreamListFragment.setStreamStateListener(this);
    setFragment(fragmentContainer.getId(), liveStreamListFragment);

    tvStartLiveStream.setVisibility(presenter.shouldShowStartLiveStreamButton() ? View.VISIBLE : View.GONE);
  }

  protected void setFragment(int containerViewId, Fragment fragment) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // replace removes any fragment already in the container, so only one list is shown.
    ft.replace(containerViewId, fragment, fragment.getTag());
    ft.commit();
  }

  @OnClick(R.id.btnToolbarLeft)
  void onBackClicked() {
    onBackPressed();
  }

  @OnClick(R.id.tvStartLiveStream)
  void onStartClicked() {
    if(presenter != null) {
      presenter.startApplicationLiveStreamIfAble();
    }
  }

  @Override
  public void notifyPropertyChanged(String properName) {
    // Null or empty names are ignored, as is any name other than the single handled case.
    if(!TextUtils.isEmpty(properName)){
      switch (properName){
        case "DATA_SHOW_START_LIVE_STREAM":
          tvStartLiveStream.setVisibility(presenter.shouldShowStartLiveStreamButton() ? View.VISIBLE : View.GONE);
          break;
      }
    }
  }

  @Override
  public void startStream(UserDBEntity user,
      ILiveStreamDataManager.LiveStreamData liveStreamData,
      LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse) {
    // If the presenter refuses the streamer, nothing opens.
    if(presenter.isStreamerAllowedToStartStream(user, liveStreamData)) {
      // The broadcast screen opens when no admin is set or the stream is not live, so an empty
      // admin with a live stream still opens it; only a live stream with an admin skips it.
      if (TextUtils.isEmpty(fetchLiveStreamResponse.getAdmin()) || !fetchLiveStreamResponse.getLive()) {
        Intent liveStreamRecord = new Intent(this, LiveStreamActivity.class);
        liveStreamRecord.putExtra("live_stream_config", liveConfigResponse);
        liveStreamRecord.putExtra("curatedLiveStreamAlbum", (Parcelable) liveStreamData.data);
        // The flag is sent as the string form of FLAG_START_STREAM.
        liveStreamRecord.putExtra("flag", ILiveStreamDataManager.FLAG_START_STREAM.toString());
        liveStreamRecord.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
        startActivity(liveStreamRecord);
      } else {
        // Reached only with a non-empty admin and a live stream, so this opens the viewer instead
        // of a second broadcast.
        if(fetchLiveStreamResponse.getLive()) {
          Intent intent = new Intent(this, ViewLiveStreamActivity.class);
          intent.putExtra("live_stream_data", fetchLiveStreamResponse);
          intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", liveStreamData.data.getAlbumId());
          intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY",
              Long.valueOf(liveStreamData.metaData.streaming.timeStamp / 1000));
          intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
          startActivity(intent);
        }
      }
    }
  }

  @Override
  public void viewStream(UserDBEntity user,
      ILiveStreamDataManager.LiveStreamData liveStreamData,
      LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse) {
    // Live streams open the viewer and anything else opens the most recent video, with the same
    // five extras in both cases.
    if(fetchLiveStreamResponse.getLive()) {
      Intent intent = new Intent(this, ViewLiveStreamActivity.class);
      intent.putExtra("live_stream_data", fetchLiveStreamResponse);
      intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", liveStreamData.data.getAlbumId());
      intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY",
          Long.valueOf(liveStreamData.metaData.streaming.timeStamp / 1000));
      intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
      intent.putExtra("curatedLiveStreamAlbum", (Parcelable) liveStreamData.data);
      startActivity(intent);
    }
    else {
      Intent intent = new Intent(this, MostRecentVideoActivity.class);
      intent.putExtra("live_stream_data", fetchLiveStreamResponse);
      intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", liveStreamData.data.getAlbumId());
      intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY",
          Long.valueOf(liveStreamData.metaData.streaming.timeStamp / 1000));
      intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
      intent.putExtra("curatedLiveStreamAlbum", (Parcelable) liveStreamData.data);
      startActivity(intent);
    }
  }

  /**
   * Left empty, so a request to view the list causes no action on this screen.
   */
  @Override public void viewLiveStreamList() {

  }

  @Override
  public void stopStreamResults(UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData,
      String liveStreamIdentifier) {
      // Logged at debug level on every call, whatever the album.
      Timber.tag("Error--->>>").d("Complete");
      ArrayList<String> channelList = new ArrayList<>();
      ArrayList<String> labelList = new ArrayList<>();

      // Computed once and used only to pick which home-wall label is added.
      boolean isGroupLiveStream =
          AltazoManager.getInstance().isGroupStream(liveStreamData.data);

      // A group album adds the channel "GroupV2ID-" plus its album id, so id 42 gives
      // "GroupV2ID-42", along with a matching group label.
      if (shouldPostToGroupActivityWall(liveStreamData.data)) {
        // creating a stream on a group
        channelList.add(String.format("%s%s", "GroupV2ID-",
            liveStreamData.data.getAlbumId()));
        labelList.add(AltazoManager.getInstance().createAnalyticsTag("Livestream", "Group", "Posted", liveStreamData.data.getAlbumId().toString()));
      }

      // Both walls can apply to one group stream, giving two channels and two labels. A null album
      // skips the group wall but still posts to home.
      if (shouldPostToHomeActivityWall(liveStreamData.data)) {
        // posting the stream to the home activity wall
        channelList.add("activity-v2");
        if (isGroupLiveStream) {
          labelList.add(AltazoManager.getInstance().createAnalyticsTag("Livestream", "Home", "PostedFromGroup", liveStreamData.data.getAlbumId().toString()));
        } else {
          labelList.add(AltazoManager.getInstance().createAnalyticsTag("Livestream", "Home", "Posted", null));
        }
      }

      // The stream identifier is passed both as the camera module's identifier and as the YouTube
      // video id extra.
      Navigator.openCameraModule(getContext(), liveStreamIdentifier,
          null,
          null,
          null,
          labelList,
          "activity_post_type",
          1,
          channelList,
          10,
          BundleHelp.build()
              .putString("extra_landing_fragment_tag", "fragment_you_tube")
              .putString("extra_youtube_video_id", liveStreamIdentifier)
              .putBoolean("extra_youtube_video_id_is_live_stream", true)
              .putInt("extra_activity_version", 2)
              .putInt("extra_widget_version", 3)
              .getBundle());
  }

  /**
   * The album type is compared ignoring case, so "group" and "Group" both match.
   */
  private boolean shouldPostToGroupActivityWall(AlbumFullResponse curatedLiveStreamAlbum) {
    return curatedLiveStreamAlbum != null && "GROUP".equalsIgnoreCase(curatedLiveStreamAlbum.getAlbumType());
  }

  private boolean shouldPostToHomeActivityWall(AlbumFullResponse curatedLiveStreamAlbum) {
    // A null album falls through to the final true, so it posts to home.
    if (curatedLiveStreamAlbum != null) {
      // Any album that is not a group always posts to the home wall.
      if (!"GROUP".equalsIgnoreCase(curatedLiveStreamAlbum.getAlbumType())) {
        return true;
      }

      Permissions pub = curatedLiveStreamAlbum.getPublicPermissions();

      // Read-only means the public can read but can neither write, add nor delete; a group with
      // public read and add is not read-only.
      boolean isThisAReadOnlyGroup =
          pub.canRead() && !pub.canWrite() && !pub.canAdd() && !pub.canDelete();
      boolean isMadePrivate = Visibility.PRIVATE.equals(curatedLiveStreamAlbum.getVisibility());

      // A group posts to home only when it is neither read-only nor private.
      return !isThisAReadOnlyGroup && !isMadePrivate;
    }

    return true;
  }
}
