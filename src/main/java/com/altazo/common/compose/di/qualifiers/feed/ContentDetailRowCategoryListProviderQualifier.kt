/*
 * Qualifier that separates same-type bindings for injection; it has binary retention.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentDetailRowCategoryListProviderQualifier()
