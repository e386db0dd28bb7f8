/*
 * Binds the comment screen's views into ChannelCommentActivity fields, connects six clickable
 * views to its handlers and releases all of it in unbind. The add and back buttons are stored in
 * activity fields and also take clicks. The four attachment buttons are looked up only to attach a
 * listener, and every one of them calls the same onClickCommentAdditional. Each clickable view is
 * kept privately so unbind can remove its listener, and a second unbind throws.
 */
package com.belredex.allysian.ui.channel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private ChannelCommentActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View btnAddCommentView;

  private View btnBackView;

  private View ivPhotoButtonView;

  private View ivAttachmentButtonView;

  private View ivLocationButtonView;

  private View ivContactsButtonView;

  @UiThread
  public ChannelCommentActivity_ViewBinding(ChannelCommentActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelCommentActivity_ViewBinding(final ChannelCommentActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not a TextView, and binding stops
    // there.
    target.backBtnTitle = Utils.findRequiredViewAsType(source, R.id.backBtnTitle, "field 'backBtnTitle'", TextView.class);
    View view;
    // The description names both the field and the method, and it appears in the error thrown when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment' and method 'onAddCommentClick'");
    target.btnAddComment = Utils.castView(view, R.id.btnAddComment, "field 'btnAddComment'", Button.class);
    btnAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'goBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    // The field progressBar is filled from the progressBar2 id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // No activity field receives this view; it is looked up only to attach the shared handler.
    view = Utils.findRequiredView(source, R.id.ivPhotoButton, "method 'onClickCommentAdditional'");
    ivPhotoButtonView = view;
    // Debounced like the other listeners, so quick repeat taps across these buttons produce one
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAttachmentButton, "method 'onClickCommentAdditional'");
    ivAttachmentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocationButton, "method 'onClickCommentAdditional'");
    ivLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivContactsButton, "method 'onClickCommentAdditional'");
    ivContactsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the guard above.
    this.target = null;

    // Nulling the fields removes the activity's references to its views.
    target.backBtnTitle = null;
    target.btnAddComment = null;
    target.btnBack = null;
    target.imgAvatar = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // The listeners hold the activity, so removing them and dropping the saved views breaks the
    // link from the views back to it.
    btnAddCommentView.setOnClickListener(null);
    btnAddCommentView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivPhotoButtonView.setOnClickListener(null);
    ivPhotoButtonView = null;
    ivAttachmentButtonView.setOnClickListener(null);
    ivAttachmentButtonView = null;
    ivLocationButtonView.setOnClickListener(null);
    ivLocationButtonView = null;
    ivContactsButtonView.setOnClickListener(null);
    ivContactsButtonView = null;
  }
}
