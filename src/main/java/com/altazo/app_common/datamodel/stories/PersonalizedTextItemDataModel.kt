/*
 * Pairs a story text item with its orson text item, plus a mutable flag that marks the pair as in
 * error.
 */
package com.altazo.app_common.datamodel.stories

import com.google.gson.annotations.Expose
import com.altazo.app_common.datamodel.stories.orson.OrsonTextItem

data class PersonalizedTextItemDataModel(val storyTextItem: StoryTextItem, val orsonTextItem: OrsonTextItem) {
    @Expose(deserialize = false, serialize = false)
    var inError: Boolean = false
}
