/*
 * Supplies IPeopleSearchParameters with a class that declares no members of its own.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPeopleSearchParameters

class DefaultPeopleSearchParameters: IPeopleSearchParameters
