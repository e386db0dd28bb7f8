/*
 * A function that returns null for any item, used in the user rows as their content-type callback.
 */
package com.altazo.views.ui.stories.management

object StoryManagementDefaultKey : Function1<Any?, Nothing?>{
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
