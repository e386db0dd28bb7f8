/*
 * Each read returns a new object with showBackButton true, so writes to it are not kept, and its
 * onBackClicked always returns false.
 */
@file:JvmName("IViewModelShowBackButtonKt")

package com.altazo.common.compose.ui.viewmodel.interfaces

val iViewModelShowBackButtonPlaceholder: IViewModelShowBackButton
    get() = object : IViewModelShowBackButton {
        override var showBackButton: Boolean = true

        override fun onBackClicked(isSystemBack: Boolean): Boolean {
            return false
        }
    }
