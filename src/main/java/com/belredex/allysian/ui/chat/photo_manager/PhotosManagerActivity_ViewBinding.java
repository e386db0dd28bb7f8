/*
 * Connects PhotosManagerActivity to its layout. The constructor finds the grid, preview, caption
 * field and progress bar and stores them in the activity's fields. It also attaches click
 * listeners that call the cancel, send, delete, rotate and add-photos handlers. The five clickable
 * views are kept so unbind can detach their listeners. unbind also clears the four fields and the
 * target, and a second call throws.
 */
package com.belredex.allysian.ui.chat.photo_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PhotosManagerActivity_ViewBinding implements Unbinder {
  private PhotosManagerActivity target;

  private View cancelView;

  private View sendView;

  private View deleteView;

  private View rotateView;

  private View addNewPhotosView;

  public PhotosManagerActivity_ViewBinding(PhotosManagerActivity target) {
    // When no view is given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotosManagerActivity_ViewBinding(final PhotosManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named class; the text
    // names the field in that message.
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    target.imvPhoto = Utils.findRequiredViewAsType(source, R.id.imvPhoto, "field 'imvPhoto'", ImageViewTouch.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edtMsg, "field 'edtMsg'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'tappedOnCancel'");
    cancelView = view;
    // The listener debounces, so a click that arrives right after another is ignored instead of
    // running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'tappedOnSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvDelete, "method 'tappedOnDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvRotate, "method 'tappedOnRotate'");
    rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnRotate();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvAddNewPhotos, "method 'tappedOnAddNewPhotos'");
    addNewPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnAddNewPhotos();
      }
    });
  }

  @Override
  public void unbind() {
    PhotosManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.rvPhotos = null;
    target.imvPhoto = null;
    target.edtMsg = null;
    target.progressBar = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    addNewPhotosView.setOnClickListener(null);
    addNewPhotosView = null;
  }
}
