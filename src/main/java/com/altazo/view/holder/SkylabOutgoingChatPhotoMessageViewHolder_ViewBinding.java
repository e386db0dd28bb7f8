/*
 * Binds and releases the badge view and the video-chat image of an outgoing photo message holder.
 * Both lookups require the view to exist with the given type, and the description string names the
 * field in the resulting error.
 */
package com.altazo.view.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;

public class SkylabOutgoingChatPhotoMessageViewHolder_ViewBinding implements Unbinder {
  private SkylabOutgoingChatPhotoMessageViewHolder target;

  public SkylabOutgoingChatPhotoMessageViewHolder_ViewBinding(
      SkylabOutgoingChatPhotoMessageViewHolder target, View source) {
    this.target = target;

    target.verifiedUserLayout = Utils.findRequiredViewAsType(source, R.id.llVerifiedUserLayout, "field 'verifiedUserLayout'", VerifiedUserLayout.class);
    target.ivVideoChatPostHeyyep = Utils.findRequiredViewAsType(source, R.id.ivVideoChatPostHeyyep, "field 'ivVideoChatPostHeyyep'", ImageView.class);
  }

  @Override
  public void unbind() {
    SkylabOutgoingChatPhotoMessageViewHolder target = this.target;
    // Clearing the target before the fields makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifiedUserLayout = null;
    target.ivVideoChatPostHeyyep = null;
  }
}
