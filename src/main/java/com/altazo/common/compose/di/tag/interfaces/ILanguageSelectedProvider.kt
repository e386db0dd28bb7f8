/*
 * Exposes the active language code as one read-only string property.
 */
package com.altazo.common.compose.di.tag.interfaces

interface ILanguageSelectedProvider
{
    val currentLanguageCode : String
}
