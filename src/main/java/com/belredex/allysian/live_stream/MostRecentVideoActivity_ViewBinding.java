/*
 * Binds MostRecentVideoActivity's close image and YouTube player view from a source view, and
 * forwards taps on the close image through a debounced listener to the activity's onViewClicked.
 * The close view is also kept here so that unbind, which may run only once, can remove its
 * listener after nulling both activity fields.
 */
package com.belredex.allysian.live_stream;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class MostRecentVideoActivity_ViewBinding implements Unbinder {
  private MostRecentVideoActivity target;

  private View imgCloseView;

  @UiThread
  public MostRecentVideoActivity_ViewBinding(MostRecentVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MostRecentVideoActivity_ViewBinding(final MostRecentVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if this id is not found under source.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", AppCompatImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtubeView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MostRecentVideoActivity target = this.target;
    // The first call clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.youtubeView = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
