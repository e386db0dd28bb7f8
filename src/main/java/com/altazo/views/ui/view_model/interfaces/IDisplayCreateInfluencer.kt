/*
 * Holds the create-influencer icon flag and the rule for who may create.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.ui.view_model.enumerations.WhoCanCreate

interface IDisplayCreateInfluencer {

    var showCreateInfluencerIcon: Boolean

    val whoCanCreate: WhoCanCreate
}
