/*
 * Declares the live-stream button's visibility, active flag and click handler.
 */
package com.altazo.views.ui.view_model.interfaces

interface IDisplayLiveStream {


    var showLiveStreamButton: Boolean


    var liveStreamActive: Boolean

    fun onClickLiveStreamButton()
}
