package com.altazo.views.ui.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.views.R

/**
 * The app bar title of the notification list.
 */
@Composable
fun NotificationListActionBarTitle() {
    TopAppBarTitleText3(text = stringResource(id = R.string.notifications))
}
