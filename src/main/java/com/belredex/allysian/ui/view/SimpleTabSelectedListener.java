package com.belredex.allysian.ui.view;

import com.google.android.material.tabs.TabLayout;

/** A tab listener where only the callbacks a screen needs are overridden. */
public class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
