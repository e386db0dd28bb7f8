/*
 * Shows a channel's title, summary, subscriber count and a follow button whose label, colors and
 * visibility depend on whether the channel is followed, paid or subscribed. The views are bound in
 * onFinishInflate, so setData and the hide methods work only after inflation. setData also stores
 * the channel, and a tap on the follow button reaches the registered listener only once a channel
 * has been set.
 */
package com.belredex.allysian.ui.tournament.tournaments.details;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.UIUtils;

public class TournamentDetailsHeaderLayout extends LinearLayout {

    private OnFollowClickListener followClickListener;

    @BindView(R.id.txtTitleChannel)
    TextView tvTitle;
    @BindView(R.id.txtSummaryChannel)
    TextView tvSummary;
    @BindView(R.id.txtFollow)
    TextView tvFollow;
    @BindView(R.id.txtSubscription)
    TextView tvSubscription;
    @BindView(R.id.txtSubscribres)
    TextView tvSubscribe;

    /**
     * Kept only so onClickFollow can tell whether data has been set; no other method reads it.
     */
    private ChannelDetail cChannel;

    public TournamentDetailsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setData(ChannelDetail mChannel) {
        this.cChannel = mChannel;
        // The follow button is reset to visible each call because an earlier paid, unsubscribed
        // channel may have hidden it.
        tvFollow.setVisibility(VISIBLE);

        if (mChannel.followed) {
            tvFollow.setText(getContext().getString(R.string.btn_following));
            tvFollow.setBackgroundResource(R.drawable.bg_round_corners_following);
            // When a branding color exists the two states swap colors: followed shows the fixed
            // follow color as text on a branding-colored background, while unfollowed shows
            // branding-colored text on a fixed-color background.
            String color = getColorBrandingLink();
            if (!TextUtils.isEmpty(color)) {
                tvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.payment_folow_color));
                tvFollow.setBackground(UIUtils.getLayerListChannel(getContext(), Color.parseColor(color)));
            }
        } else {
            tvFollow.setText(getContext().getString(R.string.btn_follow));
            tvFollow.setBackgroundResource(R.drawable.bg_round_corners_follow);
            String color = getColorBrandingLink();
            if (!TextUtils.isEmpty(color)) {
                tvFollow.setTextColor(Color.parseColor(color));
                tvFollow.setBackground(UIUtils.getLayerListChannel(getContext(), ContextCompat.getColor(getContext(), R.color.payment_folow_color)));
            }
        }

        // Only a price above zero counts as paid: "4.99" enters the branch, while "0" or an empty
        // price keeps the follow button as set above and leaves the subscription view untouched.
        if (!TextUtils.isEmpty(mChannel.price)) {
            if (Float.parseFloat(mChannel.price) > 0) {
                // A live subscription (subscribed with no unsubscribe_at) turns the follow button
                // into an unsubscribe button. A missing subscription, or one with a scheduled end,
                // hides the follow button and shows the subscription view instead.
                if (mChannel.subscribed && TextUtils.isEmpty(mChannel.unsubscribe_at)) {
                    tvFollow.setText(getContext().getString(R.string.btn_unsubscribe));
                    tvSubscription.setVisibility(GONE);
                } else {
                    tvFollow.setVisibility(GONE);
                    tvSubscription.setVisibility(VISIBLE);
                }
            }
        }

        tvTitle.setText(mChannel.title);
        tvTitle.setVisibility(mChannel.hide_title ? GONE : VISIBLE);
        tvSummary.setText(mChannel.summary);
        // The follower count is formatted into the subscribers string resource.
        tvSubscribe.setText(getContext().getString(R.string.txt_subscribers, mChannel.follower_count));
    }

    /**
     * Collapses the title by setting its height to 0 as well as GONE, and restores WRAP_CONTENT
     * when shown. This overrides the visibility setData derived from hide_title.
     */
    public void hideTitle(boolean isHide) {
        ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();
        layoutParams.height = isHide ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        tvTitle.setLayoutParams(layoutParams);
        tvTitle.setVisibility(isHide ? GONE : VISIBLE);
    }

    /**
     * Hides or shows the follow button and the subscriber count together; the subscription view is
     * not affected.
     */
    public void hideFollowers(boolean isHide) {
        ViewGroup.LayoutParams layoutParams = tvFollow.getLayoutParams();
        layoutParams.height = isHide ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        tvFollow.setLayoutParams(layoutParams);
        tvFollow.setVisibility(isHide ? GONE : VISIBLE);

        ViewGroup.LayoutParams layoutParams1 = tvSubscribe.getLayoutParams();
        layoutParams1.height = isHide ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        tvSubscribe.setLayoutParams(layoutParams1);
        tvSubscribe.setVisibility(isHide ? GONE : VISIBLE);
    }

    // Main white-label branding color, or null when no settings are loaded
    private String getColorBrandingLink() {
        return (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) ? WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain() : null;
    }

    @OnClick(R.id.txtFollow)
    public void onClickFollow() {
        // Taps before setData are ignored even when a listener is registered.
        if (cChannel != null) {
            if (followClickListener != null) {
                followClickListener.onFollowClicked();
            }
        }
    }

    public void setOnFollowListener(OnFollowClickListener listener) {
        followClickListener = listener;
    }

    interface OnFollowClickListener {
        void onFollowClicked();
    }
}
