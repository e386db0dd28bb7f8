/*
 * Shows tags in a RecyclerView as rows, one row per tag group, and narrows them by a title filter.
 * Callers push data through setTags and filterTags; both rebuild the rows with filterTagList and
 * hand them to TagsMenuSelectAdapter, and rows built before the view exists are applied in
 * onViewCreated. Tag clicks go to the listener set by setListener, and pull-to-refresh is passed
 * to the hosting TagMenuSelectActivity.
 */
package com.belredex.allysian.ui.tags;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TagsSelectFragment extends NewBaseFragment implements TagsMenuSelectAdapter.Listener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_Tags)
    public RecyclerView recycler_Tags;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    private TagsMenuSelectAdapter tagsMenuAdapter;
    private List<Tags> tags;
    private TagsMenuSelectAdapter.Listener listener;
    /**
     * Last applied filter; empty means no filtering, and setTags reapplies it.
     */
    private String filterString = "";
    /**
     * Rows last built, kept so onViewCreated can give them to an adapter created after setTags
     * ran.
     */
    private List<List<Tags>> tagList = new ArrayList<>();

    /**
     * Arguments are attached only when args is non-null.
     */
    public static TagsSelectFragment newInstance(Context context, Bundle args) {
        TagsSelectFragment tagsMenuFragment = (TagsSelectFragment) Fragment.instantiate(context, TagsSelectFragment.class.getName());

        if (args != null) tagsMenuFragment.setArguments(args);
        return tagsMenuFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tags_layout;
    }

    @Override
    public void onRefresh() {
        // Only a TagMenuSelectActivity host is told about the refresh; other hosts ignore it.
        FragmentActivity activity = getActivity();
        if(activity instanceof TagMenuSelectActivity){
            ((TagMenuSelectActivity) activity).onRefresh();
        }
    }

    public void setListener(TagsMenuSelectAdapter.Listener listener){
        this.listener = listener;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
        // Rows are rebuilt when tags are set, so filterString is applied again here to keep the
        // rows narrowed by the current title filter.
        List<Tags> sourceTags = tags;
        if (!StringUtil.isEmptyString(filterString) && tags != null) {
            sourceTags = new ArrayList<>();
            for (Tags tag : tags) {
                if (tag.title.toLowerCase().contains(filterString.toLowerCase())) {
                    sourceTags.add(tag);
                }
            }
        }
        List<List<Tags>> tagList = filterTagList(sourceTags);
        this.tagList = tagList;
        if (tagsMenuAdapter != null) tagsMenuAdapter.setDataSource(tagList);
        // Stops the refresh spinner once new tags arrive.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        superOnViewCreated(view, savedInstanceState);
        AltazoManager.getInstance().sendAnalytics("Usage", "Tags", "Loaded");
        tagsMenuAdapter = new TagsMenuSelectAdapter(getActivity().getLayoutInflater(), this);
        recycler_Tags.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recycler_Tags.setAdapter(tagsMenuAdapter);

        // Applies rows that were built before the adapter existed, when their count differs from
        // the adapter's item count.
        if (tagList != null && tagList.size() != tagsMenuAdapter.getItemCount()) {
            tagsMenuAdapter.setDataSource(tagList);
        }
        recycler_Tags.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    protected void superOnViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns early when the filter is unchanged or the adapter is missing; in the second case
     * filterString keeps its old value, so a later setTags applies the old filter, not this one.
     */
    public void filterTags(String tagsNameFilter) {
        if (filterString.equals(tagsNameFilter)) return;
        if (tagsMenuAdapter == null) return;

        List<Tags> filteredList = new ArrayList<>();
        // An empty filter rebuilds the rows from all tags.
        if (StringUtil.isEmptyString(tagsNameFilter)) {
            List<List<Tags>> tagList = filterTagList(tags);
            this.tagList = tagList;
            if (tagsMenuAdapter != null) tagsMenuAdapter.setDataSource(tagList);
            filterString = tagsNameFilter;
            return;
        } else {
            if (tags != null && tags.size() > 0) {
                for (Tags tag : tags) {
                    if (tag.title.toLowerCase().contains(tagsNameFilter.toLowerCase())) {
                        filteredList.add(tag);
                    }
                }
            }
        }

        List<List<Tags>> tagList = filterTagList(filteredList);
        this.tagList = tagList;
        if (tagsMenuAdapter != null) tagsMenuAdapter.setDataSource(tagList);
        filterString = tagsNameFilter;
    }

    /**
     * Groups tags into rows by tag_group.title: groups are ordered by sorting the first tag seen
     * in each with TagsComparator, and each row is sorted by title. If no tag has a group title,
     * the whole list becomes one unsorted row; otherwise tags without one are left out. E.g. A in
     * g2, B in g1 and C without a group give rows for g1 and g2, and C is dropped.
     */
    private List<List<Tags>> filterTagList(List<Tags> tags) {
        List<List<Tags>> allTagList = new ArrayList<>();
        if (tags == null) return allTagList;

        HashMap<String, String> tagGroups = new HashMap<>();
        List<Tags> groupTitleTags = new ArrayList<>();
        for (Tags t : tags) {
            if (t.tag_group != null && t.tag_group.title != null) {
                // The map serves as a set of seen group titles, so only the first tag of each
                // group is kept as its representative.
                if (tagGroups.get(t.tag_group.title) == null) {
                    tagGroups.put(t.tag_group.title, t.tag_group.title);
                    groupTitleTags.add(t);
                }
            }
        }

        Collections.sort(groupTitleTags, new TagsComparator());
        if (tagGroups.keySet().size() == 0) {
            allTagList.add(tags);
        } else {
            for (Tags groupTitle : groupTitleTags) {
                String value = groupTitle.tag_group.title;
                List<Tags> rowTags = new ArrayList<>();
                for (Tags t : tags) {
                    if (t.tag_group == null || t.tag_group.title == null) continue;

                    if (t.tag_group.title.equals(value)) {
                        rowTags.add(t);
                    }
                }

                if (rowTags.size() > 0) {
                    Collections.sort(rowTags, (tags1, t1) -> tags1.title.compareTo(t1.title));
                    allTagList.add(rowTags);
                }
            }

        }

        return allTagList;
    }

    public void release() {
        if (tagsMenuAdapter != null) tagsMenuAdapter.release();
    }

    /**
     * Forwards without a null check, so setListener must be called before any tag is clicked.
     */
    @Override
    public void onTagClick(Tags tag, List<Tags> listSelectedTags, List<Tags> listDeselectedTags, boolean isRequiredGroupsSelected) {
        listener.onTagClick(tag, listSelectedTags, listDeselectedTags, isRequiredGroupsSelected);
    }

    /**
     * Load notifications from the adapter are ignored here.
     */
    @Override
    public void onTagsLoaded(List<Tags> listSelectedTags, List<Tags> listDeselectedTags, boolean isRequiredGroupsSelected) {

    }
}
