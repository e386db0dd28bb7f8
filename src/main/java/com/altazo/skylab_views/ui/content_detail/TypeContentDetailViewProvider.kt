/*
 * Implements the view registry with a mutable map held in memory. Any customViews passed to the
 * constructor are registered in init through the same add method that callers use. Lookups read
 * the map directly, and registrations overwrite any earlier entry for the same type.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

open class TypeContentDetailViewProvider(customViews: Map<String, (src: LazyListScope,ITypeContentDetailVM?,ICollapsableHeader, PagerState, PaddingValues)-> Unit> = mapOf()):
    ITypeContentDetailViewProvider {

    /**
     * The map is protected so subclasses can read or change registrations directly.
     */
    protected val typeMap = mutableMapOf<String, (src: LazyListScope,ITypeContentDetailVM?,ICollapsableHeader, PagerState, PaddingValues)-> Unit>()

    /**
     * Goes through addContentDetailViewByType rather than writing to typeMap, so a subclass
     * override of that method also handles the entries passed to the constructor.
     */
    init{
        customViews.forEach { (key, viewComposable) ->
            addContentDetailViewByType(key, viewComposable)
        }
    }

    @Composable
    override fun getContentDetailViewByType(contentType: String): ((src: LazyListScope,ITypeContentDetailVM?,ICollapsableHeader, PagerState, PaddingValues)-> Unit)? {
        // Returns null for any content type that was never registered, and callers must handle
        // that case.
        return typeMap[contentType]
    }

    override fun addContentDetailViewByType(
        contentType: String,
        viewComposable: (src: LazyListScope,ITypeContentDetailVM?,ICollapsableHeader, PagerState, PaddingValues) -> Unit
    ):ITypeContentDetailViewProvider {
        // A second registration for the same contentType replaces the first one.
        typeMap[contentType] = viewComposable
        // Returning this allows chaining, as in provider.addContentDetailViewByType("a",
        // f).addContentDetailViewByType("b", g).
        return this
    }



}
