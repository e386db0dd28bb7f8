/*
 * Fills a sticky body row from an ActivityItem and handles its buttons. bindData sets the like
 * checkbox and a singular or plural likes label, the comment count and the report button's
 * visibility, and it loads the cover image with Glide as a circle. bindData also stores the item
 * and its like state in activityItem and isLike, which the click handlers read afterwards. Like
 * and report taps go to the adapter listener with the id of the locally stored user. Comment,
 * likes-count and row taps open screens through Navigator.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.help.GlideHelp;

import timber.log.Timber;

/**
 * All click handlers depend on bindData having been called, because they act on the stored
 * activityItem.
 */
@Deprecated
class ActivityItemViewHolder extends StickyItemViewHolder<ActivityItem> {
    @BindView(R.id.ivBackgroundCover)
    ImageView ivActionCover;
    @BindView(R.id.cbxLikeCount)
    AppCompatCheckBox cbxLikeCount;
    @BindView(R.id.ivCommentIcon)
    AppCompatImageView ivCommentIcon;
    @BindView(R.id.commentCounter)
    TextView tvCommentCounter;
    @BindView(R.id.txtLikesCount)
    TextView txtLikesCount;
    @BindView(R.id.ivReportButton)
    ImageView ivReportButton;
    @BindView(R.id.youtube_player_list)
    YouTubePlayerView tubePlayerView;
    private ActivityItem activityItem;
    private StickyHeaderHomeAdapter.Listener listener;
    /**
     * Like state reported by the server for the bound item, where any userLiked above zero counts
     * as liked. onLikeButtonClick puts the checkbox back to this value after each tap.
     */
    private boolean isLike = false;

    ActivityItemViewHolder(View itemView, StickyHeaderHomeAdapter.Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bindData(ActivityItem data) {
        Resources resources = itemView.getResources();
        this.activityItem = data;
        Context context = itemView.getContext();
        if (cbxLikeCount != null) {
            // The box is checked exactly when userLiked is positive, so 0 or a negative value
            // leaves it unchecked.
            if (data.userLiked > 0) {
                cbxLikeCount.setChecked(true);
            } else {
                cbxLikeCount.setChecked(false);
            }
        }
        isLike = data.userLiked > 0;
        if (txtLikesCount != null) {
            // likes() is a string, so it is parsed to choose the string resource. "1" selects the
            // singular resource, while "0" or "5" select the plural one, and both format the raw
            // string.
            if (Long.parseLong(data.likes()) == 1) {
                txtLikesCount.setText(resources.getString(R.string.recognition_wall_activity_card_number_of_like, data.likes()));
            } else {
                txtLikesCount.setText(resources.getString(R.string.recognition_wall_activity_card_number_of_likes, data.likes()));
            }
        }
        // The checkbox label shows the same raw like count.
        cbxLikeCount.setText(String.valueOf(data.likes()));
        if (tvCommentCounter != null) {
            tvCommentCounter.setText(data.commentCount());
        }
        // The report button is shown only for highlight "user". An empty highlight hides it.
        if (ivReportButton != null) {
            if (!TextUtils.isEmpty(data.highlight) && data.highlight.equals("user")) {
                ivReportButton.setVisibility(View.VISIBLE);
            } else {
                ivReportButton.setVisibility(View.GONE);
            }
        }

        // AWSUtils is called with a null second argument here, and the resulting URI is logged at
        // debug level.
        Uri imageUri = AWSUtils.getUri(data.getImageUrl(), null);
        Timber.d(imageUri.toString());

        // Glide loads only when GlideHelp accepts the context. Otherwise ivActionCover keeps
        // whatever image it already had.
        if (GlideHelp.isValidContextForGlide(context)) {
            // The placeholder is shown while loading and on error. centerCrop is applied first and
            // then the circle crop.
            Glide.with(context)
                    .load(imageUri)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bg_white_place_holder_radius)
                            .centerCrop()
                            .error(R.drawable.bg_white_place_holder_radius)
                            .apply(RequestOptions.circleCropTransform()))
                    .into(ivActionCover);
        }
    }

    @Override
    public void bindEvent() {
        // The lambda reads activityItem at click time, so it uses the most recently bound item.
        itemView.setOnClickListener(view -> Navigator.openActivityCardDetail(itemView.getContext(), activityItem));
    }

    @OnClick(R.id.cbxLikeCount)
    void onLikeButtonClick() {
        if (cbxLikeCount != null
                && listener != null
                && activityItem != null) {
            // The liker is the locally stored user, not the item's author.
            String userId = UserDBEntity.get().user_id;
            // The widget has already toggled the box to the requested state; tell the listener,
            // then put back the server state from isLike until new data is bound.
            listener.onLikeClick(userId, activityItem.activityId(), cbxLikeCount.isChecked());
            cbxLikeCount.setChecked(isLike);
        }
    }

    /**
     * Neither id is a field of this holder, but the binding still requires both views and attaches
     * this handler to them.
     */
    @OnClick({R.id.txtUsername, R.id.ivActionIcon})
    void onAvatarUserClick() {
        if (listener != null && activityItem != null) {
            UserEntity user = DataMapper.getUser(activityItem.user());
            listener.onUserAvatarClick(user);
        }
    }

    @OnClick(R.id.ivCommentIcon)
    void onCommentButtonClick() {
        // Passes the stored item as it is, without any null check.
        Navigator.openActivityCardDetailToComment(itemView.getContext(), activityItem);
    }

    @OnClick(R.id.txtLikesCount)
    void onLikesCountClick() {
        // The liker list is keyed by the author's user_id and the activity id, and it is skipped
        // when the item has no user.
        if (activityItem.user() != null) {
            String userId = activityItem.user().user_id;
            Navigator.openLikerActivity(itemView.getContext(), userId, activityItem.activityId());
        }
    }

    @OnClick(R.id.ivReportButton)
    void onReportButtonClick() {
        if (listener != null && activityItem != null) {
            // The report is filed under the locally stored user's id.
            String userId = UserDBEntity.get().user_id;
            listener.onReportButtonClick(userId, activityItem.activityId());
        }
    }
}
