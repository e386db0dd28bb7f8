/*
 * Holds a language code and sort order, with getters that substitute defaults when either field is
 * unset.
 */
package com.altazo.white_label.data_model

import com.altazo.white_label.Constants
import com.altazo.white_label.languageCodeToName

data class LanguageSetting(
    var code: String? = null,
    var order: Int? = null) {
    fun display(): String {
        return languageCodeToName(code())
    }

    fun codeNullable(): String? = code

    /**
     * A null or empty code both fall back to Constants.DEFAULT_LANGUAGE_CODE; codeNullable returns
     * the raw value instead.
     */
    fun code(): String {
        code?.let {
            if (it.isNotEmpty()) return it
        }
        return Constants.DEFAULT_LANGUAGE_CODE
    }

    /**
     * A null order reads as -1.
     */
    fun order(): Int {
        order?.let {
            return it
        }
        return -1
    }

    companion object {
        fun defaultSetting(): LanguageSetting {
            val setting = LanguageSetting()
            setting.code = Constants.DEFAULT_LANGUAGE_CODE
            setting.order = 0
            return setting
        }
    }
}
