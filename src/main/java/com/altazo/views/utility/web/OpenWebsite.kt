package com.altazo.views.utility.web

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the device's browser, outside the app. */
fun openWebsiteExternally(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
