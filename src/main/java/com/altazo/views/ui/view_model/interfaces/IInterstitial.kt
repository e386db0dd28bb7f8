/*
 * Names an interstitial, builds its route, and decides in a suspending call whether it should
 * show.
 */
package com.altazo.views.ui.view_model.interfaces

interface IInterstitial {

    val name: String

    fun createRoute(): String

    suspend fun shouldShow(): Boolean


}
