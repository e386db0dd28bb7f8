/*
 * Binds each field of a ChannelHolder to the matching view under its item layout and attaches
 * click handlers for the author image, the like button and the share button. The constructor finds
 * every view by id, casts it to the field's type, and keeps the three clickable views so that
 * unbind can clear their listeners. unbind then nulls the holder's fields and detaches the
 * listeners. It can run only once per binding, because the first call clears target and any later
 * call throws.
 */
package com.belredex.allysian.ui.channel.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelDetailAdapter$ChannelHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private ChannelDetailAdapter.ChannelHolder target;

  /**
   * The ivComment view is kept here so that unbind can remove its click listener.
   */
  private View view2131363188;

  /**
   * The ivBtnLike view is kept here for unbind.
   */
  private View view2131363171;

  /**
   * The ivBtnShare view is kept here for unbind.
   */
  private View view2131363172;

  @UiThread
  public ChannelDetailAdapter$ChannelHolder_ViewBinding(final ChannelDetailAdapter.ChannelHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type. The quoted text names the field in that error.
    target.ivCDList = Utils.findRequiredViewAsType(source, R.id.ivCDList, "field 'ivCDList'", ImageView.class);
    target.blueDot = Utils.findRequiredViewAsType(source, R.id.blueDot, "field 'blueDot'", ImageView.class);
    target.txtSubtitleCDList = Utils.findRequiredViewAsType(source, R.id.txtSubtitleCDList, "field 'txtSubtitleCDList'", TextView.class);
    // The layout id is spelled txtTitleCDlist, with a lower-case l, while the field is
    // txtTitleCDList.
    target.txtTitleCDList = Utils.findRequiredViewAsType(source, R.id.txtTitleCDlist, "field 'txtTitleCDList'", TextView.class);
    // The view is looked up untyped once, so the same instance is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ivComment, "field 'ivComment' and method 'onClickComment'");
    target.ivComment = Utils.castView(view, R.id.ivComment, "field 'ivComment'", ImageView.class);
    view2131363188 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a rapid
    // double tap calls onClickComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComment();
      }
    });
    target.txtTitleComment = Utils.findRequiredViewAsType(source, R.id.txtTitleComment, "field 'txtTitleComment'", TextView.class);
    target.txtContentComment = Utils.findRequiredViewAsType(source, R.id.txtContentComment, "field 'txtContentComment'", TextView.class);
    // The tvLikeCount id fills the field named tvLikedNumber.
    target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikedNumber'", AppCompatTextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBtnLike, "field 'imgLike' and method 'onLike'");
    target.imgLike = Utils.castView(view, R.id.ivBtnLike, "field 'imgLike'", ImageView.class);
    view2131363171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLike();
      }
    });
    // This view is bound as a field only and gets no click handler.
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.ivBtnViewAllComments, "field 'imgComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBtnShare, "field 'ivSend' and method 'share'");
    target.ivSend = Utils.castView(view, R.id.ivBtnShare, "field 'ivSend'", ImageView.class);
    view2131363172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.lnComment = Utils.findRequiredViewAsType(source, R.id.lnComment, "field 'lnComment'", LinearLayout.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelDetailAdapter.ChannelHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.ivCDList = null;
    target.blueDot = null;
    target.txtSubtitleCDList = null;
    target.txtTitleCDList = null;
    target.ivComment = null;
    target.txtTitleComment = null;
    target.txtContentComment = null;
    target.tvLikedNumber = null;
    target.tvCommentCount = null;
    target.imgLike = null;
    target.imgComment = null;
    target.ivSend = null;
    target.lnComment = null;
    target.llTimer = null;
    target.llLike = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the holder.
    view2131363188.setOnClickListener(null);
    view2131363188 = null;
    view2131363171.setOnClickListener(null);
    view2131363171 = null;
    view2131363172.setOnClickListener(null);
    view2131363172 = null;
  }
}
