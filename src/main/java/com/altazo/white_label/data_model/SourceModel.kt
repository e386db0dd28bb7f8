/*
 * Each source kind carries its lowercase string tag in value.
 */
package com.altazo.white_label.data_model

enum class SourceModel(internal val value: String) {
    POST("post"),
    BADGES("badges"),
    TOURNAMENT("tournament"),
    REPOST("repost")
}
