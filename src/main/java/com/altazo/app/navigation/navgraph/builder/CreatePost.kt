/*
 * Registers the create-post screen in the navigation graph and connects its view model to the
 * results that other screens send back. The route, arguments and deep links all come from
 * SkylabScreen.CreatePost. Inside the destination, a Hilt CreatePostViewModel receives the shared
 * navController and settings. Three result listeners then finish a post or repost after the user
 * picks groups, a chat conversation or a share target. Each listener takes the repost path or the
 * plain-post path depending on isARepostingActivity. Last, the app bar and bottom bar are set up
 * and CreatePostView is drawn with the current app bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.post.CreatePostView
import com.altazo.skylab_views.ui.post.CreatePostViewModel
import com.altazo.views.ui.chat.BaseConversationViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen
import com.altazo.white_label.data_model.interfaces.IGroup
import kotlinx.coroutines.launch

fun NavGraphBuilder.generateCreatePost(mainViewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(
        SkylabScreen.CreatePost.routeFormat(),
        SkylabScreen.CreatePost.arguments(),
        SkylabScreen.CreatePost.deepLinks()
    ) {
        val context = LocalContext.current
        // The controller and settings are assigned inside apply on every recomposition of this
        // destination, so they are set before the result listeners below read them.
        val model = hiltViewModel<CreatePostViewModel>().apply {
            this.navController = navController
            this.navigationSettings = navigationSettings
        }

        // An empty group list does nothing. Otherwise the groups go to the repost or the post
        // option call, and that call's trailing lambda clears the matching selected flag and then
        // performs the repost or the post.
        model.GetResult("SELECTION_IDENTIFIER") { id: List<IGroup> ->
            if (id.isNotEmpty()) {
                if(model.isARepostingActivity){
                    if (model.activityToRepost != null) {
                        model.performRepostInGroupOption(
                            id,
                            model.activityToRepost!!
                        ) {
                            model.repostInGroupOptionSelected = false
                            model.performRepost(context, model.activityToRepost!!)
                        }
                    }
                }else{
                    model.performPostInGroupOption(context, id) {
                        model.postInGroupOptionSelected = false
                        model.performCreatePost(context)
                    }
                }
            }
        }

        // A value of -1 is skipped. Any other id goes to the chat repost call, which also needs a
        // non-null activityToRepost, or to the chat post call.
        model.GetResult<Long>("result_key") {
            if (it != -1L){
                if(model.isARepostingActivity) {

                    model.activityToRepost?.let { activity ->
                        model.performRepostInChatMessages(it, activity)
                    }

                }else{

                    model.performPostInChatMessages(it)
                }
            }

        }

        // An empty sharedWith string is ignored. A repost first updates the custom count for the
        // logged-in user and repostActivityId, then clears the flag and reposts.
        model.GetResult(BaseConversationViewModel.ACTIVITY_SHARED_RESULT_KEY) { sharedWith: String ->
            if (sharedWith.isNotEmpty()) {
                // Code call need to be put in coroutine
                model.scope.launch {
                    if(!model.isARepostingActivity){
                        model.postInChatMessagesSelected = false
                        model.performCreatePost(context)
                    } else{
                        model.skylabActivityRepository?.updateCustomCount(model.loggedInUserProvider.loggedInUser.id,model.repostActivityId)
                        model.repostInChatMessagesSelected = false
                        model.activityToRepost?.let { activity ->
                            model.performRepost(context, activity)
                        }
                    }
                }
            }
        }

        // With enabled = false this handler does not take back presses. When enabled, it closes
        // the post options first, then uses bottomSheetBack if set, else onBack.
        BackHandler(enabled = false){
            if(model.showPostOptions) model.showPostOptions = false
            else if (model.navigationSettings.bottomSheetBack != null) model.navigationSettings.bottomSheetBack?.invoke()
            else model.navigationSettings.onBack.invoke()
        }

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        val appBarComposer = LocalAppBarComposer.current
        CreatePostView(viewModel = model, composer = appBarComposer)
    }
}
