package com.altazo.views.ui.onboarding

// Maps an item index to the content type of the item at that index.
@Suppress("UNCHECKED_CAST")
public class GroupItemsDefault3<T>(contentType: Function1<Any?, Any?>, items: List<T>) :
    Function1<Int, Any?> {
    private val contentType: Function1<Any?, Any?>

    private val items: List<Any?>

    init {
        this.contentType = contentType
        this.items = items
    }

    /**
     * Index must be within the items list; the content type comes from the item, not the index.
     */
    public override fun invoke(index: Int): Any? {
        return contentType(items.get(index))
    }
}
