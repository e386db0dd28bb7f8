/*
 * Gathers what the content detail header renders: collapsing behaviour, text post, main image and
 * name from the inherited interfaces, plus video, profile image, logo, subtitle, content list,
 * verified badge and handle. Through IViewModelScope it can also expose a scope for background
 * work. Most values come as a show flag paired with its data.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

interface IContentDetailHeader :
    ICollapsableHeader,
    IContentHeaderTextPost,
    IContentDetailHeaderImage,
    IContentDetailName,
    IViewModelScope {
    val showContentDetailHeaderVideo: Boolean
    val contentDetailHeaderVideoUrl: String
    val showContentHeaderProfileImage: Boolean
    val contentDetailHeaderProfileImageUrl: String
    // Content detail view type header
    val showContentDetailHeaderLargeTitle: Boolean
    val showContentHeaderLogoImage: Boolean
    val contentDetailHeaderLogoImageUrl: String
    val showContentDetailSubtitle: Boolean
    val contentDetailSubtitle: String
    val showContentDetailContentList: Boolean
    /**
     * A single ContentDetailRowContent value backs the whole header content list, shown when
     * showContentDetailContentList is true.
     */
    val contentListItems: ContentDetailRowContent
    /**
     * The verified state is kept apart from its visibility flag, so a verified item can still have
     * its badge hidden.
     */
    val contentIsVerified: Boolean
    val showContentIsVerified: Boolean
    val showContentDetailHandleName: Boolean
    val contentDetailHandleName: String
    /**
     * The logo background image has its own flag and URL, separate from the logo image itself.
     */
    val showContentHeaderLogoBackgroundImage: Boolean
    val contentDetailHeaderLogoBackgroundImageUrl: String
}
