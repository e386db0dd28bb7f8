/*
 * Holds the chosen groups as a mutable list of IGroup.
 */
package com.altazo.skylab_views.ui.groups.interfaces

import com.altazo.white_label.data_model.interfaces.IGroup

interface IGroupsSelectable {
    var selectedGroups: MutableList<IGroup>
}
