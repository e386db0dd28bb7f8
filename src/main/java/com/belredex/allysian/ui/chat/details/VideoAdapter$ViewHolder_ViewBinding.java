/*
 * Wires a VideoAdapter.ViewHolder to its item view with ButterKnife. The constructor fills
 * imvPhoto and viewSelection and sends debounced taps on the photo to tappedOnPhoto. unbind later
 * clears those fields and the click listener.
 */
package com.belredex.allysian.ui.chat.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  private View imvPhotoView;

  public VideoAdapter$ViewHolder_ViewBinding(final VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, using this description in its message,
    // and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imvPhoto, "field 'imvPhoto' and method 'tappedOnPhoto'");
    target.imvPhoto = Utils.castView(view, R.id.imvPhoto, "field 'imvPhoto'", ImageView.class);
    imvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnPhoto();
      }
    });
    target.viewSelection = Utils.findRequiredView(source, R.id.viewSelection, "field 'viewSelection'");
  }

  /**
   * Copying target into a local before nulling the field makes a second call hit the null check
   * and throw, so the holder is released only once.
   */
  @Override
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPhoto = null;
    target.viewSelection = null;

    imvPhotoView.setOnClickListener(null);
    imvPhotoView = null;
  }
}
