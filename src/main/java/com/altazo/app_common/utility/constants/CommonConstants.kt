package com.altazo.app_common.utility.constants

/**
 * Constants shared by the screens; the placeholder image is the one the previews show.
 */
object CommonConstants {
    const val PLACEHOLDER_IMAGE_URL = "https://cdn.placeholder.example/media/2013/11/27/2310312-thumb148.png"
}
