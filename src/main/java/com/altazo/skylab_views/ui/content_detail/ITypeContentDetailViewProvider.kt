/*
 * Defines a registry that maps content type strings to lambdas that add type-specific items to a
 * LazyListScope. Each lambda receives the optional type view model, the collapsable header, the
 * pager state and the padding. Lookup is marked @Composable and returns null when no lambda is
 * registered for the type. Registration returns the provider so calls can be chained.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

interface ITypeContentDetailViewProvider {

    fun addContentDetailViewByType(
        contentType: String,
        viewComposable: (src: LazyListScope, typeVM: ITypeContentDetailVM?, headerVm: ICollapsableHeader, pagerState: PagerState, padding: PaddingValues) -> Unit
    ): ITypeContentDetailViewProvider

    @Composable
    fun getContentDetailViewByType(contentType: String): ((LazyListScope, ITypeContentDetailVM?, headerVm: ICollapsableHeader, pagerState: PagerState, PaddingValues) -> Unit)?


    companion object {
        // This is a writable factory, so a different provider implementation can be substituted
        // before anything calls it.
        var createTypeContentDetailViewProvider : () -> ITypeContentDetailViewProvider = {
            TypeContentDetailViewProvider()
        }
    }
}
