/*
 * A content type function that ignores its item and always returns null.
 */
package com.altazo.views.ui.districts

internal object NullContentType : (Any?) -> Any? {
    override operator fun invoke(item: Any?) = null
}
