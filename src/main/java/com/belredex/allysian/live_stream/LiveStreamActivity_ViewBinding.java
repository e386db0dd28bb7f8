/*
 * Binds the views of a LiveStreamActivity layout to the activity's fields and sends clicks on
 * three of them back to the activity. The constructor must run before the activity uses those
 * fields, and unbind clears both the fields and the listeners. Binding can be cleared only once; a
 * second unbind throws.
 */
package com.belredex.allysian.live_stream;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class LiveStreamActivity_ViewBinding implements Unbinder {
  private LiveStreamActivity target;

  /**
   * The three views that get click listeners are kept here so unbind can detach the listeners.
   */
  private View imgCrossView;

  private View linNewLiveView;

  private View imgPlayView;

  public LiveStreamActivity_ViewBinding(LiveStreamActivity target) {
    // The window's decor view is used as the root, so the id lookups search the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LiveStreamActivity_ViewBinding(final LiveStreamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method and is used in that error message.
    view = Utils.findRequiredView(source, R.id.imgCross, "field 'imgCross' and method 'onViewClicked'");
    target.imgCross = Utils.castView(view, R.id.imgCross, "field 'imgCross'", AppCompatImageView.class);
    imgCrossView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_new_live, "field 'linNewLive' and method 'onViewClicked'");
    target.linNewLive = Utils.castView(view, R.id.lin_new_live, "field 'linNewLive'", LinearLayout.class);
    linNewLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they need no saved reference for unbind.
    target.linMostRecent = Utils.findRequiredViewAsType(source, R.id.lin_most_recent, "field 'linMostRecent'", LinearLayout.class);
    target.youtubePlayer = Utils.findRequiredViewAsType(source, R.id.youtube_player, "field 'youtubePlayer'", YouTubePlayerView.class);
    target.linBack = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", AppCompatImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two listeners, the play image calls the no-argument onViewClicked
        // overload.
        target.onViewClicked();
      }
    });
    target.imgYoutubeThumbnail = Utils.findRequiredViewAsType(source, R.id.img_youtube_thumbnail, "field 'imgYoutubeThumbnail'", AppCompatImageView.class);
    target.txtNovideo = Utils.findRequiredViewAsType(source, R.id.txt_novideo, "field 'txtNovideo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LiveStreamActivity target = this.target;
    // A null target marks bindings as already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCross = null;
    target.linNewLive = null;
    target.linMostRecent = null;
    target.youtubePlayer = null;
    target.linBack = null;
    target.imgPlay = null;
    target.imgYoutubeThumbnail = null;
    target.txtNovideo = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    imgCrossView.setOnClickListener(null);
    imgCrossView = null;
    linNewLiveView.setOnClickListener(null);
    linNewLiveView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
