package com.altazo.views.ui.utility

import android.content.Context
import com.altazo.app_common.ui.utility.IStringResourceProvider

/**
 * An implementation of [IStringResourceProvider] for use in the
 * `@Preview` functions of the application.
 */
class PreviewStringResourceProvider(
    override val context: Context
): IStringResourceProvider {

    override fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * The spread operator passes formatArgs as separate format arguments, not as one array
     * argument.
     */
    override fun getString(id: Int, vararg formatArgs: Any?): String {
        return context.getString(id, *formatArgs)
    }
}
