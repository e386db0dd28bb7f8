package com.altazo.app_common.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.sql.Timestamp
import java.util.Date

class DateTypeAdapter() : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date) {
        // Writes epoch milliseconds, matching what read expects.
        out.value(value.time)
    }

    override fun read(`in`: JsonReader): Date {
        val date = `in`.nextString()
        // Incoming value is in milliseconds
        val dt =  date.toDouble()
        val dateLong = Timestamp(dt.toLong())
        return Date(dateLong.time)

    }

}
