/*
 * Holds a reassignable URL placeholder parser and suspends while resolving placeholders in input.
 */
package com.altazo.white_label.data_model.interfaces

import com.altazo.white_label.persistence.IUrlPlaceholderParser

interface IUseUrlPlaceholderParser {
    var urlPlaceholderParser: IUrlPlaceholderParser

    suspend fun processPlaceholder(input: String): String
}
