/*
 * Combines keying, account and text-search requirements with the ApplicationApiMap value used as
 * the sort field for paged application results.
 */
package com.altazo.app_common.paging.application

import com.altazo.common.compose.paging.IKeyable
import com.altazo.common.compose.paging.IRequiresAccount
import com.altazo.common.compose.paging.ITextSearchable
import com.altazo.sdk.enums.ApplicationApiMap

interface IApplicationSearchParameters : IKeyable, IRequiresAccount, ITextSearchable {
    val sortField: ApplicationApiMap
}
