/*
 * Combines the mutable couples names property with an explicit update method into one state
 * contract.
 */
package com.altazo.views.ui.stories.management.interfaces.state

import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdateCouplesNames
import com.altazo.views.ui.stories.management.interfaces.general.IHasCouplesNames

interface IStateHasUpdatableCouplesNames : IHasCouplesNames, ICanUpdateCouplesNames
