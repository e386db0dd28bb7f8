/*
 * Requires implementers to expose the IUser they are bound to.
 */
package com.altazo.views.ui.profile.interfaces

import com.altazo.app_common.datamodel.interfaces.IUser

interface IUserAssignable {
    val user: IUser
}
