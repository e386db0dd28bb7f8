package com.altazo.app_common.di.qualifiers.user.search

import javax.inject.Qualifier

/**
 * Qualifier annotation for the PeopleSearchUserConnectionProvider binding.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PeopleSearchUserConnectionProviderQualifier
