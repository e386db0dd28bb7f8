/*
 * Injection qualifier that disambiguates bindings of one type; it is binary-retained.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentDetailAdsInfoQualifier()
