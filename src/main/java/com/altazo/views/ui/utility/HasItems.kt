package com.altazo.views.ui.utility

/**
 * True only for strictly positive counts; zero and negative values both give false.
 */
fun Int.hasItems() : Boolean {
    return this > 0
}
