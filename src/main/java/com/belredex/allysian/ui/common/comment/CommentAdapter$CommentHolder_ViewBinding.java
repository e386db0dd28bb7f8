/*
 * Connects a CommentAdapter.CommentHolder to the views of one inflated comment row. The
 * constructor looks up each view by resource id, casts it to the widget type the holder expects
 * and stores it in the holder's field. It then attaches debounced click listeners that call the
 * holder's handler methods. unbind undoes all of this and may run only once per binding, because
 * it clears target and a second call then finds it null and throws.
 */
package com.belredex.allysian.ui.common.comment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;

public class CommentAdapter$CommentHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it stays set until unbind, and null afterwards marks the bindings as
     * cleared.
     */
    private CommentAdapter.CommentHolder target;
    /**
     * Clicked views are kept here only so unbind can detach their listeners later.
     */
    private View flagButtonView;
    private View editButtonView;
    private View deleteButtonView;
    private View avatarView;
    private View nameView;
    private View detailView;

    public CommentAdapter$CommentHolder_ViewBinding(final CommentAdapter.CommentHolder target, View source) {
        this.target = target;

        // The Utils lookups throw IllegalStateException, naming the description string, when the
        // id is missing from source or the view is not of the requested class.
        target.swipeLayout = Utils.findRequiredViewAsType(source,
                R.id.item_comment_swipe, "field 'swipeLayout'", SwipeLayout.class);
        flagButtonView = Utils.findRequiredView(source, R.id.btn_report_cmt,
                "field 'btnFlag' and method 'onFlagCommentClick'");
        target.btnFlag = Utils.castView(flagButtonView, R.id.btn_report_cmt,
                "field 'btnFlag'", ImageButton.class);
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap reports the comment only once.
        flagButtonView.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlagCommentClick();
            }
        });

        target.layoutCommentOpts = Utils.findRequiredViewAsType(source,
                R.id.layout_comment_opts, "field 'layoutCommentOpts'",
                LinearLayout.class);
        editButtonView = Utils.findRequiredView(source, R.id.btn_edit_cmt,
                "field 'btnEditCmt' and method 'onEditCommentClick'");
        target.btnEditCmt = Utils.castView(editButtonView, R.id.btn_edit_cmt,
                "field 'btnEditCmt'", ImageButton.class);
        editButtonView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onEditCommentClick();
                    }
        });


        deleteButtonView = Utils.findRequiredView(source, R.id.btn_delete_cmt,
                "field 'btnDeleteCmt' and method 'onDeleteCommentClick'");
        target.btnDeleteCmt = Utils.castView(deleteButtonView,
                R.id.btn_delete_cmt, "field 'btnDeleteCmt'", ImageButton.class);
        deleteButtonView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onDeleteCommentClick();
                    }
        });

        avatarView = Utils.findRequiredView(source, R.id.item_comment_avatar,
                "field 'ivAvatar' and method 'onAvatarClick'");
        target.ivAvatar = Utils.castView(avatarView,
                R.id.item_comment_avatar, "field 'ivAvatar'", ImageView.class);
        avatarView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onAvatarClick();
                    }
        });

        // The name and the avatar both call onAvatarClick, so tapping either one opens the same
        // destination.
        nameView = Utils.findRequiredView(source, R.id.item_comment_name,
                "field 'txtName' and method 'onAvatarClick'");
        target.txtName = Utils.castView(nameView, R.id.item_comment_name,
                "field 'txtName'", AppCompatTextView.class);
        nameView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onAvatarClick();
                    }
        });

        target.txtTime = Utils.findRequiredViewAsType(source, R.id.item_comment_time,
                "field 'txtTime'", AppCompatTextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source,
                R.id.item_comment_content, "field 'txtContent'",
                AppCompatTextView.class);

        // rlDetail is bound only for its click handler and has no field in the holder, which is
        // why its description names just the method.
        detailView = Utils.findRequiredView(source, R.id.rlDetail,
                "method 'onDetailCommentClick'");
        detailView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onDetailCommentClick();
                    }
        });
    }

    @Override
    public void unbind() {
        CommentAdapter.CommentHolder target = this.target;
        // A second unbind on the same binding ends here with an exception instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the holder fields stops a recycled or detached holder from keeping references
        // to the row's views.
        target.swipeLayout = null;
        target.btnFlag = null;
        target.layoutCommentOpts = null;
        target.btnEditCmt = null;
        target.btnDeleteCmt = null;
        target.ivAvatar = null;
        target.txtName = null;
        target.txtTime = null;
        target.txtContent = null;

        // Removing the listeners drops the anonymous listeners, and with them their captured
        // reference to the holder, from the views.
        flagButtonView.setOnClickListener(null);
        flagButtonView = null;
        editButtonView.setOnClickListener(null);
        editButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
