/*
 * Personalized text items exposed as a reassignable property that holds a read-only List.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import com.altazo.app_common.datamodel.stories.PersonalizedTextItemDataModel

interface IHasPersonalizedTexts {
    var personalizedTexts: List<PersonalizedTextItemDataModel>
}
