/*
 * Supplies a pager with exactly two ChannelTabsFragment tabs and keeps a map from position to the
 * fragment last created or restored there, so callers can reach a live tab through getFragment.
 */
package com.belredex.allysian.ui.channel;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

class ChannelFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Map<Integer, ChannelTabsFragment> fragmentList;
    private static int TOTAL_TABS = 2;

    ChannelFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentList = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses the cached fragment for this position, or else creates one with
        // newInstance(position, false) and caches it.
        ChannelTabsFragment channelTabsFragment = fragmentList.get(position);
        if (channelTabsFragment == null) {
            channelTabsFragment = ChannelTabsFragment.newInstance(position, false);
            fragmentList.put(position, channelTabsFragment);
        }
        return channelTabsFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem may return a fragment restored from saved state rather than one
        // from getItem, so the map is overwritten with the fragment the pager actually shows.
        Object item = super.instantiateItem(container, position);
        fragmentList.put(position, (ChannelTabsFragment) item);
        return item;
    }

    ChannelTabsFragment getFragment(int position) {
        // Returns null for a tab that the pager has not instantiated yet.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return TOTAL_TABS;
    }
}
