/*
 * Builds the group management template from generator defaults alone; the fully qualified return
 * type names the same class as the import.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.group.GroupManagementTemplate

@Composable
private fun rememberGroupManagementTemplate(): com.altazo.common.compose.ui.theme.templates.views.group.GroupManagementTemplate {
    return GroupManagementTemplate.generate()
}
