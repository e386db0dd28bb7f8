/*
 * Subclasses androidx FileProvider, passing it the provider_paths XML resource.
 */
package com.altazo.app.data

import androidx.core.content.FileProvider

import com.altazo.app.R

class AppFileProvider: FileProvider(R.xml.provider_paths) {
}
