/*
 * Supplies the done action in the associated accounts top bar. On click, if the phone entry model
 * marks an account as selected, it signs in with that account's id and passes
 * model.onSignedInPhone along. Otherwise it shows a warning dialog asking the user to pick one
 * account.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.views.R

internal class WelcomeDoneButton(
    private val template: WelcomeTemplate,
    private val model: IWelcomeViewModel,
    private val context: Context,
) {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    TopAppBarTextButton3(
        text = template.associatedListDoneButtonText,
        textColor = template.associatedListDoneButtonTextColor,
        buttonColor = template.associatedListDoneButtonColor,
        onClick = {
          if (model.phoneEntryViewModel.accountSelected) {
            // signInWithCode returns a value that is called at once with context, and the !!
            // requires selectedAssociatedAccount to be set whenever accountSelected is true.
            model.phoneEntryViewModel
                .signInWithCode(
                    model.phoneEntryViewModel.selectedAssociatedAccount!!.accountId,
                    model.onSignedInPhone)(context)
          } else {
            // The OK handler is empty, so closing the dialog changes no state and the list stays
            // open for another choice.
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.warning),
                context.getString(R.string.select_one_account),
                context.getString(R.string.ok)) {}
          }
        })
  }
}
