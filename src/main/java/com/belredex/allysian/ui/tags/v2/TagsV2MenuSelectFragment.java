/*
 * Shows the tag categories as tabs over a ViewPager2, one page per category, with pages supplied
 * by the presenter through TagsV2FragmentStateAdapter. onCreateView injects dependencies, binds
 * the presenter and builds the adapter and a TabLayoutMediator without attaching it. Each onResume
 * registers the tab listener, creates a loading dialog and asks the presenter for the lists; the
 * callback tagsListsUpdated sorts the tabs, fills the adapter and attaches the mediator, which
 * then calls onConfigureTab for every position. Presenter callbacks about loading and selection
 * changes are forwarded to the notifier passed to newInstance, and validateSelections checks that
 * every required group has a selection.
 */
package com.belredex.allysian.ui.tags.v2;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsGroupedByCategory;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Container;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Tab;
import com.belredex.allysian.data.database.homedata.tagsv2.interfaces.ITagsV2StatusNotifier;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TagsV2MenuSelectFragment extends BaseFragment implements EditProfileTagsContract.View, TabLayout.OnTabSelectedListener,
        TabLayoutMediator.TabConfigurationStrategy {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;


    @Inject
    EditProfileTagsContract.Presenter tagsPresenter;
    @Inject
    ILanguageSelectedProvider languageSelectedProvider;

    private TagsV2FragmentStateAdapter pagerAdapter;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Tab models sorted by order; onConfigureTab reads them by position, so they must be set
     * before the mediator attaches.
     */
    private List<TagsV2Tab> tabTypes = null;
    /**
     * Holds one TabCustomTarget per configured tab and is refilled whenever the mediator
     * configures position 0.
     */
    final List<TabCustomTarget> dynamicTabs = new LinkedList<>();
    /**
     * Page fragment of the selected tab, replaced on every tab switch and used by the clear-all
     * button.
     */
    private TagsV2Fragment currentSearchFragment;
    private ProgressDialog loadingProgressDialog;
    private TagsV2Tab currentTabType;
    /**
     * Set only through newInstance and not stored in the arguments, so a fragment built any other
     * way skips every notification.
     */
    private ITagsV2StatusNotifier statusNotifier;


    public static TagsV2MenuSelectFragment newInstance(ITagsV2StatusNotifier itagsV2StatusNotifier) {
        TagsV2MenuSelectFragment fragment = new TagsV2MenuSelectFragment();
        fragment.statusNotifier = itagsV2StatusNotifier;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection precedes bindView and adapter creation because both use tagsPresenter.
        SkylabApplication.getAppComponent().getProfileComponent().inject(this);
        parseExtras(getArguments());
        tagsPresenter.bindView(this);
        pagerAdapter = new TagsV2FragmentStateAdapter(this, tagsPresenter);
        viewPager.setAdapter(pagerAdapter);
        // The white-label main colour drives the ripple, the selected tab text and the indicator,
        // while unselected tabs use gray.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if ((colorMain != null) && (!colorMain.isEmpty())) {

                tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.parseColor(colorMain)));
                tabLayout.setTabTextColors(ResourcesCompat.getColor(getResources(), R.color.gray, getActivity() != null ? getActivity().getTheme() : null), Color.parseColor(colorMain));
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(colorMain));
            }
        }
        // The two flags turn on auto refresh and smooth scrolling; the mediator is attached later,
        // once tags have loaded.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, true, this);
        tagsPresenter.setProviderViewForShowing(IIdentityTagsProvider.ViewForShowing.TAG);

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removing here and adding in onResume keeps exactly one registration of this listener.
        tabLayout.removeOnTabSelectedListener(this);
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
        // The dialog is rebuilt on each resume, so showLoadingDialog does nothing while the
        // fragment is paused.
        loadingProgressDialog = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        tabLayout.addOnTabSelectedListener(this);
        loadingProgressDialog = DialogFactory.createLoadingDialog(getContext(), getString(R.string.message_loading));
        // The lists are requested again on every resume, and the reply triggers tagsListsUpdated.
        tagsPresenter.requestTagsLists(() -> tagsListsUpdated());

    }

    private void parseExtras(Bundle arguments) {

    }

    @Override
    public void tagsListsUpdated() {
        tabTypes = generateEnabledTabs(tagsPresenter.getCurrentTagsV2Lists());
        if (tabTypes == null) {
            this.pagerAdapter.setTabsList(Collections.emptyList());
            tabLayoutMediator.detach();
        } else {
            int enabledSearchTabsCount = this.tabTypes.size();
            // ViewPager2 rejects a limit of 0, so an empty tab list falls back to 5; otherwise the
            // tab count is capped at 5, e.g. 3 tabs give 3 and 8 tabs give 5.
            if (enabledSearchTabsCount <= 0)
                enabledSearchTabsCount = 5;
            viewPager.setOffscreenPageLimit(Math.min(enabledSearchTabsCount, 5));

            pagerAdapter.setTabsList(tagsPresenter.getCurrentTagsV2Lists());
            // The mediator is attached only once; its auto refresh rebuilds the tabs when the
            // adapter's data changes.
            if (!tabLayoutMediator.isAttached())
                tabLayoutMediator.attach();


            // A single tab hides the tab strip; it is shown again when more tabs arrive later.
            if (tabTypes.size() < 2) {
                tabLayout.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void tagsSelectionChanged() {
        // The notifier may be null, so forwarding is skipped instead of failing.
        if (statusNotifier != null) {
            statusNotifier.onTagsSelectionChanged();
        }
    }

    @Override
    public void onTagsLoaded() {
        if (statusNotifier != null) {
            statusNotifier.onTagsLoaded();
        }
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        if (loadingProgressDialog != null) {
            if (isShow) {
                loadingProgressDialog.show();
            } else {
                loadingProgressDialog.dismiss();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tagsv2_menu_select_fragment;
    }

    @OnClick(R.id.btClearAll)
    public void ClearAllSelections() {
        try {
            // Clears selections on the current tab's page; any exception thrown while looking up
            // or clearing the page is caught and the click has no effect.
            getCurrentSearchFragment(currentTabType).clearAll();
        } catch (Exception e) {
        }
    }

    private List<TagsV2Tab> generateEnabledTabs(List<TagsGroupedByCategory> tagGroupsToGenerateEnabledTabsFor) {
        List<TagsV2Tab> toReturn = new LinkedList<>();
        if (tagGroupsToGenerateEnabledTabsFor != null) {
            for (TagsGroupedByCategory tagsGroup : tagGroupsToGenerateEnabledTabsFor) {
                toReturn.add(tagsGroup.tab);
            }
        }

        sortTabs(toReturn);
        return toReturn;
    }


    private void sortTabs(List<TagsV2Tab> toReturn) {
        // Sorts ascending by order, e.g. tabs with orders 3, 1, 2 end up as 1, 2, 3.
        Collections.sort(toReturn, (objectOne, objectTwo) -> objectOne.getOrder() - objectTwo.getOrder());
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // The tab's tag holds the model set in onConfigureTab.
        switchSearchType(mapTabToSearchType(tab));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private TagsV2Tab mapTabToSearchType(TabLayout.Tab tab) {

        return (TagsV2Tab) tab.getTag();

    }


    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {

        // Position 0 starts a fresh rebuild of every tab, so earlier targets are discarded.
        if (position == 0) {
            dynamicTabs.clear();
        }
        // A position beyond tabTypes leaves the tab without a tag, and mapTabToSearchType then
        // returns null for it.
        if ((tabTypes != null) && (tabTypes.size() > position)) {
            TagsV2Tab tabModel = tabTypes.get(position);
            String pageTitle = tabModel.getTitleByLanguage(languageSelectedProvider.getCurrentLanguageCode());

            View tabItemView = createTabItemView(R.layout.layout_tags_filter_tabs, pageTitle);
            // The list is refilled from the first tab each time the mediator rebuilds the tabs.
            dynamicTabs.add(new TabCustomTarget(getContext(), tab, tabItemView, pageTitle, tabModel.getIconUrl(), tabModel.getIconUrlInactive()));
            tab.setTag(tabModel);
        }
    }

    private View createTabItemView(int itemLayout, String pageTitle) {
        // Inflated against the tab layout for layout parameters, but not attached to it.
        ConstraintLayout ll = (ConstraintLayout) getLayoutInflater().inflate(itemLayout, tabLayout, false);
        ImageView ivIcon = ll.findViewById(R.id.ivIcon);
        AppCompatTextView tvTitleView = ll.findViewById(R.id.tvTitle);
        tvTitleView.setText(pageTitle);
        return ll;
    }


    public void switchSearchType(TagsV2Tab searchType) {
        currentSearchFragment = pagerAdapter.getTagFragment(searchType);
        currentTabType = searchType;
    }

    private TagsV2Fragment getCurrentSearchFragment(TagsV2Tab currentTabType) {
        // Looks the page up from the adapter only when no tab switch has set one yet.
        if (currentSearchFragment == null) {
            currentSearchFragment = pagerAdapter.getTagFragment(currentTabType);
        }
        return currentSearchFragment;
    }

    public boolean validateSelections() {
        return isRequiredGroupsSet();
    }

    // Collects required groups, removes those that have a selection, and warns about the first one still missing
    private boolean isRequiredGroupsSet() {
        // Holds required groups still lacking a selection, keyed and valued by the same name,
        // which is why containsValue works as a duplicate check.
        Map<String, String> stringMap = new HashMap<>();
        for (TagsGroupedByCategory tagsForGroup : getFlatTagsGroupList()) {
            if (doesGroupRequireASelection(tagsForGroup.tab)) {
                if (!stringMap.containsValue(tagsForGroup.tab.getTabName())) {
                    stringMap.put(tagsForGroup.tab.getTabName(), tagsForGroup.tab.getTabName());
                }
            }
            // Lets the presenter add further required entries found among the group's top-level
            // tags.
            tagsPresenter.appendRequiredTagGroups(tagsForGroup.topLevelTags, stringMap);
        }

        for ( Map.Entry<String, List<TagsV2Container>> selectedTagInfoEntry : tagsPresenter.getSelectedTagsV2().entrySet() ) {
            List<TagsV2Container> selectedTagsForGroup = selectedTagInfoEntry.getValue();
            if ( selectedTagsForGroup != null ) {
                for ( TagsV2Container tagsV2Container : selectedTagsForGroup ) {
                    // A selected tag satisfies its own tab's entry and, when it has a parent, the
                    // entry named by the parent's lineage in the current language.
                    stringMap.remove(tagsV2Container.getTab().getTabName());
                    if ( tagsV2Container.getParent() != null ) {
                        stringMap.remove(tagsV2Container.getParent().getLineage(languageSelectedProvider.getCurrentLanguageCode()));
                    }
                }
            }
        }

        // Only the first remaining entry in HashMap order is named; e.g. with required tabs Skills
        // and Role and a selection only under Role, the dialog names Skills and the method returns
        // false.
        if (stringMap.size() > 0) {
            DialogFactory.showSimpleDialog(this.getContext(), getString(R.string.fragment_login_new_fourth_on_next_dialog_title), getString(R.string.fragment_login_new_fourth_on_next_dialog_message, stringMap.entrySet().iterator().next().getValue()), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }

        return stringMap.size() == 0;
    }

    private boolean doesGroupRequireASelection(TagsV2Tab tagGroup) {

        return tagGroup.isSelectionRequired();
    }

    private List<TagsGroupedByCategory> getFlatTagsGroupList() {
        return tagsPresenter.getCurrentTagsV2Lists();
    }

    /** The ids of the selected tags, for a screen that hosts this fragment. */
    public List<Long> getSelectedTagsV2Ids() {
        // Returns null while the presenter has not been injected yet.
        return tagsPresenter != null ? tagsPresenter.getSelectedTagsV2Ids() : null;
    }
}
