/*
 * A marker interface with no members, kept as a typed argument for location selection.
 */
package com.altazo.views.utility.navigation

interface ILocationSelectionParameters
