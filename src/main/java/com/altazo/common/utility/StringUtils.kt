/*
 * String extension helpers for stripping characters, truncating text and pulling out web URLs.
 */
package com.altazo.common.utility

import android.util.Patterns

/**
 * Removes every non-digit, so "(555) 12-3" becomes "555123".
 */
fun String.numbersOnly() = replace("[^\\d]".toRegex(), "")

fun String.limitLength(length: Int): String {
    // Clamps the limit to the string's size, so "abc".limitLength(5) returns "abc".
    val lengthLimit: Int = if (length <= this.length) length else this.length
    return substring(0, lengthLimit)
}

fun String.cleanHandle(): String {
    return this.replace("@".toRegex(), "")
}

fun String.findUrlsIn(): List<String> {
    val list = mutableListOf<String>()
    val m = Patterns.WEB_URL.matcher(this)
    while (m.find()) {
        val url = this.substring(m.start(), m.end())
        list += url
    }
    return list
}
