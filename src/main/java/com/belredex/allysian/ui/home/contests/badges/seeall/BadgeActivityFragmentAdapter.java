package com.belredex.allysian.ui.home.contests.badges.seeall;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The badge dashboard's pages, one BadgeSeeAllFragment a tab. */
public class BadgeActivityFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<BadgeSeeAllFragment> fragments = new ArrayList<>();

    public BadgeActivityFragmentAdapter(FragmentManager fragmentManager, List<BadgeSeeAllFragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** The screen is leaving: the pages are let go. */
    public void release() {
        fragments.clear();
        notifyDataSetChanged();
    }
}
