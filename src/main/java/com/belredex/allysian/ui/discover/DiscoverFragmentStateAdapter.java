/*
 * Gives ViewPager2 one fragment per entry of the tab list, choosing the fragment class from each
 * entry's tab type, and lets callers find the live fragment for a tab afterwards. Every fragment
 * gets the view and presenter passed in at construction. Each lookup method scans the tab list for
 * the first entry of its type and hands that position to getFragment. getFragment finds the
 * fragment by the tag that FragmentStateAdapter gave it. The tab list is kept by reference and
 * drives the page count, the position-to-type mapping and the lookups.
 */
package com.belredex.allysian.ui.discover;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belredex.allysian.ui.nearby.NearbyEventsListFragment;
import com.belredex.allysian.ui.nearby.NearbyGroupsListFragment;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsPresenter;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsView;
import com.belredex.allysian.ui.nearby.NearbyOffersListFragment;
import com.belredex.allysian.ui.nearby.NearbyPagesListFragment;
import com.belredex.allysian.ui.nearby.NearbyPeopleListFragment;
import com.belredex.allysian.ui.nearby.NearbyPlacesListFragment;
import com.belredex.allysian.ui.nearby.NearbyPostListFragment;
import com.belredex.allysian.ui.nearby.NearbyTrendingListFragment;

import java.util.List;

public class DiscoverFragmentStateAdapter extends FragmentStateAdapter {
    private static final String TAG = "DiscoverFragmentStateAdapter";
    private List<DiscoverActivity.DiscoverTabInfo> tabTypesList;
    private NearbyListConnectionsView nearbyListConnectionsView;
    private NearbyListConnectionsPresenter nearbyListConnectionsPresenter;

