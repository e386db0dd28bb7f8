/*
 * Junction row linking a custom list to a list item; the composite key blocks duplicate pairs.
 */
package com.altazo.app_common.datamodel.custom_list

import androidx.room.Entity

@Entity(primaryKeys = ["customListId", "listItemId"])
data class CustomListListItemCrossRef(
    val customListId: Long,
    val listItemId: Long
)
