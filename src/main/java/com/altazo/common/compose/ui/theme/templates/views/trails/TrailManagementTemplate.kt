/*
 * Defines the icons, shapes, colors, strings, text styles and visibility flags that a trail
 * management screen reads, and a composable factory that builds them. generate takes every value
 * as a parameter. Each default is resolved during composition from string and drawable resources,
 * MaterialTheme typography, or the generics template held in localThemeTemplateInternal. The
 * returned anonymous object copies each argument into the matching property, so callers pass only
 * the values they want to change. Because the defaults read composition locals and remember
 * painters, generate can only run inside a composition, and the object it returns is a fixed
 * snapshot taken at that call.
 */
package com.altazo.common.compose.ui.theme.templates.views.trails

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * Every member is a read-only val with no default in the interface itself, so any implementation
 * other than the one generate builds must supply all of them.
 */
interface TrailManagementTemplate {
  // EDIT TRAIL PROFILE IMAGE
  val editProfileImageEmptyIcon: Painter
  /**
   * The empty-state shape defaults in generate to the generics template's profile image shape, so
   * it follows whichever theme template is current when generate runs.
   */
  val editProfileImageEmptyShape: Shape
  val editProfileImageEmptyBorderColor: Color
  val editProfileImageEmptyBgColor: Color
  val editProfileImageEmptyIconColor: Color

  // APP BAR
  val appBarTitle: String
  val appBarTitleTextStyle: TextStyle
  /**
   * Both app bar action buttons default to Color.Transparent, and both action labels default to
   * the generics template's text color.
   */
  val appBarPrimaryActionButtonColor: Color
  /**
   * Kotlin's uppercase() uses the invariant locale, so the default label built from the save
   * string is upper-cased the same way on every device locale; the secondary label does the same
   * with the done string.
   */
  val appBarPrimaryActionText: String
  val appBarPrimaryActionTextColor: Color
  val appBarPrimaryActionTextStyle: TextStyle
  val appBarSecondaryActionButtonColor: Color
  val appBarSecondaryActionText: String
  val appBarSecondaryActionTextColor: Color
  val appBarSecondaryActionTextStyle: TextStyle

  // THEME
  val surfaceColor: Color
  /**
   * surfaceColor and contentColor default to the generics template's surface and text colors, and
   * that text color is also the default for the waypoints content.
   */
  val contentColor: Color

  // NAME FIELD
  val nameFieldLabelText: String
  val nameFieldPlaceholderText: String

  // PRICE FIELD
  val priceFieldLabelText: String
  val priceFieldPlaceholderText: String

  // ABOUT FIELD
  val aboutFieldLabelText: String
  val aboutFieldPlaceholderText: String

  // ADVANCED OPTIONS
  val showInterests: Boolean
  /**
   * All four advanced option flags, including showInterests above, default to true in generate, so
   * each section stays enabled unless a caller passes false.
   */
  val showPrivacy: Boolean
  val showModerators: Boolean
  val showMembers: Boolean

  // ALL OPTIONS
  val deleteText: String?
  val deleteTextColor: Color
  /**
   * deleteText is nullable here, but generate takes a non-null String, so an instance built by
   * generate never returns null. The default is the upper-cased delete string, colored with the
   * theme's error red.
   */
  val deleteTextStyle: TextStyle

  // MODERATOR OPTIONS
  val moderatorsText: String
  /**
   * Color.Unspecified is Compose's marker for no color. Text given it falls back to the color in
   * its style or the surrounding content color, so these defaults inherit rather than force a
   * color.
   */
  val moderatorsTextColor: Color
  val moderatorsTextStyle: TextStyle
  /**
   * The moderator and member add buttons both default to the Material Add icon, each through its
   * own rememberVectorPainter call, and both are tinted with the theme's success green.
   */
  val addModeratorsButtonIcon: Painter
  val addModeratorsButtonIconColor: Color
  val addModeratorsButtonText: String
  val addModeratorsButtonTextColor: Color

  // MEMBER OPTIONS
  val membersText: String
  val membersTextColor: Color
  val membersTextStyle: TextStyle
  val addMembersButtonIcon: Painter
  val addMembersButtonIconColor: Color
  val addMembersButtonText: String
  val addMembersButtonTextColor: Color

