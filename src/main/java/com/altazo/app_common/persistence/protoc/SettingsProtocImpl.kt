package com.altazo.app_common.persistence.protoc

import android.content.Context

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore

import com.app.protoc_model.Settings
import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

/**
 * Holds the app Settings proto DataStore. One delegate per file: DataStore fails if two instances
 * open the same file in one process.
 */
object SettingsProtocImpl {
  @get:JvmName("settingsDataStoreOf")
  val Context.settingsDataStore: DataStore<Settings> by dataStore(
    fileName = "settings.proto",
    serializer = SettingsSerializer
  )

  /**
   * Callers that hold a Context (usually the Application) read the same single DataStore here.
   */
  fun getSettingsDataStore(context: Context): DataStore<Settings> = context.settingsDataStore

  object SettingsSerializer : Serializer<Settings> {
    // Returned when the file does not exist yet, so readers never see null.
    override val defaultValue: Settings = Settings.getDefaultInstance()
    override suspend fun readFrom(input: InputStream): Settings {
      try {
        return Settings.parseFrom(input)
      } catch (exception: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", exception)
      }
    }

    override suspend fun writeTo(t: Settings, output: OutputStream) {
      t.writeTo(output)
    }
  }
}
