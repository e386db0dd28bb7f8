/*
 * Supplies a tabbed screen's tab items, starting tab index and tab visibility.
 */
package com.altazo.app.ui.schedule

interface ITabProvider<T> {

    val contentTabs: List<T>

    fun initialLandingPage(): Int = 0

    val showTabs:Boolean



}
