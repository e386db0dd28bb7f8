/*
 * Implements IStringResourceProvider by passing each lookup to the supplied Android Context.
 */
package com.altazo.views.ui.utility

import android.content.Context
import com.altazo.app_common.ui.utility.IStringResourceProvider

class DefaultStringResourceProvider(override val context: Context): IStringResourceProvider {
    override fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * The spread operator passes each format argument on its own; without it the whole array would
     * count as one argument.
     */
    override fun getString(id: Int, vararg formatArgs: Any?): String {
        return context.getString(id, *formatArgs)
    }
}