  // WAYPOINTS
  val showWaypointsButton: Boolean
  /**
   * The waypoints row defaults to a transparent container, the theme text color for content and a
   * ChevronRight arrow. showWaypointsButton above defaults to true.
   */
  val waypointsContainerColor: Color
  val waypointsContentColor: Color
  val waypointsArrowIcon: Painter
  val waypointsTitleTextStyle: TextStyle

  companion object {
    @Composable
    fun generate(
      // EDIT TRAIL PROFILE IMAGE
      editProfileImageEmptyIcon: Painter = painterResource(id = R.drawable.icn_add_photo_profile),
      editProfileImageEmptyShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericProfileImageShape,
      editProfileImageEmptyBorderColor: Color = Color.Transparent,
      editProfileImageEmptyBgColor: Color = Color.Transparent,
      editProfileImageEmptyIconColor: Color = commonBlue,

      // APP BAR
      appBarTitle: String = "",
      appBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
      appBarPrimaryActionButtonColor: Color = Color.Transparent,
      appBarPrimaryActionText: String = stringResource(R.string.save).uppercase(),
      appBarPrimaryActionTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
      appBarPrimaryActionTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
      appBarSecondaryActionButtonColor: Color = Color.Transparent,
      appBarSecondaryActionText: String = stringResource(R.string.done).uppercase(),
      appBarSecondaryActionTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
      appBarSecondaryActionTextStyle: TextStyle = MaterialTheme.typography.titleMedium,

      // THEME
      surfaceColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
      contentColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,

      // NAME FIELD
      nameFieldLabelText: String = stringResource(R.string.edit_trail_name),
      nameFieldPlaceholderText: String = stringResource(id = R.string.edit_trail_enter_name),

      // PRICE FIELD
      priceFieldLabelText: String = stringResource(R.string.edit_trail_price),
      priceFieldPlaceholderText: String = stringResource(id = R.string.edit_trail_enter_price),

      // ABOUT FIELD
      aboutFieldLabelText: String = stringResource(R.string.about_trail),
      aboutFieldPlaceholderText: String = stringResource(id = R.string.edit_trail_description),

      // ADVANCED OPTIONS
      showInterests: Boolean = true,
      showPrivacy: Boolean = true,
      showModerators: Boolean = true,
      showMembers: Boolean = true,

      // ALL OPTIONS
      deleteText: String = stringResource(R.string.delete).uppercase(),
      deleteTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().errorRed,
      deleteTextStyle: TextStyle = MaterialTheme.typography.titleMedium,

      // MODERATOR OPTIONS
      moderatorsText: String = stringResource(R.string.moderators),
      moderatorsTextColor: Color = Color.Unspecified,
      moderatorsTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.SemiBold
      ),
      addModeratorsButtonIcon: Painter = rememberVectorPainter(Icons.Default.Add),
      addModeratorsButtonIconColor: Color = localThemeTemplateInternal.current.genericsTemplate().successGreen,
      addModeratorsButtonText: String = stringResource(R.string.add_moderator),
      addModeratorsButtonTextColor: Color = Color.Unspecified,

      // MEMBER OPTIONS
      membersText: String = stringResource(R.string.members),
      membersTextColor: Color = Color.Unspecified,
      membersTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.SemiBold
      ),
      addMembersButtonIcon: Painter = rememberVectorPainter(Icons.Default.Add),
      addMembersButtonIconColor: Color = localThemeTemplateInternal.current.genericsTemplate().successGreen,
      addMembersButtonText: String = stringResource(R.string.add_members),
      addMembersButtonTextColor: Color = Color.Unspecified,

