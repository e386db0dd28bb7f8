/*
 * Binds ImageViewerActivity to its layout: a zoomable photo, a background image, a progress bar, a
 * video player, and the option, play, mute and back controls. The constructor finds each required
 * view and assigns the activity's fields. Each clickable view gets a debounced listener that calls
 * one activity method, and those views are also kept here. unbind clears the fields, detaches the
 * listeners, and may run only once.
 */
package com.belredex.allysian.ui.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belredex.allysian.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageViewerActivity_ViewBinding implements Unbinder {
  private ImageViewerActivity target;

  private View view7f0a01b1;

  private View view7f0a0493;

  private View view7f0a0e57;

  private View view7f0a0135;

  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    // The lookups start from the window's decor view, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
    this.target = target;

    View view;
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageViewTouch.class);
    target.imgPhotoBackground = Utils.findRequiredViewAsType(source, R.id.imgPhotoBackground, "field 'imgPhotoBackground'", ImageView.class);
    target.progressBarImage = Utils.findRequiredViewAsType(source, R.id.progressBarImage, "field 'progressBarImage'", ProgressBar.class);
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view really is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.card_detail_iv_photo_option, "field 'ivOption' and method 'onClickPhotoOption'");
    target.ivOption = Utils.castView(view, R.id.card_detail_iv_photo_option, "field 'ivOption'", ImageView.class);
    // These references exist only so unbind can reach the clicked views after the activity's
    // fields are cleared.
    view7f0a01b1 = view;
    // Debouncing turns rapid repeat taps into a single onClickPhotoOption call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhotoOption();
      }
    });
    target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
    // The play button is bound the same way: a typed field plus a debounced call to
    // onClickVideoPlayButton.
    view = Utils.findRequiredView(source, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo' and method 'onClickVideoPlayButton'");
    target.imgBtnPlayVideo = Utils.castView(view, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo'", ImageButton.class);
    view7f0a0493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoPlayButton();
      }
    });
    // The mute button follows the same pattern and calls onVidMuteClicked.
    view = Utils.findRequiredView(source, R.id.vidMute, "field 'vidMute' and method 'onVidMuteClicked'");
    target.vidMute = Utils.castView(view, R.id.vidMute, "field 'vidMute'", ImageButton.class);
    view7f0a0e57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVidMuteClicked();
      }
    });
    // The top bar's back arrow is bound for its click only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_navigation_action, "method 'back'");
    view7f0a0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewerActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.imgPhotoBackground = null;
    target.progressBarImage = null;
    target.ivOption = null;
    target.vidPreview = null;
    target.imgBtnPlayVideo = null;
    target.vidMute = null;

    // Each anonymous listener holds the final target, so detaching them stops the views from
    // keeping the activity reachable after unbind.
    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
    view7f0a0493.setOnClickListener(null);
    view7f0a0493 = null;
    view7f0a0e57.setOnClickListener(null);
    view7f0a0e57 = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
  }
}
