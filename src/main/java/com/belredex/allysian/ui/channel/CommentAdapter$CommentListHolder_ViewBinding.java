/*
 * Connects a CommentListHolder to the views of one inflated comment row. The constructor finds
 * each view by id under the source view, casts it and stores it in the matching holder field, then
 * attaches click listeners that forward to the holder's handler methods. Each clicked view is also
 * kept in a field here so that unbind can detach its listener later. unbind must follow the
 * constructor exactly once, because a second call throws.
 */
package com.belredex.allysian.ui.channel;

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

public class CommentAdapter$CommentListHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private CommentAdapter.CommentListHolder target;

  /**
   * Kept only so unbind can clear its click listener; the holder keeps its own cast reference in
   * textName.
   */
  private View textNameView;

  private View imageCommentView;

  private View flagView;

  private View editView;

  private View deleteView;

  private View rlDetailView;

  public CommentAdapter$CommentListHolder_ViewBinding(final CommentAdapter.CommentListHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source; the description
    // string goes into that error so it names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.textName, "field 'textName' and method 'onClickImageComment'");
    target.textName = Utils.castView(view, R.id.textName, "field 'textName'", TextView.class);
    textNameView = view;
    // The debouncing listener drops a tap that arrives before clicks are enabled again on a later
    // main-thread post, so a quick double tap runs the handler once. The name and the avatar both
    // lead to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageComment();
      }
    });
    target.textComment = Utils.findRequiredViewAsType(source, R.id.textComment, "field 'textComment'", TextView.class);
    target.textCommentTime = Utils.findRequiredViewAsType(source, R.id.textCommentTime, "field 'textCommentTime'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.btn_report_cmt, "field 'btnFlag' and method 'onFlagCommentClick'");
    target.btnFlag = Utils.castView(view, R.id.btn_report_cmt, "field 'btnFlag'", ImageButton.class);
    flagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_cmt, "field 'btnEditCmt' and method 'onClickEditCmt'");
    target.btnEditCmt = Utils.castView(view, R.id.btn_edit_cmt, "field 'btnEditCmt'", ImageButton.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditCmt();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_cmt, "field 'btnDeleteCmt' and method 'onClickDeleteCmt'");
    target.btnDeleteCmt = Utils.castView(view, R.id.btn_delete_cmt, "field 'btnDeleteCmt'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteCmt();
      }
    });
    target.layoutCommentOpts = Utils.findRequiredViewAsType(source, R.id.layout_comment_opts, "field 'layoutCommentOpts'", LinearLayout.class);
    target.verifiedUserLayout = Utils.findRequiredViewAsType(source, R.id.llVerifiedUserLayout, "field 'verifiedUserLayout'", VerifiedUserLayout.class);
    // rlDetail has no holder field, so only its click listener is wired, and rlDetailView is the
    // only reference to it.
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
    CommentAdapter.CommentListHolder target = this.target;
    // Fails fast when unbind runs a second time, which would otherwise clear fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every holder view field so the holder stops pointing at this row's views.
    target.textName = null;
    target.textComment = null;
    target.textCommentTime = null;
    target.imageComment = null;
    target.swipeLayout = null;
    target.btnFlag = null;
    target.btnEditCmt = null;
    target.btnDeleteCmt = null;
    target.layoutCommentOpts = null;
    target.verifiedUserLayout = null;

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // keeping the holder reachable.
    textNameView.setOnClickListener(null);
    textNameView = null;
    imageCommentView.setOnClickListener(null);
    imageCommentView = null;
    flagView.setOnClickListener(null);
    flagView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
  }
}
