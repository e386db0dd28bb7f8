/*
 * A content-type function that returns null for every item it is passed.
 */
package com.altazo.views.ui.stories.storyphotoset

object NullContentTypeProvider : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
