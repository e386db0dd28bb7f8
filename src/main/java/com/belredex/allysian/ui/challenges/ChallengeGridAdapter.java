/*
 * Shows channels as grid items, keeps them in rank order, filters them by title and sends a tapped
 * item to a locked-content dialog or to one of two detail screens. setDataSource sorts the list,
 * hands it to the base adapter as the shown dataSource and keeps a full copy in dataFilter. The
 * filter always searches that copy, so clearing the query brings back every channel. isEdit is
 * shared by all holders, and setEditMode rebinds them so the edit layout shows or hides.
 */
package com.belredex.allysian.ui.challenges;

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

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.channel.createchannel.CreateEditChannelActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.GlideHelp;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.Ownership;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ChallengeGridAdapter extends BaseAdapter<CChannel, ChallengeGridAdapter.ChannelHolder> implements Filterable {
    /**
     * Tab index given at construction; 2 opens details with Ownership.MINE, any other value with
     * Ownership.ALL.
     */
    private int positionTabs;
    /**
     * Full rank-sorted list; filtering replaces dataSource but never this list.
     */
    private List<CChannel> dataFilter = new ArrayList<>();
    /**
     * Read by every holder in bindData.
     */
    private boolean isEdit;

    ChallengeGridAdapter(LayoutInflater inflater, int positionTabs) {
        super(inflater);
        this.positionTabs = positionTabs;
    }

    public interface ShowImageEvent {
        void showImage(String url, ImageView imageView, float vRad);
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter per call; Android runs performFiltering off the main thread and
        // publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final List<CChannel> listFilter = new ArrayList<>();

                // Lowercased and trimmed, so "  Run " becomes "run"; an empty or all-space query
                // keeps every channel.
                String searchFilter = constraint.toString().trim().toLowerCase().trim();
                if (TextUtils.isEmpty(searchFilter)) {
                    listFilter.addAll(dataFilter);
                } else {
                    for (CChannel channel : dataFilter) {
                        // Match is a case-insensitive substring test on the title. A channel with
                        // a null title never matches.
                        if (channel.title != null && channel.title.toLowerCase().trim().contains(searchFilter)) {
                            listFilter.add(channel);
                        }
                    }
                }

                results.values = listFilter;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results == null || results.values == null) return;
                // Copying gives the adapter its own list, separate from the filter result.
                dataSource = new ArrayList<CChannel>((ArrayList<CChannel>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    class ChannelHolder extends BaseHolder<CChannel> {
        @BindView(R.id.ivChannel)
        ImageView ivChannel;
        @BindView(R.id.edit_mode_layout)
        LinearLayout editModeLayout;
        @BindView(R.id.btnEditChannel)
        Button btnEditChannel;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        CChannel channel;

        ChannelHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(CChannel data) {
            // Kept so the click handlers act on the channel bound last.
            channel = data;
            tvTitle.setText(channel.title);
            editModeLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // Medium-size image wins when image_name_med is non-empty; otherwise image_name is
            // used.
            Uri icon = AWSUtils.getUri(channel.image_path, channel.image_name);
            if (!TextUtils.isEmpty(channel.image_name_med)) {
                icon = AWSUtils.getUri(channel.image_path, channel.image_name_med);
                Timber.d(icon.toString());
            }

            String imageUrl = String.format("%s://%s%s", icon.getScheme(), icon.getAuthority(), icon.getPath());
            float vRadImageItem = 0;
            // image_vrad is parsed here but never passed on to Glide. A value that is not numeric
            // is logged and skipped.
            if(channel.image_vrad != null){
                try {
                    vRadImageItem =Float.parseFloat(channel.image_vrad);
                } catch (NumberFormatException e) {
                    Timber.w(e);
                }
            }

            // Loading is skipped when GlideHelp rejects the item's context; a failed load shows
            // the gray color.
            if (GlideHelp.isValidContextForGlide(itemView.getContext()))
                Glide.with(itemView.getContext())
                        .load(imageUrl)
                        .apply(new RequestOptions()
                        .placeholder(android.R.color.transparent)
                        .centerInside()
                        .error(R.color.place_holder_gray))
                        .into(ivChannel);

            setColorIconSettings();
        }

        @OnClick(R.id.root)
        void onItemClick() {
            // Either lock flag shows the message and stops before any navigation.
            if (channel.content_locked || channel.access_locked) {
                DialogFactory.showSimpleDialog(itemView.getContext(),
                        itemView.getContext().getText(R.string.message_content_is_locked).toString());
                return;
            }
            ArrayList<Ownership> ownerships = new ArrayList<>();
            // For example, positionTabs 2 sends [MINE], positionTabs 0 sends [ALL].
            if (positionTabs == 2) {
                ownerships.add(Ownership.MINE);
            } else {
                ownerships.add(Ownership.ALL);
            }

            // categories holds a JSON string array; when it is null Gson returns null and the
            // challenges detail branch runs.
            List<String> categories = Altazo.getInstance().getGson().fromJson(channel.categories, new TypeToken<List<String>>() {
            }.getType());

            // This is an exact match on the parsed categories list.
            // Only an entry equal to "-1" sends the user to the post detail screen.
            if (categories != null && categories.contains("-1")) {
                Navigator.openChallengePostDetail(itemView.getContext(), channel.id, channel.posts, channel.title);
            } else {
                Navigator.openChallengesDetail(itemView.getContext(), channel.id, ownerships);
            }
        }

        @OnClick(R.id.btnEditChannel)
        void OnClickEditButton() {
            // Opens the create/edit channel screen with flags true and false.
            CreateEditChannelActivity.start(itemView.getContext(), true, false);
        }

        public void setColorIconSettings() {
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null)
                WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
        }

        private String getColorBrandingLink() {
            return WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null ?
                    WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain() : null;
        }
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every grid item uses the tournament_list_item layout.
        return new ChannelHolder(inflater.inflate(R.layout.tournament_list_item, parent, false));
    }

    @Override
    public void setDataSource(List<CChannel> dataSource) {
        // Sorts the caller's list in place by ascending rank before it is shown, so ranks 3, 1, 2
        // display as 1, 2, 3.
        Collections.sort(dataSource, (channel, channel2) -> channel.rank - channel2.rank);
        super.setDataSource(dataSource);
        // Copied after sorting, so filter results keep rank order.
        dataFilter = new ArrayList<CChannel>(dataSource);
    }

    public void setEditMode(boolean isEdit) {
        // Rebinds all items so each one reads the new flag.
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
}
