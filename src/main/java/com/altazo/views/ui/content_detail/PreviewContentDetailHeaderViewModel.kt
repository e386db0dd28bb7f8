/*
 * Implements IContentDetailHeader by returning fixed header values: names, subtitle, image
 * addresses, visibility flags and a content owner. Several getters read private Compose
 * MutableState holders declared near the end of the class, so a composable that reads them is
 * tracked by the snapshot system. Nothing in the class writes those holders after construction.
 * The other strings and flags are constant expressions evaluated on each access.
 * maximumConstraints is the one read-write property whose setter stores its value, writing through
 * to its state holder. No member depends on another being called first.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeader
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.CoroutineScope

internal class PreviewContentDetailHeaderViewModel: IContentDetailHeader {
    /**
     * Starts as a no-op lambda, so invoking it before a handler is assigned does nothing; because
     * it is a var, a caller can swap in its own handler at any time.
     */
    override var onScrollDeltaChanged: (Float) -> Unit = {}
    /**
     * Each read goes through contentDetailNameState, so a composable showing this name is recorded
     * as a reader of that state.
     */
    override val contentDetailName: String
        get() = contentDetailNameState.value
    override val showContentDetailName: Boolean
        get() = showContentDetailNameState.value
    /**
     * The handle is an empty string while showContentDetailHandleName is true, so the show flag
     * alone does not guarantee any visible handle text.
     */
    override val contentDetailHandleName: String
        get() = ""
    override val showContentDetailHandleName: Boolean
        get() = true
    override val contentDetailSubtitle: String
        get() = contentDetailSubtitleState.value
    /**
     * Both verification flags are false, so the verified badge is neither offered nor asserted.
     */
    override val showContentIsVerified: Boolean
        get() = false
    override val contentIsVerified: Boolean
        get() = false
    override val contentDetailHeaderImageUrl: String
        get() = contentDetailHeaderImageUrlState.value
    override val showContentHeaderImage: Boolean
        get() = true
    override val showContentDetailHeaderLargeTitle: Boolean
        get() = false
    override val contentDetailHeaderProfileImageUrl: String
        get() = contentDetailHeaderProfileImageUrlState.value
    override val showContentHeaderProfileImage: Boolean
        get() = showContentHeaderProfileImageState.value
    override val contentDetailHeaderLogoImageUrl: String
        get() = "https://gvupload.zype.com/5c505f2e3d3f53117e000276/zobject_image/61982924ef20840001ee4ed9/1637361956/original.jpg?1637361956"
    override val showContentHeaderLogoImage: Boolean
        get() = true
    override val contentDetailHeaderLogoBackgroundImageUrl: String
        get() = ""
    override val showContentHeaderLogoBackgroundImage: Boolean
        get() = true
    override val contentDetailHeaderVideoUrl: String
        get() = ""
    override val showContentDetailHeaderVideo: Boolean
        get() = false
    override val showContentDetailContentList: Boolean
        get() = TODO("Not yet implemented")

    override val showContentDetailSubtitle: Boolean
        get() = true
    override val showContentDetailTextPostHeader: Boolean
        get() = true
    override val contentListItems: ContentDetailRowContent
        get() = TODO("Not yet implemented")
    /**
     * Constructs a fresh User on every access rather than caching one, so repeated reads return
     * separate instances built from the same literal values.
     */
    override val contentOwner: User
        get() = User(
            id = 1786405,
            handle = "Shazaam!",
            firstName = "Shabaam!",
            lastName = "@Shazaam!",
            photoUrl="https://cdn.media-host.example/media/2013/11/27/2310312-thumb148.png",
        )

    override var collapsables: MutableMap<String, CollapsableItem>
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun performDeleteTextPost(context: Context, content: Content) {
        TODO("Not yet implemented")
    }

    override val content: Content
        get() = TODO("Not yet implemented")

    override fun performFlagContent(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override val navigationSettings: MasterNavigationSettings
        get() = TODO("Not yet implemented")
    override val scope: CoroutineScope
        get() = TODO("Not yet implemented")

    /**
     * Initial values for the state-backed getters above; the header image and profile image
     * holders start with the same address, so both getters return identical strings.
     */
    private val contentDetailNameState: MutableState<String> = mutableStateOf("Sneak Peek")
    private val showContentDetailNameState: MutableState<Boolean> = mutableStateOf(true)
    private val contentDetailSubtitleState: MutableState<String> = mutableStateOf("2 Videos")
    private val contentDetailHeaderImageUrlState: MutableState<String> = mutableStateOf("https://gvupload.zype.com/5c505f2e3d3f53117e000276/zobject_image/61982924ef20840001ee4eda/1637361956/original.jpg?1637361956")
    private val contentDetailHeaderProfileImageUrlState: MutableState<String> = mutableStateOf("https://gvupload.zype.com/5c505f2e3d3f53117e000276/zobject_image/61982924ef20840001ee4eda/1637361956/original.jpg?1637361956")
    private val showContentHeaderProfileImageState: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Starts at Constraints(0, 0, 0, 0), meaning zero minimum and maximum width and height, and
     * keeps that value until a caller assigns maximumConstraints.
     */
    private val maximumConstraintsState: MutableState<Constraints> = mutableStateOf(Constraints(0, 0, 0, 0))
    override var additionalCollapsableHeights: Map<String, Dp>
        get() = TODO("Not yet implemented")
        set(value) {}
    /**
     * Reads and writes pass through maximumConstraintsState, so an assignment made during
     * measurement becomes visible to any composable reading this property and schedules its
     * recomposition.
     */
    override var maximumConstraints: Constraints
        get() = maximumConstraintsState.value
        set(value) { maximumConstraintsState.value = value }

    override var scrollScaleFactor: Float
        get() = TODO("Not yet implemented")
        set(value) {}
}
