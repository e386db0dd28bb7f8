package com.altazo.views.ui.onboarding

// Default content type for the group items: always null.
public object GroupItemsDefault1 : Function1<Any?, Nothing?> {
    /**
     * Returning null gives every group item the same content type.
     */
    public override fun invoke(item: Any?): Nothing? {
        return null
    }
}
