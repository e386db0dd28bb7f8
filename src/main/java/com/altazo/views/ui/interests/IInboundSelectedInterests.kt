package com.altazo.views.ui.interests

/**
 * Holds the interest (tag) ids handed in to a screen as already selected, e.g. when an interests
 * filter is opened for a list that is already filtered.
 */
interface IInboundSelectedInterests {
    var inboundSelectedIds: List<Long>
}
