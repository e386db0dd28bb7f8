/*
 * Maps a LinkToData to and from JSON through a Gson TypeAdapter nested in the class. Writing emits
 * an object with title, value and url, and leaves out any that are null. help_text is neither
 * written nor read. Reading fills matching fields from an object, while an array, scalar or null
 * is read past and yields null.
 */
package com.altazo.white_label.data_model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.altazo.sdk.helpers.LogCat

data class LinkToData(
        var help_text: String? = null,
        var value: Long?= null,
        var url: String? = null,
        var title : String? = null
)
{
    class LinkToDataTypeAdapter : TypeAdapter<LinkToData>() {
        override fun write(out: JsonWriter, linkToData: LinkToData?) {
            // A null instance writes JSON null, and the apply block below is then skipped because
            // its receiver is null.
            if (linkToData == null) out.nullValue()
            linkToData?.apply {
                out.beginObject()
                // Each null field is left out rather than written as null, so an all-null instance
                // writes {}.
                linkToData?.title?.let { out.name("title").value(it) }
                linkToData?.value?.let { out.name("value").value(it) }
                linkToData?.url?.let { out.name("url").value(it) }
                out.endObject()
            }
        }

        // Returns whatever was read so far if parsing fails part way.
        override fun read(`in`: JsonReader): LinkToData? {
            // Stays null until the first key is read, so an empty object {} returns null rather
            // than an empty instance.
            var data : LinkToData? = null
            try {
                var jsonToken = `in`.peek()
                if (jsonToken == JsonToken.BEGIN_OBJECT) {
                    `in`.beginObject()
                    while (`in`.hasNext()) {
                        if (data == null) data = LinkToData()
                        val nodeName = `in`.nextName()
                        // nextString also accepts JSON numbers, so "value": 5 and "value": "5"
                        // both parse; a nested object, array, boolean or null is skipped.
                        val token = `in`.peek()
                        if (token != JsonToken.STRING && token != JsonToken.NUMBER) {
                            `in`.skipValue()
                            continue
                        }
                        val nodeValue = `in`.nextString()
                        // Names match ignoring case, so "Title" fills title; the value of any
                        // other name is read and dropped.
                        if ("title".equals(nodeName, true))
                            data.title = nodeValue
                        if ("value".equals(nodeName, true))
                            // A non-integer such as "5.5" throws in toLong, is logged, and leaves
                            // value null while parsing continues with the next key.
                            data.value = try {
                                nodeValue.toLong()
                            } catch (throwable: Throwable) {
                                LogCat.e(
                                    "LinkToData",
                                    "Could not parse entry $nodeName to a long with $nodeValue",
                                    throwable
                                )
                                null
                            }
                        if ("url".equals(nodeName, true))
                            data.url = nodeValue
                    }
                    while (`in`.peek() !== JsonToken.END_OBJECT)
                        `in`.skipValue()

                    `in`.endObject()
                }
                if (jsonToken == JsonToken.BEGIN_ARRAY) {
                    `in`.beginArray()
                    // Leniency is raised only while the array's elements are skipped, then
                    // restored, so the caller's reader setting is unchanged; the array yields
                    // null.
                    val lenient = `in`.isLenient
                    `in`.setLenient(true)
                    while (`in`.peek()!== JsonToken.END_ARRAY)
                        `in`.skipValue()
                    `in`.setLenient(lenient)
                    `in`.endArray()
                }
                // A JSON null or a plain value in place of the object is read past and gives null.
                if (jsonToken != JsonToken.BEGIN_OBJECT && jsonToken != JsonToken.BEGIN_ARRAY)
                    `in`.skipValue()
            }
            catch (e : Exception){
            }
            return data
        }
    }
}
