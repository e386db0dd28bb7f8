/*
 * Defines the look and labels of a group's detail screen: an edit icon, a join button with
 * separate colors for its unjoined, joined and pending states, post, chat and teleport buttons,
 * and a text color for the set-to-private notice. GroupDetailTemplate only declares read-only
 * values, and its companion's generate builds an instance in which each value is either passed in
 * or taken from the current theme template, app resources or MaterialTheme typography. Because
 * those defaults read composition locals and resources, generate must run during composition. The
 * returned object keeps the values from that call unchanged.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.getPendingOrange
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface GroupDetailTemplate {
	/**
	 * Defaults to false in generate and is stored exactly as passed.
	 */
	val forceAllowEdit: Boolean
	val contentDetailGroupEditIcon: Painter

	/**
	 * These are three border, container and content color triples, one per join state. By default,
	 * Unjoined is an outline (transparent container with a border in the theme text color). Joined
	 * is filled, with primaryButton on both border and container. Pending is transparent with a
	 * border from getPendingOrange().
	 */
	val contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined: Color
	val contentDetailStatsGroupsJoinGroupButtonBorderColorJoined: Color
	val contentDetailStatsGroupsJoinGroupButtonBorderColorPending: Color
	val contentDetailStatsGroupsJoinGroupButtonColorUnjoined: Color
	val contentDetailStatsGroupsJoinGroupButtonColorJoined: Color
	val contentDetailStatsGroupsJoinGroupButtonColorPending: Color
	val contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined: Color
	val contentDetailStatsGroupsJoinGroupButtonContentColorJoined: Color
	val contentDetailStatsGroupsJoinGroupButtonContentColorPending: Color
	/**
	 * The join, chat and teleport buttons all default to the theme's genericButtonShape, so by
	 * default they share one shape.
	 */
	val contentDetailStatsGroupsJoinGroupButtonShape: Shape
	val contentDetailStatsGroupsJoinGroupButtonTextStyle: TextStyle

	/**
	 * The default is the post string resource passed through Kotlin's uppercase(), which applies
	 * invariant-locale rules. A value passed in by the caller is used as is and is not uppercased.
	 */
	val groupPostButtonText: String

	/**
	 * By default the chat border and container are both secondaryButton, so the border blends into
	 * the fill unless one of them is overridden.
	 */
	val groupChatButtonIcon: Painter
	val groupChatButtonBorderColor: Color
	val groupChatButtonContainerColor: Color
	val groupChatButtonContentColor: Color
	val groupChatButtonShape: Shape

	/**
	 * The default teleport text style is bodyMedium with only the font size changed to 9.sp
	 * through copy, so all its other attributes follow the theme. The border and container both
	 * default to primaryButton.
	 */
	val groupTeleportButtonText: String
	val groupTeleportButtonTextStyle: TextStyle
	val groupTeleportButtonBorderColor: Color
	val groupTeleportButtonContainerColor: Color
	val groupTeleportButtonContentColor: Color
	val groupTeleportButtonShape: Shape

	/**
	 * Defaults to the theme text color, the same default used for the button contents.
	 */
	val setToPrivateTextColor: Color

	companion object {
		/**
		 * Every parameter has a default, and a default expression runs only when the caller omits
		 * that argument, so an overridden value skips its resource or theme lookup. The parameter
		 * order differs from the interface's, and many parameters share the type Color, so pass
		 * arguments by name. A positional Color could otherwise land silently in the wrong slot.
		 * LocalThemeTemplateInternal.current resolves to the nearest value provided above this
		 * call in the composition.
		 */
		@Composable
		fun generate(
			contentDetailGroupEditIcon: Painter = painterResource(R.drawable.icn_edit_profile),
			contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
			contentDetailStatsGroupsJoinGroupButtonBorderColorJoined: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
			contentDetailStatsGroupsJoinGroupButtonBorderColorPending: Color = getPendingOrange(),
			contentDetailStatsGroupsJoinGroupButtonColorUnjoined: Color = Color.Transparent,
			contentDetailStatsGroupsJoinGroupButtonColorJoined: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
			contentDetailStatsGroupsJoinGroupButtonColorPending: Color = Color.Transparent,
			contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
			contentDetailStatsGroupsJoinGroupButtonContentColorJoined: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
			contentDetailStatsGroupsJoinGroupButtonContentColorPending: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
			contentDetailStatsGroupsJoinGroupButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
			contentDetailStatsGroupsJoinGroupButtonTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
			forceAllowEdit: Boolean = false,
			groupPostButtonText: String = stringResource(R.string.post).uppercase(),
			groupChatButtonIcon: Painter = painterResource(R.drawable.icn_profile_chat),
			groupChatButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
			groupChatButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
			groupChatButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
			groupChatButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
			groupTeleportButtonText: String = stringResource(R.string.teleport),
			groupTeleportButtonTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = 9.sp),
			groupTeleportButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
			groupTeleportButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
			groupTeleportButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
			groupTeleportButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
			setToPrivateTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

		): GroupDetailTemplate {
			// Each override copies the parameter of the same name. Inside the object body, the
			// function parameter is a local and takes precedence over the member property, so no
			// property initializes from itself. A new object is created on every call, and nothing
			// here remembers it across recompositions.
			return object : GroupDetailTemplate {
				override val forceAllowEdit: Boolean = forceAllowEdit
				override val contentDetailGroupEditIcon: Painter = contentDetailGroupEditIcon
				override val contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined: Color = contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined
				override val contentDetailStatsGroupsJoinGroupButtonBorderColorJoined: Color = contentDetailStatsGroupsJoinGroupButtonBorderColorJoined
				override val contentDetailStatsGroupsJoinGroupButtonBorderColorPending: Color = contentDetailStatsGroupsJoinGroupButtonBorderColorPending
				override val contentDetailStatsGroupsJoinGroupButtonColorUnjoined: Color = contentDetailStatsGroupsJoinGroupButtonColorUnjoined
				override val contentDetailStatsGroupsJoinGroupButtonColorJoined: Color = contentDetailStatsGroupsJoinGroupButtonColorJoined
				override val contentDetailStatsGroupsJoinGroupButtonColorPending: Color = contentDetailStatsGroupsJoinGroupButtonColorPending
				override val contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined: Color = contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined
				override val contentDetailStatsGroupsJoinGroupButtonContentColorJoined: Color = contentDetailStatsGroupsJoinGroupButtonContentColorJoined
				override val contentDetailStatsGroupsJoinGroupButtonContentColorPending: Color = contentDetailStatsGroupsJoinGroupButtonContentColorPending
				override val contentDetailStatsGroupsJoinGroupButtonShape: Shape = contentDetailStatsGroupsJoinGroupButtonShape
				override val contentDetailStatsGroupsJoinGroupButtonTextStyle: TextStyle = contentDetailStatsGroupsJoinGroupButtonTextStyle
				override val groupPostButtonText: String = groupPostButtonText
				override val groupChatButtonIcon: Painter = groupChatButtonIcon
				override val groupChatButtonBorderColor: Color = groupChatButtonBorderColor
				override val groupChatButtonContainerColor: Color = groupChatButtonContainerColor
				override val groupChatButtonContentColor: Color = groupChatButtonContentColor
				override val groupChatButtonShape: Shape = groupChatButtonShape
				override val groupTeleportButtonText: String = groupTeleportButtonText
				override val groupTeleportButtonTextStyle: TextStyle = groupTeleportButtonTextStyle
				override val groupTeleportButtonBorderColor: Color = groupTeleportButtonBorderColor
				override val groupTeleportButtonContainerColor: Color = groupTeleportButtonContainerColor
				override val groupTeleportButtonContentColor: Color = groupTeleportButtonContentColor
				override val groupTeleportButtonShape: Shape = groupTeleportButtonShape
				override val setToPrivateTextColor: Color = setToPrivateTextColor
			}
		}
	}
}
