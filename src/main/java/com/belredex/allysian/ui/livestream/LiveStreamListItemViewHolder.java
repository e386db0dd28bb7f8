/*
 * A row view holder for one live stream entry, showing the streamer's image, name and stream title
 * and reporting clicks to the adapter's listener. A swipe layout reveals a stop control. Swiping
 * is enabled only for admins, the streamer or the stream owner, and the row itself is made
 * unclickable while it is opening, open or closing. bind stores the model that both the row click
 * and stopStream later hand to the listener.
 */
package com.belredex.allysian.ui.livestream;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;

public class LiveStreamListItemViewHolder extends BaseHolder<LiveStreamListItemAdapterModel> {
  @BindView(R.id.layoutSwipe)
  SwipeLayout swipeLayout;
  @BindView(R.id.ivUser)
  ImageView userProfileImage;
  @BindView(R.id.tvStreamerName)
  TextView streamerName;
  @BindView(R.id.tvStreamTitle)
  TextView streamTitle;
  
  LiveStreamListAdapter.OnItemClickListener listener;
  LiveStreamListItemAdapterModel data;
  
  UserDBEntity user;
  Long streamerId;

  public LiveStreamListItemViewHolder(View itemView,
      LiveStreamListAdapter.OnItemClickListener listener) {
    super(itemView);
    this.listener = listener;
    // The swipe listener is added once per holder here rather than in bind, so rebinding a
    // recycled row does not stack listeners.
    if(swipeLayout != null) {
      swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
          itemView.setClickable(false);
        }
        
        @Override
        public void onOpen(SwipeLayout layout) {
          itemView.setClickable(false);
        }
        
        @Override
        public void onStartClose(SwipeLayout layout) {
          itemView.setClickable(false);
        }
        
        @Override
        public void onClose(SwipeLayout layout) {
          // Clicks come back only 300 ms after the row closes, so a tap made right after closing
          // is ignored.
          new Handler().postDelayed(() -> itemView.setClickable(true), 300);
        }
        
        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }
        
        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
      });
    }
  }

  @Override public void bind(LiveStreamListItemAdapterModel data, int position) {
    super.bind(data, position);
    this.data = data;
    // A null model is only logged; the click listener below is still set and will pass null.
    if (this.data == null){
      Log.e(getClass().getSimpleName(),"Whoa there Missy! Looks like you have a badly converted LiveStreamListItemAdapterModel there. You should be more careful!");
    }else{
      streamerId = data.getStreamerId();
      // A missing icon URL clears the image, so a recycled row does not keep the previous one.
      if(data.getStreamerProfileIconUrl() != null) {
        AWSUtils.displayCircularImage(itemView.getContext(), userProfileImage, data.getStreamerProfileIconUrl());
      } else {
        userProfileImage.setImageDrawable(null);
      }
      streamerName.setText(data.getStreamerProfileName());
      streamTitle.setText(data.getStreamTitle());
    }
    // Each bind sets a new listener that captures that bind's model, so a click reports the model
    // shown most recently.
    itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onItemClick(data);
      }
    });
    
    if(swipeLayout != null) {
      swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
      // This is checked again on every bind, because a recycled row can belong to a different
      // streamer.
      swipeLayout.setSwipeEnabled(canUserSwipeToShowOptions(data));
    }
  }

  @OnClick(R.id.layoutStop)
  public void stopStream() {
    // Passes the model stored by the last bind, which is null if that bind had none.
    listener.stopStream(data);
  }
  
  /**
   * Apart from admins, the logged-in id must equal the streamer id or pass the model's owner
   * check.
   */
  boolean canUserSwipeToShowOptions(LiveStreamListItemAdapterModel data) {
    // A null model allows the swipe only for admins.
    return UserDBEntity.loggedInAdmin() ||
        (data != null && (UserDBEntity.loggedInId().equals(data.getStreamerId()) ||
      data.isUserTheStreamOwner(UserDBEntity.loggedInId())));
  }
}
