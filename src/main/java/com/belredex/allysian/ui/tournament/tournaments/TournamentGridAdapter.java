/*
 * Shows tournament channels in a grid ordered by ascending rank, with filtering by title and an
 * edit-mode toggle. setDataSource sorts the list, hands it to the base adapter and keeps a full
 * copy in dataFilter. Each filter run searches that copy and replaces dataSource with the matches,
 * so successive queries always start from the complete list. Holders show the title and image,
 * show the edit controls while edit mode is on, and on click open either the post detail or the
 * tournament detail, or a locked-content dialog.
 */
package com.belredex.allysian.ui.tournament.tournaments;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

class TournamentGridAdapter extends BaseAdapter<CChannel, TournamentGridAdapter.ChannelHolder> implements Filterable{
    /**
     * Read by every bindData call; setEditMode refreshes all rows so the change takes effect.
     */
    private boolean isEdit;

    TournamentGridAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * The full, unfiltered copy of the channels; it stays empty until setDataSource runs, so
     * filtering before then yields nothing.
     */
    private List<CChannel> dataFilter = new ArrayList<>();


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();

                List<CChannel> filterList = new ArrayList<>();
                // The query is trimmed and lowercased, so "  Cup " becomes "cup" and matches a
                // title such as "World CUP Finals"; an empty query restores every channel.
                String searchText = charSequence.toString().trim().toLowerCase().trim();
                if(TextUtils.isEmpty(searchText)){
                    filterList.addAll(dataFilter);
                }else{
                    // Matching is a case-insensitive substring test against each trimmed title.
                    for (CChannel channel : dataFilter) {
                        // A channel with a null title never matches.
                        if (channel.title != null && channel.title.toLowerCase().trim().contains(searchText)) {
                            filterList.add(channel);
                        }
                    }
                }
                results.values = filterList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // performFiltering always supplies a list, so this check passes and dataSource is
                // replaced with a fresh copy of the matches.
                if (filterResults != null && filterResults.values != null) {
                    dataSource = new ArrayList<>((ArrayList) filterResults.values);
                    notifyDataSetChanged();
                }
            }
        };
    }



    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(inflater.inflate(R.layout.tournament_list_item, parent, false));
    }

    @Override
    public void setDataSource(List<CChannel> dataSource) {

        //sort by Rank.
        Collections.sort(dataSource, (first, second) -> (first.rank - second.rank));


        super.setDataSource(dataSource);
        // The copy is taken after sorting, so the filtered results keep rank order.
        dataFilter = new ArrayList<>(dataSource);
    }

    public interface ShowImageEvent {
        void showImage(String strPath, ImageView imageView, float vrad);
    }

    public void setEditMode(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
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
            // Stored so that the click handlers know which channel the cell shows.
            channel = data;
            tvTitle.setText(data.title);
            editModeLayout.setVisibility(isEdit?View.VISIBLE:View.GONE  );

            // The medium-size image name is used when it is non-empty; otherwise the full image
            // name is used.
            Uri uri = AWSUtils.getUri(channel.image_path, channel.image_name);
            if(!TextUtils.isEmpty(channel.image_name_med)) {
                uri = AWSUtils.getUri(channel.image_path, channel.image_name_med);
                Timber.d(uri.toString());
            }
            String strUri = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            if (channel.image_vrad != null) {
                try {
                    Float.parseFloat(channel.image_vrad);
                } catch (NumberFormatException e) {
                    Timber.w(e);
                }
            }
            // No image load is started when GlideHelp reports that the context is not valid for
            // Glide.
            if(GlideHelp.isValidContextForGlide(itemView.getContext())) {
                // A transparent placeholder shows while loading, a gray color shows on error, and
                // the image is scaled centerInside.
                Glide.with(itemView.getContext()).load(strUri).apply(new RequestOptions().placeholder(android.R.color.transparent).centerInside().error(R.color.place_holder_gray)).into(ivChannel);
            }
            setColorIconSettings();

        }


        @OnClick(R.id.root)
        void onItemClick() {

            // A channel with locked content or locked access only shows a dialog and never
            // navigates.
            if (!channel.content_locked && !channel.access_locked) {
                // categories is parsed as a JSON array of strings; Gson returns null for null
                // input, and the following null check covers that case.
                List<String> categories = Altazo.getInstance().getGson().fromJson(channel.categories, new TypeToken<List<String>>() {
                }.getType());


                // A parsed list holding the id "-1" opens the post detail screen instead of the
                // tournament detail.
                if (categories != null && categories.contains("-1")) { //Post Mode

                    Navigator.openTournamentPostDetail(itemView.getContext(), channel.id, channel.posts, channel.title);
                } else {
                    Navigator.openTournamentsDetail(itemView.getContext(), channel.id);
                }
            } else {
                DialogFactory.showSimpleDialog(itemView.getContext(), itemView.getContext().getText(R.string.message_content_is_locked).toString());
            }
        }

        @OnClick(R.id.btnEditChannel)
        void OnClickEditButton() {
            // Starts the create/edit channel screen with the flags true and false; no channel data
            // from this cell is passed.
            CreateEditChannelActivity.start(itemView.getContext(),true,false);
        }


        public void setColorIconSettings() {
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            }

        }

        /**
         * Returns the main color from the white-label presenter, or null when no presenter is
         * available.
         */
        private String getColorBrandingLink() {
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                return WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            }
            return null;
        }
    }


}
