package com.altazo.app_common.persistence

import com.google.gson.reflect.TypeToken
import com.altazo.sdk.Altazo
import java.lang.reflect.Type

/**
 * Stores nullable lists as JSON text columns, using the Gson instance from Altazo.getInstance().
 */
class TypeResponseConverter {

    /**
     * The TypeTokens keep the generic element type, which a plain List class would lose to
     * erasure. Without them Gson would decode numbers as Double rather than Long.
     */
    companion object {
        /** The Type of a List<String?> */
        val stringListType: Type = object : TypeToken<List<String?>?>() {}.type
        /** The Type of a List<Long?> */
        val longListType: Type = object : TypeToken<List<Long?>?>() {}.type
    }

    @androidx.room.TypeConverter
    fun longListToString(value: List<Long?>?): String {
        // A null list is written as the JSON text "null", not as SQL NULL.
        return Altazo.getInstance().gson.toJson(value, longListType)
    }

    @androidx.room.TypeConverter
    fun stringToLongList(value: String?): List<Long?> {
        // Gson returns null for a null or "null" input even though the declared return type is
        // non-null.
        return Altazo.getInstance().gson.fromJson(value, longListType)
    }

    @androidx.room.TypeConverter
    fun stringListToString(value: List<String?>?): String {
        return Altazo.getInstance().gson.toJson(value, stringListType)
    }

    @androidx.room.TypeConverter
    fun stringToStringList(value: String?): List<String?> {
        // A column holding "null" comes back as null here, so callers see a null despite the
        // non-null type.
        return Altazo.getInstance().gson.fromJson(value, stringListType)
    }

}
