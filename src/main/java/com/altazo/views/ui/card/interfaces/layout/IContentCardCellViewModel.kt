/*
 * Fixes the card cell view model's type parameter to Content for content cards.
 */
package com.altazo.views.ui.card.interfaces.layout

import com.altazo.app_common.datamodel.content.Content

interface IContentCardCellViewModel : ICardCellViewModel<Content>
