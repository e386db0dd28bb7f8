package com.altazo.common.compose.navigation

/**
 * The app's navigation graphs (see LocalNavigationState).
 */
fun getLocalNavigationState(): MultiNavigationStates = LocalNavigationState
