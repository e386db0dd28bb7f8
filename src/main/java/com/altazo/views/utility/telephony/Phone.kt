/*
 * Builds phone intents and display strings from free-form phone numbers. Every path goes through
 * cleanPhoneNumber, which uses digitsOnly to keep only digits and prefixes 1 to ten-digit numbers.
 * createCallIntent and createDialIntent put that result in a tel: URI, and makeCall starts
 * whichever intent it is given.
 */
package com.altazo.views.utility.telephony

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * ACTION_CALL places the call directly, while createDialIntent's ACTION_DIAL only opens the dialer
 * with the number filled in.
 */
fun createCallIntent(phoneNumber: String, ext: String = ""): Intent {
    val callIntent = Intent(Intent.ACTION_CALL).apply {
        data = Uri.parse("tel:${cleanPhoneNumber(phoneNumber, ext)}")
    }
    return callIntent
}

fun createDialIntent(phoneNumber: String, ext: String = ""): Intent {
    val callIntent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${cleanPhoneNumber(phoneNumber, ext)}")
    }
    return callIntent
}

fun makeCall(context: Context, callIntent: Intent) {
    context.startActivity(callIntent)
}

fun cleanPhoneNumber(number: String, ext: String = ""): String {
    // remove anything that's not number
    var digitOnly = digitsOnly(number)
    // Example: "(555) 123-4567" gives "5551234567", which has ten digits and becomes
    // "15551234567"; numbers of any other length are left as they are.
    if (digitOnly.length == 10) {
        // append 1 to this number as expected
        digitOnly = "1$digitOnly"
    }
    // With ext "x12" the result is "15551234567,12", with the extension's digits after a comma.
    return if (ext.isNotBlank()) "$digitOnly,${digitsOnly(ext)}" else digitOnly
}

fun friendlyPhoneNumber(number: String): String {
    val digitOnly = cleanPhoneNumber(number)
    // Example: "555-123-4567" cleans to "15551234567" and is shown as "1(555)123-4567"; a number
    // of any other length is returned unchanged.
    return if (digitOnly.length == 11) {
        "${digitOnly[0]}(${digitOnly[1]}${digitOnly[2]}${digitOnly[3]})${digitOnly[4]}${digitOnly[5]}${digitOnly[6]}-${digitOnly[7]}${digitOnly[8]}${digitOnly[9]}${digitOnly[10]}"
    } else if (digitOnly.length == 10) {
        "(${digitOnly[0]}${digitOnly[1]}${digitOnly[2]})${digitOnly[3]}${digitOnly[4]}${digitOnly[5]}-${digitOnly[6]}${digitOnly[7]}${digitOnly[8]}${digitOnly[9]}"
    } else {
        // Cannot parse the string, return as it is
        number
    }
}

/**
 * Keeps only the characters for which isDigit is true, in their original order; input with no
 * digits gives "".
 */
fun digitsOnly(number: String): String {
    var result = ""
    number.forEach { digit ->
        if (digit.isDigit()) {
            result += digit.toString()
        }
    }
    return result
}
