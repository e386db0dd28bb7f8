/*
 * Abstract base for polls management view models, holding missionId (initially -1) and
 * joinableCode.
 */
package com.altazo.skylab_views.ui.polls

import androidx.lifecycle.ViewModel

abstract class BasePollsManagementViewModel : ViewModel(), IPollsManagementViewModel {
    protected var missionId: Long = -1L
    protected var joinableCode: String = ""
}
