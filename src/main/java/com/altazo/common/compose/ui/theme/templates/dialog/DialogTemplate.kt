package com.altazo.common.compose.ui.theme.templates.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.actionSheetActionsBackground
import com.altazo.common.compose.ui.theme.actionSheetUnderlayBackground
import com.altazo.common.compose.ui.theme.commonDialogBackground
import com.altazo.common.compose.ui.theme.actionSheetItemTextColor as themeActionSheetItemTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Colours and shapes of the app's dialogs: basic alerts (confirm, dismiss and neutral buttons),
 * bottom-sheet modals, action sheets, the loading dialog and the classic alert dialog.
 */
interface DialogTemplate {
    val basicAlertContainerColor: Color
    val basicAlertContainerShape: Shape
    val basicAlertContainerElevation: Dp
    val basicAlertTitleTextColor: Color
    val basicAlertMessageTextColor: Color
    val basicAlertContentTextColor: Color
    val basicAlertConfirmationButtonContainerColor: Color
    val basicAlertConfirmationButtonContentColor: Color
    val basicAlertConfirmationButtonBorderColor: Color
    val basicAlertConfirmationButtonBorderWidth: Dp
    val basicAlertConfirmationButtonShape: Shape
    val basicAlertDismissButtonContainerColor: Color
    val basicAlertDismissButtonContentColor: Color
    val basicAlertDismissButtonBorderColor: Color
    val basicAlertDismissButtonBorderWidth: Dp
    val basicAlertDismissButtonShape: Shape
    val basicAlertNeutralButtonContainerColor: Color
    val basicAlertNeutralButtonContentColor: Color
    val basicAlertNeutralButtonBorderColor: Color
    val basicAlertNeutralButtonBorderWidth: Dp
    val basicAlertNeutralButtonShape: Shape
    val basicAlertButtonDisabledContainerColor: Color
    val basicAlertButtonDisabledContentColor: Color
    val bottomSheetModalBackgroundColor: Color
    val bottomSheetModalContentColor: Color
    val bottomSheetModalShape: Shape
    val bottomSheetModalAppBarBackgroundColor: Color
    val bottomSheetModalScaffoldBackgroundColor: Color
    val bottomSheetModalScaffoldBackgroundShape: Shape
    val bottomSheetModalScaffoldTopPadding: Dp
    val actionSheetBackgroundColor: Color
    val actionSheetScrimColor: Color
    val actionSheetItemTextColor: Color
    val loadingDialogContainerColor: Color
    val loadingDialogContentColor: Color
    val simpleBasicOptionsButtonDefaultTextColor: Color
    val alertDialogBackground: Color
    val alertDialogTitleTextColor: Color
    val alertDialogMessageTextColor: Color
    val alertDialogPositiveButtonColor: Color
    val alertDialogPositiveSecondaryButtonColor: Color
    val alertDialogPositiveButtonTextColor: Color
    val alertDialogNegativeButtonColor: Color
    val alertDialogNegativeSecondaryButtonColor: Color
    val alertDialogNegativeButtonTextColor: Color
    val alertDialogNeutralButtonColor: Color
    val alertDialogNeutralSecondaryButtonColor: Color
    val alertDialogNeutralButtonTextColor: Color
    val alertDialogBannerColor: Color
    val alertDialogBannerElevation: Dp
    val alertDialogAnchorTextColor: Color
    val alertDialogConfirmButtonColors: ButtonColors
    val alertDialogDismissButtonColors: ButtonColors
    val alertDialogShape: Shape
    // The list selection dialog (check boxes and its confirmation button).
    val listSelectionDialogBackground: Color get() = alertDialogBackground
    val listSelectionDialogCheckedColor: Color get() = alertDialogPositiveButtonColor
    val listSelectionDialogUncheckedColor: Color get() = alertDialogMessageTextColor
    val listSelectionDialogCheckmarkColor: Color get() = alertDialogPositiveButtonTextColor
    val listSelectionDialogDisabledCheckColor: Color get() = basicAlertButtonDisabledContainerColor
    val listSelectionDialogDisabledUncheckedColor: Color get() = basicAlertButtonDisabledContainerColor
    val listSelectionDialogDisabledIndeterminateColor: Color get() = basicAlertButtonDisabledContainerColor
    val listSelectionDialogConfirmationButtonBorderColor: Color get() = basicAlertConfirmationButtonBorderColor
    val listSelectionDialogConfirmationButtonContainerColor: Color get() = basicAlertConfirmationButtonContainerColor
    val listSelectionDialogConfirmationButtonContentColor: Color get() = basicAlertConfirmationButtonContentColor

