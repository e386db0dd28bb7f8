/*
 * Marks view models that can be filtered by interests, adding nothing beyond
 * IInboundSelectedInterests.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.ui.interests.IInboundSelectedInterests

interface IViewModelInterestFilterable : IInboundSelectedInterests
