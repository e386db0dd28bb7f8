/*
 * Shows an outgoing photo chat message with the sender's badge, highlighted links and @mentions,
 * and an optional video-chat button. onBind lets the base holder bind first. It then sets the
 * caption's visibility, fills the badge, applies highlighting, and finally settles the video-chat
 * button; each step can override the caption visibility left by the step before. A tap on the
 * background goes to a web link, a deep-link target or the image viewer, in that order of
 * precedence.
 */
package com.altazo.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.view.holders.OutgoingChatPhotoMessageViewHolder;
import com.altazo.responses.ChatNoteMetaData;

import java.util.List;

public class SkylabOutgoingChatPhotoMessageViewHolder extends OutgoingChatPhotoMessageViewHolder {

  @BindView(R.id.llVerifiedUserLayout)
  VerifiedUserLayout verifiedUserLayout;
  @BindView(R.id.ivVideoChatPostHeyyep)
  ImageView ivVideoChatPostHeyyep;

  /**
   * The badge view is looked up and given the outgoing chat-entry layout here, so it is ready
   * before the first bind.
   */
  public SkylabOutgoingChatPhotoMessageViewHolder(View itemView, Object payload) {
    super(itemView, payload);
    verifiedUserLayout = itemView.findViewById(R.id.llVerifiedUserLayout);
    verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_chat_entries_outgoing);
    ivVideoChatPostHeyyep = itemView.findViewById(R.id.ivVideoChatPostHeyyep);

  }

  @Override
  public void onBind(ChatKitNoteFullResponse item) {
    super.onBind(item);

    ChatKitNoteFullResponse skylabChatKitNoteFullResponse = item;
    // The caption starts hidden for deep-link items and for text that is empty after trimming,
    // e.g. "   "; otherwise it is shown.
    if ((skylabChatKitNoteFullResponse.isDeepLinkItem()) || TextUtils.isEmpty(skylabChatKitNoteFullResponse.getText().trim())) {
      if(text != null){
        text.setVisibility(View.GONE);
      }
    } else {
      if(text != null){
        text.setVisibility(View.VISIBLE);
      }
    }

    verifiedUserLayout.setUser(skylabChatKitNoteFullResponse.getOwner());

    addSupportForLinksAndMentionables(text, skylabChatKitNoteFullResponse);

    // This check runs after highlighting, so a video-chat item hides the caption even if
    // highlighting has just made it visible. The else branch clears both visibility and listener,
    // so a recycled holder keeps nothing from an earlier video-chat item.
    if(skylabChatKitNoteFullResponse.isVideoChat() && skylabChatKitNoteFullResponse.isHeyyepVideoChat()){
      text.setVisibility(View.GONE);
      ivVideoChatPostHeyyep.setVisibility(View.VISIBLE);
      ivVideoChatPostHeyyep.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Navigator.openSkyLabWebView(itemView.getContext(), getItem().getText());
        }
      });
    } else {
      ivVideoChatPostHeyyep.setVisibility(View.GONE);
      ivVideoChatPostHeyyep.setOnClickListener(null);
    }
  }

  @Override
  protected void onClickBackground(ChatKitNoteFullResponse item) {
    super.onClickBackground(item);

    ChatKitNoteFullResponse skylabChatKitNoteFullResponse = item;
    // Only the first matching case acts: a message with both a link URL and an image opens the web
    // view, not the image viewer.
    if (skylabChatKitNoteFullResponse.hasLinkToUrl()) {
      Navigator.openSkyLabWebView(itemView.getContext(), skylabChatKitNoteFullResponse.getLinkToUrl());
    } else if (skylabChatKitNoteFullResponse.isDeepLinkItem()) {
      if (skylabChatKitNoteFullResponse.isActivityItem() && skylabChatKitNoteFullResponse.getActivityId() != null) {
        Navigator.openActivityCardDetail(itemView.getContext(), skylabChatKitNoteFullResponse.getActivityId());
      } else {
        NavigationDLHelper.parseDLData(bubble.getContext(), skylabChatKitNoteFullResponse.getText(), null);
      }
    } else if (skylabChatKitNoteFullResponse.hasImage()) {
      Navigator.openImageViewerActivity(itemView.getContext(), ImageViewerActivity.constructBundle(skylabChatKitNoteFullResponse.getImageUrl(), null, "", null, null));
    }
  }

  /**
   * Uses highlighting with mentions when the comment is non-empty and its metadata carries an
   * audience dictionary; otherwise it uses plain link highlighting. When nothing is highlighted,
   * the comment is set as plain text without changing visibility, so a caption hidden earlier in
   * onBind stays hidden.
   */
  private void addSupportForLinksAndMentionables(TextView chatText, ChatKitNoteFullResponse item){
    ChatNoteMetaData chatNoteMetaData = AltazoProxy.toChatNoteMetaData(item.getMetaData(), item.getNoteId());
    if(!TextUtils.isEmpty(item.getComment()) && chatNoteMetaData != null && chatNoteMetaData.getAudience_dictionary() != null){
      chatText.setTextIsSelectable(true);
      AtMentionsVerificationContainer instance = AtMentionsVerificationContainer.getAtMentionsFor(AltazoProxy.toAudienceItemMap(chatNoteMetaData.getAudience_dictionary()));
      List<WidgetHelp.StringStartIndexModel> highlightedWords = WidgetHelp.setTextViewHighlights(chatText, item.getComment(), true, true,
              instance, new TextViewHighlightsClickLinkListener());
      if (highlightedWords.size() > 0) {
        chatText.setVisibility(View.VISIBLE);
      } else {
        chatText.setText(item.getComment());
      }
    }else{
      List<WidgetHelp.StringStartIndexModel> highlightedWords = WidgetHelp.setTextViewHighlights(chatText, item.getComment(), false, false,
              null, new TextViewHighlightsClickLinkListener());
      if (highlightedWords.size() > 0) {
        chatText.setVisibility(View.VISIBLE);
      } else {
        chatText.setText(item.getComment());
      }
    }
  }

  /**
   * A mask of 0 stops the TextView from adding its own automatic link spans.
   */
  protected void configureLinksBehavior(TextView commentText){
    commentText.setAutoLinkMask(0);
  }
}
