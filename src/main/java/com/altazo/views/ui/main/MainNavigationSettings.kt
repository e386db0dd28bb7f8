/*
 * Implements INavigateBack by exposing the onBack callback given at construction. If none is
 * given, onBack is an empty lambda that does nothing.
 */
package com.altazo.views.ui.main

import android.content.Context
import androidx.navigation.NavController
import com.altazo.views.utility.navigation.INavigateBack

class MainNavigationSettings(
    activityContext: Context,
    navController: NavController,
    override val onBack: () -> Unit = {}
) : INavigateBack
