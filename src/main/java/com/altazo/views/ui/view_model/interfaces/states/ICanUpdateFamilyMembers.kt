/*
 * Declares a setter that takes a list of User objects as family members.
 */
package com.altazo.views.ui.view_model.interfaces.states

import com.altazo.app_common.datamodel.user.User

interface ICanUpdateFamilyMembers {
    fun updateFamilyMembers(members : List<User>)
}
