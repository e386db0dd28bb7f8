/*
 * Builds the payment method management screen. It obtains a Hilt view model, points it at the
 * navigation settings, sets the app bar once, and mirrors the model's loading and alert flags into
 * dialogs. A themed surface then holds a lazy list form, but only after the model has loaded once.
 * The form rows share ten focus requesters created together, so each row can pass focus on to the
 * next field. EditableSection is the text field the rows use; it accepts two sets of parameter
 * names, resolves each pair, and hands the result to AutoFocusTextField3 with the theme's colors
 * and shape.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings

// Shared, untracked composable lambda instance for the save button label.
@Suppress("UNCHECKED_CAST")
internal object PaymentMethodManagementSingletons {
    /**
     * A single untracked instance of the save-label composable, cast to the RowScope composable
     * lambda shape so a row-content slot can take it.
     */
    val lambda1 = composableLambdaInstance(
        key = -382407371,
        tracked = false,
        block = @Composable fun RowScope.() { PaymentMethodManagementSaveLabel() }
    ) as Function3<RowScope, Composer, Int, Unit>
}

@Composable
fun PaymentMethodManagement(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer) {

    // The apply block runs on every recomposition, so the model's navigationSettings always
    // matches the latest argument.
    val model: PaymentMethodManagementViewModel = hiltViewModel<PaymentMethodManagementViewModel>().apply {
        this.navigationSettings = navigationSettings
    }

    // Remembered per model instance, and it returns Unit explicitly so the value is a () -> Unit
    // that simply calls the model's onBack.
    val backHandler = remember(model) {
        {
            model.navigationSettings.onBack()
            Unit
        }
    }
    BackHandler(false) {
        backHandler()
    }

    // Registers the app bar actions and title before the form is drawn.
    AssignAppBar(model, appBarComposer)
    val context = LocalContext.current
    // Each composition shows or hides the indeterminate progress indicator to match
    // showLoadingDialog.
    if (model.showLoadingDialog){
        Utility.showIndeterminateProgress(context)
    }
    else {
        Utility.hideIndeterminateProgress(context)
    }

    // While showAlertDialog is true, composition opens a basic dialog with the model's current
    // title and message texts.
    if (model.showAlertDialog) {
        Utility.showBasicAlertDialog(context, model.alertDialogTitleText, model.alertDialogMsgText)
    }

    val theme = LocalThemeTemplate.current

    // Content and background colors both come from the theme's payment method management template.
    Surface(
        contentColor = theme.paymentMethodManagementTemplate().viewContentColor,
        color = theme.paymentMethodManagementTemplate().viewBackgroundColor) {
        PaymentMethodManagementUI(model)
    }
}

@Composable
private fun AssignAppBar(model: BasePaymentMethodManagementViewModel, appBarComposer: AppBarComposer) {
    // Keyed on Unit, this runs once when the effect enters composition, setting the left actions
    // and title slots to this model and clearing the right actions with emptyAction.
    LaunchedEffect(Unit) {
        appBarComposer.apply {
            leftActions = { AssignAppBarLeftActions(model) }
            title = { AssignAppBarTitle(model) }
            rightActions = AppBarComposer.emptyAction
        }
    }
}

@Composable
private fun PaymentMethodManagementUI(model: BasePaymentMethodManagementViewModel) {
    // The form stays empty until the model reports its first load.
    if (model.hasBeenLoadedOnce.not()) {
        return
    }

    val context = LocalContext.current
    val gap = 10.dp
    val modifier = Modifier.fillMaxWidth()
    // Each row gets full width plus 15dp horizontal padding and the 10dp gap above and below.
    val modifierItems = modifier.padding(horizontal = 15.dp, vertical = gap)

    val focusManager = LocalFocusManager.current

    // createRefs supplies the ten requesters destructured here, and remember keeps them stable so
    // the focus links between rows survive recomposition. Each row receives the requesters for its
    // own fields and its neighbours; for example, the first row gets the card number and expiry
    // year requesters.
    val (creditCardNumberInput, expYearInput, expMonthInput, ccvInput, zipCodeInput, firstNameInput, lastNameInput, addressInput, cityInput, stateInput) = remember { FocusRequester.createRefs() }

    // The order of these items is the on-screen order of the form, ending with the sixth row and
    // the seventh row, which also receives the context.
    LazyColumn(
        Modifier.fillMaxSize()
    ) {
        item { PaymentMethodManagementItem1(modifierItems, model, creditCardNumberInput, expYearInput, focusManager) }
        item { PaymentMethodManagementItem2(modifierItems, gap, model, creditCardNumberInput, expYearInput, expMonthInput, ccvInput, zipCodeInput, firstNameInput, focusManager) }
        item { PaymentMethodManagementItem3(modifierItems, model, zipCodeInput, firstNameInput, lastNameInput, gap, addressInput, focusManager) }
        item { PaymentMethodManagementItem4(modifierItems, model, lastNameInput, addressInput, cityInput, focusManager) }
        item { PaymentMethodManagementItem5(modifierItems, model, addressInput, cityInput, stateInput, gap, focusManager) }
        item { PaymentMethodManagementItem6(modifierItems, model) }
        item { PaymentMethodManagementItem7(model, context) }
    }
}


