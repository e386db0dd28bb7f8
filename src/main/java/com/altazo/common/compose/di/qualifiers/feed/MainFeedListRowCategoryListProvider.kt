/*
 * Injection qualifier that distinguishes same-typed bindings; it is stored in class files only.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainFeedListRowCategoryListProvider()
