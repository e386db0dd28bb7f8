/*
 * Shows a tappable delete label only while managmentMode is EDIT. A tap passes the held Context
 * and the view model's current group to deleteGroup, and the label's text, color and style all
 * come from the theme's group management template.
 */
package com.altazo.views.ui.influencers

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Holds the Context only so it can be handed to deleteGroup when the label is clicked.
 */
class InfluencerManagementDeleteButton(private val viewModel: IInfluencerManagementViewModel, private val context: Context) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        if (viewModel.managmentMode == ContentManagementMode.EDIT) {
            Spacer(modifier = Modifier.height(15.dp))
            // The outer padding lies outside the click area and the inner padding inside it, so
            // the touch target reaches 10dp past the text on each side; a null deleteText shows as
            // an empty label.
            Text(text = LocalThemeTemplate.current.groupManagementTemplate().deleteText.orEmpty(),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clickable {
                        viewModel.deleteGroup(this@InfluencerManagementDeleteButton.context, viewModel.group)
                    }
                    .padding(horizontal = 10.dp, vertical = 10.dp),

                color = LocalThemeTemplate.current.groupManagementTemplate().deleteTextColor,
                style = LocalThemeTemplate.current.groupManagementTemplate().deleteTextStyle
            )
        }
    }
}
