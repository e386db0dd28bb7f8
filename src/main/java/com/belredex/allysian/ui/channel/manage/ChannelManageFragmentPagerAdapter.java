package com.belredex.allysian.ui.channel.manage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The three pages of the channel manager (categories, channels, posts), each a
 * ManageCategoryFragment for its content type (the page position).
 */
class ChannelManageFragmentPagerAdapter extends FragmentPagerAdapter {

    private static final int TOTAL_TABS = 3;

    private final List<Fragment> fragmentList = new ArrayList<>();

    ChannelManageFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        for (int i = 0; i < TOTAL_TABS; i++) {
            fragmentList.add(ManageCategoryFragment.newInstance(i));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return TOTAL_TABS;
    }

    List<Fragment> getFragmentList() {
        return fragmentList;
    }
}
