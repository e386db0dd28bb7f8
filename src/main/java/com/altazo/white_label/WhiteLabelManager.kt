/*
 * Turns optional white-label settings into typed values. Each parser takes a nullable string and a
 * fallback, and returns the fallback when the text is missing or cannot be parsed. The
 * receiver-style extensions pass straight through to these parsers. There are also helpers for
 * checking the am/pm period, reading asset text and formatting timestamps in UTC.
 */
package com.altazo.white_label

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Adds a missing "#", so "FF0000" becomes "#FF0000". Null gives the fallback, but an empty string
 * is returned as "".
 */
@JvmOverloads
fun processColor(color: String?, fallback: String = "#000000"): String {
    if (!TextUtils.isEmpty(color)) {
        val color = if (color!!.startsWith("#")) {
            color
        } else {
            "#$color"
        }
        return color
    }
    return color ?: fallback
}

/**
 * Returns [string], or the string resource with id [fallback] when it is null.
 */
@Composable
fun parseString(string: String?, fallback: Int): String {
    string ?: return stringResource(fallback)
    return string
}

/**
 * Returns [string], or [fallback] when it is null.
 * If there is no fallback String, use an empty String.
 */
fun parseString(string: String?, fallback: String = ""): String {
    string ?: return fallback
    return string
}

fun parseColor(colorString: String?, fallback: Color): Color {
    return try {
        // Passing "" as the fallback makes null input "" too, which parseColor rejects, so the
        // catch returns the fallback.
        Color(android.graphics.Color.parseColor(processColor(colorString, "")))
    } catch (_: Throwable) {
        fallback
    }
}

fun parseColorOrNull(colorString: String?): Color? {
    return try {
        Color(android.graphics.Color.parseColor(processColor(colorString, "")))
    } catch (_: Throwable) {
        null
    }
}

fun parseBoolean(booleanString: String?, fallback: Boolean): Boolean {
    return try {
        // Null gives the fallback; otherwise toBoolean returns false for any text other than "true"
        // ignoring case.
        booleanString?.toBoolean() ?: fallback
    } catch (_: Throwable) {
        fallback
    }
}

/**
 * The same parse, read off the string itself: wl_items?.flag.parseBoolean(default).
 */
@JvmName("parseBooleanOrFallback")
fun String?.parseBoolean(fallback: Boolean): Boolean = parseBoolean(this, fallback)

val OFF: String = "off"
val ON: String = "on"
/**
 * Only the exact lowercase "on" is true, so "On" gives false; null instead uses whether the
 * fallback equals "on".
 */
fun parseOnOff(onOffString: String?, fallback: String): Boolean {
    return onOffString?.run{
        this == ON
    } ?: (fallback == ON)
}

fun parseInt(intString: String?, fallback: Int): Int {
    // Text that is not a whole number, such as "12px", or that overflows Int gives the fallback.
    return intString?.toIntOrNull() ?: fallback
}

fun parseDimension(intString: String?, fallback: Dp): Dp {
    // "16" becomes 16 dp, while "16.5" fails toIntOrNull and gives the fallback.
    return intString?.toIntOrNull()?.run{
        Dp(this.toFloat())
    } ?: fallback
}

/**
 * The JvmName is needed because these extensions compile to the same JVM signatures as the
 * top-level parsers above.
 */
@JvmName("parseColorOfReceiver")
fun String?.parseColor(fallback: Color): Color = parseColor(this, fallback)
@JvmName("parseOnOffOfReceiver")
fun String?.parseOnOff(fallback: String): Boolean = parseOnOff(this, fallback)
@JvmName("parseIntOfReceiver")
fun String?.parseInt(fallback: Int): Int = parseInt(this, fallback)
@JvmName("parseDimensionOfReceiver")
fun String?.parseDimension(fallback: Dp): Dp = parseDimension(this, fallback)

@Suppress("SuspiciousCurlyBraces")
fun currentPeriod(): String {
    val cal = Calendar.getInstance()
    // Calendar.getInstance uses the device's default time zone.
    return if (cal.get(Calendar.AM_PM) == Calendar.AM) {"am"} else {"pm"}
}

fun isPeriodValid(period: String?): Boolean {
    // "any" matches either half of the day, and null never matches.
    return period == currentPeriod() || period == "any"
}

@Suppress("UNUSED_PARAMETER")
fun languageCodeToName(code: String): String {
    return "English"
}

fun Context.readFileFromAssets(fileName: String): String {
    val inString = StringBuilder()
    try {
        val stream: InputStream = assets.open(fileName)
        val bufferedReader = BufferedReader(InputStreamReader(stream, "UTF-8"))
        var receiveString: String? = ""

        // readLine drops line breaks, so the lines are joined with no separator. After an
        // IOException, the text read so far, possibly empty, is returned.
        while ((bufferedReader.readLine().also { receiveString = it }) != null) {
            inString.append(receiveString)
        }
        bufferedReader.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return inString.toString()
}

fun Long.convertTimestampToDate(format: String?): String {
    return try {
        // Uses the device locale but formats in UTC. A null or invalid pattern throws and yields
        // "".
        val simpleDate = SimpleDateFormat(format, Locale.getDefault())
        val date = Date(this)
        simpleDate.timeZone = TimeZone.getTimeZone("UTC")
        simpleDate.format(date)
    } catch (ex: Exception) {
        ""
    }
}

@Deprecated("See WhiteLabelRepository.isPortalApp which checks " +
        "transformation_portal_codes size.")
fun Context.isPortalApp(): Boolean {
    return this.packageName.equals("com.skylab.portal2")
}
