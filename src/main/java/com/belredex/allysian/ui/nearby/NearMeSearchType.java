package com.belredex.allysian.ui.nearby;

/**
 * What the near-me search looks for (the older form of the discover tabs).
 */
public enum NearMeSearchType {
    PEOPLE,
    PAGES,
    GROUPS,
    OFFERS,
    PLACES,
    EVENTS
}
