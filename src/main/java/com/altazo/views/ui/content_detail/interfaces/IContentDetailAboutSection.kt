/*
 * Describes everything the content detail "about" block needs. Nearly every item comes as a show
 * flag paired with its text or URL, so a view checks the flag before rendering the value. The
 * block also covers a video, VIP info, a call-to-action button, and name and handle lines.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content

interface IContentDetailAboutSection {
    val showAboutSection: Boolean

    // Content detail about section
    val showAlternateColor: Boolean
    val showContentDetailAboutTitle: Boolean
    val contentDetailAboutTitle: String
    val showContentDetailAboutVideo: Boolean
    val contentDetailAboutVideoUrl: String
    val showContentDetailVIPInfo: Boolean
    val contentDetailAboutVIPTitle: String
    /**
     * The full Content is exposed alongside the derived strings, for parts the flat properties do
     * not cover.
     */
    val content: Content
    /**
     * These two are var because the player state changes while the screen is shown, unlike the
     * read-only display values.
     */
    var aboutVideoIsFullScreen: Boolean
    var aboutVideoIsPlaying: Boolean
    val showContentDetailAboutTime: Boolean
    val showContentDetailAboutDescription: Boolean
    val contentDetailAboutDescription: String
    val showContentDetailAboutText: Boolean
    val contentDetailAboutText: String
    val showContentDetailAboutSubtitle: Boolean
    val contentDetailAboutSubtitle: String
    val showContentDetailAboutEpisodeNumber: Boolean
    val contentDetailAboutEpisodeNumber: String
    val showContentDetailAboutCTAButton: Boolean
    val contentDetailAboutCTALink: String
    val contentDetailAboutCTAButtonText: String
    val contentDetailAboutCTAValue: String
    val contentDetailAboutVIPName: String
    /**
     * Name and handle members share their names and types with IContentDetailName and
     * IContentDetailHeader, so one implementation can serve all three.
     */
    val showContentDetailName: Boolean
    val contentDetailName: String
    val showContentDetailHandleName: Boolean
    val contentDetailHandleName: String
    val contentDetailAboutVIPIconUrl: String
}
