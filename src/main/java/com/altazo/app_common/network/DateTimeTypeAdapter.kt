package com.altazo.app_common.network

import com.google.api.client.util.DateTime
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The shared date-time format written and read first: ISO 8601 with milliseconds, in UTC.
 */
private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

class DateTimeTypeAdapter : TypeAdapter<DateTime>() {
    override fun write(out: JsonWriter, value: DateTime) {
        // The formatter's zone is reset to UTC before every write, so the output never depends on
        // the device time zone.
        val text = synchronized(sdf) {
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date = Date(value.value)
            sdf.format(date)
        }
        out.value(text)
    }

    override fun read(`in`: JsonReader): DateTime {
        val date = `in`.nextString()

        return try {
            val dt = DateTime(synchronized(sdf) { sdf.parse(date) })
            dt
        } catch (e: Throwable) {
            // Fall back to RFC 3339 when the shared format doesn't match
            val parsedDate = DateTime.parseRfc3339(date)

            parsedDate
        }
    }
}
