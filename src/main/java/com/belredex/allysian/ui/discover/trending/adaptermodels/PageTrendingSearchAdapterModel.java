package com.belredex.allysian.ui.discover.trending.adaptermodels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.DiscoverTabTypes;
import com.belredex.allysian.ui.discover.trending.BaseTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.TrendingSearchAdapter;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.nearby.*;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The PAGES block of the trending results: the tab it stands for and its results.
 */
public class PageTrendingSearchAdapterModel implements ITrendingSearchAdapterModel {

    private final DiscoverActivity.DiscoverTabInfo tabInfo;
    private final List<NearbyPagesAdapterModel> results = new ArrayList<>();

    public PageTrendingSearchAdapterModel(DiscoverActivity.DiscoverTabInfo tabInfo, List<NearbyPagesAdapterModel> results) {
        this.tabInfo = tabInfo;
        if (results != null) {
            this.results.addAll(results);
        }
    }

    @Override
    public DiscoverTabTypes getSearchTabType() {
        return DiscoverTabTypes.PAGES;
    }

    @Override
    public DiscoverActivity.DiscoverTabInfo getSearchTabInfo() {
        return tabInfo;
    }

    public List<NearbyPagesAdapterModel> getResults() {
        return results;
    }

    /** One row per result, in the order they came. */
    public List<PageTrendingSearchResultAdapterModel> getResultAdapterModels() {
        List<PageTrendingSearchResultAdapterModel> rows = new ArrayList<>();
        for (NearbyPagesAdapterModel result : results) {
            rows.add(new PageTrendingSearchResultAdapterModel(this, result));
        }
        return rows;
    }

    /** The row of one result: picture, name, place or description, and follow/join. */
    public static class TrendingSearchResult extends BaseHolder<BaseTrendingSearchResultAdapterModel> {

        @Inject
        VerifiedUserLayoutContract.IActivityItemUserNameFormatter userNameFormatter;

        final ImageView ivImage;
        final TextView tvTitle;
        final TextView tvSubtitle;
        final TextView tvFollow;
        private final TrendingSearchAdapter adapter;

        public TrendingSearchResult(View itemView, TrendingSearchAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            ivImage = itemView.findViewById(R.id.ivTrendingImage);
            tvTitle = itemView.findViewById(R.id.tvTrendingTitle);
            tvSubtitle = itemView.findViewById(R.id.tvTrendingSubtitle);
            tvFollow = itemView.findViewById(R.id.tvTrendingFollow);
            SkylabApplication.getAppComponent().getCardComponent().inject(this);
            itemView.setOnClickListener(v -> adapter.notifyItemClicked(getAdapterPosition()));
            tvFollow.setOnClickListener(v -> adapter.notifyFollowClicked(getAdapterPosition()));
        }

        @Override
        public void bindData(BaseTrendingSearchResultAdapterModel row) {
            com.altazo.sdk.responses.AlbumFullResponse album = ((PageTrendingSearchResultAdapterModel) row).getAltazoData();
            tvTitle.setText(album.getTitle());
            tvSubtitle.setText(album.getDescription());
            tvFollow.setText(Boolean.TRUE.equals(album.isAlbumMember()) ? R.string.legacy_a_member : R.string.legacy_a_join);
            Glide.with(itemView.getContext()).load(album.getCoverAsset() == null ? null : album.getCoverAsset().getFullURL()).into(ivImage);
        }
    }
}
