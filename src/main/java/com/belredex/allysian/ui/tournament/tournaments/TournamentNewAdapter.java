/*
 * Supplies tournament categories to an adapter, each row showing a category title and its first
 * two channels. getAdapterData groups channels under every category whose ID appears in the
 * channel's JSON category list, then sorts the groups; setDataSource stores them both as the
 * displayed data and as the unfiltered copy the filter searches. A tap on a channel either opens a
 * detail screen or shows a locked-content dialog, and a tap on the explore area passes the
 * category to the listener set through setListener.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.GlideHelp;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.responses.CategoryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

class TournamentNewAdapter extends BaseAdapter<TournamentAdapterModel, TournamentNewAdapter.TournamentsHolder> implements Filterable {

    /**
     * Unfiltered copy of the last data set; filtering always searches this list, not the displayed
     * dataSource, so widening a query brings back rows an earlier query removed.
     */
    private List<TournamentAdapterModel> dataFilter = new ArrayList<>();

    /**
     * Null until setListener is called; while null, every row click is ignored, including channel
     * taps that never call the listener.
     */
    private OnClickExploreCategoryListener listener;

    public void setListener(OnClickExploreCategoryListener listener) {
        this.listener = listener;
    }

    TournamentNewAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<TournamentAdapterModel> filter = new ArrayList<>();
                // The query and each candidate are lower-cased and trimmed alike, so "  CUP "
                // matches a category named "World Cup". A query that is empty after trimming
                // restores the whole list.
                String pattern = charSequence.toString().toLowerCase().trim();
                if (TextUtils.isEmpty(pattern)) {
                    filter.addAll(dataFilter);
                } else {
                    for (TournamentAdapterModel model : dataFilter) {
                        // A category-name match adds the model without checking its channels, so
                        // each model is added at most once per query.
                        if (model.categoryName.toLowerCase().trim().contains(pattern)) {
                            filter.add(model);
                        } else {
                            // The first matching channel adds the model once, and the remaining
                            // channels are not checked.
                            for (CChannel channel : model.tournamentList) {
                                if (channel.title != null && channel.title.toLowerCase().trim().contains(pattern)) {
                                    filter.add(model);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Results hold whole category models; the channels inside a matched model are not
                // narrowed, so a row still shows its first two channels even when only a later one
                // matched.
                filterResults.values = filter;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null && filterResults.values != null) {
                    // Replaces the displayed list with a copy of the results and leaves dataFilter
                    // intact; Android's Filter runs performFiltering off the UI thread and this
                    // method on it.
                    dataSource = new ArrayList<>((ArrayList<TournamentAdapterModel>) filterResults.values);
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public TournamentsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new TournamentsHolder(inflater.inflate(R.layout.channel_listitem_new, parent, false));
    }

    @Override
    public void setDataSource(List<TournamentAdapterModel> data) {
        super.setDataSource(data);
        // Copied so later changes to the caller's list do not change what the filter searches.
        dataFilter = new ArrayList<>(data);
    }

    /**
     * Builds one model per category with at least one matching channel. Each channel's categories
     * JSON is parsed into strings and checked for the category ID as text, so a channel whose
     * categories are ["3","7"] appears in the rows for both categories 3 and 7. Categories with no
     * channels are dropped, and a null or empty channel list returns an empty list without reading
     * the categories.
     */
    public static List<TournamentAdapterModel> getAdapterData(List<CategoryResponse> list, List<CChannel> allTournamentChannel) {
        if (allTournamentChannel == null || allTournamentChannel.size() == 0)
            return new ArrayList<>();
        List<TournamentAdapterModel> adapterModelList = new ArrayList<>();
            for (CategoryResponse category : list) {
                TournamentAdapterModel adapterModel = new TournamentAdapterModel();
                adapterModel.categoryName = category.getName();
                adapterModel.category = category;
                for (int j = 0; j < allTournamentChannel.size(); j++) {
                    CChannel channel = allTournamentChannel.get(j);
                    // The JSON is parsed again for every category and channel pair.
                    List<String> listCategories = Altazo.getInstance().getGson().fromJson(channel.categories, new TypeToken<List<String>>() {
                    }.getType());
                    if (listCategories.contains(adapterModel.category.getCategoryId().toString())) {
                        adapterModel.tournamentList.add(allTournamentChannel.get(j));
                    }
                }
                if (adapterModel.tournamentList.size() > 0) {
                    adapterModelList.add(adapterModel);
                }
            }
        // Ascending by getOrder(); Collections.sort is stable, so equal orders keep the order of
        // the category list.
        Collections.sort(adapterModelList, (channel, t1) -> Integer.compare(channel.getOrder(), t1.getOrder()));
        return adapterModelList;
    }

    class TournamentsHolder extends BaseHolder<TournamentAdapterModel> {
        @BindView(R.id.tvCategoryTitle)
        TextView tvCategoryTitle;
        @BindView(R.id.tvExploreMore)
        TextView tvExploreMore;
        @BindView(R.id.tvChannelNameFirst)
        TextView tvChannelNameFirst;
        @BindView(R.id.tvChannelNameSecond)
        TextView tvChannelNameSecond;
        @BindView(R.id.secondChannel)
        ImageView secondChannel;
        @BindView(R.id.firstChannel)
        ImageView firstChannel;
        @BindView(R.id.layoutChannelOne)
        LinearLayout layoutChannelOne;
        @BindView(R.id.layoutChannelTwo)
        LinearLayout layoutChannelTwo;
        /**
         * Model last bound to this holder; the click handlers read it, so a recycled holder acts
         * on its current row.
         */
        TournamentAdapterModel tournament;

        TournamentsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(TournamentAdapterModel model) {
            tournament = model;
            // category id -100 stands for channels without a category
            if (model.category != null && tournament.category.getCategoryId() != -100) {
                tvCategoryTitle.setText(tournament.categoryName);
            } else {
                tvCategoryTitle.setText(R.string.without_category);
            }
            // Only the first two channels are ever shown; INVISIBLE rather than GONE keeps their
            // space reserved in the row.
            if (tournament.tournamentList.size() == 0) {
                layoutChannelOne.setVisibility(View.INVISIBLE);
                layoutChannelTwo.setVisibility(View.INVISIBLE);
            } else if (tournament.tournamentList.size() == 1) {
                // The medium-size image name is used when non-empty; otherwise the full image name
                // is used.
                Uri uri = AWSUtils.getUri(tournament.tournamentList.get(0).image_path, tournament.tournamentList.get(0).image_name);
                if (!TextUtils.isEmpty(tournament.tournamentList.get(0).image_name_med)) {
                    uri = AWSUtils.getUri(tournament.tournamentList.get(0).image_path, tournament.tournamentList.get(0).image_name_med);
                    Timber.d(uri.toString());
                }
                String uriStr = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());

                // The load is skipped when the helper reports the context unusable for Glide, so
                // the view keeps whatever image it already held.
                if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                    Glide.with(itemView.getContext()).load(uriStr).listener(
                            new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Timber.e(e);
                                    // Returning false lets Glide go on to show the error colour
                                    // after the failure is logged.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }

                    ).apply(new RequestOptions().placeholder(android.R.color.transparent)
                            .centerInside().error(R.color.place_holder_gray)).into(firstChannel);
                }
                if (tournament.tournamentList.get(0) != null) {
                    tvChannelNameFirst.setText(tournament.tournamentList.get(0).title);
                }
                layoutChannelOne.setVisibility(View.VISIBLE);
                layoutChannelTwo.setVisibility(View.INVISIBLE);
            } else if (tournament.tournamentList.size() > 1) {
                // Same image choice as the single-channel case, made for each of the first two
                // channels; these two loads log nothing on failure.
                Uri uri = AWSUtils.getUri(tournament.tournamentList.get(0).image_path, tournament.tournamentList.get(0).image_name);
                Uri uriSec = AWSUtils.getUri(tournament.tournamentList.get(1).image_path, tournament.tournamentList.get(1).image_name);
                if (!TextUtils.isEmpty(tournament.tournamentList.get(0).image_name_med)) {
                    uri = AWSUtils.getUri(tournament.tournamentList.get(0).image_path, tournament.tournamentList.get(0).image_name_med);
                    Timber.d(uri.toString());
                }
                if (!TextUtils.isEmpty(tournament.tournamentList.get(1).image_name_med)) {
                    uriSec = AWSUtils.getUri(tournament.tournamentList.get(1).image_path, tournament.tournamentList.get(1).image_name_med);
                    Timber.d(uriSec.toString());
                }
                String uriStr = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
                String uriStrSec = String.format("%s://%s%s", uriSec.getScheme(), uriSec.getAuthority(), uriSec.getPath());
                if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                    Glide.with(itemView.getContext()).load(uriStr).apply(new RequestOptions().placeholder(android.R.color.transparent)
                            .centerInside().error(R.color.place_holder_gray)).into(firstChannel);
                    Glide.with(itemView.getContext()).load(uriStrSec).apply(new RequestOptions().placeholder(android.R.color.transparent)
                            .centerInside().error(R.color.place_holder_gray)).into(secondChannel);
                }
                if (tournament.tournamentList.get(0) != null) {
                    tvChannelNameFirst.setText(tournament.tournamentList.get(0).title);
                }
                if (tournament.tournamentList.get(1) != null) {
                    tvChannelNameSecond.setText(tournament.tournamentList.get(1).title);
                }
                layoutChannelOne.setVisibility(View.VISIBLE);
                layoutChannelTwo.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.llExploreCategory)
        void clickExploreCategory() {
            // Hands the bound row's category to the listener; without a listener the tap does
            // nothing.
            if (listener != null) {
                listener.openCategory(tournament.category);
            }
        }

        @OnClick(R.id.layoutChannelOne)
        void clickLayoutChannelOne() {
            // The size check stops a tap on a row with no channels from indexing an empty list.
            if (listener != null && tournament != null && tournament.tournamentList.size() >= 1) {
                // The channel opens only when neither content_locked nor access_locked is set;
                // either flag alone shows the locked-content dialog instead.
                if (!tournament.tournamentList.get(0).content_locked && !tournament.tournamentList.get(0).access_locked) {
                    onClickedTournament(tournament.tournamentList.get(0));
                } else {
                    DialogFactory.showSimpleDialog(itemView.getContext(), itemView.getContext().getText(R.string.message_content_is_locked).toString());
                }
            }
        }

        @OnClick(R.id.layoutChannelTwo)
        void clickLayoutChannelTwo() {
            // Same rules as the first slot, applied to the second channel, so a row with one
            // channel ignores this tap.
            if (listener != null && tournament != null && tournament.tournamentList.size() >= 2) {
                if (!tournament.tournamentList.get(1).content_locked && !tournament.tournamentList.get(1).access_locked) {
                    onClickedTournament(tournament.tournamentList.get(1));
                } else {
                    DialogFactory.showSimpleDialog(itemView.getContext(), itemView.getContext().getText(R.string.message_content_is_locked).toString());
                }
            }
        }

        /**
         * Picks the destination from the channel's own categories JSON, parsed as in
         * getAdapterData; a null parse result falls through to the detail screen opened by channel
         * ID.
         */
        private void onClickedTournament(CChannel channel) {
            List<String> listCategories = Altazo.getInstance().getGson().fromJson(channel.categories, new TypeToken<List<String>>() {
            }.getType());
            // channels in category "-1" open the post detail screen
            if (listCategories != null && listCategories.contains("-1")) {
                Navigator.openTournamentPostDetail(itemView.getContext(), channel.id, channel.posts, channel.title);
            } else {
                Navigator.openTournamentsDetail(itemView.getContext(), channel.id);
            }
        }

        @Override
        public void bindEvent() {
        }
    }

    /**
     * Receives the category of a row whose explore area was tapped.
     */
    public interface OnClickExploreCategoryListener {
        void openCategory(CategoryResponse category);
    }
}
