/*
 * Exposes the shared AppCommonRepositories instance to implementing view models.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.repository.AppCommonRepositories

interface IUsesAppCommonRepositories {
    val appCommonRepositories: AppCommonRepositories
}
