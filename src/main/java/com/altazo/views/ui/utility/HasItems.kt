package com.altazo.views.ui.utility

/**
 * True only for strictly positive counts; zero and negative values both give false.
 */
fun Int.hasItems() : Boolean {
    return this > 0
}

/**
 * The call form the lists use, hasItems(count): the same rule as [Int.hasItems].
 */
@JvmName("hasItemsOf")
fun hasItems(count: Int): Boolean = count.hasItems()
