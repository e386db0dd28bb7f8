/*
 * Holds one content item decoded from JSON, plus helpers that classify it. The Gson constructor
 * parses a string and falls back to an all-default item when parsing throws. It then copies each
 * parsed field through a null check, so every property ends up non-null. The type checks all
 * compare content_type_id against ContentType constants, and isCompleted reads percent_complete.
 */
package com.altazo.common.compose.datamodel

import com.google.gson.Gson
import com.altazo.sdk.helpers.LogCat

/**
 * Every property has a default, so an item built with no arguments is the same fallback the Gson
 * constructor uses.
 */
data class ContentDataModel(
    val isPublished: Boolean = false,
    val file_path: String = "",
    val file_name: String = "",
    var summary: String = "",
    var text: String = "",
    val like_count: Long = 0,
    val liked: Boolean = false,

    val active: Boolean = false,

    /**
     * Completion percentage; 100 or more counts as completed
     */
    var percent_complete: Int = 0,

    val visibility_show: Boolean = false,

    /**
     * The order of the content item.
     */
    val order: Int = Int.MAX_VALUE,

    val content_type_id: ContentType = ContentType.UNDEFINED,

    val linkto: CTAModel? = CTAModel()
){
    /**
     * The parse runs as a default argument, so a caller may pass parsed directly to skip it. The
     * ?: fallbacks also cover explicit JSON nulls that Gson writes into non-null fields.
     */
    constructor(gson: Gson, jsonString: String, parsed: ContentDataModel? = try{
            gson.fromJson(jsonString, ContentDataModel::class.java)
        } catch (e: Throwable){
            LogCat.e("ContentDataModel", "Unable to parse", e)
            ContentDataModel()
        }
    ): this(
        parsed?.isPublished ?: false,
        parsed?.file_path ?: "",
        parsed?.file_name ?: "",
        parsed?.summary ?: "",
        parsed?.text ?: "",
        parsed?.like_count ?: 0,
        parsed?.liked ?: false,
        parsed?.active ?: false,
        parsed?.percent_complete ?: 0,
        parsed?.visibility_show ?: false,
        parsed?.order ?: Int.MAX_VALUE,
        parsed?.content_type_id ?: ContentType.UNDEFINED,
        parsed?.linkto ?: CTAModel()
    )

    // ---------------------------------------------------------------------------------------------
    // Functions
    // ---------------------------------------------------------------------------------------------
    fun isCompleted(): Boolean = percent_complete>=100

    fun isImageContentType(): Boolean = content_type_id == ContentType.IMAGE

    fun isVideoContentType(): Boolean = content_type_id == ContentType.VIDEO || content_type_id == ContentType.VIMEO || content_type_id == ContentType.S3VIDEO

    fun isQuizContentType(): Boolean = content_type_id == ContentType.QUIZ

    fun isAudioContentType(): Boolean = content_type_id == ContentType.MP3

    fun isUndefinedContentType(): Boolean =  content_type_id == ContentType.UNDEFINED

    /**
     * Audio, all three video kinds and quizzes count, while IMAGE, TEXT and the remaining kinds
     * return false.
     */
    fun isInteractiveContentType(): Boolean {
        return (content_type_id == ContentType.MP3 ||
            content_type_id == ContentType.VIDEO ||
                content_type_id == ContentType.VIMEO ||
                content_type_id == ContentType.S3VIDEO ||
            content_type_id == ContentType.QUIZ)
    }
}
