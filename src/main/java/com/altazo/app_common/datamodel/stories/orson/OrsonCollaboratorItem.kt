/*
 * One collaborator's answers, keyed by third-party user id, plus optional picture sets.
 */
package com.altazo.app_common.datamodel.stories.orson

data class OrsonCollaboratorItem(
    val thirdPartyUserId: String,
    val answers: List<OrsonAnswerItem>,
    val pictures: List<OrsonPictureItem>? = null
)
