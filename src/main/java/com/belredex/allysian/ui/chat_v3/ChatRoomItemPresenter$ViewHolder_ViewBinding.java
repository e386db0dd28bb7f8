/*
 * Binds the row views of ChatRoomItemPresenter.ViewHolder in Butterknife's Unbinder pattern. The
 * constructor looks up each resource id under the given root view and stores the cast view in the
 * holder's matching field, and unbind later clears those fields. The binding keeps the holder in
 * target between the two calls, and unbind may succeed only once per instance. The id-to-field
 * pairs must match the @BindView annotations on the holder's fields, since those fields are filled
 * only here.
 */
package com.belredex.allysian.ui.chat_v3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;

public class ChatRoomItemPresenter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ChatRoomItemPresenter.ViewHolder target;

  public ChatRoomItemPresenter$ViewHolder_ViewBinding(ChatRoomItemPresenter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the view to the given class.
    // The quoted field description only appears in the IllegalStateException that Butterknife
    // raises when the view is absent or of another type, so any of these sixteen ids missing from
    // the inflated layout stops construction.
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.imvChatMsgType = Utils.findRequiredViewAsType(source, R.id.imvChatMsgType, "field 'imvChatMsgType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.imvRoomType = Utils.findRequiredViewAsType(source, R.id.imvRoomType, "field 'imvRoomType'", ImageView.class);
    target.imvFirstAvatar = Utils.findRequiredViewAsType(source, R.id.imvFirstAvatar, "field 'imvFirstAvatar'", ImageView.class);
    target.imvBigAvatar = Utils.findRequiredViewAsType(source, R.id.imvBigAvatar, "field 'imvBigAvatar'", ImageView.class);
    target.imvNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.imvNumberOtherUser, "field 'imvNumberOtherUser'", ImageView.class);
    target.imvSecondAvatar = Utils.findRequiredViewAsType(source, R.id.imvSecondAvatar, "field 'imvSecondAvatar'", ImageView.class);
    target.tvNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.tvNumberOtherUser, "field 'tvNumberOtherUser'", AppCompatTextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", AppCompatTextView.class);
    target.layoutNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.layoutNumberOtherUser, "field 'layoutNumberOtherUser'", FrameLayout.class);
    target.imvBlueDot = Utils.findRequiredViewAsType(source, R.id.imvBlueDot, "field 'imvBlueDot'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layoutSwipe, "field 'swipeLayout'", SwipeLayout.class);
    target.layoutLeave = Utils.findRequiredViewAsType(source, R.id.layoutLeave, "field 'layoutLeave'", FrameLayout.class);
    target.layoutExplode = Utils.findRequiredViewAsType(source, R.id.layoutExplode, "field 'layoutExplode'", FrameLayout.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layoutDelete, "field 'layoutDelete'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later unbind throw; the holder's fields are then set to
    // null so the holder no longer references the row views.
    ChatRoomItemPresenter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imvChatMsgType = null;
    target.tvTime = null;
    target.imvRoomType = null;
    target.imvFirstAvatar = null;
    target.imvBigAvatar = null;
    target.imvNumberOtherUser = null;
    target.imvSecondAvatar = null;
    target.tvNumberOtherUser = null;
    target.tvSummary = null;
    target.layoutNumberOtherUser = null;
    target.imvBlueDot = null;
    target.swipeLayout = null;
    target.layoutLeave = null;
    target.layoutExplode = null;
    target.layoutDelete = null;
  }
}
