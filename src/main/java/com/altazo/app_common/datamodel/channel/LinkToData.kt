package com.altazo.app_common.datamodel.channel

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.altazo.sdk.helpers.LogCat

/**
 * Link data that can carry an optional help text
 */
data class LinkToData(
    var help_text: String? = null,
    var value: Long? = null,
    var url: String? = null,
    var title: String? = null) {

    /**
     * Gson adapter that reads either an object or an array and never throws; any read failure ends
     * with whatever was parsed so far, or null.
     */
    class LinkToDataTypeAdapter: TypeAdapter<LinkToData?>() {
        /**
         * Converts the object into JSON.
         */
        override fun write(out: JsonWriter, value: LinkToData?) {
            // A null link writes nothing at all, not even a JSON null.
            if (value != null) {
                out.beginObject()
                if (value.title != null) {
                    out.name("title").value(value.title)
                }
                // help_text is never written, so it does not survive a write and read round trip.
                if (value.value != null) {
                    out.name("value").value(value.value)
                }
                if (value.url != null) {
                    out.name("url").value(value.url)
                }
                out.endObject()
            }
        }

        /**
         * Handles if the data passed is JSON object or the JSON array
         */
        override fun read(jsonReader: JsonReader): LinkToData? {
            var content: LinkToData? = null

            try {
                val peek = jsonReader.peek()
                if (peek == JsonToken.BEGIN_OBJECT) {
                    jsonReader.beginObject()
                    while (jsonReader.hasNext()) {
                        // An empty object {} never enters this loop, so it reads as null rather
                        // than an empty LinkToData.
                        if (content == null) {
                            content = LinkToData()
                        }
                        // Read the JSON object
                        val name = jsonReader.nextName()
                        // Every member is read with nextString, so a number like 5 comes back as
                        // "5", while a nested object, array, boolean or JSON null is skipped.
                        val token = jsonReader.peek()
                        if (token != JsonToken.STRING && token != JsonToken.NUMBER) {
                            jsonReader.skipValue()
                            continue
                        }
                        val value = jsonReader.nextString()

                        if ("title".equals(name, ignoreCase = true)) {
                            content.title = value
                        }
                        if ("value".equals(name, ignoreCase = true)) {
                            // A value that is not a whole number, such as "12.5" or "abc", is
                            // logged and stored as null rather than failing the object.
                            val longValue: Long? = try {
                                value.toLong()
                            }
                            catch (t: Throwable) {
                                LogCat.e("LinkToData", "Could not parse entry $name to a long with $value", t)
                                null
                            }
                            content.value = longValue
                        }
                        if ("url".equals(name, ignoreCase = true)) {
                            content.url = value
                        }
                    }
                    while (jsonReader.peek() != JsonToken.END_OBJECT) {
                        jsonReader.skipValue()
                    }
                    jsonReader.endObject()
                }

                // Handle when the data is passed as array so basically ignore this
                if (peek == JsonToken.BEGIN_ARRAY) {
                    jsonReader.beginArray()
                    val before = jsonReader.isLenient
                    jsonReader.isLenient = true
                    while (jsonReader.peek() !== JsonToken.END_ARRAY) {
                        jsonReader.skipValue()
                    }
                    jsonReader.isLenient = before
                    jsonReader.endArray()
                }
                // A JSON null or a plain value in place of the object is read past and gives null.
                if (peek != JsonToken.BEGIN_OBJECT && peek != JsonToken.BEGIN_ARRAY) {
                    jsonReader.skipValue()
                }
            } catch (e: Exception) {
                // Eat the mess
            }
            return content
        }

    }
}
