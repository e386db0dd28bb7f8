/*
 * Fills a LiveYoutubeActivity's view fields from its layout and routes taps on four of those views
 * to the activity's onViewClicked. The constructor finds each view by resource id under a source
 * view, casts it to the field's type and assigns it. The chat toggle, close, send and share views
 * also get a debounced click listener, and the binder keeps its own reference to each of those
 * views. unbind works only once: it nulls every bound field and removes the four listeners through
 * those kept references.
 */
package com.belredex.allysian.live_stream;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LiveYoutubeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LiveYoutubeActivity target;

  /**
   * Kept so unbind can remove the listener from the same view that received it; the three View
   * fields below serve the same purpose.
   */
  private View imgChatOnOffView;

  private View imgCloseView;

  private View imgSendView;

  private View imgShareView;

  @UiThread
  public LiveYoutubeActivity_ViewBinding(LiveYoutubeActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveYoutubeActivity_ViewBinding(final LiveYoutubeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, with the quoted field text in the
    // message, if the id is absent from source. The AsType variants also fail if the view is not
    // of the given class, so binding stops at the first view that is missing or has the wrong
    // type.
    target.mGLView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'mGLView'", GLSurfaceView.class);
    target.transparentCover = Utils.findRequiredView(source, R.id.transparent_cover, "field 'transparentCover'");
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", AppCompatImageView.class);
    target.relRotationLock = Utils.findRequiredViewAsType(source, R.id.rel_rotation_lock, "field 'relRotationLock'", RelativeLayout.class);
    target.cirImage = Utils.findRequiredViewAsType(source, R.id.cir_image, "field 'cirImage'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", AppCompatTextView.class);
    target.linStartLive = Utils.findRequiredViewAsType(source, R.id.lin_start_live, "field 'linStartLive'", LinearLayout.class);
    target.txtLiveCount = Utils.findRequiredViewAsType(source, R.id.txt_live_count, "field 'txtLiveCount'", AppCompatTextView.class);
    // Looked up as a plain View and then cast for the field; the untyped reference is the one
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.img_chat_on_off, "field 'imgChatOnOff' and method 'onViewClicked'");
    target.imgChatOnOff = Utils.castView(view, R.id.img_chat_on_off, "field 'imgChatOnOff'", AppCompatImageView.class);
    imgChatOnOffView = view;
    // All four listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id. The debouncing base class drops further clicks on any debounced view
    // until the main thread runs its re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", AppCompatImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send, "field 'img_send' and method 'onViewClicked'");
    // castView throws if this view is not an AppCompatTextView.
    target.img_send = Utils.castView(view, R.id.img_send, "field 'img_send'", AppCompatTextView.class);
    imgSendView = view;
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
    target.aetMessage = Utils.findRequiredViewAsType(source, R.id.aet_message, "field 'aetMessage'", AppCompatEditText.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.recyclerViewChat = Utils.findRequiredViewAsType(source, R.id.recyclerView_chat, "field 'recyclerViewChat'", RecyclerView.class);
    target.recyclerEmoji = Utils.findRequiredViewAsType(source, R.id.recycler_emoji, "field 'recyclerEmoji'", RecyclerView.class);
    target.imgSwitchCamera = Utils.findRequiredViewAsType(source, R.id.img_switch_camera, "field 'imgSwitchCamera'", AppCompatImageView.class);
    target.imgHeart = Utils.findRequiredViewAsType(source, R.id.img_heart, "field 'imgHeart'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveYoutubeActivity target = this.target;
    // The first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing its views once it is unbound.
    target.mGLView = null;
    target.transparentCover = null;
    target.imgRotate = null;
    target.relRotationLock = null;
    target.cirImage = null;
    target.txtName = null;
    target.imgIcon = null;
    target.txtStart = null;
    target.linStartLive = null;
    target.txtLiveCount = null;
    target.imgChatOnOff = null;
    target.imgClose = null;
    target.img_send = null;
    target.imgShare = null;
    target.aetMessage = null;
    target.relBottom = null;
    target.recyclerViewChat = null;
    target.recyclerEmoji = null;
    target.imgSwitchCamera = null;
    target.imgHeart = null;

    // The anonymous listeners capture target, so removing them drops the views' link back to the
    // activity. The saved View references are needed here because the activity's fields were
    // already nulled above.
    imgChatOnOffView.setOnClickListener(null);
    imgChatOnOffView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
