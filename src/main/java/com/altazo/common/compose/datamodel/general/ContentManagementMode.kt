/*
 * Two-value mode telling content code whether it is creating or editing.
 */
package com.altazo.common.compose.datamodel.general

enum class ContentManagementMode  {
    CREATE,
    EDIT
}
