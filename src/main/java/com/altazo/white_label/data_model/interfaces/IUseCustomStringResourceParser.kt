/*
 * Holds a reassignable string resource parser and turns input into a string, given an optional
 * fallback.
 */
package com.altazo.white_label.data_model.interfaces

import com.altazo.white_label.persistence.ICustomStringResourceParser

interface IUseCustomStringResourceParser {
    var stringResourceParser: ICustomStringResourceParser

    fun parseString(input: String, fallback: String?): String
}
