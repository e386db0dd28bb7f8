/*
 * Story notification kinds; valueOf-style lookups must match these lower-camel names exactly.
 */
package com.altazo.app_common.datamodel.stories

enum class StoryNotificationType {
    collaboratorReminderToFinish,
    showrunnerMissingSubmissions,
    setToRelease
}
