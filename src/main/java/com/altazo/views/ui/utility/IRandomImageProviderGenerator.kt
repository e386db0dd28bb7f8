/*
 * Requires implementers to expose a RandomImageProvider through randomImageGenerator.
 */
package com.altazo.views.ui.utility

interface IRandomImageProviderGenerator {
    val randomImageGenerator: RandomImageProvider
}
