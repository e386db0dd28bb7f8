/*
 * Abstract base for editable poll cell view models, holding missionId (initially -1), joinableCode
 * and a poll built from an empty Content.
 */
package com.altazo.skylab_views.ui.polls

import androidx.lifecycle.ViewModel

import com.altazo.app_common.datamodel.content.Content
import com.altazo.white_label.data_model.Poll

abstract class BasePollsEditableCellViewModel : ViewModel(), IPollsEditableCellViewModel {
    protected var missionId: Long = -1L
    protected var joinableCode: String = ""
    protected var _poll: Poll = Poll.toPoll(Content())
}
