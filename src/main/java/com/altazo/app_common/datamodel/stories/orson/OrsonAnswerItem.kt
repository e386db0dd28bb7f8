/*
 * One answer entry linking a question identifier to a file reference.
 */
package com.altazo.app_common.datamodel.stories.orson

data class OrsonAnswerItem(
    val questionId: String,
    val file: String
)
