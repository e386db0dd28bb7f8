package com.altazo.view.holder;

import android.view.View;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;
import com.altazo.common.view.holders.IncomingFileMessageViewHolder;

/** An incoming file message of the chat, with the sender's name and verified badge. */
public class SkylabIncomingFileMessageViewHolder extends IncomingFileMessageViewHolder {

  @BindView(R.id.llVerifiedUserLayout)
  VerifiedUserLayout verifiedUserLayout;

  public SkylabIncomingFileMessageViewHolder(View itemView, Object payload) {
    super(itemView, payload);
    verifiedUserLayout = itemView.findViewById(R.id.llVerifiedUserLayout);
    verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_chat_entries);
  }

  @Override
  public void onBind(ChatKitNoteFullResponse item) {
    super.onBind(item);
    verifiedUserLayout.setUser(item.getOwner());
  }
}
