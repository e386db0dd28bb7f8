/*
 * Long helpers: null or -1 mark an invalid id, and seconds print as elapsed time.
 */
package com.altazo.common.utility

import android.text.format.DateUtils

fun Long?.isInvalidId(): Boolean {
    return this == null || -1L == this
}

fun Long?.convertToTime(): String {
    if (this != null) {
        // DateUtils.formatElapsedTime takes seconds, giving "MM:SS" below an hour and "H:MM:SS"
        // from an hour up; null gives "".
        DateUtils.formatElapsedTime(this)?.let {
            return it
        }
    }
    return ""
}
