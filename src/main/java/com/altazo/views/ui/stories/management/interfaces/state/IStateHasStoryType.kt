/*
 * Combines reading and setting the story type into one state contract for implementers.
 */
package com.altazo.views.ui.stories.management.interfaces.state

import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdateStoryType
import com.altazo.views.ui.stories.management.interfaces.general.IHasStoryType

interface IStateHasStoryType : IHasStoryType, ICanUpdateStoryType
