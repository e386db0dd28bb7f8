package com.altazo.common.compose.ui.viewmodel.interfaces

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel

/**
 * A results holder for previews and placeholder view models: a fresh [DefaultSetGetResultsViewModel]
 * whose nav controller is assigned by whoever shows it.
 */
fun getIViewModelSetGetResultsPlaceholder(): IViewModelSetGetResults = DefaultSetGetResultsViewModel()
