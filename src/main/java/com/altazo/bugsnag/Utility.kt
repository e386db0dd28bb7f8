/*
 * Loads Bugsnag configuration from this context, adds a new OkHttp plugin before starting Bugsnag
 * with it, and returns that same plugin instance.
 */
package com.altazo.bugsnag

import android.content.Context
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin

fun Context.configureBugSnagOkHttp(): BugsnagOkHttpPlugin {
    val okHttpPlugin = BugsnagOkHttpPlugin()
    val config = Configuration.load(this)
    config.addPlugin(okHttpPlugin)
    Bugsnag.start(this, config)
    return okHttpPlugin
}
