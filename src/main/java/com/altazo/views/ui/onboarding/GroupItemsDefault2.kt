package com.altazo.views.ui.onboarding

// Maps an item index to the key of the item at that index.
public class GroupItemsDefault2(key: Function1<Any?, Any?>, items: List<*>) : Function1<Int,
    Any?> {
    private val key: Function1<Any?, Any?>

    private val items: List<Any?>

    init {
        this.key = key
        this.items = items
    }

    /**
     * Throws IndexOutOfBoundsException if index is outside the items list.
     */
    public override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
