/*
 * Builds the tournament management screen: the public entry wraps the content in AppCommonTheme3
 * and sends system back to the view model's navigation settings. The content half fills a shared
 * AppBarComposer's left, title and right slots once, then draws the body. The preview first
 * registers the preview context's resources on IThemeTemplate, then applies the theme.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import java.util.Locale

@Preview
@Composable
fun PreviewTournamentManagement(){

    val context = LocalContext.current
    // Registered before AppCommonTheme3 runs, so the resources are already set when the theme is
    // applied.
    IThemeTemplate.setResources {
        context.resources
    }

    AppCommonTheme3(
        content = {

            TournamentManagementPreview()

        }
    )

}

@Composable
fun TournamentManagement(viewModel: ITournamentManagementViewModel, appBarComposer: AppBarComposer){

    // The system back gesture and the app bar's back icon both call onBack, so the two paths
    // behave the same.
    BackHandler {
        onBack(viewModel)
    }

    AppCommonTheme3(
        content = {

            TournamentManagementContent(viewModel, appBarComposer)

        }
    )

}

private fun onBack(viewModel: ITournamentManagementViewModel){
    viewModel.navigationSettings.onBack()
}

@Composable
fun TournamentManagementContent(viewModel: ITournamentManagementViewModel, composer: AppBarComposer? = null){


    AssignAppBar(viewModel, composer)


    TournamentManagementUI(viewModel = viewModel)

}


@Composable
private fun AssignAppBar(viewModel: ITournamentManagementViewModel, composer: AppBarComposer?){

    val context = LocalContext.current

    // Keyed on Unit, so the slots are assigned once per entry into composition; the lambdas read
    // viewModel values when they compose, not when assigned.
    LaunchedEffect(key1 = Unit) {

        composer?.leftActions = @Composable{

            BackNavigationIcon(
                onClick = {
                    onBack(viewModel)
                }
            )

        }

        composer?.title = @Composable{


            // Falls back to the view model's title when the template has none
            val text = LocalThemeTemplate.current.tournamentManagementTemplate().appBarTitle.let {
                // A blank template title with viewTitle "Cups" shows "CUPS"; Locale.ROOT keeps the
                // casing the same on every device locale.
                if(it.isBlank()) viewModel.viewTitle.uppercase(Locale.ROOT) else it
            }

            TopAppBarTitleText3(
                modifier = Modifier,
                text = text,
                textStyle = LocalThemeTemplate.current.tournamentManagementTemplate().appBarTitleTextStyle
            )


        }

        composer?.rightActions = @Composable{

            // The save button is drawn only while showSaveAction is true.
            if(viewModel.showSaveAction){

                TopAppBarTextButton3(
                    text = LocalThemeTemplate.current.tournamentManagementTemplate().appBarPrimaryActionText,
                    buttonColor = LocalThemeTemplate.current.tournamentManagementTemplate().appBarPrimaryActionButtonColor,
                    textColor = LocalThemeTemplate.current.tournamentManagementTemplate().appBarPrimaryActionTextColor,
                    textStyle = LocalThemeTemplate.current.tournamentManagementTemplate().appBarPrimaryActionTextStyle,
                    onClick = {

                        viewModel.onClickSaveButton()

                        viewModel.saveEdits(context)
                    }
                )

            }

        }

    }

}
