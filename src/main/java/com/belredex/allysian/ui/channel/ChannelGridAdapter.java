/*
 * Shows channels in a filterable list, with ChannelHolder rendering each row's image, title,
 * summary, follow state and an optional edit area. setDataSource sorts the channels by rank and
 * keeps a full copy in dataFilter. The Filter searches that copy by title and swaps dataSource for
 * the matches, so each search starts from the full set rather than from earlier results. Edit mode
 * is an adapter-wide flag read during binding, and toggling it rebinds every row. A row click
 * opens either a post detail screen or a channel detail screen depending on the channel's
 * categories, while a locked channel shows a dialog instead.
 */
package com.belredex.allysian.ui.channel;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.channel.createchannel.CreateEditChannelActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.altazo.common.help.GlideHelp;
import com.altazo.sdk.Altazo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

class ChannelGridAdapter extends BaseAdapter<CChannel, ChannelGridAdapter.ChannelHolder> implements Filterable {
    /**
     * Read by every holder in bindData and changed only through setEditMode.
     */
    private boolean isEdit;
    /**
     * Unfiltered copy of the last data source; filter results are always drawn from it, never from
     * the visible dataSource.
     */
    private List<CChannel> dataFilter;

    ChannelGridAdapter(LayoutInflater inflater) {
        super(inflater);
        dataFilter = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<CChannel> channels = new ArrayList<>();
                // The query is trimmed and lower-cased, and titles are lower-cased and trimmed
                // too, so the query "  News " matches the title "Daily NEWS". An empty or
                // all-space query returns every channel.
                String text = constraint.toString().trim().toLowerCase().trim();
                if (TextUtils.isEmpty(text)) {
                    channels.addAll(dataFilter);
                } else {
                    for (CChannel channel : dataFilter) {
                        // A channel with a null title never matches.
                        if (channel.title != null && channel.title.toLowerCase().trim().contains(text)) {
                            channels.add(channel);
                        }
                    }
                }
                filterResults.values = channels;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    // The results are copied into a new list, so dataSource never shares a list
                    // with the filter's output.
                    dataSource = new ArrayList<>((ArrayList<CChannel>) results.values);
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(inflater.inflate(R.layout.channel_listitem, parent, false));
    }

    @Override
    public void setDataSource(List<CChannel> dataSource) {
        // Sorts the caller's list in place, ascending by rank; for example, ranks 3, 1, 2 become
        // 1, 2, 3. dataFilter is then taken as a separate copy of the sorted list.
        Collections.sort(dataSource, (channel, channel1) -> channel.rank - channel1.rank);
        super.setDataSource(dataSource);
        dataFilter = new ArrayList<>(dataSource);
    }

    /**
     * Rebinds all rows so that each holder shows or hides its edit layout.
     */
    public void setEditMode(boolean enabled) {
        this.isEdit = enabled;
        this.notifyDataSetChanged();
    }

    class ChannelHolder extends BaseHolder<CChannel> {
        @BindView(R.id.ivBlueDot)
        ImageView ivBlueDot;
        @BindView(R.id.ivChannel)
        ImageView ivChannel;
        @BindView(R.id.txtTitleChannel)
        TextView txtTitleChannel;
        @BindView(R.id.txtTitleDescription)
        TextView txtTitleDescription;
        @BindView(R.id.edit_mode_layout)
        LinearLayout editModeLayout;
        @BindView(R.id.btnEditChannel)
        Button btnEditChannel;
        @BindView(R.id.txtFollowers)
        TextView txtFollowersCount;
        @BindView(R.id.txtFollow)
        TextView tvFollow;

        /**
         * The channel last bound to this row; both click handlers read it.
         */
        CChannel channel;

        ChannelHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(CChannel item) {
            Context app = SkylabApplication.getInstance();
            channel = item;
            editModeLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);

