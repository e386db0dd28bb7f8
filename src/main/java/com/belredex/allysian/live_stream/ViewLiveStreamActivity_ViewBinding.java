/*
 * Binds the views of a live-stream screen's layout to fields of a ViewLiveStreamActivity and
 * routes taps on six of them to the activity. The constructor looks up each view by resource id
 * and assigns it to the matching activity field. For clickable views it also keeps the raw View
 * and attaches a debouncing click listener that forwards to the activity's single onViewClicked
 * method. unbind() reverses this: it clears every activity field, removes each listener and drops
 * this binding's own references, and it can run only once.
 */
package com.belredex.allysian.live_stream;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ViewLiveStreamActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); its becoming null is the sign that the bindings are already
   * cleared.
   */
  private ViewLiveStreamActivity target;

  /**
   * Each of these six fields keeps the raw clickable view so unbind() can remove the listener
   * after the activity field has been nulled.
   */
  private View imgCloseView;

  private View imgSendView;

  private View imgHeartView;

  private View imgChatOnOffView;

  private View imgPaidChatView;

  private View imgShareView;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the activity's
   * content view is set, or the required lookups will not find their ids.
   */
  public ViewLiveStreamActivity_ViewBinding(ViewLiveStreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every id under source; each required lookup fails if its id is missing or the view
   * has the wrong type. The quoted text names the field, and the method where one exists, for that
   * failure message.
   */
  public ViewLiveStreamActivity_ViewBinding(final ViewLiveStreamActivity target, View source) {
    this.target = target;

    target.cirImage = Utils.findRequiredViewAsType(source, R.id.cir_image, "field 'cirImage'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", AppCompatTextView.class);
    target.linStartLive = Utils.findRequiredViewAsType(source, R.id.lin_start_live, "field 'linStartLive'", LinearLayout.class);
    // A clickable view is fetched untyped first, then cast, so the same object can be both the
    // typed activity field and the listener holder.
    View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", AppCompatImageView.class);
    imgCloseView = view;
    // The debouncing listener drops extra taps that arrive before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once. The passed view tells the activity
    // which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.recyclerSuperChat = Utils.findRequiredViewAsType(source, R.id.recycler_super_chat, "field 'recyclerSuperChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'onViewClicked'");
    // imgSend is bound as a text view, so the layout element with this id must be a text view or
    // the cast fails.
    target.imgSend = Utils.castView(view, R.id.img_send, "field 'imgSend'", AppCompatTextView.class);
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.aetMessage = Utils.findRequiredViewAsType(source, R.id.aet_message, "field 'aetMessage'", AppCompatEditText.class);
    target.recyclerViewChat = Utils.findRequiredViewAsType(source, R.id.recyclerView_chat, "field 'recyclerViewChat'", RecyclerView.class);
    target.recyclerEmoji = Utils.findRequiredViewAsType(source, R.id.recycler_emoji, "field 'recyclerEmoji'", RecyclerView.class);
    target.recyclerPaidUsers = Utils.findRequiredViewAsType(source, R.id.recycler_paid_users, "field 'recyclerPaidUsers'", RecyclerView.class);
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtubeView'", YouTubePlayerView.class);
    // The heart, chat toggle, paid chat and share views below follow the same pattern as close and
    // send: fetch, cast, keep and attach a listener.
    view = Utils.findRequiredView(source, R.id.img_heart, "field 'imgHeart' and method 'onViewClicked'");
    target.imgHeart = Utils.castView(view, R.id.img_heart, "field 'imgHeart'", AppCompatImageView.class);
    imgHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLiveCount = Utils.findRequiredViewAsType(source, R.id.txt_live_count, "field 'txtLiveCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_chat_on_off, "field 'imgChatOnOff' and method 'onViewClicked'");
    target.imgChatOnOff = Utils.castView(view, R.id.img_chat_on_off, "field 'imgChatOnOff'", AppCompatImageView.class);
    imgChatOnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_paid_chat, "field 'imgPaidChat' and method 'onViewClicked'");
    target.imgPaidChat = Utils.castView(view, R.id.img_paid_chat, "field 'imgPaidChat'", AppCompatImageView.class);
    imgPaidChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", AppCompatImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_bottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'img_bottom'", AppCompatImageView.class);
    target.paidHeartLayout = Utils.findRequiredViewAsType(source, R.id.paid_heart_layout, "field 'paidHeartLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is already null.
    ViewLiveStreamActivity target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirImage = null;
    target.txtName = null;
    target.imgIcon = null;
    target.txtStart = null;
    target.linStartLive = null;
    target.imgClose = null;
    target.relTop = null;
    target.recyclerSuperChat = null;
    target.imgSend = null;
    target.relBottom = null;
    target.aetMessage = null;
    target.recyclerViewChat = null;
    target.recyclerEmoji = null;
    target.recyclerPaidUsers = null;
    target.youtubeView = null;
    target.imgHeart = null;
    target.txtLiveCount = null;
    target.imgChatOnOff = null;
    target.imgPaidChat = null;
    target.imgShare = null;
    target.img_bottom = null;
    target.paidHeartLayout = null;

    // Removing listeners matters because each one captures the activity, and leaving them on the
    // views would keep the activity reachable through the view tree.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
    imgHeartView.setOnClickListener(null);
    imgHeartView = null;
    imgChatOnOffView.setOnClickListener(null);
    imgChatOnOffView = null;
    imgPaidChatView.setOnClickListener(null);
    imgPaidChatView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
