package com.belredex.allysian.ui.tags.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.data.database.homedata.tagsv2.TagsGroupedByCategory;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Container;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import java.util.List;
import java.util.Map;

/**
 * One page of the tag menu: the tags of one group (tab), selectable through the presenter.
 */
public class TagsV2Fragment extends Fragment {

    private TagsGroupedByCategory group;
    private EditProfileTagsContract.Presenter tagsPresenter;
    private ILanguageSelectedProvider languageSelectedProvider;
    private TagsV2Adapter adapter;

    public static TagsV2Fragment newInstance(TagsGroupedByCategory group, EditProfileTagsContract.Presenter tagsPresenter,
                                             ILanguageSelectedProvider languageSelectedProvider) {
        TagsV2Fragment fragment = new TagsV2Fragment();
        fragment.group = group;
        fragment.tagsPresenter = tagsPresenter;
        fragment.languageSelectedProvider = languageSelectedProvider;
        return fragment;
    }

    public TagsGroupedByCategory getGroup() {
        return group;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new TagsV2Adapter(inflater, languageSelectedProvider, tagsPresenter);
        if (group != null) {
            adapter.appendItems(group.topLevelTags);
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** Unselects every tag of this page's group and tells the presenter of each. */
    public void clearAll() {
        if (tagsPresenter != null && group != null && group.tab != null) {
            Map<String, List<TagsV2Container>> selected = tagsPresenter.getSelectedTagsV2();
            List<TagsV2Container> cleared = selected != null ? selected.remove(group.tab.getTabName()) : null;
            if (cleared != null) {
                for (TagsV2Container tag : cleared) {
                    tagsPresenter.tagV2Toggled(tag, false); // as a tap that drops it
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
