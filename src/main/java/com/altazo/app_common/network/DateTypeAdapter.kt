package com.altazo.app_common.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.sql.Timestamp
import java.util.Date

class DateTypeAdapter() : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date) {
        // Writes epoch milliseconds, but read expects seconds, so a written value does not read
        // back to the same date.
        out.value(value.time)
    }

    override fun read(`in`: JsonReader): Date {
        val date = `in`.nextString()
        // Incoming value is in seconds
        val dt =  date.toDouble() * 1000L
        val dateLong = Timestamp(dt.toLong())
        val jd = Date(dateLong.time)
        return jd

    }

}
