package com.altazo.white_label

/**
 * Values shared by the white-label parsers. ON is the same "on" that parseOnOff compares with;
 * TEXT_RES_PREFIX marks a white-label string that names an app string resource instead of holding
 * the text itself (for example "@string/app_name").
 */
object Constants {
    const val ON: String = "on"
    const val TEXT_RES_PREFIX: String = "@string/"
    // The language used when a setting names none.
    const val DEFAULT_LANGUAGE_CODE: String = "en"
}
