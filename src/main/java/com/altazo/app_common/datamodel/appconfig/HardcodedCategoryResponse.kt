/*
 * Describes a category entry read by Gson, with display options, ad settings, required audiences
 * and a date window, and decides whether it is hidden from a given user. The instance isRestricted
 * picks the audiences and dates to use, preferring the test fields over the category's own values
 * and treating a zero date as unset. It then passes them to the companion isRestricted, which
 * checks the user's audiences and compares the current epoch-second time against the window.
 */
package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.CreativeType

data class HardcodedCategoryResponse(
    val title: String? = "",
    @SerializedName(value = "type", alternate = ["categoryType"])
    val type: String = "",
    @SerializedName(value = "albumTypes", alternate = ["types"])
    val albumTypes: List<String> = listOf(),
    val categories : List<Long> = arrayListOf(),
    val audiences : List<Long> = listOf(),
    val albumId : Long = -1L,
    val filters: List<String> = listOf(),
    val tags: List<String> = listOf(),
    @SerializedName("sortField")
    val sortField: String? = "",
    val active: Boolean = false,
    val desendingGoal: Boolean = false,
    val inProgressOnly: Boolean = false,
    val achievementId: Long = -1L,
    val order: Int = -1,
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val requiredAudiences: List<Long>? = null,
    val categoryStartDate: Long = 0,
    val categoryEndDate: Long = 0,
    val isActions: Boolean? = false,
    val isExplore: Boolean? = false,
    val isMarket: Boolean? = false,
    val sortOrderAlbumId: Long? = null,
    val layoutConfig: LayoutConfig? = null,
    val buttonConfig: ButtonConfig? = null,
    val rankType: String? = null,
    @SerializedName("accentColor")
    val accentColor: String? ="FFFFFF",
    @SerializedName("showOnKeywordSearch")
    val showOnKeywordSearch: Boolean? = null,
    override val disableForPublic: Boolean = false,
    override val disableForNonConnections: Boolean = false
) : VisibleProfileSections {

  companion object {

    fun isRestricted(
        user: User,
        necessaryAudiences: List<Long>?,
        startDateToShow: Long?,
        endDateToShow: Long?
    ): Boolean {

      // Every listed audience must be held, and a null or empty list sets no audience limit; for
      // example, needing [3, 7] when the user has only 3 gives true.
      val restrictedByAudience =
          if (necessaryAudiences.isNullOrEmpty()) false else !necessaryAudiences.all { user.hasAudience(it) }
      // Dates are compared in epoch seconds
      val currentDate = System.currentTimeMillis() / 1000
      // Both bounds are inclusive: at exactly the start or end second the category is not
      // restricted, and a null bound never restricts.
      val restrictedByStartDate = if (startDateToShow == null) false else currentDate < startDateToShow
      val restrictedByEndDate = if (endDateToShow == null) false else currentDate > endDateToShow
      // Any single failed check hides the category.
      return restrictedByAudience || restrictedByStartDate || restrictedByEndDate
    }
  }

  // Read from the JSON key filtersConfig; the private setter keeps Kotlin code outside this class
  // from assigning it.
  @SerializedName("filtersConfig")
  var filterConfig: FilterConfig? = null
    private set

  fun isValid(): Boolean {
    // -1 is the default, so an entry counts as valid only when it carries an ads mission id.
    return ads_mission_id != -1L
  }

  var testEndDate: Long? = null
    private set

  var testRequiredAudiences: List<Long>? = null
    private set

  var testStartDate: Long? = null
    private set

  fun isRestricted(
      user: User,
  ): Boolean {

    // Test values, when set, take precedence over the category's own audiences and dates
    val necessaryAudiences = testRequiredAudiences ?: requiredAudiences
    // 0 is the default date and means no bound, so categoryStartDate 0 becomes null and never
    // restricts.
    var startDateToShow = testStartDate
    if (startDateToShow == null)
      startDateToShow = if (categoryStartDate != 0L) categoryStartDate else null
    var endDateToShow = testEndDate
    if (endDateToShow == null)
      endDateToShow =  if (categoryEndDate != 0L) categoryEndDate else null
    // With testEndDate set, categoryEndDate is ignored even when non-zero.
    return isRestricted(user, necessaryAudiences, startDateToShow, endDateToShow)
  }
}
