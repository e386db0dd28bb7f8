package com.altazo.white_label.persistence

import android.content.Context
import com.altazo.white_label.Constants

/**
 * Resolves white-label strings that name one of the app's string resources: an input that starts
 * with the prefix (for example "@string/app_name") is replaced by that resource's text in the
 * current locale. Other inputs come back as they are; an input that is missing, or names no
 * resource, gives the fallback.
 */
class CustomStringResourceParser(private val context: Context) : ICustomStringResourceParser {

    override fun parseStringResource(prefix: String, input: String?, fallback: String?): String {
        if (input.isNullOrEmpty()) return fallback ?: ""
        if (!input.startsWith(prefix)) return input

        val name = input.removePrefix(prefix).trim()
        val id = if (name.isEmpty()) 0 else context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else fallback ?: input
    }

    /**
     * The same lookup for a key with the standard prefix, defaultResource standing in when it does
     * not resolve.
     */
    fun parseStringResource(key: String?, defaultResource: String?): String =
        parseStringResource(Constants.TEXT_RES_PREFIX, key, defaultResource)
}
