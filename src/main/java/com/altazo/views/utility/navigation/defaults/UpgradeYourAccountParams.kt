package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IUpgradeYourAccountParamters

/**
 * View parameters class used to pass data to the UpgradeYourAccountFragment
 */
class UpgradeYourAccountParams : IUpgradeYourAccountParamters
