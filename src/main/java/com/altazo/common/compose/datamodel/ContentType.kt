/*
 * Maps the string codes used in content JSON to content kinds. Gson reads each annotated constant
 * from its code, and toString gives the code back instead of the constant name.
 */
package com.altazo.common.compose.datamodel

import com.google.gson.annotations.SerializedName

enum class ContentType(internal val  value: String) {

    /**
     * Has no SerializedName, so Gson reads it only from the name UNDEFINED. ContentDataModel falls
     * back to it whenever the parsed field is null.
     */
    UNDEFINED("-1"),

    @SerializedName(value = "0")
    TEXT("0"),

    @SerializedName(value = "1")
    IMAGE("1"),

    @SerializedName(value = "2")
    MP3("2"),

    @SerializedName(value = "3")
    VIDEO("3"),

    @SerializedName(value = "4")
    ACTION("4"),

    @SerializedName(value = "5")
    TITLE("5"),

    @SerializedName(value = "6")
    PROGRESS_TRACKER("6"),

    @SerializedName(value = "7")
    NOOTROPIC("7"),

    @SerializedName(value = "8")
    COMMENTS("8"),

    @SerializedName(value = "9")
    PDF("9"),

    @SerializedName(value = "10")
    HTML_TEXT("10"),

    @SerializedName(value = "11")
    CTA("11"),

    @SerializedName(value = "12")
    QUIZ("12"),

    @SerializedName(value = "13")
    MISSION("13"),

    @SerializedName(value = "31")
    VIMEO("31"),

    @SerializedName(value = "32")
    S3VIDEO("32");

    override fun toString(): String = value
}
