package com.altazo.views.ui.profile.utility

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.views.R
import com.altazo.views.ui.profile.interfaces.IProfileUserBasicInfo

/**
 * Function to make a friendly display name for a user by their first and last names (For when we do not have a handle)
 *
 * @return The user's first and last name with a space between them.
 */
@Composable
fun getFullDisplayName(profileInfo: IProfileUserBasicInfo): String {
    // Trimming removes the padding the format leaves when either name is blank, so a missing last
    // name gives "Ann" rather than "Ann ".
    return String.format(
        stringResource(R.string.format_profile_name),
        profileInfo.userFirstName,
        profileInfo.userLastName
    ).trim()
}
