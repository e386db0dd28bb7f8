/*
 * Implements the location selection parameters interface without adding any members.
 */
package com.altazo.views.utility.navigation

class DefaultLocationSelectionParameters: ILocationSelectionParameters
