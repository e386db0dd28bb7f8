/*
 * Members list parameters: a content id that must be given and a landing page index that defaults
 * to 0.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IMembersListParameters

class MembersListParameters(
    override val content_id: Long,
    override val landing_page_index: Int = 0
): IMembersListParameters
