/*
 * Fills a sticky header row from an ActivityItem and handles its clicks. bindData writes the
 * summary, the user's display name, a formatted timestamp, the action icon and an optional summary
 * icon loaded with Picasso and tinted with a white-label color. bindData also stores the item,
 * which bindEvent's row click and onAvatarUserClick read later. A row click opens the activity
 * card detail, and a click on the username or action icon passes the mapped user to the adapter
 * listener.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.squareup.picasso.Picasso;

/**
 * Views are injected by ButterKnife through ActivityHeaderViewHolder_ViewBinding. Only txtUsername
 * and ivActionIcon are required there, so the other view fields can be null.
 */
class ActivityHeaderViewHolder extends StickyHeaderViewHolder<ActivityItem> {
    @BindView(R.id.txtUsername)
    TextView txtUsername;
    @BindView(R.id.txtTimeStamp)
    TextView txtTimeStamp;
    @BindView(R.id.ivActionIcon)
    ImageView ivActionIcon;
    @BindView(R.id.ivSummaryIcon)
    ImageView ivSummaryIcon;
    /**
     * Bound to the R.id.txtSummary view even though the field is named txtDescription.
     */
    @BindView(R.id.txtSummary)
    TextView txtDescription;
    /**
     * Item from the last bindData call. It is null until the first bind, and onAvatarUserClick
     * checks for that.
     */
    private ActivityItem activityItem;
    /**
     * May be null, in which case avatar clicks do nothing.
     */
    private StickyHeaderHomeAdapter.Listener listener;

    ActivityHeaderViewHolder(View itemView, StickyHeaderHomeAdapter.Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bindData(ActivityItem data) {
        this.activityItem = data;
        Context context = itemView.getContext();
        if (txtDescription != null) {
            txtDescription.setText(data.summary);
        }
        // The username is only set when the item carries a user; otherwise it is cleared so a
        // recycled row does not keep the previous name.
        if (data.user() != null) {
            UserEntity user = DataMapper.getUser(data.user());
            if (txtUsername != null) {
                txtUsername.setText(user.displayName());
            }
        } else if (txtUsername != null) {
            txtUsername.setText("");
        }
        // When either the timestamp or the view is missing, the text view is left as it was.
        if (data.timestamp != null && txtTimeStamp != null) {
            txtTimeStamp.setText(DateUtils.getDisplayTime(itemView.getContext(), data.timestamp.getTime()));
        }

        // A new loader is created on every bind, and it picks the action icon from the whole item.
        new ActionIconImageLoader(ivActionIcon, context).setImageInIconImageView(data);

        // Summary icon is shown and loaded only when an icon name is present. Otherwise it is set
        // to GONE so it takes no layout space.
        if (!TextUtils.isEmpty(data.summary_icon_name)) {
            if (ivSummaryIcon != null) {
                ivSummaryIcon.setVisibility(View.VISIBLE);
            }
            // AWSUtils builds the image URI from the item's icon path and icon name.
            Uri imageUri = AWSUtils.getUri(data.summaryIconPath, data.summary_icon_name);
            // fit() scales the image to the view's measured size, centerCrop() fills it, and LOW
            // priority lets other queued images load first.
            Picasso.with(context).load(imageUri).fit().centerCrop()
                    .priority(Picasso.Priority.LOW).into(ivSummaryIcon);
            // Tint is applied only when the presenter exists and returns a color string.
            // Color.parseColor takes forms such as "#RRGGBB", so "#FF0000" tints the icon red, and
            // it throws IllegalArgumentException for a string it cannot parse.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                String whiteLabelButtonColorDefaultHex = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
                if (whiteLabelButtonColorDefaultHex != null) {
                    ivSummaryIcon.setColorFilter(Color.parseColor(whiteLabelButtonColorDefaultHex));
                }
            }
        } else {
            if (ivSummaryIcon != null) {
                ivSummaryIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindEvent() {
        // The lambda reads activityItem at click time, so it opens whichever item was bound most
        // recently.
        itemView.setOnClickListener(view -> Navigator.openActivityCardDetail(itemView.getContext(), activityItem));
    }

    /**
     * Both ids are wired to this method in the binding's constructor.
     */
    @OnClick({R.id.txtUsername, R.id.ivActionIcon})
    void onAvatarUserClick() {
        if (listener != null && activityItem != null) {
            // The item's raw user is mapped to a UserEntity before it is handed to the listener.
            UserEntity user = DataMapper.getUser(activityItem.user());
            listener.onUserAvatarClick(user);
        }
    }
}
