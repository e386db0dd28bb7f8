/*
 * Injection qualifier that separates bindings of the same type; it is kept in bytecode but hidden
 * from reflection.
 */
package com.altazo.common.compose.di.qualifiers.database

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppDatabaseQualifier()
