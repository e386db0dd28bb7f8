/*
 * Marks one binding among same-typed ones; the qualifier is retained in class files only.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentBrowseRowCategoryListProviderQualifier()
