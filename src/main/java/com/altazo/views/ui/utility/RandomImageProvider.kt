/*
 * Returns a uniformly random URL from a fixed list, or an empty string if the list is empty.
 */
package com.altazo.views.ui.utility

import kotlin.random.Random

class RandomImageProvider(
    val randomImageUrls: List<String> = listOf()
) {
    fun getRandomImageUrl() = if (randomImageUrls.isNotEmpty()) {
        val index = Random.nextInt(randomImageUrls.size)
        randomImageUrls[index]
    } else {
        ""
    }
}
