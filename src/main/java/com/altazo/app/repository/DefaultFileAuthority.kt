/*
 * Supplies a fixed, hard-coded provider authority string through the IFileAuthority contract.
 */
package com.altazo.app.repository

import com.altazo.views.repository.image.IFileAuthority

class DefaultFileAuthority : IFileAuthority {
    override val authority: String get() = "com.skylab.mindmovies.provider"
}
