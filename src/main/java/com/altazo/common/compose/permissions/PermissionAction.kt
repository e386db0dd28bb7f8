/*
 * Sealed with two singleton outcomes, so a `when` over them is exhaustive without an else branch.
 */
package com.altazo.common.compose.permissions

sealed class PermissionAction {
    object OnPermissionGranted: PermissionAction()
    object OnPermissionDenied: PermissionAction()
}
