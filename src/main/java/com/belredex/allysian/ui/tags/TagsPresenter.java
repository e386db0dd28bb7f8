/*
 * Loads curated audience data in three chained asynchronous steps and turns it into a flat list of
 * tags that the view shows by filter tab and that a Filter searches by title. callTags fetches the
 * curated-audiences album id through WhiteLabelDataRepository, loads that album, and keeps it and
 * its parsed tabs in curatedAudiencesResponse and filterTabs. callGetTabsAlbums then attaches each
 * tab's album, and callGetTabsCategories attaches category albums and rebuilds tagsList. Each step
 * starts only after the previous one returns Valid, and any other status sends the exception to
 * showErrorLoadingUi. Before the chain finishes, getFilter searches an empty list.
 */
package com.belredex.allysian.ui.tags;

import android.util.Pair;
import android.widget.Filter;
import android.widget.Filterable;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.SmartBroadcastChatRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.FragmentHelper;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.CuratedAudiencesAlbumMetaData;
import com.altazo.responses.CuratedAudiencesAlbumMetaData.AudienceFilterTabs;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the state shared by the chained loads, so callGetTabsAlbums and callGetTabsCategories
 * depend on callTags having set curatedAudiencesResponse and filterTabs first.
 */
@ActivityScope
public class TagsPresenter extends Presenter<TagsPresenter.View> implements Filterable {

    /**
     * Per-category buckets rebuilt by initFilterTags after each successful load; they stay null
     * until the first one.
     */
    private List<Tags> tagsIdentity;
    private List<Tags> tagsPerformance;
    private List<Tags> tagsLocation;
    /**
     * Tags of type "tag" that have a category, exposed through getPrivateTags.
     */
    private List<Tags> tagsPrivate;
    /**
     * Every audience tag from the last successful load. It is cleared and refilled in place, never
     * replaced, so the Filter and getTagsList keep seeing the same object, and the refill is
     * guarded by synchronizing on it.
     */
    private List<Tags> tagsList = new ArrayList<>();

    private TagsRepository tagsRepository;
    private GetBrandingColor getBrandingColor;
    private ChatInteractor chatInteractor;
    private ServerAPI serverAPI;

    /**
     * Tabs parsed by callTags; the later steps attach albums and category albums to these same tab
     * objects.
     */
    private List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> filterTabs;
    /**
     * Kept so callGetTabsAlbums can parse the album metadata again.
     */
    private AlbumFullResponse curatedAudiencesResponse;

    /**
     * Callbacks the presenter drives: each loading step calls showLoadingTagsUi first and ends in
     * showFilterTabs, showFilterTabsContent or showErrorLoadingUi.
     */
    interface View extends MvpView, TagsMenuAdapter.Listener, FragmentHelper.FragmentAction {
        void showLoadingTagsUi();

        void showContentTagsUi(List<Tags> tabTagsList);

        void showContentNewTagsUi();

        void showContentTagsUi(List<Tags> tabTagsList, String tabTitle);

        void showFilterTabs(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabs);

        void showFilterTabsContent(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabs);

        void showEmptyTagUi();

        void showSearchTag(List<Tags> filterList);

        void showErrorLoadingUi(Throwable e);

        void setBrandingColor(String colorPrimary);

        void initTagsTab(List<Tags> tagList1, List<Tags> tagList2, List<Tags> tagList3, List<Tags> tagList4);

        void openChatRoom(ChatRoomItem chatRoomItem);
    }

    /**
     * ServerAPI comes from the static Dependencies holder; the other three collaborators are
     * injected.
     */
    @Inject
    public TagsPresenter(GetBrandingColor getBrandingSegmentColor, TagsRepository tagsRepository, ChatInteractor chatInteractor) {
        this.tagsRepository = tagsRepository;
        this.getBrandingColor = getBrandingSegmentColor;
        this.chatInteractor = chatInteractor;
        this.serverAPI = Dependencies.getServerAPI();
    }

