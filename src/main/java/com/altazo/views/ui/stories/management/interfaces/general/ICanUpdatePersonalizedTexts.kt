/*
 * Contract for updating one personalized text item with a response string, or replacing all items
 * at once.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import com.altazo.app_common.datamodel.stories.PersonalizedTextItemDataModel

interface ICanUpdatePersonalizedTexts {
    fun updatePersonalizedText(textItem: PersonalizedTextItemDataModel, response: String)
    fun updatePersonalizedTexts(textItems: List<PersonalizedTextItemDataModel>)
}
