/*
 * Holds mutable, nullable completion figures; all three fields default to null.
 */
package com.altazo.white_label.data_model

data class Completions(
    var points: Int? = null,
    var count: Int? = null,
    var cancellation: Long? = null
)
