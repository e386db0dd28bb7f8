/*
 * Names seven placements for user-row content, and callers choose one of them.
 */
package com.altazo.app_common.ui.view.common

enum class UserRowContentLocation {
    None,
    RightOfRow,
    UnderText,
    UnderTextNoHeightConstrait,
    UnderRow,
    None_Center_Identification,
    RightOfRow_Center_Identification
}
