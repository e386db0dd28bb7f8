/*
 * Base for influencer management view models, holding the account id and a group marked as the
 * influencer list type.
 */
package com.altazo.views.ui.influencers

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.Group

abstract class BaseInfluencerManagementViewModel : ViewModel(), IInfluencerManagementViewModel {
    /**
     * Starts at -1L until a subclass assigns it.
     */
    protected var accountId: Long = -1L

    protected var _group: Group = Group.toGroup(Content()).apply {
        contentType = Constants.LIST_CONTENT_TYPE_INFLUENCER
    }
}
