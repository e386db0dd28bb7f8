/*
 * Singleton no-argument function; Void? admits only null, which each call returns.
 */
package com.altazo.app_common.ui.view.content_detail

internal object NullLambda6 : () -> Void? {
    override fun invoke(): Void? {
        return null
    }
}
