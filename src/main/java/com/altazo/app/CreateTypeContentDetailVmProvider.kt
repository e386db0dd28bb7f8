package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.skylab_views.ui.content_detail.ITypeContentDetailVMProvider
import com.altazo.skylab_views.ui.content_detail.TypeContentDetailVMProvider
import com.altazo.skylab_views.ui.content_detail.viewmodel.TeamContentDetailViewModel
import com.altazo.skylab_views.ui.tournaments.TournamentContentDetailViewModel

/**
 * Sets the factory of the content detail view model provider that the content detail screens use,
 * as CreateTypeContentDetailViewProvider does for the views; a tournament's and a team's details
 * draw through their own view models (ContentDetail's Tournament and Team branches draw nothing
 * without them).
 */
@Composable
fun CreateTypeContentDetailVmProvider() {
    ITypeContentDetailVMProvider.createTypeContentDetailVMProvider = {
        TypeContentDetailVMProvider()
            .addTypeContentDetailVmByType("tournament") { hiltViewModel<TournamentContentDetailViewModel>() }
            .addTypeContentDetailVmByType("team") { hiltViewModel<TeamContentDetailViewModel>() }
    }
}
