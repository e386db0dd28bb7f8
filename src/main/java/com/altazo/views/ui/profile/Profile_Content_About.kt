package com.altazo.views.ui.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

/**
 * The profile's about tab: the user's description as one lazy list item.
 */
@Suppress("FunctionName")
@Composable
fun ProfileAbout(profileInfo: IProfileTabInfoProvider) {
    val descriptionItem = remember(profileInfo) { ProfileAboutDescriptionItem(profileInfo) }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            with(descriptionItem) { Content() }
        }
    }
}
