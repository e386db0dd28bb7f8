package com.belredex.allysian.ui.channel;

import com.belredex.allysian.ui.challenges.ChallengeAdapterModel;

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
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.CategoryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Adapter of category rows, each showing up to two of its channels. It keeps two lists:
 * dataSource is what is displayed, and dataFilter is the full sorted set that filtering always
 * starts from.
 */
public class ChannelNewAdapter
        extends BaseAdapter<ChallengeAdapterModel, ChannelNewAdapter.ChallengesHolder>
        implements Filterable {

    /**
     * Unfiltered copy of the last list given to setDataSource. Filtering reads only this, so
     * narrowing the query and then widening it again brings back rows that were hidden.
     */
    private List<ChallengeAdapterModel> dataFilter = new ArrayList<>();

    private OnClickExploreCategoryListener listener;
    /**
     * Tab index from the owning screen. Value 2 makes opened challenges use Ownership.MINE, and
     * every other value uses Ownership.ALL.
     */
    private int positionTabs;

    ChannelNewAdapter(LayoutInflater inflater) {
        super(inflater);
        this.positionTabs = 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<ChallengeAdapterModel> filteredList = new ArrayList<>();
                // Matching ignores case and outer spaces. An empty or blank query returns every
                // category.
                String filterStr = constraint.toString().toLowerCase().trim();

                if(TextUtils.isEmpty(filterStr)) {
                    filteredList.addAll(dataFilter);
                } else {
                    for(ChallengeAdapterModel item : dataFilter) {
                        // A category that matches by name is kept whole, and its challenges are
                        // not checked further.
                        if(item.categoryName.toLowerCase().trim().contains(filterStr)) {
                            filteredList.add(item);
                            continue;
                        }

                        // A category matches if any of its challenges matches by title
                        for(CChannel channel : item.challengeList) {
                            if(channel.title != null && channel.title.toLowerCase().trim().contains(filterStr)) {
                                filteredList.add(item);
                                // Stops after the first matching title, so a category is added at
                                // most once however many challenges match.
                                break;
                            }
                        }
                    }
                }
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if(results != null && results.values != null) {
                    // Copies the results into a new list so later filter runs never share a list
                    // with what is displayed.
                    dataSource = new ArrayList<>((ArrayList<ChallengeAdapterModel>)results.values);
                    notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Builds one row per category that has at least one challenge. Categories with none are
     * dropped, and an empty or null channel list gives an empty result before categories are read.
     */
    public static List<ChallengeAdapterModel> getAdapterData(List<CategoryResponse> categoryResponses, List<CChannel> channelList) {

        if (channelList == null || channelList.size() == 0) {
            return new ArrayList<>();
        }

        List<ChallengeAdapterModel> result = new ArrayList<>();
        for (CategoryResponse category : categoryResponses) {
            final ChallengeAdapterModel model = new ChallengeAdapterModel();
            model.categoryName = category.getName();
            model.category = category;

            // Channel categories are stored as a JSON array of category id strings
            for (CChannel item : channelList) {
                // Parses the JSON array once for each category-and-channel pair. For example, 5
                // categories and 40 channels cost 200 parses.
                List<String> listOfCategories = Altazo.getInstance().getGson().fromJson(
                        item.categories, new TypeToken<List<String>>(){}.getType());
                // Compares by the category id as text, because the parsed array holds strings
                // rather than numbers.
                if (listOfCategories.contains(model.category.getCategoryId().toString())) {
                    model.challengeList.add(item);
                }
            }

            if (model.challengeList.size() > 0) {
                result.add(model);
            }
        }
        return result;
    }

    @Override
    public ChallengesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChallengesHolder(inflater.inflate(R.layout.channel_listitem_new, parent, false));
    }

    @Override
    public void setDataSource(List<ChallengeAdapterModel> dataSource) {
        // Sorts the caller's list in place, case-insensitively by name. Both the displayed list
        // and the filter copy therefore start in alphabetical order.
        Collections.sort(dataSource, (m1,  m2) -> m1.categoryName.compareToIgnoreCase(m2.categoryName));
        super.setDataSource(dataSource);

        // Snapshot taken after sorting, so filtered results keep the same order.
        dataFilter = new ArrayList<>(dataSource);
    }

    class ChallengesHolder extends BaseHolder<ChallengeAdapterModel> {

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
         * Row bound last. The click handlers read it, so it must be set in bindData before any
         * click can arrive.
         */
        ChallengeAdapterModel tournament;

        ChallengesHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ChallengeAdapterModel item) {

            tournament = item;

            // Category id -100 stands for challenges without a category
            if (item.category == null || tournament.category.getCategoryId() == -100L ) {
                tvCategoryTitle.setText(R.string.without_category);
            } else {
                tvCategoryTitle.setText(tournament.categoryName);
            }

            // The three branches cover 0, 1 and more than 1 challenges. Only the first two
            // challenges are ever shown.
            if (tournament.challengeList.size() == 0) {
                layoutChannelOne.setVisibility(View.INVISIBLE);
                layoutChannelTwo.setVisibility(View.INVISIBLE);
            } else if (tournament.challengeList.size() == 1) {

                // Prefers the medium image when its name is present, and falls back to the full
                // image otherwise.
                Uri firstImg = AWSUtils.getUri(tournament.challengeList.get(0).image_path, tournament.challengeList.get(0).image_name);

                if (!TextUtils.isEmpty(tournament.challengeList.get(0).image_name_med)) {
                    firstImg = AWSUtils.getUri(tournament.challengeList.get(0).image_path, tournament.challengeList.get(0).image_name_med);
                    Timber.d(firstImg.toString());
                }

                // Rebuilds the URL from scheme, authority and path only, which leaves out any
                // query string or fragment.
                String full_first_path = String.format("%s://%s%s", firstImg.getScheme(), firstImg.getAuthority(), firstImg.getPath());

                // Glide is skipped when the context is not valid for loading, and the image view
                // then keeps whatever it showed before.
                if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                    Glide.with(itemView.getContext())
                            .load(full_first_path)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Timber.e(e);
                                    // Returning false lets Glide still show the error drawable
                                    // after logging the failure.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .apply(new RequestOptions()
                                    .placeholder(android.R.color.transparent)
                                    .centerInside()
                                    .error(R.color.place_holder_gray)
                            )
                            .into(firstChannel);
                }

                if (tournament.challengeList.get(0) != null)tvChannelNameFirst.setText(tournament.challengeList.get(0).title);

                layoutChannelOne.setVisibility(View.VISIBLE);
                // The second slot is hidden but keeps its space, so row height matches
                // two-challenge rows.
                layoutChannelTwo.setVisibility(View.INVISIBLE);
            } else if (tournament.challengeList.size() > 1) {

                Uri firstImg = AWSUtils.getUri(tournament.challengeList.get(0).image_path, tournament.challengeList.get(0).image_name);
                Uri secondImg = AWSUtils.getUri(tournament.challengeList.get(1).image_path, tournament.challengeList.get(1).image_name);

                if (!TextUtils.isEmpty(tournament.challengeList.get(0).image_name_med)) {
                    firstImg = AWSUtils.getUri(tournament.challengeList.get(0).image_path, tournament.challengeList.get(0).image_name_med);
                    Timber.d(firstImg.toString());
                }

                if (!TextUtils.isEmpty(tournament.challengeList.get(1).image_name_med)) {
                    secondImg = AWSUtils.getUri(tournament.challengeList.get(1).image_path, tournament.challengeList.get(1).image_name_med);
                    Timber.d(secondImg.toString());
                }

                String full_first_path = String.format("%s://%s%s", firstImg.getScheme(), firstImg.getAuthority(), firstImg.getPath());
                String full_second_path = String.format("%s://%s%s", secondImg.getScheme(), secondImg.getAuthority(), secondImg.getPath());

                if (GlideHelp.isValidContextForGlide(itemView.getContext())) {

                    Glide.with(itemView.getContext()).load(full_first_path).apply(new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .centerInside()
                            .error(R.color.place_holder_gray)).into(firstChannel);

                    Glide.with(itemView.getContext()).load(full_second_path).apply(new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .centerInside()
                            .error(R.color.place_holder_gray)).into(secondChannel);
                }

                if (tournament.challengeList.get(0) != null)tvChannelNameFirst.setText(tournament.challengeList.get(0).title);

                if (tournament.challengeList.get(1) != null)tvChannelNameSecond.setText(tournament.challengeList.get(1).title);

                layoutChannelOne.setVisibility(View.VISIBLE);
                layoutChannelTwo.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void bindEvent() {

        }

        @OnClick(R.id.llExploreCategory)
        void clickExploreCategory() {
            if (listener != null) {
                listener.openCategory(tournament.category);
            }
        }

        @OnClick(R.id.layoutChannelOne)
        void clickLayoutChannelOne() {
            // The size check keeps a click on a hidden slot from indexing past the list.
            if (listener != null && tournament != null && tournament.challengeList.size() >= 1) {
                // Locked challenges show a dialog and are never opened.
                if (tournament.challengeList.get(0).content_locked || tournament.challengeList.get(0).access_locked) {
                    DialogFactory.showSimpleDialog(itemView.getContext(), itemView.getContext().getText(R.string.message_content_is_locked).toString());
                } else {
                    onClickedChallenge(tournament.challengeList.get(0));
                }
            }
        }

        @OnClick(R.id.layoutChannelTwo)
        void clickLayoutChannelTwo() {
            if (listener != null && tournament != null && tournament.challengeList.size() >= 2) {
                if (tournament.challengeList.get(1).content_locked || tournament.challengeList.get(1).access_locked) {
                    DialogFactory.showSimpleDialog(itemView.getContext(), itemView.getContext().getText(R.string.message_content_is_locked).toString());
                } else {
                    onClickedChallenge(tournament.challengeList.get(1));
                }
            }
        }

        private void onClickedChallenge(CChannel clickedChallenge) {
            Navigator.openChannelDetail(itemView.getContext(), clickedChallenge.id);
        }

    }


    public void setListener(OnClickExploreCategoryListener listener) {
        this.listener = listener;
    }

    public interface OnClickExploreCategoryListener {
        void openCategory(CategoryResponse category);
    }

}
