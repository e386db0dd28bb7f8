/*
 * Exposes the group a management screen works on, read-only here.
 */
package com.altazo.views.ui.groups.interfaces

import com.altazo.app_common.datamodel.group.Group

interface IGroupAssignable {
    val group: Group
}
