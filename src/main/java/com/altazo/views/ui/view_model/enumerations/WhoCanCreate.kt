/*
 * Four creation permission levels; ordinals follow declaration order, None first.
 */
package com.altazo.views.ui.view_model.enumerations

enum class WhoCanCreate {
    None,
    Any,
    Executives,
    AppOwner
}
