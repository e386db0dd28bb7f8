/*
 * Adds an optional "secret group" switch to a lazy list item. The switch is bound to the view
 * model's editableSecret flag and appears only when the theme template's showPrivacy is set.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.white_label.R

@Composable
fun LazyItemScope.PrivacySwitchItem(viewModel: IGroupManagementViewModel) {
    if (LocalThemeTemplate.current.groupManagementTemplate().showPrivacy) {
        Spacer(modifier = Modifier.height(10.dp))
        // Turning secret on also sets editablePrivacy to true, so a secret group is always
        // private. Turning it off leaves editablePrivacy as it was: for example, switching secret
        // from true to false keeps privacy true.
        GroupSwitchOption(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            titleText = stringResource(id = R.string.privacy_secret_group),
            subtitleText = stringResource(id = R.string.secret_groups_are_private_groups_and_not_visible_to_users_who_were_not_invited_to_join_the_group),
            checked = viewModel.editableSecret,
            onCheckedChanged = {
                viewModel.editableSecret = it
                if (viewModel.editableSecret)
                    viewModel.editablePrivacy = true
            })

    }
}
