package com.belredex.allysian.ui.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The shared part of the near-me result lists (people, groups, places, offers, events, pages): a
 * pull-to-refresh list with paging whose search the subclass runs through the presenter, and whose
 * rows show the result's name.
 */
public abstract class NearbyBaseListFragment<M> extends BaseFragment implements INearbySearchResultHolder<M>,
        INearbyListConnectionsPresenter.INearbySearchListener, IDoubleTapMainTabIcon,
        SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerViewAdapter.RequestToLoadMoreListener {

    protected NearbyListConnectionsView activity;
    protected INearbyListConnectionsPresenter presenter;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected final ResultAdapter adapter = new ResultAdapter();
    protected EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    private List<M> searchResults;
    private String lastSearchTag;
    private List<Long> lastAudienceIds;

    /** Runs the search; refreshList starts again from the first page. */
    protected abstract void search(String query, List<Long> audienceIds, boolean refreshList);

    /** The text a result row shows. */
    protected abstract String titleOf(M model);

    /** A tap on a result row. */
    protected void onResultClick(M model) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_people_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = view.findViewById(R.id.rvNearbyPeople);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), adapter, this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(endlessRecyclerViewAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        if (presenter != null) {
            search(searchTags(), lastAudienceIds, true);
        }
        return view;
    }

    @Override
    public void performSearch(INearbyListConnectionsPresenter presenter, SearchParamters searchParamters) {
        if (presenter != null) {
            this.presenter = presenter;
            search(searchTags(), lastAudienceIds, true);
        }
    }

    @Override
    public List<M> getSearchResults() {
        return searchResults;
    }

    @Override
    public void setSearchResults(List<M> results) {
        searchResults = null;
        addSearchResults(results);
    }

    @Override
    public void addSearchResults(List<M> results) {
        if (searchResults == null) {
            searchResults = new LinkedList<>();
        }
        if (results != null) {
            searchResults.addAll(results);
        }
        adapter.notifyDataSetChanged();
        if (endlessRecyclerViewAdapter != null) {
            endlessRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void areMoreResultsAvailable(boolean moreResults) {
        if (endlessRecyclerViewAdapter != null) {
            endlessRecyclerViewAdapter.onDataReady(moreResults);
        }
    }

    @Override
    public void searchComplete() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            if (endlessRecyclerViewAdapter != null) {
                endlessRecyclerViewAdapter.onDataReady(true);
            }
            search(searchTags(), lastAudienceIds, true);
        } else if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            search(searchTags(), lastAudienceIds, false);
        }
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    // ---- INearbySearchListener ----

    @Override
    public void showProgress() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showView() {
        if (getView() != null) getView().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        if (getView() != null) getView().setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public String lastSearchTag() {
        return lastSearchTag;
    }

    @Override
    public List<Long> lastAudienceIds() {
        return lastAudienceIds;
    }

    /** The host's search text (as the post and trending lists read it), kept as the last one searched. */
    private String searchTags() {
        if (activity != null) {
            lastSearchTag = activity.getSearchTags();
            lastAudienceIds = activity.getAudienceIds();
        }
        return lastSearchTag;
    }

    /** The search text and audiences the next searches use. */
    public void setSearch(String searchTag, List<Long> audienceIds) {
        this.lastSearchTag = searchTag;
        this.lastAudienceIds = audienceIds != null ? new ArrayList<>(audienceIds) : null;
    }

    /** One row a result: its name; a tap goes to onResultClick. */
    protected class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            row.setTextSize(16);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            M model = searchResults.get(position);
            String title = titleOf(model);
            ((TextView) holder.itemView).setText(title != null ? title : "");
            holder.itemView.setOnClickListener(v -> onResultClick(model));
        }

        @Override
        public int getItemCount() {
            return searchResults == null ? 0 : searchResults.size();
        }
    }
}
