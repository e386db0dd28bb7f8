/*
 * Combines reads of the submission date flag, date and time with their three setters in one
 * contract.
 */
package com.altazo.views.ui.stories.management.interfaces.state

import com.altazo.views.ui.stories.management.interfaces.general.ICanUpdateSubmissionDate
import com.altazo.views.ui.stories.management.interfaces.general.IHasSubmissionDate

interface IStateHasUpdatableSubmissionDate : IHasSubmissionDate, ICanUpdateSubmissionDate
