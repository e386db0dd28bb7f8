/*
 * Suspends while Utility.readUrl reads the badge file URL, returning its nullable result.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.common.compose.Utility

internal suspend fun badgeFileContent(
    badgeFileUrl: String,
): String? {
    return Utility.readUrl(badgeFileUrl)
}
