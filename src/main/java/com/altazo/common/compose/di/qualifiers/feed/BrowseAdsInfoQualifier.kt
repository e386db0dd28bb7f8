/*
 * Injection qualifier that picks one binding among several of the same type; it is
 * binary-retained.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BrowseAdsInfoQualifier()
