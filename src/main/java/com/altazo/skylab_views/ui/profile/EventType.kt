package com.altazo.skylab_views.ui.profile

/**
 * Kinds of user action listed on the profile; [value] is the id an action item carries, which picks
 * the row layout that shows it.
 */
enum class EventType(val value: String) {
    ApprovedEvent("ApprovedEvent"),
    PendingEvent("PendingEvent"),
    Declined("Declined"),
    Canceled("Canceled"),
    ActionSignAddIntent("ActionSignAddIntent"),
    ActionSignAddFinished("ActionSignAddFinished"),
    ActionSignReadIntent("ActionSignReadIntent"),
    ActionSignReadFinished("ActionSignReadFinished"),
    ActionRipple("ActionRipple"),
    ActionUploadFileIntent("ActionUploadFileIntent"),
    ActionScheduleIntent("ActionScheduleIntent"),
    ActionFormSubmitted("ActionFormSubmitted")
}
