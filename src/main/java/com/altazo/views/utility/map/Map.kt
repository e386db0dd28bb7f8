package com.altazo.views.utility.map

import android.content.Intent
import android.net.Uri

/**
 * Intent that opens the maps app searching for [mapInfo] (an address or place name).
 */
@JvmName("createMapIntentFor")
fun CreateMapIntent(mapInfo: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(mapInfo)}"))

/**
 * Intent that opens the maps app searching for this address.
 */
fun String.CreateMapIntent(): Intent = CreateMapIntent(mapInfo = this)
