package com.altazo.common.compose.ktx

import java.security.MessageDigest

/**
 * SHA-256 of the string's UTF-8 bytes as lowercase hex (64 characters). Used to compare a stored
 * white-label JSON with a freshly fetched one, so any byte difference gives a different value.
 */
fun String.sha256(): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
    return digest.joinToString(separator = "") { byte -> "%02x".format(byte) }
}
