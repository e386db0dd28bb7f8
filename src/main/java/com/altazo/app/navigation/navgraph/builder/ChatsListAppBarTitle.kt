/*
 * Shows the chats list app bar title, using text from the current theme's chat list template.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun ChatsListAppBarTitle(){
    val theme = LocalThemeTemplate.current
    val chatListTemplate = theme.chatListTemplate()
    // Passes a plain Modifier, so no extra layout is added around the title.
    TopAppBarTitleText3(Modifier, chatListTemplate.chatListAppBarTitle)
}