    /**
     * Returns a new Filter on each call that keeps tags whose title contains the query, ignoring
     * case; e.g. the query "loc" keeps "Location A" and "Local" but not "Home".
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<Tags> filteredList = new ArrayList<>();
                // An empty query skips matching and passes tagsList itself through.
                if (charSequence.toString().isEmpty()) {
                    filteredList = tagsList;
                } else {
                    // Locks the same list that callGetTabsCategories locks while clearing and
                    // refilling it, so a search does not read it half rebuilt.
                    synchronized (tagsList) {
                        if (tagsList != null && tagsList.size() > 0) {
                            for (Tags tag : tagsList) {
                                if (tag.title.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                    filteredList.add(tag);
                                }
                            }
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering stores an ArrayList in both branches.
                @SuppressWarnings("unchecked") ArrayList<Tags> filterList = (ArrayList<Tags>) filterResults.values;
                // The view may have detached while filtering ran, so it is looked up again.
                View view = view();
                if (view != null) {
                    view.showSearchTag(filterList);
                }

            }
        };
    }

    /**
     * Sends a smart broadcast chat request built from the condition ids, operator, title and
     * peoples; the call runs on the io scheduler and results arrive on the main thread, using the
     * view captured before subscribing.
     */
    void checkExistRoomWith(List<UserEntity> users, String peoples, String title, List<Long> conditionList, String operator) {
        View view = view();
        serverAPI.createSmartBroadcastChat(new SmartBroadcastChatRequest(conditionList, operator, title, peoples))
                .doOnSubscribe(() -> {
                    if (view != null) view.showLoadingTagsUi();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showErrorLoadingUi(null);
                        if (response != null && "success".equals(response.getStatus())) {
                        }
                    }
                }, e -> {
                    if (view != null) {
                        view.showErrorLoadingUi(e);
                    }
                });
    }

    /**
     * First link of the chain: returns without a view, otherwise shows loading, fetches the
     * curated-audiences settings off the main thread, then requests the album with that id for the
     * logged-in account.
     */
    void callTags() {
        View view = view();
        if (view == null) return;

        view.showLoadingTagsUi();
        new WhiteLabelDataRepository(view.getContext()).getCuratedAudiences()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        presenceTemplateSettingsResponse -> {
                            // The album callback uses the view captured at the start of callTags,
                            // not a fresh view() lookup.
                            AltazoApiHelper
                                    .set(view.getContext())
                                    .accountId(UserDBEntity.loggedInId())
                                    .albumApi().performGetAlbum(presenceTemplateSettingsResponse.id, (status, album, exception, callBack) -> {
                                // Only a Valid status with parseable metadata moves on; Invalid
                                // and every other status go to the error UI.
                                switch (status) {
                                    case Valid:
                                        curatedAudiencesResponse = album;
                                        CuratedAudiencesAlbumMetaData data = AltazoProxy.toCuratedAudienceMetaData(album.getMetaData(), album.getAlbumId());
                                        if (data != null) {
                                            // filterTabs must be set before callGetTabsAlbums,
                                            // which attaches albums to these tabs.
                                            filterTabs = data.getFilterTabs(true, false);
                                            view.showFilterTabs(filterTabs);
                                            callGetTabsAlbums();
                                        } else {
                                            view.showErrorLoadingUi(exception);
                                        }
                                        break;
                                    case Invalid:
                                    default:
                                        view.showErrorLoadingUi(exception);
                                        break;
                                }
                            });
                        },
                        e -> view.showErrorLoadingUi(e)
                );
    }

    /**
     * Second link: parses the stored album again, collects each tab's album id and fetches them
     * all in one search sized to the id count; e.g. tabs with ids 10, -1 and 12 give a search for
     * two albums, 10 and 12.
     */
    private void callGetTabsAlbums() {
        View view = view();
        if (view == null) return;
        view.showLoadingTagsUi();
        CuratedAudiencesAlbumMetaData data = AltazoProxy.toCuratedAudienceMetaData(curatedAudiencesResponse.getMetaData(), curatedAudiencesResponse.getAlbumId());
        if (data == null) {
            view.showErrorLoadingUi(new Throwable("Error parsing metaData"));
            return;
        }

        List<Long> albumIds = new ArrayList<>();
        // Ids come from this parse, while albums are attached to filterTabs, the list saved by
        // callTags.
        List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> listTabs = data.getFilterTabs(true, false);
        for (CuratedAudiencesAlbumMetaData.AudienceFilterTabs tab : listTabs) {
            // A tab whose album id is -1 is left out of the search.
            if (!tab.getAlbumId().equals(-1L)) {
                albumIds.add(tab.getAlbumId());
            }
        }

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 100)
                .albumApi()
                .performSearchAlbums(null, null, albumIds, null, Collections.singletonList(Ownership.ALL),
                        null, null, null, AlbumApiMap.ALBUM_ID, null, 0, albumIds.size(), null,
                        null, null, null, null, null, null,
                        null, null, SearchIndexMode.RDS, false, null, null, null, null,
                        null, null, null, null, null, null,
                        (status, albumFullSearchResponse, altazoException, stringObjectHashMap) -> {
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                // Each tab gets the first returned album whose id matches its own;
                                // tabs with no match are left unchanged.
                                for (AudienceFilterTabs tab : filterTabs) {
                                    for (AlbumFullResponse album : albumFullSearchResponse.getItems()) {
                                        if (album.getAlbumId().equals(tab.getAlbumId())) {
                                            tab.setAlbum(album);
                                            break;
                                        }
                                    }
                                }

                                // Categories are loaded only after a Valid result; any other
                                // status ends the chain and shows the error.
                                callGetTabsCategories();
                            } else {
                                view.showErrorLoadingUi(altazoException);
                            }
                        });
    }

    /**
     * Third link: gathers the category album ids of every tab into one list, fetches them in one
     * search, attaches the results to their tabs and flattens them into tags.
     */
    private void callGetTabsCategories() {
        View view = view();
        if (view == null) return;
        view.showLoadingTagsUi();

        List<Long> albumIds = new ArrayList<>();
        List<Pair<String, Long>> listCategoryIds;
        for (AudienceFilterTabs tab : filterTabs) {
            listCategoryIds = tab.getCategoryAlbumIds();
            for (Pair<String, Long> pair : listCategoryIds) {
                // Ids are not deduplicated, so a category shared by two tabs appears twice in the
                // list and counts twice toward the requested size.
                albumIds.add(pair.second);
            }
        }

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 100)
                .albumApi()
                .performSearchAlbums(null, null, albumIds, null, Collections.singletonList(Ownership.ALL),
                        null, null, null, AlbumApiMap.ALBUM_ID, null, 0, albumIds.size(), null,
                        null, null, null, null, null, null,
                        null, null, SearchIndexMode.RDS, false, null, null, null, null,
                        null, null, null, null, null, null,
                        (status, albumFullSearchResponse, altazoException, stringObjectHashMap) -> {
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                for (AudienceFilterTabs tab : filterTabs) {
                                    List<Pair<String, Long>> tabCategoryIds = tab.getCategoryAlbumIds();
                                    // The inner loop breaks at the first matching pair, so an
                                    // album is added to a tab once per returned item; a category
                                    // shared by two tabs is added to both.
                                    for (AlbumFullResponse album : albumFullSearchResponse.getItems()) {
                                        for (Pair<String, Long> pair : tabCategoryIds) {
                                            if (album.getAlbumId().equals(pair.second)) {
                                                tab.addCategoryAlbum(album);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // One tag per audience of each category album, built from the
                                // category, the tab and its index i; e.g. two tabs whose
                                // categories hold 3 and 2 audiences give five tags, three built
                                // with index 0 and two with index 1.
                                List<Tags> newTags = new ArrayList<>();
                                for (int i = 0; i < filterTabs.size(); i++) {
                                    AudienceFilterTabs tab = filterTabs.get(i);
                                    List<AlbumFullResponse> categories = tab.getCategoryAlbums();
                                    for (int j = 0; j < categories.size(); j++) {
                                        AlbumFullResponse category = categories.get(j);
                                        for (int k = 0; k < category.getAudiences().size(); k++) {
                                            Tags tag = AltazoProxy.toTags(category, tab, i, category.getAudiences().get(k));
                                            newTags.add(tag);
                                        }
                                    }
                                }

                                // New tags are built outside the lock and swapped in with clear
                                // and addAll, keeping the list object that getFilter and
                                // getTagsList hand out.
                                synchronized (tagsList) {
                                    tagsList.clear();
                                    tagsList.addAll(newTags);
                                }
                                // Buckets are refilled before the view shows the tab content.
                                initFilterTags(tagsList);
                                view.showFilterTabsContent(filterTabs);
                            } else {
                                view.showErrorLoadingUi(altazoException);
                            }
                        });
    }

    /**
     * Sorts tags into four buckets: type "tag" with a category goes to tagsPrivate, type
     * "smart_tag" goes by category title to Identity, Behavior (kept in tagsPerformance) or
     * Location, and other types, titles or tags without a category are dropped. The buckets are
     * replaced first, so null or empty input leaves all four empty.
     */
    private void initFilterTags(List<Tags> allTags) {
        tagsPrivate = new ArrayList<>();
        tagsLocation = new ArrayList<>();
        tagsIdentity = new ArrayList<>();
        tagsPerformance = new ArrayList<>();

        if (allTags == null || allTags.size() <= 0) return;

        for (Tags tag : allTags) {
            String type = tag.type;
            if (type.equals("tag")) {
                if(tag.tag_category != null) {
                    tagsPrivate.add(tag);
                }
            } else if (type.equals("smart_tag")) {
                if(tag.tag_category != null) {
                    switch (tag.tag_category.title) {
                        case "Identity":
                            tagsIdentity.add(tag);
                            break;
                        case "Behavior":
                            tagsPerformance.add(tag);
                            break;
                        case "Location":
                            tagsLocation.add(tag);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Runs the branding-color use case; the subscriber forwards the color only if the view is
     * still attached.
     */
    void getBrandingColor() {
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override
        public void onNext(String colorPrimary) {
            super.onNext(colorPrimary);

            View view = view();
            if (view != null) view.setBrandingColor(colorPrimary);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }


    /**
     * Returns the stored user's id, or null when UserDBEntity.get returns no user.
     */
    private String getUserId() {
        UserDBEntity userDB = UserDBEntity.get();
        return userDB != null ? userDB.user_id : null;
    }

    /**
     * Returns the live list, not a copy, so its contents change when tags are reloaded.
     */
    public List<Tags> getTagsList() {
        return tagsList;
    }

    /**
     * Null until the first successful load reaches initFilterTags.
     */
    List<Tags> getPrivateTags() {
        return tagsPrivate;
    }
}
