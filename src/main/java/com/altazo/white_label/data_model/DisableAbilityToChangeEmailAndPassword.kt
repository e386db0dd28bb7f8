/*
 * Holds five nullable, mutable strings describing one setting, all null by default.
 */
package com.altazo.white_label.data_model

data class DisableAbilityToChangeEmailAndPassword(
    var value: String? = null,
    var user_env: String? = null,
    var description: String? = null,
    var key: String? = null,
    var title: String? = null
)
