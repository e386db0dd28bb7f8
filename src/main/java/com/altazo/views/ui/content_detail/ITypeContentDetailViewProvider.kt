/*
 * Registry contract mapping content-type strings to LazyListScope lambdas that render
 * type-specific detail sections from the type view model, collapsable header, pager state and
 * padding; the companion factory is reassignable and defaults to TypeContentDetailViewProvider.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

interface ITypeContentDetailViewProvider {

	// This can be called from app parent to use custom provider
	companion object {
		var createTypeContentDetailViewProvider: () -> ITypeContentDetailViewProvider = { TypeContentDetailViewProvider() }
	}

	/**
	 * Returns the provider so registrations can be chained, and the lambda itself is nullable.
	 */
	fun addContentDetailViewByType(contentType : String,
				                   viewComposable: (LazyListScope.(ITypeContentDetailVM, ICollapsableHeader, PagerState, PaddingValues) -> Unit)?) : ITypeContentDetailViewProvider


	@Composable
	fun getContentDetailViewByType(contentType : String) : (LazyListScope.(ITypeContentDetailVM, ICollapsableHeader, PagerState, PaddingValues) -> Unit)?

}
