/*
 * Holds one nullable, mutable language string that starts as null.
 */
package com.altazo.white_label.data_model

data class DefaultLanguage(
    var language: String? = null
)
