package com.altazo.views.ui.onboarding

// Default content type for the category items: always null.
public object CategoryItemsDefault1 : Function1<Any?, Nothing?> {
    /**
     * Returning null gives every item the same content type.
     */
    public override fun invoke(item: Any?): Nothing? {
        return null
    }
}