    companion object {
        /**
         * Defaults read LocalThemeTemplateInternal.current and MaterialTheme, so generate must be
         * called from composition. A default may refer only to parameters declared before it.
         */
        @Composable
        fun generate(
            basicAlertContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            basicAlertContainerShape: Shape = MaterialTheme.shapes.medium,
            basicAlertContainerElevation: Dp = 20.dp,
            basicAlertTitleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            basicAlertMessageTextColor: Color = basicAlertTitleTextColor,
            basicAlertContentTextColor: Color = basicAlertMessageTextColor,
            basicAlertConfirmationButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            basicAlertConfirmationButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().textOnPrimary,
            basicAlertConfirmationButtonBorderColor: Color = basicAlertConfirmationButtonContainerColor,
            basicAlertConfirmationButtonBorderWidth: Dp = 1.dp,
            basicAlertConfirmationButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            basicAlertDismissButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tertiaryButton,
            basicAlertDismissButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            basicAlertDismissButtonBorderColor: Color = basicAlertDismissButtonContainerColor,
            basicAlertDismissButtonBorderWidth: Dp = 1.dp,
            basicAlertDismissButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            basicAlertNeutralButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            basicAlertNeutralButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            basicAlertNeutralButtonBorderColor: Color = basicAlertNeutralButtonContainerColor,
            basicAlertNeutralButtonBorderWidth: Dp = 1.dp,
            basicAlertNeutralButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            basicAlertButtonDisabledContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inactiveButton,
            basicAlertButtonDisabledContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().disabledText,
            bottomSheetModalBackgroundColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            bottomSheetModalContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            bottomSheetModalShape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            bottomSheetModalAppBarBackgroundColor: Color = bottomSheetModalBackgroundColor,
            bottomSheetModalScaffoldBackgroundColor: Color = bottomSheetModalBackgroundColor,
            bottomSheetModalScaffoldBackgroundShape: Shape = bottomSheetModalShape,
            bottomSheetModalScaffoldTopPadding: Dp = 0.dp,
            actionSheetBackgroundColor: Color = actionSheetActionsBackground,
            actionSheetScrimColor: Color = actionSheetUnderlayBackground,
            actionSheetItemTextColor: Color = themeActionSheetItemTextColor,
            loadingDialogContainerColor: Color = commonDialogBackground,
            loadingDialogContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            simpleBasicOptionsButtonDefaultTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            alertDialogBackground: Color = commonDialogBackground,
            alertDialogTitleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            alertDialogMessageTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            alertDialogPositiveButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            alertDialogPositiveSecondaryButtonColor: Color = Color.Gray,
            alertDialogPositiveButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().textOnPrimary,
            alertDialogNegativeButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            alertDialogNegativeSecondaryButtonColor: Color = Color.Gray,
            alertDialogNegativeButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().textOnPrimary,
            alertDialogNeutralButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            alertDialogNeutralSecondaryButtonColor: Color = Color.Gray,
            alertDialogNeutralButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().textOnPrimary,
            alertDialogBannerColor: Color = commonDialogBackground,
            alertDialogBannerElevation: Dp = 0.dp,
            alertDialogAnchorTextColor: Color = Color.Transparent,
            alertDialogConfirmButtonColors: ButtonColors = LocalThemeTemplateInternal.current.genericsTemplate().primaryButtonColors(),
            alertDialogDismissButtonColors: ButtonColors = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButtonColors(),
            alertDialogShape: Shape = MaterialTheme.shapes.medium,
            listSelectionDialogBackground: Color = alertDialogBackground,
            listSelectionDialogCheckedColor: Color = alertDialogPositiveButtonColor,
            listSelectionDialogUncheckedColor: Color = alertDialogMessageTextColor,
            listSelectionDialogCheckmarkColor: Color = alertDialogPositiveButtonTextColor,
            listSelectionDialogDisabledCheckColor: Color = basicAlertButtonDisabledContainerColor,
            listSelectionDialogDisabledUncheckedColor: Color = basicAlertButtonDisabledContainerColor,
            listSelectionDialogDisabledIndeterminateColor: Color = basicAlertButtonDisabledContainerColor,
            listSelectionDialogConfirmationButtonBorderColor: Color = basicAlertConfirmationButtonBorderColor,
            listSelectionDialogConfirmationButtonContainerColor: Color = basicAlertConfirmationButtonContainerColor,
            listSelectionDialogConfirmationButtonContentColor: Color = basicAlertConfirmationButtonContentColor,
        ): DialogTemplate = object : DialogTemplate {
            override val basicAlertContainerColor: Color = basicAlertContainerColor
            override val basicAlertContainerShape: Shape = basicAlertContainerShape
            override val basicAlertContainerElevation: Dp = basicAlertContainerElevation
            override val basicAlertTitleTextColor: Color = basicAlertTitleTextColor
            override val basicAlertMessageTextColor: Color = basicAlertMessageTextColor
            override val basicAlertContentTextColor: Color = basicAlertContentTextColor
            override val basicAlertConfirmationButtonContainerColor: Color = basicAlertConfirmationButtonContainerColor
            override val basicAlertConfirmationButtonContentColor: Color = basicAlertConfirmationButtonContentColor
            override val basicAlertConfirmationButtonBorderColor: Color = basicAlertConfirmationButtonBorderColor
            override val basicAlertConfirmationButtonBorderWidth: Dp = basicAlertConfirmationButtonBorderWidth
            override val basicAlertConfirmationButtonShape: Shape = basicAlertConfirmationButtonShape
            override val basicAlertDismissButtonContainerColor: Color = basicAlertDismissButtonContainerColor
            override val basicAlertDismissButtonContentColor: Color = basicAlertDismissButtonContentColor
            override val basicAlertDismissButtonBorderColor: Color = basicAlertDismissButtonBorderColor
            override val basicAlertDismissButtonBorderWidth: Dp = basicAlertDismissButtonBorderWidth
            override val basicAlertDismissButtonShape: Shape = basicAlertDismissButtonShape
            override val basicAlertNeutralButtonContainerColor: Color = basicAlertNeutralButtonContainerColor
            override val basicAlertNeutralButtonContentColor: Color = basicAlertNeutralButtonContentColor
            override val basicAlertNeutralButtonBorderColor: Color = basicAlertNeutralButtonBorderColor
            override val basicAlertNeutralButtonBorderWidth: Dp = basicAlertNeutralButtonBorderWidth
            override val basicAlertNeutralButtonShape: Shape = basicAlertNeutralButtonShape
            override val basicAlertButtonDisabledContainerColor: Color = basicAlertButtonDisabledContainerColor
            override val basicAlertButtonDisabledContentColor: Color = basicAlertButtonDisabledContentColor
            override val bottomSheetModalBackgroundColor: Color = bottomSheetModalBackgroundColor
            override val bottomSheetModalContentColor: Color = bottomSheetModalContentColor
            override val bottomSheetModalShape: Shape = bottomSheetModalShape
            override val bottomSheetModalAppBarBackgroundColor: Color = bottomSheetModalAppBarBackgroundColor
            override val bottomSheetModalScaffoldBackgroundColor: Color = bottomSheetModalScaffoldBackgroundColor
            override val bottomSheetModalScaffoldBackgroundShape: Shape = bottomSheetModalScaffoldBackgroundShape
            override val bottomSheetModalScaffoldTopPadding: Dp = bottomSheetModalScaffoldTopPadding
            override val actionSheetBackgroundColor: Color = actionSheetBackgroundColor
            override val actionSheetScrimColor: Color = actionSheetScrimColor
            override val actionSheetItemTextColor: Color = actionSheetItemTextColor
            override val loadingDialogContainerColor: Color = loadingDialogContainerColor
            override val loadingDialogContentColor: Color = loadingDialogContentColor
            override val simpleBasicOptionsButtonDefaultTextColor: Color = simpleBasicOptionsButtonDefaultTextColor
            override val alertDialogBackground: Color = alertDialogBackground
            override val alertDialogTitleTextColor: Color = alertDialogTitleTextColor
            override val alertDialogMessageTextColor: Color = alertDialogMessageTextColor
            override val alertDialogPositiveButtonColor: Color = alertDialogPositiveButtonColor
            override val alertDialogPositiveSecondaryButtonColor: Color = alertDialogPositiveSecondaryButtonColor
            override val alertDialogPositiveButtonTextColor: Color = alertDialogPositiveButtonTextColor
            override val alertDialogNegativeButtonColor: Color = alertDialogNegativeButtonColor
            override val alertDialogNegativeSecondaryButtonColor: Color = alertDialogNegativeSecondaryButtonColor
            override val alertDialogNegativeButtonTextColor: Color = alertDialogNegativeButtonTextColor
            override val alertDialogNeutralButtonColor: Color = alertDialogNeutralButtonColor
            override val alertDialogNeutralSecondaryButtonColor: Color = alertDialogNeutralSecondaryButtonColor
            override val alertDialogNeutralButtonTextColor: Color = alertDialogNeutralButtonTextColor
            override val alertDialogBannerColor: Color = alertDialogBannerColor
            override val alertDialogBannerElevation: Dp = alertDialogBannerElevation
            override val alertDialogAnchorTextColor: Color = alertDialogAnchorTextColor
            override val alertDialogConfirmButtonColors: ButtonColors = alertDialogConfirmButtonColors
            override val alertDialogDismissButtonColors: ButtonColors = alertDialogDismissButtonColors
            override val alertDialogShape: Shape = alertDialogShape
            override val listSelectionDialogBackground: Color = listSelectionDialogBackground
            override val listSelectionDialogCheckedColor: Color = listSelectionDialogCheckedColor
            override val listSelectionDialogUncheckedColor: Color = listSelectionDialogUncheckedColor
            override val listSelectionDialogCheckmarkColor: Color = listSelectionDialogCheckmarkColor
            override val listSelectionDialogDisabledCheckColor: Color = listSelectionDialogDisabledCheckColor
            override val listSelectionDialogDisabledUncheckedColor: Color = listSelectionDialogDisabledUncheckedColor
            override val listSelectionDialogDisabledIndeterminateColor: Color = listSelectionDialogDisabledIndeterminateColor
            override val listSelectionDialogConfirmationButtonBorderColor: Color = listSelectionDialogConfirmationButtonBorderColor
            override val listSelectionDialogConfirmationButtonContainerColor: Color = listSelectionDialogConfirmationButtonContainerColor
            override val listSelectionDialogConfirmationButtonContentColor: Color = listSelectionDialogConfirmationButtonContentColor
        }
    }
}
