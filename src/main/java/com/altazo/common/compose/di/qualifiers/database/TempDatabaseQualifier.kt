/*
 * Qualifier annotation that tells apart bindings of one type, with binary retention only.
 */
package com.altazo.common.compose.di.qualifiers.database

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TempDatabaseQualifier()
