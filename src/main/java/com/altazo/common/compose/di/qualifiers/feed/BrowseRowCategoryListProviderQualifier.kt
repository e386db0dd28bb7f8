/*
 * Qualifier that selects a specific binding of a shared type; it is stored in class files only.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BrowseRowCategoryListProviderQualifier()
