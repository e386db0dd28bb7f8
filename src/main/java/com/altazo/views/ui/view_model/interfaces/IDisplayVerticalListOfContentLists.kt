/*
 * Extends list navigation and source repositories with row-header and list-visibility flags for a
 * vertical stack of lists.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.ui.utility.ISourceRepositories

interface IDisplayVerticalListOfContentLists : IListContentNavigable, ISourceRepositories {

    val showRowHeaders: Boolean


    var listVisibilityChanged: Boolean




}
