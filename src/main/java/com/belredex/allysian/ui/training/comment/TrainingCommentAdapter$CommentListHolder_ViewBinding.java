/*
 * Connects a CommentListHolder to the views inside one comment row. The constructor looks up each
 * required view in the row by resource id and stores it in the holder's matching field. For the
 * clickable views it also attaches a debouncing click listener that forwards to a holder method,
 * and keeps those views here. unbind reverses this once: it drops the holder reference, clears the
 * holder's view fields and detaches the listeners it attached.
 */
package com.belredex.allysian.ui.training.comment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;

public class TrainingCommentAdapter$CommentListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TrainingCommentAdapter.CommentListHolder target;

  /**
   * Views that received listeners are kept so unbind can remove those listeners; rlDetail has no
   * holder field, so this is the only reference to it.
   */
  private View textNameView;

  private View imageCommentView;

  private View btnFlagView;

  private View btnDeleteView;

  private View btnEditView;

  private View rlDetailView;

  public TrainingCommentAdapter$CommentListHolder_ViewBinding(final TrainingCommentAdapter.CommentListHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the row layout; the description string
    // names the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.textName, "field 'textName' and method 'onClickImageComment'");
    target.textName = Utils.castView(view, R.id.textName, "field 'textName'", TextView.class);
    textNameView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap forwards to
    // the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageComment();
      }
    });
    target.textComment = Utils.findRequiredViewAsType(source, R.id.textComment, "field 'textComment'", TextView.class);
    target.textCommentTime = Utils.findRequiredViewAsType(source, R.id.textCommentTime, "field 'textCommentTime'", TextView.class);
    // The avatar leads to the same onClickImageComment as the name, so tapping either opens the
    // same profile.
    view = Utils.findRequiredView(source, R.id.imageComment, "field 'imageComment' and method 'onClickImageComment'");
    target.imageComment = Utils.castView(view, R.id.imageComment, "field 'imageComment'", ImageView.class);
    imageCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageComment();
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_swipe, "field 'swipeLayout'", SwipeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_report_cmt, "field 'btnFlag' and method 'onClickReportCommentPost'");
    target.btnFlag = Utils.castView(view, R.id.btn_report_cmt, "field 'btnFlag'", ImageButton.class);
    btnFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportCommentPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_cmt, "field 'btnDelete' and method 'onClickDeleteComment'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete_cmt, "field 'btnDelete'", ImageButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_cmt, "field 'btnEdit' and method 'onClickEditComment'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit_cmt, "field 'btnEdit'", ImageButton.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditComment();
      }
    });
    target.layoutCommentOpts = Utils.findRequiredViewAsType(source, R.id.layout_comment_opts, "field 'layoutCommentOpts'", LinearLayout.class);
    target.verifiedUserLayout = Utils.findRequiredViewAsType(source, R.id.llVerifiedUserLayout, "field 'verifiedUserLayout'", VerifiedUserLayout.class);
    // rlDetail is only a click target and has no holder field; its listener calls onDetailCmt,
    // which swipes the row open.
    view = Utils.findRequiredView(source, R.id.rlDetail, "method 'onDetailCmt'");
    rlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailCmt();
      }
    });
  }

  @Override
  public void unbind() {
    TrainingCommentAdapter.CommentListHolder target = this.target;
    // Calling unbind a second time throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textComment = null;
    target.textCommentTime = null;
    target.imageComment = null;
    target.swipeLayout = null;
    target.btnFlag = null;
    target.btnDelete = null;
    target.btnEdit = null;
    target.layoutCommentOpts = null;
    target.verifiedUserLayout = null;

    // Listeners are removed so the row's views stop referencing the anonymous listeners, which in
    // turn reference the holder.
    textNameView.setOnClickListener(null);
    textNameView = null;
    imageCommentView.setOnClickListener(null);
    imageCommentView = null;
    btnFlagView.setOnClickListener(null);
    btnFlagView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
  }
}
