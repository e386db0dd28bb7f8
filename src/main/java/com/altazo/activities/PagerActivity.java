/*
 * Hosts a pager whose pages are prebuilt views in the pages list, each optionally paired with a
 * delegate. The pages list must be filled, and a layout containing R.id.pager set, before
 * initPager runs. The adapter then attaches each page's existing view rather than inflating a new
 * one. Moves through next, back, gotoItem and the back key call the leaving page's delegate onExit
 * and the arriving page's delegate onEnter before the pager changes page. The current index is
 * saved and restored across recreation.
 */
package com.altazo.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that shows a list of pre-built page views in a pager, notifying each page's delegate
 * when it is entered or exited.
 */
public class PagerActivity extends BaseActivity {

    protected DisableSwipeViewPager pager;
    protected List<PageData> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    protected void initPager(Bundle savedInstanceState) {
        pager = (DisableSwipeViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pages.get(position).view);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same View object is reused every time its position is instantiated, so it
                // may still sit in a container; a View that has a parent cannot be added again, so
                // it is detached first.
                if (pages.get(position).view.getParent() != null) {
                    ((ViewGroup) pages.get(position).view.getParent()).removeView(pages.get(position).view);
                }
                container.addView(pages.get(position).view);
                return pages.get(position).view;
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                pager.requestLayout();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Restores the index stored by onSaveInstanceState, or starts at 0, through gotoItem so
        // the callbacks fire; with a saved index of 2 and the pager at 0, page 0 gets onExit, then
        // page 2 gets onEnter.
        gotoItem(savedInstanceState != null ? savedInstanceState.getInt("currentItem") : 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentItem", pager.getCurrentItem());
    }


    @Override
    public void onBackPressed() {
        // On the first page the back key leaves the activity as usual; on any later page it moves
        // one page back instead.
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            back();
        }
    }

    public void next() {
        gotoItem(pager.getCurrentItem() + 1);
    }

    public void back() {
        gotoItem(pager.getCurrentItem() - 1);
    }

    public void gotoItem(int index) {
        int currentItem = pager.getCurrentItem();
        // Example: on page 1, gotoItem(2) calls page 1's onExit, then page 2's onEnter, then moves
        // the pager; calling with the current index skips onExit but still calls onEnter.
        if (currentItem != index && pages.get(currentItem).delegate != null) {
            pages.get(currentItem).delegate.onExit(); //exit the current item
        }
        // Indices outside 0..count-1 do not move the pager and do not call onEnter.
        if (index >= 0 && index < pager.getAdapter().getCount()) {
            if (pages.get(index).delegate != null) {
                pages.get(index).delegate.onEnter();
            }
            pager.setCurrentItem(index);
        }
    }

    protected void checkFinish() {
    }

    public static abstract class PageDelegate {
        public PageData pageData;

        public abstract void onEnter();

        public abstract void onExit();
    }

    public static class PageData {
        public View view;
        public PageDelegate delegate;

        public PageData(View view, PageDelegate delegate) {
            this.view = view;
            this.delegate = delegate;

            // Gives the delegate a back-reference to this page through its pageData field.
            if (delegate != null) delegate.pageData = this;
        }
    }
}
