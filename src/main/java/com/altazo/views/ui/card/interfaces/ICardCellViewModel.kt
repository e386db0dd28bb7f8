package com.altazo.views.ui.card.interfaces

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.views.ui.view_model.interfaces.navigation.IProfileNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Content information for a [com.altazo.cards.view.content_preview.ContentCard]
 */
interface ICardCellViewModel<T> :
    IContentIdentfiable,
    IViewModelFormatTime,
    IContentAttribution,
    INewsCardContentDetail,
    IProfileNavigable,
    IDisplayLocation where T : ISourceableContent, T : IHasTimestamp {

    /**
     * This holds a abstracted reference to consumed
     * data to be displayed
     */
    val content: T

    /**
     * The background color for the cell.
     */
    val cardBackgroundColor: Color

    /**
     * Width of the content cell
     */
    val contentCellWidth: Dp

    /**
     * The image to be displayed as background for the Cell
     */
    val contentCoverImageSafe: String

    /**
     * Gets the content timestamp as a relative time text.
     */
    fun getContentTimestamp(context: Context): String = content.timeAgo(context)

    /**
     * The type of content this ViewModel represents
     */
    val contentsType: Type

    /**
     * Width of the cell
     */
    var cell_width: Dp
    /**
     * Width of the image displayed in the card
     */
    var image_width: Dp

    /**
     * Navigation settings for this viewModel content
     */
    override var navigationSettings: MasterNavigationSettings

    /**
     * Use blurredCoverImage as a background with value
     */
    val useBlurredCoverImage: Boolean

    /**
     * Action navigates something related to user content
     */
    fun navigateToContent(context: Context)

    /**
     * Gets the background image Url for the card
     */
    fun getBackgroundImageUrl(content: T): String
}