/**
 * Every legacy parameter has a counterpart here whose default points at it, so a caller can use
 * either name; the resolutions below give the non-null counterpart priority.
 */
@Composable
internal fun EditableSection(
    modifier: Modifier = Modifier,
    initialValue: String = "",
    onValueChange: (String) -> Unit = {},
    singleLine: Boolean = true,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    label: String = "",
    labelColor: Color = LocalThemeTemplate.current.paymentMethodManagementTemplate()
        .editableSectionLabelTextColor,
    placeholder: String = "",
    placeholderColor: Color = LocalThemeTemplate.current.paymentMethodManagementTemplate()
        .editableSectionPlaceholderTextColor,
    requester: FocusRequester? = null,
    focusOrder: (FocusProperties) -> Unit = {},
    onNextFocus: (KeyboardActionScope) -> Unit = {},
    onDoneFocus: (KeyboardActionScope) -> Unit = {},
    maxLines: Int = 1,
    // The names the other payment rows call the same inputs by.
    content: String? = null,
    fieldValue: String? = content,
    onContentChange: ((String) -> Unit)? = null,
    isError: Boolean = false,
    hint: String? = null,
    headerText: String? = hint,
    focusRequester: FocusRequester? = requester,
    focusProperties: (FocusProperties.() -> Unit)? = null,
    focusProps: ((FocusProperties) -> Unit)? = focusProperties,
    onNextClick: (KeyboardActionScope.() -> Unit)? = null,
    onNext: (KeyboardActionScope.() -> Unit)? = onNextClick,
    onAction: (KeyboardActionScope.() -> Unit)? = onNext,
    onDoneClick: (KeyboardActionScope.() -> Unit)? = null,
    onDone: (KeyboardActionScope.() -> Unit)? = onDoneClick,
    clearFocusAction: (KeyboardActionScope.() -> Unit)? = onDone,
) {
    // Because fieldValue defaults to content, a caller passing content = "abc" gets "abc" as the
    // value, and initialValue is used only when both are null.
    val initialValue = fieldValue ?: initialValue
    // onContentChange, when given, replaces onValueChange as the edit callback.
    val onValueChange = onContentChange ?: onValueChange
    // The card number row names its field by label; the others by hint.
    val placeholder = placeholder.ifEmpty { headerText ?: label }
    // The next action resolves onNextClick, then onNext, then onAction through their defaults, and
    // falls back to onNextFocus only when all are null.
    val onNextFocus: (KeyboardActionScope) -> Unit = onAction ?: onNextFocus
    // The done action resolves the same way through onDoneClick, onDone and clearFocusAction
    // before falling back to onDoneFocus.
    val onDoneFocus: (KeyboardActionScope) -> Unit = clearFocusAction ?: onDoneFocus
    // Without a caller's requester, a remembered FocusRequester is used, so the modifier always
    // has one; focusProps, which defaults to focusProperties, wins over focusOrder.
    val modifierPI = modifier
        .focusRequester(focusRequester ?: remember { FocusRequester() })
        .focusProperties(focusProps ?: focusOrder)
        .padding(0.dp)
    // Text colors and shape come from the theme's payment method management template.
    val colors = LocalThemeTemplate.current.paymentMethodManagementTemplate().textInputColors
    val shape = LocalThemeTemplate.current.paymentMethodManagementTemplate().textInputShape
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = imeAction
    )
    // Only the Done and Next keyboard actions are wired; the imeAction set above decides which one
    // the keyboard key fires.
    val keyboardActions = KeyboardActions(onDone = onDoneFocus, onNext = onNextFocus)


    // The placeholder is drawn at 12sp normal weight with no padding.
    AutoFocusTextField3(
        value = initialValue,
        onValueChange = onValueChange,
        modifier = modifierPI,
        placeholder = {
            Text(placeholder,
                modifier = Modifier.padding(0.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        isError = isError,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        textInputShape = shape,
        colorsTextInput = colors,
        autoFocus = false // the form's fields show at once: the last one taking the focus scrolled the first away
    )
}
