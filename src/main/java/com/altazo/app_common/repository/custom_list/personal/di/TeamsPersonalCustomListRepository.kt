/*
 * Injection qualifier; BINARY retention keeps it in class files, invisible to runtime reflection.
 */
package com.altazo.app_common.repository.custom_list.personal.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TeamsPersonalCustomListRepository
