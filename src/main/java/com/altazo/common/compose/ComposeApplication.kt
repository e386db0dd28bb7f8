/*
 * Application base that registers itself as the helper behind AppHelp and FileHelp in onCreate and
 * keeps app-wide Compose state for location status and last known location.
 */
package com.altazo.common.compose

import android.app.Application
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.common.help.AppHelp
import com.altazo.common.help.FileHelp
import com.altazo.common.interfaces.IAppHelp
import com.altazo.common.interfaces.IFileHelp
import com.altazo.sdk.services.location.LocationStatus
import java.io.File
import java.text.MessageFormat

open class ComposeApplication : Application(), IAppHelp, IFileHelp {

    override fun onCreate() {
        super.onCreate()
        AppHelp.setInterface(this)
        FileHelp.setInterface(this)
    }

    /**
     * Builds a new Handler on the main looper on every call.
     */
    override fun getHandler(): Handler = Handler(Looper.getMainLooper())

    override fun getExternalTempMediaPath(): String {
        // Joins app name, separator, temp, separator and media, for example MyApp/temp/media where
        // the separator is a slash.
        return MessageFormat.format("{0}{1}temp{2}media", AppHelp.stringByName("app_name"), File.separator, File.separator)
    }

    override fun getInternalTempMediaPath(): String {
        // Returns the same relative path as the external variant.
        return MessageFormat.format("{0}{1}temp{2}media", AppHelp.stringByName("app_name"), File.separator, File.separator)
    }

    companion object {
        var locationStatus: LocationStatus? by mutableStateOf(null)
        var lastLocation: Location? by mutableStateOf(null)
    }
}
