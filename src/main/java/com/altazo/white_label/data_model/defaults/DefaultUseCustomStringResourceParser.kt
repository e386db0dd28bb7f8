/*
 * Delegates string-resource parsing to a replaceable ICustomStringResourceParser, using the input
 * itself as the fallback when the caller gives none.
 */
package com.altazo.white_label.data_model.defaults

import com.altazo.white_label.data_model.interfaces.IUseCustomStringResourceParser
import com.altazo.white_label.persistence.ICustomStringResourceParser

class DefaultUseCustomStringResourceParser(
    stringResourceParser: ICustomStringResourceParser,
) : IUseCustomStringResourceParser {
    override var stringResourceParser: ICustomStringResourceParser =
        stringResourceParser

    override fun parseString(input: String, fallback: String?): String {
        // A null fallback becomes the input, so parseString("x", null) passes fallback "x" to the
        // parser.
        return stringResourceParser.parseStringResource(
            input = input,
            fallback = fallback ?: input,
        )
    }
}
