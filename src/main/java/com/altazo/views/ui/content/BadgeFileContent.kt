package com.altazo.views.ui.content

import com.altazo.common.compose.Utility

/**
 * Reads the content of a badge file from the given URL
 */
suspend fun readBadgeFileContent(badgeFileUrl : String) : String? {
    // Returns whatever readUrl yields, which may be null.
    return Utility.readUrl(badgeFileUrl)
}
