/*
 * Joins the title and save-action contracts into one app bar contract.
 */
package com.altazo.views.ui.groups.interfaces

interface IGroupManagementAppBarProvider:IGroupManagementViewTitleProvider,IGroupManagementSaveActionProvider
