/*
 * Binds the live-stream screen's views to fields on a YoutubeLiveStreamActivity by looking each
 * one up by resource id in a root view and casting it to the field's type. Clicks on five of those
 * views are routed to the activity's onViewClicked handlers through debouncing listeners. The
 * binding keeps the activity and the five clickable views so that unbind can later null every
 * bound field and detach the listeners. Unbind may run only once per binding.
 */
package com.belredex.allysian.live_stream;

import android.view.SurfaceView;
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

public class YoutubeLiveStreamActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where a null value marks the binding as already
   * spent.
   */
  private YoutubeLiveStreamActivity target;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners; each is the same object as the matching typed field on the target.
   */
  private View chatOnOffView;

  private View closeView;

  private View sendView;

  private View shareView;

  private View switchCameraView;

  public YoutubeLiveStreamActivity_ViewBinding(YoutubeLiveStreamActivity target) {
    // Uses the window's decor view as the lookup root, so the whole window is searched; the
    // content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public YoutubeLiveStreamActivity_ViewBinding(final YoutubeLiveStreamActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view: it is found once as a plain View to attach the
    // listener, then cast for the typed field.
    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", AppCompatImageView.class);
    target.relRotationLock = Utils.findRequiredViewAsType(source, R.id.rel_rotation_lock, "field 'relRotationLock'", RelativeLayout.class);
    target.cirImage = Utils.findRequiredViewAsType(source, R.id.cir_image, "field 'cirImage'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", AppCompatTextView.class);
    target.linStartLive = Utils.findRequiredViewAsType(source, R.id.lin_start_live, "field 'linStartLive'", LinearLayout.class);
    target.txtLiveCount = Utils.findRequiredViewAsType(source, R.id.txt_live_count, "field 'txtLiveCount'", AppCompatTextView.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_chat_on_off, "field 'imgChatOnOff' and method 'onViewClicked'");
    target.imgChatOnOff = Utils.castView(view, R.id.img_chat_on_off, "field 'imgChatOnOff'", AppCompatImageView.class);
    chatOnOffView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // then passes the clicked view so onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", AppCompatImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send, "field 'img_send' and method 'onViewClicked'");
    // Although the id says image, this is cast to AppCompatTextView, so the layout element must be
    // a text view or castView throws.
    target.img_send = Utils.castView(view, R.id.img_send, "field 'img_send'", AppCompatTextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", AppCompatImageView.class);
    shareView = view;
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
    target.recyclerPaidUsers = Utils.findRequiredViewAsType(source, R.id.recycler_paid_users, "field 'recyclerPaidUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_switch_camera, "field 'imgSwitchCamera' and method 'onViewClicked'");
    target.imgSwitchCamera = Utils.castView(view, R.id.img_switch_camera, "field 'imgSwitchCamera'", AppCompatImageView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four clickable views, this one calls the no-argument onViewClicked
        // overload, so that handler receives no view.
        target.onViewClicked();
      }
    });
    target.imgHeart = Utils.findRequiredViewAsType(source, R.id.img_heart, "field 'imgHeart'", AppCompatImageView.class);
    // No cast is done here, so the field accepts any View type.
    target.transparentCover = Utils.findRequiredView(source, R.id.transparent_cover, "field 'transparentCover'");
    target.relEdittext = Utils.findRequiredViewAsType(source, R.id.rel_edittext, "field 'relEdittext'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YoutubeLiveStreamActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding, so using any of
    // them afterwards gives a NullPointerException.
    target.surfaceView = null;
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
    target.recyclerPaidUsers = null;
    target.imgSwitchCamera = null;
    target.imgHeart = null;
    target.transparentCover = null;
    target.relEdittext = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity after unbind.
    chatOnOffView.setOnClickListener(null);
    chatOnOffView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
  }
}
