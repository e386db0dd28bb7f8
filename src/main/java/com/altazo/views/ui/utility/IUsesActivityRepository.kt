/*
 * Requires implementers to expose a nullable ActivityRepository.
 */
package com.altazo.views.ui.utility

import com.altazo.app_common.repository.activity.ActivityRepository

interface IUsesActivityRepository {
    val activityRepository: ActivityRepository?
}
