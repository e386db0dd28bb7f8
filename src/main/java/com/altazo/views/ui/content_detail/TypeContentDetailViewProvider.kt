/*
 * Maps content-type strings to ContentDetailContentView lambdas, seeding the map from the
 * constructor argument and letting later registrations add or replace entries.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.runtime.Composable

open class TypeContentDetailViewProvider(customViews: Map<String, ContentDetailContentView> = emptyMap()): ITypeContentDetailViewProvider {

    /**
     * Values are nullable, so a type registered with null looks the same to
     * getContentDetailViewByType as a type never registered.
     */
    protected val typeMap: MutableMap<String, ContentDetailContentView?> = mutableMapOf()
    init {
        customViews.forEach({ (key, value) -> addContentDetailViewByType(key, value) })
    }
    @Composable
    override fun getContentDetailViewByType(contentType: String): ContentDetailContentView? {
        return typeMap[contentType]
    }
    /**
     * Overwrites any earlier view for the same type and returns this so registrations can be
     * chained.
     */
    override fun addContentDetailViewByType(contentType: String, viewComposable: ContentDetailContentView?): ITypeContentDetailViewProvider {
        typeMap[contentType] = viewComposable
        return this
    }
}
