/*
 * Sets up the proto-backed DataStore that keeps WhiteLabelSettings in whiteLabelSettings.proto,
 * and the serializer that turns the file's bytes into the message and back.
 */
package com.altazo.white_label.persistence.protoc

import android.content.Context

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore

import com.app.protoc_model.WhiteLabelSettings
import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

object WhiteLabelSettingsProtocImpl {
  /**
   * The delegate gives one DataStore per process for this file; JvmName gives the getter its own
   * name for Java callers.
   */
  @get:JvmName("whiteLabelSettingsDataStoreOf")
  val Context.whiteLabelSettingsDataStore: DataStore<WhiteLabelSettings> by dataStore(
    fileName = "whiteLabelSettings.proto",
    serializer = WhiteLabelSettingsSerializer
  )

  fun getWhiteLabelSettingsDataStore(context: Context): DataStore<WhiteLabelSettings> = context.whiteLabelSettingsDataStore

  object WhiteLabelSettingsSerializer : Serializer<WhiteLabelSettings> {
    /**
     * Returned when the file does not exist yet.
     */
    override val defaultValue: WhiteLabelSettings = WhiteLabelSettings.getDefaultInstance()
    override suspend fun readFrom(input: InputStream): WhiteLabelSettings {
      try {
        return WhiteLabelSettings.parseFrom(input)
      } catch (exception: InvalidProtocolBufferException) {
        // Bytes that cannot be parsed are rethrown as CorruptionException, the type DataStore
        // treats as a corrupt file.
        throw CorruptionException("Cannot read proto.", exception)
      }
    }

    override suspend fun writeTo(t: WhiteLabelSettings, output: OutputStream) {
      t.writeTo(output)
    }
  }
}
