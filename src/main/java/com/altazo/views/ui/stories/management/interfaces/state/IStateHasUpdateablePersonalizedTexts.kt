/*
 * Combines the reassignable personalized text list with single-item and whole-list updates into
 * one state contract.
 */
package com.altazo.views.ui.stories.management.interfaces.state

import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdatePersonalizedTexts
import com.altazo.views.ui.stories.management.interfaces.general.IHasPersonalizedTexts

interface IStateHasUpdateablePersonalizedTexts : IHasPersonalizedTexts, ICanUpdatePersonalizedTexts
