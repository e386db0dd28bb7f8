package com.belredex.allysian.ui.challenges;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps its own map of the tab fragments it has created, so that getFragment can hand back the
 * live instance for a tab.
 */
class ChallengeFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Map<Integer, ChallengeTabsFragment> fragmentList;
    /**
     * The pager shows three tabs: all, following and mine (positions 0 to 2).
     */
    private static int TOTAL_TABS = 3;

    ChallengeFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentList = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses a fragment already made for this position instead of building a new one each time
        // the pager asks.
        ChallengeTabsFragment channelTabsFragment = fragmentList.get(position);
        if (channelTabsFragment == null) {
            channelTabsFragment = ChallengeTabsFragment.newInstance(position, false);
            fragmentList.put(position, channelTabsFragment);
        }
        return channelTabsFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ChallengeTabsFragment fragment = (ChallengeTabsFragment) super.instantiateItem(container, position);
        fragmentList.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentList.remove(position);
        super.destroyItem(container, position, object);
    }

    ChallengeTabsFragment getFragment(int position) {
        // Returns null for a tab that is not currently instantiated.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return TOTAL_TABS;
    }
}
