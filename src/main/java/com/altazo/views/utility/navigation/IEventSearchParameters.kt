/*
 * A marker interface with no members, passed as the argument of the event search callback.
 */
package com.altazo.views.utility.navigation

interface IEventSearchParameters
