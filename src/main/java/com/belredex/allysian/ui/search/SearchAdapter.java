/*
 * Lists search categories, each row showing a category title and up to two album previews, and
 * narrows that list by category name. setDataSource sorts the categories by name and keeps a full
 * copy in dataFilter. The Filter always matches against dataFilter and replaces only the shown
 * dataSource, so a narrower query never loses entries for a later, wider one. SearchHolder shows
 * one model, loads preview images with Glide both at bind time and when SearchHelper delivers an
 * image URL through a callback, and forwards taps to the listener. Taps do nothing until
 * setListener has supplied a listener.
 */
package com.belredex.allysian.ui.search;

import android.net.Uri;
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
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.altazo.common.help.GlideHelp;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchAdapter extends BaseAdapter<SearchAdapterModel, SearchAdapter.SearchHolder> implements Filterable {

    /**
     * Null until setListener is called; every click handler checks it before use.
     */
    private OnClickExploreCategoryListener listener;
    /**
     * Full, unfiltered category list that each filter pass reads from. It is empty until
     * setDataSource runs, so filtering before then shows nothing.
     */
    private List<SearchAdapterModel> dataFilter = new ArrayList<>();

    SearchAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android runs performFiltering off the main thread
        // and publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<SearchAdapterModel> filter = new ArrayList<>();
                // The query is normalised here and matched against each category name; an empty
                // query keeps the whole list.
                String charString = charSequence.toString().trim().toLowerCase().trim();
                // Example: the query " Mus " becomes "mus" and keeps "Music" and "Museum". The
                // kept items stay in dataFilter's sorted order.
                for (SearchAdapterModel item : dataFilter) {
                    if (item.categoryName.toLowerCase().contains(charString)) {
                        filter.add(item);
                    }
                }
                filterResults.values = filter;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null && filterResults.values != null) {
                    // The shown list becomes a copy of the matches, while dataFilter stays whole
                    // for the next query.
                    dataSource = new ArrayList<>((ArrayList<SearchAdapterModel>) filterResults.values);
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_listitem, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public void setDataSource(List<SearchAdapterModel> dataSource) {
        // The caller's list is sorted in place, so the caller also sees the new order. Example:
        // "jazz", "Blues", "art" becomes "art", "Blues", "jazz", because case is ignored.
        Collections.sort(dataSource, (lhs, rhs) -> lhs.categoryName.compareToIgnoreCase(rhs.categoryName));
        super.setDataSource(dataSource);
        // A separate copy, so later filter passes that replace dataSource leave this list
        // unchanged.
        dataFilter = new ArrayList<>(dataSource);
    }

    public void setListener(OnClickExploreCategoryListener listener) {
        this.listener = listener;
    }

    class SearchHolder extends BaseHolder<SearchAdapterModel> {

        @BindView(R.id.firstChannel)
        ImageView firstChannel;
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
        @BindView(R.id.layoutChannelOne)
        LinearLayout layoutChannelOne;
        @BindView(R.id.layoutChannelTwo)
        LinearLayout layoutChannelTwo;

        /**
         * The model this holder currently shows. Image callbacks compare it with the model they
         * were started for, and the click handlers read the albums from it.
         */
        SearchAdapterModel searchModel;

        SearchHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindEvent() {
        }

        @Override
        public void bindData(SearchAdapterModel model) {
            searchModel = model;
            tvCategoryTitle.setText(model.categoryName);
            // Rows show zero, one or two album slots depending on the list size; albums after the
            // second are not shown.
            if (searchModel.albumList.size() == 0) {
                layoutChannelOne.setVisibility(View.INVISIBLE);
                layoutChannelTwo.setVisibility(View.INVISIBLE);
            } else if (searchModel.albumList.size() == 1) {

                // The returned URL is loaded at once, below. The callback loads whatever URL
                // SearchHelper passes to it later into the same image view.
                Uri uri = AWSUtils.getUri(SearchHelper.getImageUrl(searchModel.albumList.get(0), url -> {
                    Uri uriAsync = AWSUtils.getUri(url, null);
                    String newUrl = String.format("%s://%s%s", uriAsync.getScheme(), uriAsync.getAuthority(), uriAsync.getPath());
                    // Skips loading when the context is no longer valid for Glide, such as a
                    // finished activity, or when the holder now shows another model.
                    if (searchModel == model && GlideHelp.isValidContextForGlide(itemView.getContext())) {
                        RequestOptions opt = new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .centerInside()
                                .error(R.color.place_holder_gray);
                        Glide.with(itemView.getContext()).load(newUrl).apply(opt).into(
                                firstChannel
                        );
                    }
                }), null);

                // No model check is needed for this load, since it runs inside bindData while this
                // model is current.
                String newUri = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
                if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                    RequestOptions opt = new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .centerInside()
                            .error(R.color.place_holder_gray);
                    Glide.with(itemView.getContext()).load(newUri).apply(opt).into(
                            firstChannel
                    );
                }

                if (null != searchModel.albumList.get(0))
                    tvChannelNameFirst.setText(searchModel.albumList.get(0).getTitle());
                layoutChannelOne.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the empty slot's space, so one-album rows keep
                // the same layout as two-album rows.
                layoutChannelTwo.setVisibility(View.INVISIBLE);

            } else if (searchModel.albumList.size() > 1) {
                // Both callbacks are registered before the immediate loads. Each one targets its
                // own slot: the first album goes to firstChannel and the second to secondChannel.
                String url = SearchHelper.getImageUrl(searchModel.albumList.get(0), url1 -> {
                    Uri uriAsync = AWSUtils.getUri(url1, null);
                    String newUrl = String.format("%s://%s%s", uriAsync.getScheme(), uriAsync.getAuthority(), uriAsync.getPath());
                    if (searchModel == model && GlideHelp.isValidContextForGlide(itemView.getContext())) {
                        RequestOptions opt = new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .centerInside()
                                .error(R.color.place_holder_gray);
                        Glide.with(itemView.getContext()).load(newUrl).apply(opt).into(
                                firstChannel
                        );
                    }
                });
                String url2 = SearchHelper.getImageUrl(searchModel.albumList.get(1), url12 -> {
                    Uri uriAsync = AWSUtils.getUri(url12, null);
                    String newUrl = String.format("%s://%s%s", uriAsync.getScheme(), uriAsync.getAuthority(), uriAsync.getPath());
                    if (searchModel == model && GlideHelp.isValidContextForGlide(itemView.getContext())) {
                        RequestOptions opt = new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .centerInside()
                                .error(R.color.place_holder_gray);
                        Glide.with(itemView.getContext()).load(newUrl).apply(opt).into(
                                secondChannel
                        );
                    }
                });
                Uri uri = AWSUtils.getUri(url, null);
                String newUri1 = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
                if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                    RequestOptions opt = new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .centerInside()
                            .error(R.color.place_holder_gray);
                    Glide.with(itemView.getContext()).load(newUri1).apply(opt).into(
                            firstChannel
                    );
                }
                Uri uri1 = AWSUtils.getUri(url2, null);
                String newUri2 = String.format("%s://%s%s", uri1.getScheme(), uri1.getAuthority(), uri1.getPath());
                if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                    RequestOptions opt = new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .centerInside()
                            .error(R.color.place_holder_gray);
                    Glide.with(itemView.getContext()).load(newUri2).apply(opt).into(
                            secondChannel
                    );
                }

                if (null != searchModel.albumList.get(0))
                    tvChannelNameFirst.setText(searchModel.albumList.get(0).getTitle());
                // The titles are set only for albums that are present. When one is absent, the
                // text view keeps whatever it showed for an earlier row.
                if (null != searchModel.albumList.get(1))
                    tvChannelNameSecond.setText(searchModel.albumList.get(1).getTitle());
                layoutChannelOne.setVisibility(View.VISIBLE);
                layoutChannelTwo.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The whole category model is passed, so the listener can open the full category rather
         * than a single album.
         */
        @OnClick(R.id.llExploreCategory)
        void clickExploreCategory() {
            if (listener != null) {
                listener.openCategory(searchModel);
            }
        }

        @OnClick(R.id.layoutChannelOne)
        void clickLayoutChannelOne() {
            // The size check makes a tap on a slot without an album do nothing. For example, with
            // one album, slot two is invisible and also fails the size check of at least 2.
            if (listener != null && searchModel != null && searchModel.albumList.size() >= 1)
                listener.onClickedItem(searchModel.albumList.get(0));
        }

        @OnClick(R.id.layoutChannelTwo)
        void clickLayoutChannelTwo() {
            if (listener != null && searchModel != null && searchModel.albumList.size() >= 2)
                listener.onClickedItem(searchModel.albumList.get(1));
        }
    }

    /**
     * Implemented by the screen that hosts the list. It receives category opens and taps on single
     * albums.
     */
    public interface OnClickExploreCategoryListener {
        void openCategory(SearchAdapterModel model);

        void onClickedItem(AlbumFullResponse fullResponse);
    }
}
