package com.belredex.allysian.utils.listener;


/**
 * Written from its callers.
 */
public interface OnSimplePageChangeListener {
    void onPageSelected(int position);
}
