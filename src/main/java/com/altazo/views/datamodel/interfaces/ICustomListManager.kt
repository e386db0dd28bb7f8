/*
 * Contract for objects that can delete a given custom list.
 */
package com.altazo.views.datamodel.interfaces

import com.altazo.app_common.datamodel.custom_list.CustomList

interface ICustomListManager {
    fun deleteCustomList(customList: CustomList)
}
