/*
 * Combines reading the story name with its setter, so one state type provides both.
 */
package com.altazo.views.ui.stories.management.interfaces.state

import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdateStoryName
import com.altazo.views.ui.stories.management.interfaces.general.IHasStoryName

interface IStateHasUpdatableStoryName : IHasStoryName, ICanUpdateStoryName
