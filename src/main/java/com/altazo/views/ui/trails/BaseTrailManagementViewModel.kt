/*
 * Gives trail management view models a working Trail and a content type, both starting as the
 * course type, plus the SDK's Gson.
 */
package com.altazo.views.ui.trails

import androidx.lifecycle.ViewModel

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.trail.Trail
import com.altazo.sdk.Altazo

abstract class BaseTrailManagementViewModel : ViewModel(), ITrailManagementViewModel {
	
	protected var _trail = Trail().apply {
		contentType = Constants.LIST_CONTENT_TYPE_COURSE
	}
	
	var contentType: String = Constants.LIST_CONTENT_TYPE_COURSE
	
	var gson = Altazo.getInstance().gson
}
