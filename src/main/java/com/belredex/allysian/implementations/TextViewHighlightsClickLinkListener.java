/*
 * Handles taps inside rendered text and routes each to a screen through Navigator. A plain link
 * opens an in-app web view on the tapped URL. An at-mention is dispatched on its audience type
 * string to a user profile, page detail or group detail screen. A hashtag starts the discover
 * screen filtered by one keyword built from the tag and its audience id.
 */
package com.belredex.allysian.implementations;

import android.text.TextUtils;
import android.view.View;

import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.discover.AudienceKeyword;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.PageHandleAudienceMetadata;

public class TextViewHighlightsClickLinkListener implements WidgetHelp.OnClickLinkListener {

    @Override
    public void onClickLink(View widget, String linkUrl) {
        // The URL is passed on exactly as received, with no checking or rewriting here.
        Navigator.openSkyLabWebView(widget.getContext(), linkUrl);
    }

    @Override
    public void onClickAtMention(View view, AtMentionsVerificationContainer.AudienceItem audienceItem) {
        // A null item is ignored; only an item with an empty audience
        // type falls back to opening a user profile.
        if (audienceItem == null) {
            return;
        }
        if (TextUtils.isEmpty(audienceItem.audienceType)) {
            Navigator.openUserProfile(view.getContext(), audienceItem.accountId.toString());
        } else {
            // Only the three type strings below are matched, case-sensitively; any other non-empty
            // type matches no case and nothing opens.
            switch (audienceItem.audienceType) {
                case "USER_MENTION": {
                    // Same result as an empty audience type: the account id, turned into a string,
                    // opens the user profile.
                    Navigator.openUserProfile(view.getContext(), audienceItem.accountId.toString());
                    break;
                }
                case "PAGE_MENTION": {
                    // Page metadata is parsed from the item's metadata and audience id. When that
                    // returns null, the page is opened by the item's account id instead.
                    PageHandleAudienceMetadata mentionData = AltazoProxy.toPageHandleAudienceMetaData(audienceItem.audienceMetaData, audienceItem.audienceId);
                    if (mentionData != null) {
                        Navigator.openPageDetail(view.getContext(), mentionData.getPageId());
                    } else {
                        Navigator.openPageDetail(view.getContext(), audienceItem.accountId);
                    }
                    break;
                }
                case "GROUP_MENTION": {
                    // Unlike a page mention, a group mention has no fallback. If the metadata
                    // parse returns null, no screen opens.
                    PageHandleAudienceMetadata mentionData = AltazoProxy.toPageHandleAudienceMetaData(audienceItem.audienceMetaData, audienceItem.audienceId);
                    if (mentionData != null) {
                        Navigator.openGroupDetail(view.getContext(), mentionData.getPageId());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onClickHashTag(View view, String hashTag, Long audienceId) {
        // The keyword list holds exactly one entry: the tapped tag paired with its audience id.
        DiscoverActivity.start(view.getContext(), DiscoverActivity.buildParams()
                .audienceKeywords(AudienceKeyword.buildList()
                        .add(hashTag, audienceId).done()));
    }
}
