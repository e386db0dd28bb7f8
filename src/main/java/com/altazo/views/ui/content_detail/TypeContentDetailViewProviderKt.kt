/*
 * Defines the signature shared by content-detail views: an extension on LazyListScope taking the
 * view model, collapsible header, pager state and padding, so its body can call list item
 * builders.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState

import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

typealias ContentDetailContentView = LazyListScope.(viewModel: ITypeContentDetailVM, headerScroll: ICollapsableHeader, pagerState: PagerState, innerPadding: PaddingValues, ) -> Unit
