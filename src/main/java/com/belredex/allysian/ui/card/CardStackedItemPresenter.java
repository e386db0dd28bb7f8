package com.belredex.allysian.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.utils.AWSUtils;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.adapters.AltazoRecyclerPresenter;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

/**
 * One activity of a stacked card's list: the poster's formatted name, the picture, the summary
 * and the likes. Tapping the row opens the activity; the like icon is an embedded click (the
 * screen likes or unlikes).
 */
public class CardStackedItemPresenter extends AltazoRecyclerPresenter<ActivityItem, CardStackedItemPresenter.ViewHolder> {

    public CardStackedItemPresenter(AltazoRecyclerAdapter<ActivityItem> adapter) {
        super(adapter);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, ActivityItem item, int position) {
        holder.bind(item);
        applyOnClickSupport(holder, item, position);
        applyEmbeddedItemOnClickSupport(holder, item, holder.ivLike, position);
    }

    @Override
    protected int getLayout() {
        return R.layout.legacy_a_item_card_stacked;
    }

    @Override
    protected ViewHolder createViewHolder(int layout, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Inject
        VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;

        final TextView tvUserName;
        final ImageView ivImage;
        final TextView tvSummary;
        final ImageView ivLike;
        final TextView tvLikesNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tvStackedUserName);
            ivImage = itemView.findViewById(R.id.ivStackedImage);
            tvSummary = itemView.findViewById(R.id.tvStackedSummary);
            ivLike = itemView.findViewById(R.id.ivLike);
            tvLikesNumber = itemView.findViewById(R.id.tvLikesNumber);
            SkylabApplication.getAppComponent().getCardComponent().inject(this);
            activityItemUserNameFormatter.setContentProviderContext(itemView.getContext());
        }

        void bind(ActivityItem item) {
            activityItemUserNameFormatter.setDynamicImageTextLineHeight(tvUserName.getLineHeight());
            tvUserName.setText(item.user() == null ? null : activityItemUserNameFormatter.getFormattedName(item.user(), item));
            tvSummary.setText(item.summary);
            tvLikesNumber.setText(item.likes());
            ivLike.setSelected(item.userLiked == 1);
            ivLike.setAlpha(item.userLiked == 1 ? 1f : 0.5f);
            Glide.with(itemView.getContext()).load(AWSUtils.getUri(item.image_path, item.image_name)).into(ivImage);
        }
    }
}
