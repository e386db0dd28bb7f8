/*
 * Injection qualifier for choosing between same-typed bindings, with binary retention.
 */
package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CategoryRepositoryIndirectQualifier()
