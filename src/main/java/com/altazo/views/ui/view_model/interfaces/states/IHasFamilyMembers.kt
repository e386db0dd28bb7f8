/*
 * Exposes the family members as a read-only List of User objects.
 */
package com.altazo.views.ui.view_model.interfaces.states

import com.altazo.app_common.datamodel.user.User

interface IHasFamilyMembers {
    val familyMembers : List<User>
}
