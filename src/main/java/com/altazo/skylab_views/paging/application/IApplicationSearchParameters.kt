/*
 * Describes the parameters for paging applications: a key, an account and search text through the
 * shared paging interfaces, plus sort direction and sort field.
 */
package com.altazo.skylab_views.paging.application

import com.altazo.common.compose.paging.IKeyable
import com.altazo.common.compose.paging.IRequiresAccount
import com.altazo.common.compose.paging.ITextSearchable
import com.altazo.sdk.enums.ApplicationApiMap

interface IApplicationSearchParameters: IKeyable,
    IRequiresAccount, ITextSearchable {
    val descending: Boolean
    val sortField: ApplicationApiMap
}
