package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection

/**
 * Content lambda for a padded screen body that forwards the caller's padding to the email and
 * phone content, keeping start, top and end but dropping the bottom inset.
 */
private class EmailAndPhoneContentPadding(
    private val viewModel: IEmailAndPhoneEntryViewModel,
) : @Composable (PaddingValues) -> Unit {

    /**
     * Start and end are resolved with the current layout direction.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Bottom padding is intentionally left at zero
        val merged = PaddingValues(
            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
        )
        EmailAndPhoneViewContentInternal(Modifier.padding(merged), viewModel)
    }
}

/**
 * The email and phone screen's body inside the scaffold's padding (the bottom inset dropped).
 */
@Composable
internal fun emailAndPhoneContent(viewModel: IEmailAndPhoneEntryViewModel, paddingValues: PaddingValues) =
    EmailAndPhoneContentPadding(viewModel).invoke(paddingValues)
