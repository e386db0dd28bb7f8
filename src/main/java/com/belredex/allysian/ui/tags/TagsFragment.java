package com.belredex.allysian.ui.tags;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** One tab of the tags menu: its tags, filtered by the search text; a tap goes to the listener. */
public class TagsFragment extends NewBaseFragment implements IDoubleTapMainTabIcon {

    private final List<Tags> tags = new ArrayList<>();
    private TagsMenuAdapter.Listener listener;
    private TagsMenuAdapter adapter;
    private RecyclerView recyclerView;
    private String filter = "";

    public static TagsFragment newInstance(Context context, Bundle args) {
        TagsFragment fragment = (TagsFragment) Fragment.instantiate(context, TagsFragment.class.getName());
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tags_menu_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rvTagsMenuList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TagsMenuAdapter(getLayoutInflater(), listener);
        recyclerView.setAdapter(adapter);
        show();
        super.onViewCreated(view, savedInstanceState);
    }

    public void setListener(TagsMenuAdapter.Listener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    public void setTags(List<Tags> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
        show();
    }

    public List<Tags> getTags() {
        return tags;
    }

    /** Keeps only the tags whose title holds the keyword; an empty keyword shows them all. */
    public void filterTags(String keyword) {
        filter = keyword == null ? "" : keyword.trim().toLowerCase(Locale.getDefault());
        show();
    }

    private void show() {
        if (adapter == null) {
            return;
        }
        List<Tags> shown = new ArrayList<>();
        for (Tags tag : tags) {
            if (filter.isEmpty() || (tag.title != null && tag.title.toLowerCase(Locale.getDefault()).contains(filter))) {
                shown.add(tag);
            }
        }
        adapter.setDataSource(shown);
    }

    public void release() {
        listener = null;
        if (adapter != null) {
            adapter.setListener(null);
        }
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
