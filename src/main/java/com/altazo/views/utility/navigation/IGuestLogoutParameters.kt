/*
 * A marker interface with no members, passed as the argument of the guest logout callback.
 */
package com.altazo.views.utility.navigation

interface IGuestLogoutParameters
