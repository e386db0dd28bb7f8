/*
 * Header view for a channel details screen. After inflation its five text views are bound by id.
 * setData then fills them from a ChannelDetail and decides how the follow button looks. The follow
 * button's text, background and colors come from the followed flag and an optional branding color.
 * On a paid channel, the button either becomes an unsubscribe button or is hidden in favour of the
 * subscription view. hideTitle and hideFollowers collapse views by zeroing their height as well as
 * setting GONE. Taps on the follow button reach the registered listener only after setData has
 * stored a channel.
 */
package com.belredex.allysian.ui.channel.details;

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

public class ChannelDetailsHeaderLayout extends LinearLayout {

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

    private OnFollowClickListener followClickListener;
    /**
     * Set only by setData. onClickFollow treats a non-null value as "data has been shown" and
     * ignores taps before that.
     */
    private ChannelDetail cChannel; // Current Channel

    public ChannelDetailsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so the fields stay null until this bind;
        // calling setData earlier would fail on tvTitle.
        ButterKnife.bind(this);
    }

    public void setData(ChannelDetail mChannel) {
        this.cChannel = mChannel;
        // The title is hidden first and its final visibility is set from hide_title at the end, so
        // any early exit from the styling above would leave it hidden.
        tvTitle.setVisibility(GONE);
        tvFollow.setVisibility(VISIBLE);
        // Followed: text uses payment_folow_color and the rounded layer list takes the branding
        // color. Unfollowed swaps the two colors. A null or empty branding color leaves the
        // drawable resource's defaults.
        if (mChannel.followed) {
            tvFollow.setText(getContext().getString(R.string.btn_following));
            tvFollow.setBackgroundResource(R.drawable.bg_round_corners_following);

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
        // The paid check runs after the follow styling so it can override it. Price "4.99" counts
        // as paid; "0" or empty leaves the follow button as styled. Subscribed with no
        // unsubscribe_at means an active subscription: the button reads unsubscribe. Any other
        // case hides it and shows tvSubscription. Free channels never touch tvSubscription here.
        if (!TextUtils.isEmpty(mChannel.price) && Float.parseFloat(mChannel.price) > 0) {
            if (mChannel.subscribed && TextUtils.isEmpty(mChannel.unsubscribe_at)) {
                tvFollow.setText(getContext().getString(R.string.btn_unsubscribe));
                tvSubscription.setVisibility(GONE);
            } else {
                tvFollow.setVisibility(GONE);
                tvSubscription.setVisibility(VISIBLE);
            }
        }

        tvTitle.setText(mChannel.title);
        tvTitle.setVisibility(mChannel.hide_title ? GONE : VISIBLE);

        tvSummary.setText(mChannel.summary);
        // follower_count is formatted into the txt_subscribers string resource.
        tvSubscribe.setText(getContext().getString(R.string.txt_subscribers, mChannel.follower_count));
    }

    public void hideTitle(boolean isHide) {
        ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
        // Height is zeroed as well as GONE. Restoring sets WRAP_CONTENT, discarding any fixed
        // height from the layout.
        params.height = isHide ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
        tvTitle.setLayoutParams(params);
        tvTitle.setVisibility(isHide ? GONE : VISIBLE);
    }

    /**
     * The first block acts on tvFollow and the second on tvSubscribe.
     */
    public void hideFollowers(boolean isHide) {
        // Follow Channel
        ViewGroup.LayoutParams params = tvFollow.getLayoutParams();
        // hideFollowers(false) makes tvFollow visible even when setData hid it for a paid,
        // unsubscribed channel.
        params.height = isHide ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
        tvFollow.setLayoutParams(params);
        tvFollow.setVisibility(isHide ? GONE : VISIBLE);

        params = tvSubscribe.getLayoutParams();
        params.height = isHide ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
        tvSubscribe.setLayoutParams(params);
        tvSubscribe.setVisibility(isHide ? GONE : VISIBLE);
    }

    /**
     * Returns null when no white-label presenter is available, which setData treats the same as an
     * empty color and keeps default styling.
     */
    private String getColorBrandingLink() {
        return WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null ? WhiteLabelSettingActivity
                .whiteLabelSettingPresenter().colorMain() : null;
    }

    @OnClick({R.id.txtFollow})
    public void onClickFollow() {
        // Both a stored channel and a listener are required; otherwise the tap is silently
        // dropped.
        if (cChannel != null && followClickListener != null)
            this.followClickListener.onFollowClicked();
    }

    public void setOnFollowListener(OnFollowClickListener listener) {
        this.followClickListener = listener;
    }

    /**
     * Package-private, so only classes in this package can register a listener.
     */
    interface OnFollowClickListener {
        void onFollowClicked();
    }
}
