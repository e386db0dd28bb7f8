/*
 * Read-only owner user, which may be null.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import com.altazo.app_common.datamodel.user.User

interface IHasOwner {
    val owner: User?
}