    public DiscoverFragmentStateAdapter(FragmentActivity fa, List<DiscoverActivity.DiscoverTabInfo> tabTypesList, NearbyListConnectionsView nearbyListConnectionsView, NearbyListConnectionsPresenter nearbyListConnectionsPresenter) {
        super(fa);
        this.nearbyListConnectionsView = nearbyListConnectionsView;
        this.tabTypesList = tabTypesList;
        this.nearbyListConnectionsPresenter = nearbyListConnectionsPresenter;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position indexes straight into the tab list, so page order is list order.
        DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(position);

        switch (discoverTabInfo.tabType) {
            case PEOPLE:
                return NearbyPeopleListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, null);
            case GROUPS:
                return NearbyGroupsListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, null);
            case EVENTS:
                return NearbyEventsListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, null);
            case OFFERS:
                return NearbyOffersListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, null);
            case PAGES:
                return NearbyPagesListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, null);
            case PLACES:
                return NearbyPlacesListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, null);
            case POSTS:
                return NearbyPostListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, null, null);
            // TRENDING and CUSTOM tabs share one fragment class; they differ only in the tab info
            // passed, and both also receive the whole tab list.
            case TRENDING:
                return NearbyTrendingListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, discoverTabInfo, tabTypesList, nearbyListConnectionsView, null);
            case CUSTOM:
                return NearbyTrendingListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, discoverTabInfo, tabTypesList, nearbyListConnectionsView, null);
            // Any tab type not matched above falls back to a people list.
            default:
                return NearbyPeopleListFragment.newInstance(nearbyListConnectionsView, nearbyListConnectionsPresenter, null);
        }
    }

    /**
     * getItemId is not overridden, so FragmentStateAdapter's item id is the position itself:
     * position 2 looks up tag "f2". The result is null when that page has no fragment yet or holds
     * a different class.
     */
    public <T extends Fragment> T getFragment(FragmentManager fragmentManager, int position, Class<T> expectedClazz) {
        // FragmentStateAdapter tags its fragments as "f" + item id
        Fragment fragment = fragmentManager.findFragmentByTag("f" + getItemId(position));

        // isInstance returns false for null, so a missing fragment and a failed tab search both
        // end here.
        if (!expectedClazz.isInstance(fragment))
            return null;

        // The unchecked cast cannot fail after the isInstance check.
        return (T) fragment;
    }

    public NearbyPagesListFragment getPagesListFragment(FragmentManager fragmentManager) {
        // Stays -1 when there is no PAGES tab; getFragment then looks up tag "f-1", which is never
        // assigned because positions start at 0, so the result is null.
        int itemPosition = -1;
        // The first match wins: with tabs [PEOPLE, PAGES, PAGES] this returns the fragment at
        // position 1, tag "f1".
        for (int i = 0; i < tabTypesList.size(); i++) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(i);
            if (DiscoverTabTypes.PAGES.equals(discoverTabInfo.tabType)) {
                itemPosition = i;
                break;
            }
        }
        return getFragment(fragmentManager, itemPosition, NearbyPagesListFragment.class);
    }

    public NearbyEventsListFragment getEventsListFragment(FragmentManager fragmentManager) {
        // Same first-match scan as the pages lookup, for the EVENTS tab.
        int itemPosition = -1;
        for (int i = 0; i < tabTypesList.size(); i++) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(i);
            if (DiscoverTabTypes.EVENTS.equals(discoverTabInfo.tabType)) {
                itemPosition = i;
                break;
            }
        }
        return getFragment(fragmentManager, itemPosition, NearbyEventsListFragment.class);
    }

    public NearbyGroupsListFragment getGroupsListFragment(FragmentManager fragmentManager) {
        // First-match scan for the GROUPS tab.
        int itemPosition = -1;
        for (int i = 0; i < tabTypesList.size(); i++) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(i);
            if (DiscoverTabTypes.GROUPS.equals(discoverTabInfo.tabType)) {
                itemPosition = i;
                break;
            }
        }
        return getFragment(fragmentManager, itemPosition, NearbyGroupsListFragment.class);
    }

    public NearbyOffersListFragment getOffersListFragment(FragmentManager fragmentManager) {
        // First-match scan for the OFFERS tab.
        int itemPosition = -1;
        for (int i = 0; i < tabTypesList.size(); i++) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(i);
            if (DiscoverTabTypes.OFFERS.equals(discoverTabInfo.tabType)) {
                itemPosition = i;
                break;
            }
        }
        return getFragment(fragmentManager, itemPosition, NearbyOffersListFragment.class);
    }

    public NearbyPeopleListFragment getPeopleListFragment(FragmentManager fragmentManager) {
        // First-match scan for the PEOPLE tab; the fallback people fragments made for unknown
        // types are not matched here, because their tab type differs.
        int itemPosition = -1;
        for (int i = 0; i < tabTypesList.size(); i++) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(i);
            if (DiscoverTabTypes.PEOPLE.equals(discoverTabInfo.tabType)) {
                itemPosition = i;
                break;
            }
        }
        return getFragment(fragmentManager, itemPosition, NearbyPeopleListFragment.class);
    }

    public NearbyPlacesListFragment getPlacesListFragment(FragmentManager fragmentManager) {
        int itemPosition = -1;
        for (int i = 0; i < tabTypesList.size(); i++) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(i);
            if (DiscoverTabTypes.PLACES.equals(discoverTabInfo.tabType)) {
                itemPosition = i;
                break;
            }
        }
        return getFragment(fragmentManager, itemPosition, NearbyPlacesListFragment.class);
    }

    public NearbyTrendingListFragment getTrendingListFragment(FragmentManager fragmentManager) {
        // Matches only the TRENDING tab; custom tabs use the same fragment class but are found
        // through getCustomListFragment.
        int itemPosition = -1;
        for (int i = 0; i < tabTypesList.size(); i++) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(i);
            if (DiscoverTabTypes.TRENDING.equals(discoverTabInfo.tabType)) {
                itemPosition = i;
                break;
            }
        }
        return getFragment(fragmentManager, itemPosition, NearbyTrendingListFragment.class);
    }

    public NearbyPostListFragment getPostListFragment(FragmentManager fragmentManager) {
        // First-match scan for the POSTS tab.
        int itemPosition = -1;
        for (int i = 0; i < tabTypesList.size(); i++) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(i);
            if (DiscoverTabTypes.POSTS.equals(discoverTabInfo.tabType)) {
                itemPosition = i;
                break;
            }
        }
        return getFragment(fragmentManager, itemPosition, NearbyPostListFragment.class);
    }

    public NearbyTrendingListFragment getCustomListFragment(FragmentManager fragmentManager, DiscoverActivity.DiscoverTabInfo tabInfo) {
        // Several CUSTOM tabs can exist, so the tab's order must match too; the first CUSTOM entry
        // whose order equals tabInfo's is used.
        int itemPosition = -1;
        for (int i = 0; i < tabTypesList.size(); i++) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = tabTypesList.get(i);
            if (DiscoverTabTypes.CUSTOM.equals(discoverTabInfo.tabType) && discoverTabInfo.order.equals(tabInfo.order)) {
                itemPosition = i;
                break;
            }
        }
        return getFragment(fragmentManager, itemPosition, NearbyTrendingListFragment.class);
    }


    @Override
    public int getItemCount() {
        // ViewPager2 asks createFragment only for positions 0 to size minus 1.
        return tabTypesList.size();
    }
}
