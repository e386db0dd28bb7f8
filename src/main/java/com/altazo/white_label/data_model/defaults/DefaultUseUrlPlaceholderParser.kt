/*
 * Forwards URL placeholder processing to a swappable IUrlPlaceholderParser, turning a null result
 * into an empty string.
 */
package com.altazo.white_label.data_model.defaults

import com.altazo.white_label.data_model.interfaces.IUseUrlPlaceholderParser
import com.altazo.white_label.persistence.IUrlPlaceholderParser

class DefaultUseUrlPlaceholderParser(
    urlPlaceholderParser: IUrlPlaceholderParser,
) : IUseUrlPlaceholderParser {
    override var urlPlaceholderParser: IUrlPlaceholderParser = urlPlaceholderParser

    override suspend fun processPlaceholder(input: String): String {
        // Callers never receive null here; a null from processPlaceholderString yields "".
        return urlPlaceholderParser.processPlaceholderString(input = input) ?: ""
    }
}
