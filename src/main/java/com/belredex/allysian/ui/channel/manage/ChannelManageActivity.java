/*
 * Manage screen with a ViewPager of fragments kept in step with a segmented radio group, plus a
 * search field. onCreate builds the branding-color use case and a presenter, binds itself as the
 * view, and starts the color load. The result comes back through renderBrandingColor to tint the
 * tabs and the cancel text. Swiping a page checks the matching radio button. Checking a button
 * moves the pager and reapplies the current search text to that page's fragment.
 */
package com.belredex.allysian.ui.channel.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.view.ClearableEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

public class ChannelManageActivity extends BaseActivity implements u421hannelManageView {

    @BindView(R.id.vpChannelManageList)
    ViewPager viewPager;
    @BindView(R.id.segmentedTabsFollow)
    SegmentedGroup segmentedTabsFollow;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;

    private ChannelManageFragmentPagerAdapter fragmentPagerAdapter;
    private IChannelManagePresenter presenter;

    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void start(final Context context) {
        Intent intent = new Intent(context, ChannelManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_manage_layout);

        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(repository,
                new JobExecutor(), new UIThread());
        presenter = new ChannelManagePresenter(getBrandingColor);
        // The view is bound before initialize so the subscriber has somewhere to deliver the color
        // when it arrives.
        presenter.bindView(this);
        presenter.initialize();

        // The pager is set up first because the segmented listener calls filterChannel, which
        // reads fragmentPagerAdapter.
        setupViewPager();
        setupSegmentedControl();
    }

    private void setupViewPager() {
        fragmentPagerAdapter = new ChannelManageFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);
        // Page position is used as the radio child index, so child order must match page order.
        // Checking the button fires the segmented listener, which sets the same page again and
        // reruns the filter.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) segmentedTabsFollow.getChildAt(position)).setChecked(true);
            }
        });
    }

    private void setupSegmentedControl() {
        ((RadioButton) segmentedTabsFollow.getChildAt(0)).setChecked(true);
        segmentedTabsFollow.setOnCheckedChangeListener((group, checkId) -> {
            // rbCategory, rbChannels and rbPost map to pages 0, 1 and 2 and each re-enables
            // search. An unknown id leaves the page alone but still filters.
            switch (checkId) {
                case R.id.rbCategory:
                    viewPager.setCurrentItem(0);
                    edtSearch.setEnabled(true);
                    break;
                case R.id.rbChannels:
                    viewPager.setCurrentItem(1);
                    edtSearch.setEnabled(true);
                    break;
                case R.id.rbPost:
                    viewPager.setCurrentItem(2);
                    edtSearch.setEnabled(true);
                    break;
                default:
                    break;
            }
            filterChannel(edtSearch.getText().toString());
        });
    }

    private void filterChannel(String searchKey){
        List<Fragment> fragmentList = fragmentPagerAdapter.getFragmentList();
        // Nothing is filtered while the adapter holds no fragments. Otherwise the page at the
        // current index is cast to ManageCategoryFragment.
        if (fragmentList.size() > 0)
            ((ManageCategoryFragment) fragmentList.get(viewPager.getCurrentItem())).filterTabFragment(searchKey);
    }

    @Override
    public void renderBrandingColor(String color) {
        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
        // unrecognized strings.
        segmentedTabsFollow.setTintColor(Color.parseColor(color));
        txtCancel.setTextColor(Color.parseColor(color));

        // Invalidate so both views redraw with the new tint.
        segmentedTabsFollow.invalidate();
        txtCancel.invalidate();
    }
}
