package com.altazo.skylab_views.ui.groups

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.white_label.data_model.Group

abstract class BaseGroupManagementViewModel : ViewModel(), IGroupManagementViewModel {
    var _group: Group

    /**
     * Matches the content type given to the placeholder group.
     */
    var contentType: String = Constants.LIST_CONTENT_TYPE_GROUPS

    /**
     * The Account Id of this User. This value is set by the child classes.
     */
    protected var accountId: Long = -1

    init {
        // Built from an empty Content so _group is never null before a child class assigns a real
        // group.
        _group = Group.toGroup(Content()) // A Group Object to avoid null values.
        _group.contentType = Constants.LIST_CONTENT_TYPE_GROUPS
    }


}
