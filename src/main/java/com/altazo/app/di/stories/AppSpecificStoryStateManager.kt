/*
 * Story state manager with no body; its constructor arguments are not kept as properties.
 */
package com.altazo.app.di.stories

import android.app.Application
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.views.ui.stories.di.IStoryStateManager

class AppSpecificStoryStateManager(
    context: Application,
    appCommonRepositories: AppCommonRepositories
) : IStoryStateManager
