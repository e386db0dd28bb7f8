/*
 * Gives the string form of the KeyModule entry's class key: the view model's fully qualified name,
 * plus an unused field of that type.
 */
package com.altazo.skylab_views.ui.content;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentBrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.altazo.skylab_views.ui.content.ContentBrowseViewModel";

    @SuppressWarnings("unused")
    static ContentBrowseViewModel keepFieldType;
}
