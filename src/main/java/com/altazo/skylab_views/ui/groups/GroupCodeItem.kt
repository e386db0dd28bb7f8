/*
 * Adds the group-code field to a lazy list item when the theme's group-management template enables
 * showCode, and passes the caller's focus requesters and focus manager through to GroupCode.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun LazyItemScope.GroupCodeItem(
    viewModel: IGroupManagementViewModel,
    groupCode: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
) {
    if (LocalThemeTemplate.current.groupManagementTemplate().showCode) {
        Spacer(modifier = Modifier.height(10.dp))
        // The focus requesters and the manager come from the caller and are passed on unchanged,
        // so focus order is decided outside this item.
        GroupCode(
            viewModel,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            groupCode,
            handleInput, focusManager
        )

    }

}
