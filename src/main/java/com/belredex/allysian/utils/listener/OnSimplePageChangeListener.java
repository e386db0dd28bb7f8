package com.belredex.allysian.utils.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager page listener whose callbacks do nothing unless overridden.
 */
public abstract class OnSimplePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
