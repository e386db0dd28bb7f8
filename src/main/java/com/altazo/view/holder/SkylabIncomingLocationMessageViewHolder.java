/*
 * Shows an incoming location message with the sender's verified-user badge, and opens the attached
 * map link when the location is tapped. The constructor prepares the badge view. onBind fills the
 * badge after the base holder has bound the message. The click handler runs the base behaviour
 * before launching the link.
 */
package com.altazo.view.holder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;
import com.altazo.common.view.holders.IncomingLocationMessageViewHolder;

public class SkylabIncomingLocationMessageViewHolder extends IncomingLocationMessageViewHolder {

  @BindView(R.id.llVerifiedUserLayout)
  VerifiedUserLayout verifiedUserLayout;

  public SkylabIncomingLocationMessageViewHolder(View itemView, Object payload) {
    super(itemView, payload);
    verifiedUserLayout = itemView.findViewById(R.id.llVerifiedUserLayout);
    verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_chat_entries);

  }

  @Override
  public void onBind(ChatKitNoteFullResponse item) {
    super.onBind(item);
    verifiedUserLayout.setUser(item.getOwner());
  }

  @Override
  protected void onLocationClick(ChatKitNoteFullResponse item) {
    super.onLocationClick(item);

    // Only messages that report an attached location launch a viewer; all others get just the base
    // handling.
    if (item.hasAttachedLocation()) {
      // The comment carries the map link with "location" in place of "http".
      Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getComment().replaceFirst("location", "http")));
      itemView.getContext().startActivity(mapIntent);
    }
  }
}
