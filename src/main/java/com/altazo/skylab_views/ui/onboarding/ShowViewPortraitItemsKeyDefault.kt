/*
 * A function object that returns null for every item passed to it.
 */
package com.altazo.skylab_views.ui.onboarding

object ShowViewPortraitItemsKeyDefault: (Any) -> Nothing? {
    override operator fun invoke(item: Any) = null

}
