/*
 * Carries one nullable mission id, which stays null unless set at construction.
 */
package com.altazo.white_label.data_model

data class ContestSettings(
    val missionId: Long? = null
)
