/*
 * Combines reads of the release date flag, date and time with their three setters in one contract.
 */
package com.altazo.views.ui.stories.management.interfaces.state

import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdateReleaseDate
import com.altazo.views.ui.stories.management.interfaces.general.IHasReleaseDate

interface IStateHasUpdatableReleaseDate : IHasReleaseDate, ICanUpdateReleaseDate
