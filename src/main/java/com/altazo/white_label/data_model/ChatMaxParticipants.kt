package com.altazo.white_label.data_model

/**
 * Data model of Max Participants
 * can_delete : 0
 * active : 1
 * user_env : master
 * id : 1
 * platform : -1
 * key : anonymousUser
 * value : 1000
 * description : Maximum number of participants in an anonymous chat
 * order : 3
 * title : anonymousUser
 */
data class ChatMaxParticipants(
    var platform: Int = 0,
    var key: String? = null,
    var order: Int = 0,
    var description: String? = null,
    var id: Long = 0,
    var can_delete: Boolean = false,
    var active: Boolean = false,
    var value: Int = 0,
    var user_env: String? = null,
    var title: String? = null
)
