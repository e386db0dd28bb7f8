/*
 * Adds EXTRA_MIME_TYPES to the multiple-content picker intent, so the picker can accept several
 * content types instead of only the single input type.
 */
package com.altazo.common.help

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class GetMultipleContents(val contentTypes: Array<String>): ActivityResultContracts.GetMultipleContents() {
    override fun createIntent(context: Context, input: String): Intent {
        return super.createIntent(context, input).putExtra(Intent.EXTRA_MIME_TYPES, contentTypes)
    }
}
