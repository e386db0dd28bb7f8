/*
 * Backs a rating screen: it loads one content item, turns a numeric rating into display text and
 * counts of whole, half and empty stars, and submits the user's rating. Construction reads the
 * content id and backing type from saved state, then calls refresh, whose callback stores the
 * content and seeds the stars from the existing user rating. User taps go through updateRating,
 * which recomputes the same values. performRating submits only when the rating differs from the
 * stored one; on success it records an activity and analytics and then calls onBack. Screen values
 * live in Compose state, so composables that read them recompose on change.
 */
package com.altazo.views.ui.rating

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.views.R
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class RatingViewModel @Inject constructor(
    private val contentProvider: IContentProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val contentRepository: ContentRepository? = null,
    private val activityRepository: ActivityRepository? = null,
    savedStateHandle: SavedStateHandle
) : ViewModel(), IRatingViewModel {

    override var onBack: () -> Unit = {}
    /**
     * Starts at -1 and is filled from the logged-in user in init.
     */
    private val loggedInUserIdState = mutableLongStateOf(-1L)
    private val contentIdState = mutableLongStateOf(-1L)
    /**
     * Defaults to "ALBUM" until init copies the value from saved state.
     */
    private val contentBackingTypeState: MutableState<String> = mutableStateOf("ALBUM")
    private val contentState: MutableState<Content> = mutableStateOf(Content(-1L))
    private val isRefreshingState: MutableState<Boolean> = mutableStateOf(false)
    private val hasLoadedOnceState: MutableState<Boolean> = mutableStateOf(false)
    private val showRatingState: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Starts at "5.0" with all stars whole; refresh replaces these once content arrives.
     */
    private val ratingState: MutableState<String> = mutableStateOf("5.0")
    private val wholeStarsToShowState =
        mutableIntStateOf(Constants.RATING_MAX_STARS)
    private val halfStarsToShowState = mutableIntStateOf(0)
    private val emptyStarsToShowState = mutableIntStateOf(0)
    override var onClickRating: () -> Unit = {}
    /**
     * True only while the shown rating differs from the content's stored user rating;
     * performRating checks it before submitting.
     */
    private val ratingUpdatedByUserState: MutableState<Boolean> = mutableStateOf(false)


    override val profileImage: String
        get() = TODO("Not yet implemented")
    override val profileId: Long
        get() = TODO("Not yet implemented")
    override val toProfile: (Long) -> Unit
        get() = TODO("Not yet implemented")

    var loggedInUserId: Long
        get() = loggedInUserIdState.longValue
        set(value) {
            loggedInUserIdState.longValue = value
        }
    override var contentId: Long
        get() = contentIdState.longValue
        set(value) {
            contentIdState.longValue = value
        }
    override var contentBackingType: String
        get() = contentBackingTypeState.value
        set(value) {
            contentBackingTypeState.value = value
        }
    override var content: Content
        get() = contentState.value
        set(value) {
            contentState.value = value
        }

    /**
     * contentId and contentBackingType must be set before refresh, since refresh passes them to
     * the content provider.
     */
    init {
        loggedInUserId = loggedInUserProvider.getLoggedInUser().id
        // A missing "content_id" key falls back to -1, the same value used before loading.
        contentId = savedStateHandle["content_id"] ?: -1
        contentBackingType = savedStateHandle["content_backing_type"] ?: "ALBUM"
        refresh()
    }
    override var isRefreshing: Boolean
        get() = isRefreshingState.value
        set(value) {
            isRefreshingState.value = value
        }
    override val hasLoadedOnce: Boolean
        get() = hasLoadedOnceState.value
    override var showRating: Boolean
        get() = showRatingState.value
        set(value) {showRatingState.value=value}
    override var rating: String
        get() = ratingState.value
        set(value) {
            ratingState.value=value
        }
    override val ratingCount: String
        get() = TODO("Not yet implemented")
    override var wholeStarsToShow: Int
        get() = wholeStarsToShowState.intValue
        set(value) {
            wholeStarsToShowState.intValue = value}
    override var halfStarsToShow: Int
        get() = halfStarsToShowState.intValue
        set(value) {
            halfStarsToShowState.intValue = value
        }
    override var emptyStarsToShow: Int
        get() = emptyStarsToShowState.intValue
        set(value) {
            emptyStarsToShowState.intValue = value
        }
    override var ratingUpdatedByUser: Boolean
        get() = ratingUpdatedByUserState.value
        set(value) {
            ratingUpdatedByUserState.value=value
        }
    /**
     * Derived from the current content's type on each read, so it tracks whatever refresh last
     * loaded.
     */
    val section: Section
        get() = Section.getSectionDetailByContentType(content.type)

    /**
     * Sets isRefreshing and clears it only inside the provider callback, after the content and
     * star counts are updated.
     */
    override fun refresh() {
        isRefreshing = true
        contentProvider.getContent(
            contentId = contentId,
            contentBackingType = contentBackingType,
            coroutineScope = viewModelScope
        ) {
            content=Content()
            content = it
            // Seeding from the loaded user rating makes the values equal, so ratingUpdatedByUser
            // is false after each load.
            updateStarCount(it.userRating)
            isRefreshing = false
        }
    }
    /**
     * The whole-number tap becomes a Double so it shares the star logic used for loaded ratings.
     */
    override fun updateRating(newRating: Int) {
        updateStarCount(newRating.toDouble())
    }

    /**
     * Example: for 3.7, the text is "3.7", the whole stars are floor 3, the remainder 0.7 rounds
     * to 1 half star, and the empty stars are the maximum minus 4. For 3.4, the remainder rounds
     * to 0, so no half star is shown.
     */
    fun updateStarCount(ratingValue: Double) {
        // Compares with Double equality against the stored rating, so re-selecting the current
        // value leaves the flag false.
        ratingUpdatedByUser = !content.userRating.equals(ratingValue)
        val decimalFormat = DecimalFormat("#.#")
        // Rounding down truncates the display: 3.79 shows as "3.7", and 4.0 shows as "4" because
        // "#.#" drops a zero decimal.
        decimalFormat.roundingMode = RoundingMode.DOWN
        rating = decimalFormat.format(ratingValue)

        // Caps whole stars at the maximum, so a rating above it cannot produce extra whole stars.
        val wholeStars = Constants.RATING_MAX_STARS.toDouble().coerceAtMost(floor(ratingValue))
        wholeStarsToShow = wholeStars
            .toInt()
            .coerceAtLeast(0)

        // Fractional part left after the whole stars decides whether a half star is shown
        val remainder = ratingValue - wholeStars
        println("remainder = $remainder")
        // roundToInt rounds 0.5 up, so a remainder of exactly one half shows a half star.
        halfStarsToShow = remainder.roundToInt().coerceAtLeast(0)
        emptyStarsToShow = Constants.RATING_MAX_STARS.coerceAtMost(
            Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)
        )
    }

    /**
     * Runs in viewModelScope, so the repository call does not block the caller and stops if the
     * view model is cleared.
     */
    override fun performRating(context:Context,rateable: IRateable) {

        viewModelScope.launch {
            if (!ratingUpdatedByUser) return@launch
            // Parses the display text and truncates it, so "3.7" is sent as 3.
            content.ratingValue = rating.toDouble().toInt()
            val success = content.performRating(contentRepository!!)
            // On failure the screen stays open and shows an alert naming the content title.
            if (!success) {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_rate_thing_format, content.title)
                )
            } else {
                // Writes the activity first, then the analytics, and navigates back only after
                // both have run.
                viewModelScope.launch {
                    activityRepository!!.createActivity(ActivityType.Rated,content)
                    generateRatingAnalytic(section)
                    onBack()
                }
            }
        }


    }

    /**
     * Emits two usage events for the same submission: one that lists the content title as an item,
     * and one with the Rated aggregate and no items.
     */
    fun generateRatingAnalytic(section: Section) {
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                type = content.type,
                action = Action.RatingSubmitted,
                items = listOf(content.title)
            ),
            title = content.title,
            contentId = content.id,
            contentType = content.contentType
        )
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                type = content.type,
                action = Action.RatingSubmitted
            ),
            title = content.title,
            contentId = content.id,
            contentType = content.contentType,
            aggregate = Aggregate.Rated
        )


    }
}
