/*
 * Binds the layout's contentLayout and imgLive fields to views found under a source view, and
 * sends clicks on contentLayout to onLiveStreamButtonClicked. unbind undoes both and works only
 * once per binding.
 */
package com.belredex.allysian.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LiveStreamContentLayout_ViewBinding implements Unbinder {
  private LiveStreamContentLayout target;

  private View contentLayoutView;

  public LiveStreamContentLayout_ViewBinding(LiveStreamContentLayout target) {
    this(target, target);
  }

  public LiveStreamContentLayout_ViewBinding(final LiveStreamContentLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.liveStreamContentLayout, "field 'contentLayout' and method 'onLiveStreamButtonClicked'");
    target.contentLayout = Utils.castView(view, R.id.liveStreamContentLayout, "field 'contentLayout'", LinearLayout.class);
    contentLayoutView = view;
    // The debouncing listener drops rapid repeated taps, so the presenter is not asked to start
    // streams several times over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveStreamButtonClicked();
      }
    });
    target.imgLive = Utils.findRequiredViewAsType(source, R.id.img_live, "field 'imgLive'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveStreamContentLayout target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.imgLive = null;

    // The view is kept separately because target.contentLayout was just cleared, and its listener
    // must still be removed.
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
  }
}
