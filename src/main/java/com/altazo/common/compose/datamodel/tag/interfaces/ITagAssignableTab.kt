package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * A tag that is assigned to a tab; [shownInTab] names the tab it is shown in.
 */
interface ITagAssignableTab {
    /**
     * Returns the name of the tab this tag appears in.
     */
    fun shownInTab(): String?
}
