package com.belredex.allysian.ui.discover.trending;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.discover.DiscoverTabTypes;
import com.belredex.allysian.ui.discover.trending.adaptermodels.GroupTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PageTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PeopleTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PostTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.viewholders.PostTrendingSearchViewHolder;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.nearby.INearbyAdapterItemClickManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The trending tab of discover: for each block of results (people, groups, pages, posts; in the
 * order of their tabs) a header with "view all", then the block's results. Taps on a result (and
 * on its follow/join button) go to the item click listener with the row's position.
 */
public class TrendingSearchAdapter extends BaseAdapter<BaseTrendingSearchResultAdapterModel, BaseHolder>
        implements INearbyAdapterItemClickManager {

    private final HomeAdapter.Listener postListener;
    private ITrendingSearchAdapterModel.OnClickViewAllListener onClickViewAllListener;
    private INearbyAdapterItemClickManager.OnItemClickListener onItemClickListener;

    public TrendingSearchAdapter(LayoutInflater inflater, HomeAdapter.Listener postListener) {
        super(inflater);
        this.postListener = postListener;
    }

    public HomeAdapter.Listener getPostListener() {
        return postListener;
    }

    public void setOnClickViewAllListener(ITrendingSearchAdapterModel.OnClickViewAllListener listener) {
        this.onClickViewAllListener = listener;
    }

    @Override
    public void setOnItemClickListener(INearbyAdapterItemClickManager.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public INearbyAdapterItemClickManager.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Rebuilds the rows from the blocks, ordered by their tab's order. */
    public void setSearchResults(Map<DiscoverTabTypes, ITrendingSearchAdapterModel> searchResults) {
        List<ITrendingSearchAdapterModel> blocks = new ArrayList<>();
        if (searchResults != null) {
            blocks.addAll(searchResults.values());
        }
        Collections.sort(blocks, (o1, o2) -> Integer.compare(order(o1), order(o2)));
        List<BaseTrendingSearchResultAdapterModel> rows = new ArrayList<>();
        for (ITrendingSearchAdapterModel block : blocks) {
            List<? extends BaseTrendingSearchResultAdapterModel> results = resultsOf(block);
            if (results.isEmpty()) {
                continue;
            }
            rows.add(new BaseTrendingSearchResultAdapterModel.Header(block));
            rows.addAll(results);
        }
        setDataSource(rows);
    }

    private static int order(ITrendingSearchAdapterModel model) {
        return model.getSearchTabInfo() == null || model.getSearchTabInfo().order == null
                ? Integer.MAX_VALUE : model.getSearchTabInfo().order;
    }

    private static List<? extends BaseTrendingSearchResultAdapterModel> resultsOf(ITrendingSearchAdapterModel block) {
        if (block instanceof PeopleTrendingSearchAdapterModel) {
            return ((PeopleTrendingSearchAdapterModel) block).getResultAdapterModels();
        } else if (block instanceof GroupTrendingSearchAdapterModel) {
            return ((GroupTrendingSearchAdapterModel) block).getResultAdapterModels();
        } else if (block instanceof PageTrendingSearchAdapterModel) {
            return ((PageTrendingSearchAdapterModel) block).getResultAdapterModels();
        } else if (block instanceof PostTrendingSearchAdapterModel) {
            return ((PostTrendingSearchAdapterModel) block).getResultAdapterModels();
        }
        return Collections.emptyList();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSource.get(position).getViewType();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BaseTrendingSearchResultAdapterModel.TYPE_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.legacy_a_item_trending_header, parent, false));
            case BaseTrendingSearchResultAdapterModel.TYPE_POST:
                return new PostTrendingSearchViewHolder(inflater.inflate(R.layout.legacy_a_item_trending_result, parent, false), this);
            case BaseTrendingSearchResultAdapterModel.TYPE_GROUP:
                return new GroupTrendingSearchAdapterModel.TrendingSearchResult(inflater.inflate(R.layout.legacy_a_item_trending_result, parent, false), this);
            case BaseTrendingSearchResultAdapterModel.TYPE_PAGE:
                return new PageTrendingSearchAdapterModel.TrendingSearchResult(inflater.inflate(R.layout.legacy_a_item_trending_result, parent, false), this);
            default:
                return new PeopleTrendingSearchAdapterModel.TrendingSearchResult(inflater.inflate(R.layout.legacy_a_item_trending_result, parent, false), this);
        }
    }

    /** A tap on a result row. */
    public void notifyItemClicked(int position) {
        if (onItemClickListener != null && position >= 0) {
            onItemClickListener.onItemClick(position);
        }
    }

    /** A tap on a result's follow/join button. */
    public void notifyFollowClicked(int position) {
        if (onItemClickListener instanceof INearbyAdapterItemClickManager.OnPeopleItemClickListener && position >= 0) {
            ((INearbyAdapterItemClickManager.OnPeopleItemClickListener) onItemClickListener).onFollowOrUnfollow(position);
        }
    }

    class HeaderHolder extends BaseHolder<BaseTrendingSearchResultAdapterModel> {
        private final TextView tvHeader;

        HeaderHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvTrendingHeader);
            itemView.findViewById(R.id.tvTrendingViewAll).setOnClickListener(v -> {
                if (onClickViewAllListener != null && data != null) {
                    onClickViewAllListener.onViewAllClicked(data.getData());
                }
            });
        }

        @Override
        public void bindData(BaseTrendingSearchResultAdapterModel row) {
            ITrendingSearchAdapterModel block = row.getData();
            if (block.getSearchTabInfo() != null && block.getSearchTabInfo().title != null) {
                tvHeader.setText(block.getSearchTabInfo().title);
            } else if (block.getSearchTabType() != null) {
                tvHeader.setText(block.getSearchTabType().getTitleResId());
            }
        }
    }
}
