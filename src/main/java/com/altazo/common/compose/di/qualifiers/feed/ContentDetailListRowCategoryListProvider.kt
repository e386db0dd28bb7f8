/*
 * Qualifier annotation for selecting a same-typed binding; kept in bytecode, not reflection.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentDetailListRowCategoryListProvider()
