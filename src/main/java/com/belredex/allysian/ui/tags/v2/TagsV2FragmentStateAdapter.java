package com.belredex.allysian.ui.tags.v2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsGroupedByCategory;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Tab;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One TagsV2Fragment page per tag group (tab) of the tag menu.
 */
public class TagsV2FragmentStateAdapter extends FragmentStateAdapter {

    private static final String TAG = "TagsV2FragmentStateAdapter";

    @Inject
    WhiteLabelRepository whiteLabelDataRepository;
    @Inject
    ILanguageSelectedProvider languageSelectedProvider;
    @Inject
    AppModule.ILoggerImpl logger;

    private final EditProfileTagsContract.Presenter tagsPresenter;
    private final List<TagsGroupedByCategory> tabsList = new ArrayList<>();
    private final Map<TagsV2Tab, TagsV2Fragment> fragments = new HashMap<>();
    private final List<Long> itemIds = new ArrayList<>();
    private long nextItemId;

    public TagsV2FragmentStateAdapter(@NonNull Fragment fragment, EditProfileTagsContract.Presenter tagsPresenter) {
        super(fragment);
        this.tagsPresenter = tagsPresenter;
        SkylabApplication.getAppComponent().getTagMenuComponent().inject(this);
    }

    public void setTabsList(List<TagsGroupedByCategory> tabs) {
        tabsList.clear();
        fragments.clear();
        itemIds.clear();
        if (tabs != null) {
            tabsList.addAll(tabs);
        }
        for (int i = 0; i < tabsList.size(); i++) {
            itemIds.add(nextItemId++);
        }
        if (logger != null) {
            logger.d(TAG, "tabs: " + tabsList.size());
        }
        notifyDataSetChanged();
    }

    /** The page of the given tab, once it was created; else null. */
    public TagsV2Fragment getTagFragment(TagsV2Tab tab) {
        return fragments.get(tab);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        TagsGroupedByCategory group = tabsList.get(position);
        TagsV2Fragment fragment = TagsV2Fragment.newInstance(group, tagsPresenter, languageSelectedProvider);
        fragments.put(group.tab, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabsList.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }
}
