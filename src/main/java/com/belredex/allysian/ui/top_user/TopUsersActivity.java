/*
 * Shows three top-user lists in a ViewPager, one page each for the last 24 hours, this month and
 * all time. A three-button segmented control is kept in step both ways: a button click moves the
 * pager, and a page change checks the matching button. The tag filter and operator come from the
 * launching intent and are passed unchanged to each page's fragment. The control is tinted with
 * the white-label main colour when one is set.
 */
package com.belredex.allysian.ui.top_user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.listener.OnSimplePageChangeListener;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class TopUsersActivity extends BaseActivity{

    @BindView(R.id.segmentedUiView)
    SegmentedGroup segmentGroup;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindViews({R.id.rbToday,R.id.rbThisMonth,R.id.rbAllTime})
    List<RadioButton> radioButtons;

    /**
     * Stays an empty list, with an empty operator, when the intent carries no filter.
     */
    private ArrayList<Integer> selectTagIds = new ArrayList<>();
    private String operator = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_users);
        // Must run before the adapter is built, because getItem reads selectTagIds and operator
        // when it creates each page.
        getIntentData();
        TopUserFragmentAdapter adapter = new TopUserFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so switching never recreates a
        // fragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new OnSimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checks button i only when i equals the page. For example, page 2 checks the
                // third button and unchecks the others; this relies on the buttons being listed in
                // page order.
                for (int i = 0; i < radioButtons.size(); i++){
                    radioButtons.get(i).setChecked(i==position);
                }
            }
        });
        // Both early returns leave the default tint and end onCreate, so any step that must always
        // run has to go above them.
        if(WhiteLabelSettingActivity.whiteLabelSettingPresenter() == null) return;
        String color = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
        if(color == null || color.isEmpty()) return;
        int colorMain = Color.parseColor(color);
        segmentGroup.setTintColor(colorMain);
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Both keys must be present; if either is missing, the defaults stay.
        if (null != bundle && bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") && bundle.containsKey("SelectingTagsActivity.FILTER")) {
            selectTagIds = (ArrayList<Integer>) bundle.get("SelectingTagsActivity.SELECTED_TAGS_IDS");
            operator = bundle.getString("SelectingTagsActivity.FILTER");
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    /**
     * The button ids map to pages 0, 1 and 2, the same order used by radioButtons and getItem.
     */
    @OnClick({R.id.rbToday,R.id.rbThisMonth,R.id.rbAllTime})
    void onSegmentedViewClick(View view){
        switch (view.getId()){
            case R.id.rbToday:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rbThisMonth:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rbAllTime:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    class TopUserFragmentAdapter extends FragmentPagerAdapter{

        public static final int TOTAL = 3;

        public TopUserFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 pick fixed periods; every other position, including 2, falls
            // through to "alltime".
            switch (position){
                case 0:
                    return TopUsersFragment.newInstance("last24h", selectTagIds, operator);
                case 1:
                    return TopUsersFragment.newInstance("thismonth", selectTagIds, operator);
            }
            return TopUsersFragment.newInstance("alltime", selectTagIds, operator);
        }

        @Override
        public int getCount() {
            return TOTAL;
        }
    }
}
