package com.belredex.allysian.ui.discover.trending.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.discover.trending.BaseTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.TrendingSearchAdapter;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PostTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.utils.AWSUtils;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

/**
 * The row of a trending post: its picture, its author (or the page it was posted as) with the
 * verified badge, and its summary. A tap opens the post.
 */
public class PostTrendingSearchViewHolder extends BaseHolder<BaseTrendingSearchResultAdapterModel> {

    @Inject
    VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;

    @Inject
    VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter;

    private final ImageView ivImage;
    private final TextView tvTitle;
    private final TextView tvSubtitle;

    public PostTrendingSearchViewHolder(View itemView, TrendingSearchAdapter adapter) {
        super(itemView);
        ivImage = itemView.findViewById(R.id.ivTrendingImage);
        tvTitle = itemView.findViewById(R.id.tvTrendingTitle);
        tvSubtitle = itemView.findViewById(R.id.tvTrendingSubtitle);
        itemView.findViewById(R.id.tvTrendingFollow).setVisibility(View.GONE);
        SkylabApplication.getAppComponent().getCardComponent().inject(this);
        activityItemUserNameFormatter.setContentProviderContext(itemView.getContext());
        activityItemPageNameFormatter.setContentProviderContext(itemView.getContext());
        itemView.setOnClickListener(v -> adapter.notifyItemClicked(getAdapterPosition()));
    }

    @Override
    public void bindData(BaseTrendingSearchResultAdapterModel row) {
        ActivityItem item = ((PostTrendingSearchResultAdapterModel) row).getActivityItem();
        CharSequence pageName = activityItemPageNameFormatter.getFormattedNameAsSpannable(item);
        if (pageName != null && pageName.length() > 0) {
            tvTitle.setText(pageName);
        } else {
            tvTitle.setText(item.user() == null ? null : activityItemUserNameFormatter.getFormattedName(item.user(), item));
        }
        tvSubtitle.setText(item.summary);
        Glide.with(itemView.getContext()).load(AWSUtils.getUri(item.image_path, item.image_name)).into(ivImage);
    }
}
