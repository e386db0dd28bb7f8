package com.altazo.views.ui.influencers

// Default per-item value for lazy list items: always null.
class NullItemKey2 : Function1<Any?, Any?> {
    /**
     * Returning null for every item gives the list no per-item key or type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
