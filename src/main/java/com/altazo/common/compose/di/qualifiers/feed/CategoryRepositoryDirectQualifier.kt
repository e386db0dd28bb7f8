/*
 * Qualifier that distinguishes one same-typed binding; not visible through runtime reflection.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CategoryRepositoryDirectQualifier()