            // Uses the medium image name when it is present and falls back to image_name
            // otherwise.
            Uri uri = AWSUtils.getUri(item.image_path, item.image_name);
            if (!TextUtils.isEmpty(item.image_name_med)) {
                uri = AWSUtils.getUri(item.image_path, item.image_name_med);
                Timber.d(uri.toString());
            }
            // The URL is rebuilt from scheme, authority and path only, so any query string or
            // fragment in the URI is dropped before loading.
            String imageUrl = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            if (channel.image_vrad != null) {
                // The parsed value is thrown away, and a value that is not a number is logged and
                // skipped.
                try {
                    Float.parseFloat(channel.image_vrad);
                } catch (NumberFormatException e) {
                    Timber.w(e);
                }
            }
            // Glide runs only when GlideHelp accepts the context; otherwise the ImageView is left
            // untouched for this bind.
            if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext())
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .centerInside()
                                .error(R.color.place_holder_gray))
                        .into(ivChannel);
            }
            if (!TextUtils.isEmpty(item.title)) {
                txtTitleChannel.setText(item.title);
            } else {
                txtTitleChannel.setText("");
            }
            if (!TextUtils.isEmpty(item.summary)) {
                txtTitleDescription.setVisibility(View.VISIBLE);
                txtTitleDescription.setText(item.summary);
            } else {
                txtTitleDescription.setVisibility(View.GONE);
                txtTitleDescription.setText("");
            }
            // The two states use opposite branding. Following puts the fixed payment_folow_color
            // on the text over a background in the brand color, while follow puts the brand color
            // on the text over a payment_folow_color background. A brand color that
            // Color.parseColor cannot read throws IllegalArgumentException.
            if (item.followed) {
                tvFollow.setText(itemView.getContext().getString(R.string.btn_following));
                tvFollow.setBackgroundResource(R.drawable.bg_round_corners_following);
                String colorBrandingLink = getColorBrandingLink();
                if (!TextUtils.isEmpty(colorBrandingLink)) {
                    tvFollow.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.payment_folow_color));
                    tvFollow.setBackground(UIUtils.getLayerListChannel(itemView.getContext(), Color.parseColor(colorBrandingLink)));
                }
            } else {
                tvFollow.setText(itemView.getContext().getString(R.string.btn_follow));
                tvFollow.setBackgroundResource(R.drawable.bg_round_corners_follow);
                String colorBrandingLink = getColorBrandingLink();
                if (!TextUtils.isEmpty(colorBrandingLink)) {
                    tvFollow.setTextColor(Color.parseColor(colorBrandingLink));
                    tvFollow.setBackground(UIUtils.getLayerListChannel(itemView.getContext(), ContextCompat.getColor(itemView.getContext(), R.color.payment_folow_color)));
                }
            }
            // Both the follow label and the follower count are hidden after being filled, so the
            // texts set above are not displayed.
            tvFollow.setVisibility(View.GONE);
            txtFollowersCount.setVisibility(View.GONE);
            // Exactly one follower selects the singular string; 0, or 2 and up, selects the plural
            // one.
            if (channel.follower_count == 1) {
                txtFollowersCount.setText(app.getString(R.string.number_follower, channel.follower_count));
            } else {
                txtFollowersCount.setText(app.getString(R.string.number_followers, channel.follower_count));
            }
            // The dot is hidden, but setColorIconSettings still tints it with the main color when
            // a white-label presenter and a color exist.
            ivBlueDot.setVisibility(View.GONE);
            setColorIconSettings();
        }

        @OnClick(R.id.root)
        void onItemClick() {
            // Either lock flag blocks navigation and shows the content-locked dialog instead.
            if (channel.content_locked || channel.access_locked) {
                DialogFactory.showSimpleDialog(itemView.getContext(), itemView.getContext().getText(R.string.message_content_is_locked).toString());
            } else {
                // The post-detail path is taken only when the parsed list holds the id "-1".
                List<String> categoriesIdList = Altazo.getInstance().getGson().fromJson(channel.categories, new TypeToken<List<String>>() {
                }.getType());
                // A null categories string parses to null, which falls through to the channel
                // detail screen.
                if (categoriesIdList != null && categoriesIdList.contains("-1")) {
                    Navigator.openChannelPostDetail(itemView.getContext(), channel.id, channel.posts, channel.title);
                } else {
                    Navigator.openChannelDetail(itemView.getContext(), channel.id);
                }
            }
        }

        @OnClick(R.id.btnEditChannel)
        void OnClickEditButton() {
            // Opens the create/edit channel screen with the flags true and false; the bound
            // channel is not handed over.
            CreateEditChannelActivity.start(itemView.getContext(), true, false);
        }

        /**
         * Does nothing when there is no white-label presenter or when its main color is null.
         */
        public void setColorIconSettings() {
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                String colorHex = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
                if (colorHex != null) {
                    ivBlueDot.setColorFilter(Color.parseColor(colorHex));
                }
            }
        }

        /**
         * Returns null when no white-label presenter exists, and callers then keep the default
         * follow styling.
         */
        private String getColorBrandingLink() {
            return WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null
                    ? WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain() : null;
        }
    }

    /**
     * Callback contract for displaying an image URL in an ImageView with a float ratio.
     */
    public interface ShowImageEvent {
        void showImage(String url, ImageView imageView, float imageRatio);
    }
}
