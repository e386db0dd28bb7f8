/*
 * Marker interface that only inherits IUsesMasterNavigationSettings, adding no members of its own.
 */
package com.altazo.views.ui.view_model.interfaces

interface IFeedNavigable : IUsesMasterNavigationSettings {


}
