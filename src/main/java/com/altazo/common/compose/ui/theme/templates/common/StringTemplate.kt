package com.altazo.common.compose.ui.theme.templates.common

import android.content.Context
import androidx.compose.runtime.Composable

import com.altazo.common.compose.R

/**
 * Texts the app builds at run time (for sharing and the like), so an app can word them its own way.
 */
interface StringTemplate {

    /**
     * The message shared when a member invites others to a group.
     */
    fun getGMZReferralTextToShare(context: Context, groupName: String?): String

    companion object {
        @Composable
        fun generate(): StringTemplate = object : StringTemplate {
            override fun getGMZReferralTextToShare(context: Context, groupName: String?): String =
                context.getString(R.string.group_referral_text_to_share, groupName.orEmpty())
        }
    }
}
