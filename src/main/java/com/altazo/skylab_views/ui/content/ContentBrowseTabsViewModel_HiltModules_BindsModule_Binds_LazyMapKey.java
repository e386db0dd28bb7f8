/*
 * Gives the string form of the BindsModule entry's class key: the view model's fully qualified
 * name, plus an unused field of that type.
 */
package com.altazo.skylab_views.ui.content;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentBrowseTabsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.altazo.skylab_views.ui.content.ContentBrowseTabsViewModel";

    @SuppressWarnings("unused")
    static ContentBrowseTabsViewModel keepFieldType;
}
