package com.belredex.allysian.ui.discover;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.nearby.NearMeSearchType;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the discover screen. Intents carry a tab as its ordinal, so the order is fixed.
 * CUSTOM is a "view all" tab configured in the white-label discover settings.
 */
public enum DiscoverTabTypes {
    TRENDING(R.string.discover_tab_trending),
    POSTS(R.string.discover_tab_posts),
    PEOPLE(R.string.discover_tab_people),
    PAGES(R.string.discover_tab_pages),
    GROUPS(R.string.discover_tab_groups),
    OFFERS(R.string.discover_tab_offers),
    PLACES(R.string.discover_tab_places),
    EVENTS(R.string.discover_tab_events),
    CUSTOM(R.string.discover_tab_custom);

    private final int titleResId;

    DiscoverTabTypes(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    /** The older near-me form of this tab; tabs that have none (trending, posts, custom) give null. */
    public NearMeSearchType reverseConvert() {
        switch (this) {
            case PEOPLE:
                return NearMeSearchType.PEOPLE;
            case PAGES:
                return NearMeSearchType.PAGES;
            case GROUPS:
                return NearMeSearchType.GROUPS;
            case OFFERS:
                return NearMeSearchType.OFFERS;
            case PLACES:
                return NearMeSearchType.PLACES;
            case EVENTS:
                return NearMeSearchType.EVENTS;
            default:
                return null;
        }
    }

    public static List<Integer> ordinals() {
        List<Integer> ordinals = new ArrayList<>();
        for (DiscoverTabTypes type : values()) {
            ordinals.add(type.ordinal());
        }
        return ordinals;
    }
}
