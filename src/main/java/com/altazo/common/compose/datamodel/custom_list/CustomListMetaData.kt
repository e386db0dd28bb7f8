/*
 * Holds a custom list's description, a comma-separated id string and an optional mixed item list,
 * and can be built from JSON.
 */
package com.altazo.common.compose.datamodel.custom_list

import com.google.gson.Gson
import com.altazo.common.help.TextHelp

data class CustomListMetaData(val about:String = "", val list:String?=null, var mixedList : List<UniversalObjectModel>? = null){

    /**
     * Parsed again on each access; a null result from the helper becomes an empty list.
     */
    val listIds:List<Long> get() = TextHelp.extractCommaSeparatedLongs(list) ?: emptyList()

    val isValid: Boolean get() = true

    /**
     * Any exception while parsing yields default values; a null parse result also falls back to
     * empty about and null lists.
     */
    constructor(gson: Gson,jsonString:String, parsed: CustomListMetaData? = try {gson.fromJson(jsonString, CustomListMetaData::class.java) } catch (e: Throwable) {
        CustomListMetaData()
    }):this(parsed?.about ?: "",parsed?.list,parsed?.mixedList)
}
