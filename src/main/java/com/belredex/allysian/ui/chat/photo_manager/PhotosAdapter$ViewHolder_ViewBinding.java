/*
 * Wires one photo cell's views to its PhotosAdapter.ViewHolder. The constructor finds the image
 * and the selection overlay in the cell, stores them in the holder's fields and sends image clicks
 * to tappedOnPhoto; unbind undoes all of this once.
 */
package com.belredex.allysian.ui.chat.photo_manager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class PhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotosAdapter.ViewHolder target;

  private View imvPhotoView;

  public PhotosAdapter$ViewHolder_ViewBinding(final PhotosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and this text names what needed the view in that
    // message.
    view = Utils.findRequiredView(source, R.id.imvPhoto, "field 'imvPhoto' and method 'tappedOnPhoto'");
    target.imvPhoto = Utils.castView(view, R.id.imvPhoto, "field 'imvPhoto'", ImageView.class);
    // Kept so unbind can still remove the click listener after the holder's field is cleared.
    imvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnPhoto();
      }
    });
    target.viewSelection = Utils.findRequiredView(source, R.id.viewSelection, "field 'viewSelection'");
  }

  @Override
  public void unbind() {
    PhotosAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPhoto = null;
    target.viewSelection = null;

    imvPhotoView.setOnClickListener(null);
    imvPhotoView = null;
  }
}
