/*
 * Single-method contract for components that can start media picking.
 */
package com.altazo.views.utility.media.interfaces

interface IMediaPickable {
    fun pickMedia()
}
