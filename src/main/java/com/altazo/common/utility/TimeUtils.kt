package com.altazo.common.utility

/**
 * The same as [Long?.convertToTime] called as a plain function: the value is read as seconds, so
 * 125 gives "02:05", and null gives an empty string.
 */
fun convertToTime(seconds: Long?): String = seconds.convertToTime()