      // WAYPOINTS
      showWaypointsButton: Boolean = true,
      waypointsContainerColor: Color = Color.Transparent,
      waypointsContentColor: Color = localThemeTemplateInternal.current.genericsTemplate().text,
      waypointsArrowIcon: Painter = rememberVectorPainter(Icons.Default.ChevronRight),
      waypointsTitleTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        fontWeight = FontWeight.SemiBold
      ),
    ): TrailManagementTemplate {
      // Each argument is stored once, so the properties never change after construction. A new
      // theme or locale takes effect only when generate runs again and builds a new object.
      return object: TrailManagementTemplate {
        // EDIT TRAIL PROFILE IMAGE
        override val editProfileImageEmptyIcon = editProfileImageEmptyIcon
        /**
         * Each right-hand side names the generate parameter rather than the property being
         * declared, because Kotlin resolves a local name before a member of the object. If a
         * parameter were renamed without its property, the name would resolve to the property
         * itself instead.
         */
        override val editProfileImageEmptyShape = editProfileImageEmptyShape
        override val editProfileImageEmptyBorderColor = editProfileImageEmptyBorderColor
        override val editProfileImageEmptyBgColor = editProfileImageEmptyBgColor
        override val editProfileImageEmptyIconColor = editProfileImageEmptyIconColor

        // APP BAR
        override val appBarTitle = appBarTitle
        override val appBarTitleTextStyle = appBarTitleTextStyle
        override val appBarPrimaryActionButtonColor = appBarPrimaryActionButtonColor
        override val appBarPrimaryActionText = appBarPrimaryActionText
        override val appBarPrimaryActionTextColor = appBarPrimaryActionTextColor
        override val appBarPrimaryActionTextStyle = appBarPrimaryActionTextStyle
        override val appBarSecondaryActionButtonColor = appBarSecondaryActionButtonColor
        override val appBarSecondaryActionText = appBarSecondaryActionText
        override val appBarSecondaryActionTextColor = appBarSecondaryActionTextColor
        override val appBarSecondaryActionTextStyle = appBarSecondaryActionTextStyle

        // THEME
        override val surfaceColor = surfaceColor
        override val contentColor = contentColor

        // NAME FIELD
        override val nameFieldLabelText = nameFieldLabelText
        override val nameFieldPlaceholderText = nameFieldPlaceholderText

        // PRICE FIELD
        override val priceFieldLabelText = priceFieldLabelText
        override val priceFieldPlaceholderText = priceFieldPlaceholderText

        // ABOUT FIELD
        override val aboutFieldLabelText = aboutFieldLabelText
        override val aboutFieldPlaceholderText = aboutFieldPlaceholderText

        // ADVANCED OPTIONS
        override val showInterests = showInterests
        /**
         * The flags are copied unchanged, so this object adds no visibility logic; whatever reads
         * them decides what a false value hides.
         */
        override val showPrivacy = showPrivacy
        override val showModerators = showModerators
        override val showMembers = showMembers

        // ALL OPTIONS
        override val deleteText = deleteText
        /**
         * The inferred type of deleteText here is String, narrower than the interface's String?,
         * which an overriding val is allowed to declare.
         */
        override val deleteTextColor = deleteTextColor
        override val deleteTextStyle = deleteTextStyle

        // MODERATOR OPTIONS
        override val moderatorsText = moderatorsText
        override val moderatorsTextColor = moderatorsTextColor
        override val moderatorsTextStyle = moderatorsTextStyle
        /**
         * The painters from rememberVectorPainter are kept as they are, so they stay tied to the
         * composition that called generate.
         */
        override val addModeratorsButtonIcon = addModeratorsButtonIcon
        override val addModeratorsButtonIconColor = addModeratorsButtonIconColor
        override val addModeratorsButtonText = addModeratorsButtonText
        override val addModeratorsButtonTextColor = addModeratorsButtonTextColor

        // MEMBER OPTIONS
        override val membersText = membersText
        override val membersTextColor = membersTextColor
        override val membersTextStyle = membersTextStyle
        override val addMembersButtonIcon = addMembersButtonIcon
        override val addMembersButtonIconColor = addMembersButtonIconColor
        override val addMembersButtonText = addMembersButtonText
        override val addMembersButtonTextColor = addMembersButtonTextColor

        // WAYPOINTS
        override val showWaypointsButton = showWaypointsButton
        override val waypointsContainerColor = waypointsContainerColor
        override val waypointsContentColor = waypointsContentColor
        override val waypointsArrowIcon = waypointsArrowIcon
        /**
         * A new interface member needs an override in this object expression for it to compile,
         * and a matching generate parameter for that override to read.
         */
        override val waypointsTitleTextStyle = waypointsTitleTextStyle
      }
    }
  }
}
