/*
 * Qualifier annotation that picks one same-type binding; not visible through runtime reflection.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MineFeedListRowCategoryListProvider()
