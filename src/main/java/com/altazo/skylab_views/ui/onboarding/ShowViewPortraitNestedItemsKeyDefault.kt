/*
 * Returns null for any argument; it accepts only non-null values.
 */
package com.altazo.skylab_views.ui.onboarding

object ShowViewPortraitNestedItemsKeyDefault: (Any) -> Nothing? {
    override operator fun invoke(item: Any) = null

}
