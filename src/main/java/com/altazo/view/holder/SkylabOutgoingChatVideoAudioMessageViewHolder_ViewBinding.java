/*
 * Binds the badge view of an outgoing video or audio message holder by id and releases it again. A
 * missing or mistyped view makes binding fail, and a second unbind throws because the target is
 * cleared first.
 */
package com.altazo.view.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;

public class SkylabOutgoingChatVideoAudioMessageViewHolder_ViewBinding implements Unbinder {
  private SkylabOutgoingChatVideoAudioMessageViewHolder target;

  public SkylabOutgoingChatVideoAudioMessageViewHolder_ViewBinding(
      SkylabOutgoingChatVideoAudioMessageViewHolder target, View source) {
    this.target = target;

    target.verifiedUserLayout = Utils.findRequiredViewAsType(source, R.id.llVerifiedUserLayout, "field 'verifiedUserLayout'", VerifiedUserLayout.class);
  }

  @Override
  public void unbind() {
    SkylabOutgoingChatVideoAudioMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifiedUserLayout = null;
  }
}
