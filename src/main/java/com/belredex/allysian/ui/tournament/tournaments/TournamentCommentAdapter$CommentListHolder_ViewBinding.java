/*
 * Binds a tournament comment row's views and click handlers, and later undoes that binding. The
 * constructor looks up each required view by id, stores the typed view in the holder's field, and
 * attaches a debounced click listener that calls the matching holder method. Each clickable view
 * is also kept in a field of this class so that unbind can detach its listener. unbind may run
 * only once, because it nulls target and a second call throws IllegalStateException.
 */
package com.belredex.allysian.ui.tournament.tournaments;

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

public class TournamentCommentAdapter$CommentListHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TournamentCommentAdapter.CommentListHolder target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the holder's own fields
   * are cleared separately.
   */
  private View textNameView;

  private View imageCommentView;

  private View btnFlagView;

  private View btnEditView;

  private View btnDeleteView;

  private View rlDetailView;

  public TournamentCommentAdapter$CommentListHolder_ViewBinding(final TournamentCommentAdapter.CommentListHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the row layout, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.textName, "field 'textName' and method 'onClickImageComment'");
    target.textName = Utils.castView(view, R.id.textName, "field 'textName'", TextView.class);
    textNameView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before forwarding a click to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageComment();
      }
    });
    target.textComment = Utils.findRequiredViewAsType(source, R.id.textComment, "field 'textComment'", TextView.class);
    target.textCommentTime = Utils.findRequiredViewAsType(source, R.id.textCommentTime, "field 'textCommentTime'", TextView.class);
    // The avatar image and the name text both forward to the same handler, onClickImageComment.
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
    btnFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_cmt, "field 'btnEditCmt' and method 'onClickEditCmt'");
    target.btnEditCmt = Utils.castView(view, R.id.btn_edit_cmt, "field 'btnEditCmt'", ImageButton.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditCmt();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_cmt, "field 'btnDeleteCmt' and method 'onClickDeleteCmt'");
    target.btnDeleteCmt = Utils.castView(view, R.id.btn_delete_cmt, "field 'btnDeleteCmt'", ImageButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteCmt();
      }
    });
    target.layoutCommentOpts = Utils.findRequiredViewAsType(source, R.id.layout_comment_opts, "field 'layoutCommentOpts'", LinearLayout.class);
    // rlDetail has no holder field and only gets a click listener, so this class is the only place
    // that keeps a reference to it.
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
    TournamentCommentAdapter.CommentListHolder target = this.target;
    // Reading target into a local variable and nulling the field first makes any later unbind call
    // fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields that the constructor assigned on the holder are cleared; the rlDetail view never
    // had a holder field.
    target.textName = null;
    target.textComment = null;
    target.textCommentTime = null;
    target.imageComment = null;
    target.swipeLayout = null;
    target.btnFlag = null;
    target.btnEditCmt = null;
    target.btnDeleteCmt = null;
    target.layoutCommentOpts = null;

    // Each stored view loses its listener, so the views stop calling back into the unbound holder.
    textNameView.setOnClickListener(null);
    textNameView = null;
    imageCommentView.setOnClickListener(null);
    imageCommentView = null;
    btnFlagView.setOnClickListener(null);
    btnFlagView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
  }
}
