/*
 * An INeedToUpgradeAccountParameters implementation that declares no properties of its own.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.INeedToUpgradeAccountParameters

class NeedToUpgradeAccountParameters: INeedToUpgradeAccountParameters
