/*
 * An IEventSearchParameters implementation that declares no values of its own.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IEventSearchParameters

class EventSearchParameters: IEventSearchParameters
