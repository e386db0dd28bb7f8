/*
 * Loads the audience tags a user can pick from on a compose screen and reports audience sizes to a
 * SelectingTagsView. callTags starts a chain of three requests: the curated-audience album, then
 * the albums behind its filter tabs, then each tab's category albums. It then flattens every
 * category album's audiences into tagsList and sorts them into per-category buckets. The steps
 * share filterTabs and curatedAudiencesResponse, so each later step relies on the earlier one
 * having succeeded. tagsList is also searched by the Filter from getFilter, which Android runs on
 * a worker thread, hence the locks on that list.
 */
package com.belredex.allysian.ui.chat.compose.select_tags;

import android.location.Location;
import android.util.Pair;
import android.widget.Filter;
import android.widget.Filterable;

import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.CuratedAudiencesAlbumMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class SelectingTagsPresenter extends Presenter<SelectingTagsView> implements Filterable {

    // Fallback position used for the audience count when no location is supplied
    private static final Double DEFAULT_LATITUDE = 47.614602072415444;
    private static final Double DEFAULT_LONGITUDE =-122.3503458855293;

    /**
     * Master list of every loaded tag. It is only cleared and refilled, never reassigned, so it
     * stays a stable lock object for the filter thread and the reload callback.
     */
    private List<Tags> tagsList = new ArrayList<>();
    /**
     * Buckets filled by initFilterTags. They are replaced with new lists on each rebuild, so a
     * list handed out earlier by getPrivateTags keeps its old contents.
     */
    private List<Tags> tagsPrivate = new ArrayList<>();
    private List<Tags> tagsLocation = new ArrayList<>();
    private List<Tags> tagsIdentity = new ArrayList<>();
    private List<Tags> tagsPerformance = new ArrayList<>();
    private List<Tags> tagsInterests = new ArrayList<>();
    /**
     * Lookup for getTagsByFilterTab, keyed by tab title; a title with no entry yields null.
     */
    private Map<String, List<Tags>> filteredTags = new HashMap<>();

    private String currentFilter = null;


    private GetBrandingColor getBrandingColor;
    private Subscription subscription;

    SelectingTagsPresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, but every one reads the same tagsList, so results
        // always reflect the latest load.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<Tags> list = new ArrayList<>();
                // An empty query returns tagsList itself rather than a copy, so the view receives
                // the presenter's live list and sees any later reload in it.
                if (constraint.toString().isEmpty()) {
                    list = (ArrayList<Tags>) (tagsList);
                } else {
                    if (tagsList != null && tagsList.size() > 0) {
                        synchronized (tagsList) {
                            for (Tags tamp : tagsList) {
                                // Matching is a case-insensitive substring test on the title, e.g.
                                // the query "FAN" keeps a tag titled "Local fans".
                                if (tamp.title.toLowerCase().contains(constraint.toString().toLowerCase())) {
                                    list.add(tamp);
                                }
                            }
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = list;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread, and the view is read again here because
                // it may have detached while filtering ran.
                ArrayList<Tags> list = (ArrayList<Tags>) results.values;
                SelectingTagsView view = view();
                if (view != null) {
                    view.showSearchTag(list);
                }
            }
        };
    }

    void checkExistRoomWith(List<UserEntity> mListUserSelected,
                            String roomMode,
                            String messageType,
                            List<Long> tagIds,String operator) {

        SelectingTagsView view = view();


    }


    /**
     * Set by callTags from the album metadata, then filled in place with tab albums and category
     * albums by the next two steps.
     */
    private List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> filterTabs;
    /**
     * Stored so callGetTabsAlbums can parse the same metadata again without another request.
     */
    private AlbumFullResponse curatedAudiencesResponse;

    /**
     * Returns silently when no view is attached or no user is stored. The callbacks below use the
     * view captured here rather than calling view() again.
     */
    public void callTags() {
        SelectingTagsView view = view();
        if (view == null) {
            return;
        }
        UserDBEntity currentUser = UserDBEntity.get();
        if (currentUser == null) {
            return;
        }

        view.showLoadingTagsUI();

        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(view.getContext());
        whiteLabelDataRepository.getCuratedAudiences()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(whiteLabelSetting -> AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performGetAlbum(
                        whiteLabelSetting.id,
                        (status, response, e, json) -> {
                            switch (status) {
                                case Valid :
                                    curatedAudiencesResponse = response;
                                    // A null parse result is reported as a loading error and stops
                                    // the chain, the same as any status other than Valid.
                                    CuratedAudiencesAlbumMetaData curatedAudiencesAlbumMetaData = AltazoProxy.toCuratedAudienceMetaData(response.getMetaData(), response.getAlbumId());
                                    if (curatedAudiencesAlbumMetaData != null) {
                                        filterTabs = curatedAudiencesAlbumMetaData.getFilterTabs(true, true);
                                        view.showFilterTabs(filterTabs);
                                        callGetTabsAlbums();
                                    } else {
                                        view.showErrorLoadingUi(e);
                                    }
                                    break;
                                default:
                                    view.showErrorLoadingUi(e);
                                    break;
                            }
                        }),
                        throwable -> view.showErrorLoadingUi(throwable));
    }

    private void callGetTabsAlbums() {
        SelectingTagsView view = view();
        if (view == null) {
            return;
        }

        view.showLoadingTagsUi();

        // Tab album ids come from a fresh parse of the stored response, while the returned albums
        // are attached to the tabs in filterTabs. The two lists therefore have to agree by album
        // id.
        CuratedAudiencesAlbumMetaData curatedAudiencesAlbumMetaData = AltazoProxy.toCuratedAudienceMetaData(curatedAudiencesResponse.getMetaData(), curatedAudiencesResponse.getAlbumId());
        if (curatedAudiencesAlbumMetaData == null) {
            view.showErrorLoadingUi(new Throwable("Error parsing metaData"));
            return;
        }
        List<Long> albums = new ArrayList<>();
        for (CuratedAudiencesAlbumMetaData.AudienceFilterTabs tab : curatedAudiencesAlbumMetaData.getFilterTabs(true, true)) {
            // Tabs whose album id is -1 are left out of the request, so they get no album from
            // this step.
            if (!tab.getAlbumId().equals(-1L)) {
                albums.add(tab.getAlbumId());
            }
        }


        // Besides the callback, the only values set are the id list, Ownership.ALL, the ALBUM_ID
        // mapping, the RDS index mode, the 0 and the count of requested ids. Everything else is
        // null or false.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 100)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        albums,
                        null,
                        Collections.singletonList(Ownership.ALL),
                        null,
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID,
                        null,
                        0,
                        albums.size(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SearchIndexMode.RDS,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, response, e, json) -> {
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                // For each tab, the first returned album with the same id is
                                // attached, and the break stops the search there.
                                for (CuratedAudiencesAlbumMetaData.AudienceFilterTabs tab : filterTabs) {
                                    for (AlbumFullResponse album : response.getItems()) {
                                        if (album.getAlbumId().equals(tab.getAlbumId())) {
                                            tab.setAlbum(album);
                                            break;
                                        }
                                    }
                                }

                                // Only a Valid response moves on to the category step; any other
                                // status ends the chain with the error UI.
                                callGetTabsCategories();
                            } else {
                                view.showErrorLoadingUi(e);
                            }
                        });
    }

    private void callGetTabsCategories() {
        SelectingTagsView view = view();
        if (view == null) return;
        view.showLoadingTagsUi();

        // Collects the second element of every category pair across all tabs. An id shared by two
        // tabs appears twice in the request.
        List<Long> categoriesId = new ArrayList<>();
        for (CuratedAudiencesAlbumMetaData.AudienceFilterTabs tab : filterTabs) {
            List<Pair<String, Long>> categories = tab.getCategoryAlbumIds();
            for (Pair<String, Long> id : categories) {
                categoriesId.add(id.second);
            }
        }
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 100)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        categoriesId,
                        null,
                        Collections.singletonList(Ownership.ALL),
                        null,
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID,
                        null,
                        0,
                        categoriesId.size(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SearchIndexMode.RDS,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, response, e, json) -> {
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                for (CuratedAudiencesAlbumMetaData.AudienceFilterTabs tab : filterTabs) {
                                    List<Pair<String, Long>> categoryAlbumIds = tab.getCategoryAlbumIds();
                                    for (AlbumFullResponse album : response.getItems()) {
                                        // A returned album is added to every tab that lists its id
                                        // among its categories. The break only stops checking
                                        // further pairs of the same tab, and the albums go in
                                        // response order.
                                        for (Pair<String, Long> categoryAlbumId : categoryAlbumIds) {
                                            if (album.getAlbumId().equals(categoryAlbumId.second)) {
                                                tab.addCategoryAlbum(album);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Builds one Tags per audience of every category album, passing
                                // the tab's position i. For example, tab 0 with one album of 3
                                // audiences and tab 1 with albums of 1 and 2 audiences give 6
                                // tags, and the first three carry index 0.
                                List<Tags> refilledTags = new ArrayList<>();
                                for (int i = 0; i < filterTabs.size(); i++) {
                                    CuratedAudiencesAlbumMetaData.AudienceFilterTabs tab = filterTabs.get(i);
                                    List<AlbumFullResponse> categoryAlbums = tab.getCategoryAlbums();
                                    for (int j = 0; j < categoryAlbums.size(); j++) {
                                        AlbumFullResponse album = categoryAlbums.get(j);
                                        for (int k = 0; k < album.getAudiences().size() ; k++) {
                                            Tags tags = AltazoProxy.toTags(album, tab, i, album.getAudiences().get(k));
                                            refilledTags.add(tags);
                                        }
                                    }
                                }
                                // The swap is done under the same lock the filter holds, so a
                                // search never iterates a half-refilled list.
                                synchronized (tagsList) {
                                    tagsList.clear();
                                    tagsList.addAll(refilledTags);
                                }

                                // Buckets are rebuilt from the new list before the view is told to
                                // show tab content.
                                initFilterTags(tagsList);
                                view.showFilterTabsContent(filterTabs);
                            } else {
                                view.showErrorLoadingUi(e);
                            }
                        });
    }

    /**
     * Rebuilds four buckets; tagsInterests is not reset by this variant. A "tag" with any category
     * goes to private, and a "smart_tag" goes by category title to location, identity or the
     * Behavior bucket. Tags with no category or another title are skipped.
     */
    private void initFilterTags(List<Tags> tags) {
        tagsPrivate = new ArrayList<>();
        tagsLocation = new ArrayList<>();
        tagsIdentity = new ArrayList<>();
        tagsPerformance = new ArrayList<>();
        if (tags != null && tags.size() > 0) {
            for (Tags tamp : tags) {
                if (tamp.type.equals("tag")) {
                    if (tamp.tag_category != null) {
                        tagsPrivate.add(tamp);
                    }
                } else if (tamp.type.equals("smart_tag")) {
                    if (tamp.tag_category != null) {
                        switch (tamp.tag_category.title) {
                            case "Location":
                                tagsLocation.add(tamp);
                                break;
                            case "Identity":
                                tagsIdentity.add(tamp);
                                break;
                            case "Behavior":
                                tagsPerformance.add(tamp);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when no user is stored locally.
     */
    private String getUserId() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        return userDBEntity != null ? userDBEntity.user_id : null;
    }

    /**
     * Returns the live master list, which callGetTabsCategories clears and refills in place.
     */
    public List<Tags> getTagsList() {
        return tagsList;
    }

    List<Tags> getPrivateTags() {
        return tagsPrivate;
    }

    List<Tags> getTagsByFilterTab(String title) {
        return this.filteredTags.get(title);
    }

    /**
     * Counts locally with no request. The sum adds userCount of every checked tag passed in, so
     * users in overlapping tags are counted more than once.
     */
    void getTargetUsers(List<Tags> tagsSelected, boolean isAudience, boolean isContact) {
        SelectingTagsView view = view();
        if (view != null) {
            view.showLoadingTagsUI();
        }

        // The comma-joined ids are built only for the debug log.
        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        for (Tags item :
                tagsSelected) {
            if (item.isChecked) {
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(item.tagId);
                } else {
                    stringBuilder.append(",").append(item.tagId);
                }
                // Example: checked tags with userCount 10 and 5 plus an unchecked one with 7 give
                // a count of 15.
                count += item.userCount;
            }

        }
        Timber.d("tag Ids: %s", stringBuilder.toString());

        // With no stored user it returns before showUserCount, so the loading state set above is
        // not cleared here.
        UserDBEntity currentUser = UserDBEntity.get();
        if (currentUser == null) {
            return;
        }

        GetTargetUsersResponse userCount = new GetTargetUsersResponse();
        userCount.count = count;
        view.showUserCount(userCount);
    }

    /**
     * Asks the server for the audience count of the checked tags around a location and radius,
     * combined by audienceOperator.
     */
    void getTargetUserCount(List<Tags> tagsSelected,  Location location, Double locationRadius, AudienceOperator audienceOperator) {
        SelectingTagsView view = view();
        if (view != null) {
            view.showLoadingTagsUI();
        }

        boolean isDefaultLocation = false;
        // A null location is swapped for the default coordinates. The flag set here makes the
        // request send updateCurrentLocation as false, so only a caller-supplied position sets it
        // to true.
        if (location == null) {
            isDefaultLocation = true;
            location = new Location("");
            location.setLatitude(DEFAULT_LATITUDE);
            location.setLongitude(DEFAULT_LONGITUDE);
        }

        // Ids are taken in the order the checked tags appear in tagsSelected; unchecked tags are
        // ignored.
        List<Long> tagIds = new LinkedList<>();
        for (Tags item :
                tagsSelected) {
            if (item.isChecked) {
                tagIds.add(item.tagId);
            }
        }
        Timber.d("tag Ids: %s", tagIds.toString());

        UserDBEntity currentUser = UserDBEntity.get();
        if (currentUser == null) {
            return;
        }

        // Built-in progress and error UI are turned off for this call, so the presenter handles
        // its own loading state.
        AltazoApiHelper.set(view.getContext(), "get_tags_user_count")
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .addParam("updateCurrentLocation", !isDefaultLocation)
                .accountApi()

                .performGetCountForAudienceTags(location, locationRadius, tagIds, audienceOperator,
                        (status, response, e, json) -> {
                            // Loading is hidden whatever the status, but a count is shown only for
                            // a Valid response. On failure the view just stops loading.
                            view.hideLoadingTagsUI();
                            if (AltazoApiCall.Status.Valid.equals(status)) {
                                GetTargetUsersResponse userCount = new GetTargetUsersResponse();
                                // A missing total becomes 0, and the total is narrowed with
                                // intValue.
                                userCount.count = response.getCountTotal() == null ? 0 : response.getCountTotal().intValue();
                                view.showUserCount(userCount);
                            }
                        });
    }

    /**
     * Shows the loading state and logs the checked ids joined by commas, e.g. checked ids 4 and 9
     * log "4,9".
     */
    void getTargetAllUsers(List<Tags> tagsSelected, boolean isAudience, boolean isContact) {
        SelectingTagsView view = view();
        if (view != null) {
            view.showLoadingTagsUI();
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (Tags item :
                tagsSelected) {
            if (item.isChecked) {
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(item.tagId);
                } else {
                    stringBuilder.append(",").append(item.tagId);
                }
            }

        }
        Timber.d("tag Ids: %s", stringBuilder.toString());

        UserDBEntity.get();
    }

    /**
     * Ends the loading state and shows the identity bucket with an empty string as the second
     * argument.
     */
    private void initTags() {
        SelectingTagsView view = view();
        if (view != null) {
            view.hideLoadingTagsUI();
            view.showContentTagsUI(tagsIdentity, "");
        }
    }

    /**
     * Passes the branding color from the use case to the view if one is still attached. Errors go
     * to the base subscriber's handling.
     */
    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override
        public void onNext(String hexColor) {
            super.onNext(hexColor);

            SelectingTagsView view = view();
            if (view != null) {
                view.setBrandingColor(hexColor);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Unlike the list-taking variant, this one also resets and fills tagsInterests from
     * "Interests" smart tags. It works on tagsList directly and finishes by showing the identity
     * bucket.
     */
    private void initFilterTags() {
        tagsPrivate = new ArrayList<>();
        tagsLocation = new ArrayList<>();
        tagsIdentity = new ArrayList<>();
        tagsPerformance = new ArrayList<>();
        tagsInterests = new ArrayList<>();
        SelectingTagsView view = view();

        if (tagsList != null && tagsList.size() > 0) {
            for (Tags tamp : tagsList) {
                if (tamp.type.equals("tag")) {
                    if (tamp.tag_category != null) {
                        tagsPrivate.add(tamp);
                    }
                } else if (tamp.type.equals("smart_tag")) {
                    if (tamp.tag_category != null) {
                        switch (tamp.tag_category.title) {
                            case "Location":
                                tagsLocation.add(tamp);
                                break;
                            case "Identity":
                                tagsIdentity.add(tamp);
                                break;
                            case "Behavior":
                                tagsPerformance.add(tamp);
                                break;
                            case "Interests":
                                tagsInterests.add(tamp);
                                break;
                        }
                    }
                }

                if (view != null) {
                    // Any tag titled "All Contacts" or "All Users" is also passed to
                    // showTitleAndNumber, whatever its type or category.
                    if (tamp.title.equals("All Contacts")) {
                        view.showTitleAndNumber(tamp);
                    } else if (tamp.title.equals("All Users")) {
                        view.showTitleAndNumber(tamp);
                    }
                }
            }
        }

        if (view != null) {
            view.hideLoadingTagsUI();
            view.showContentTagsUI(tagsIdentity, "");
        }
    }

    /**
     * Each call runs the use case with a new subscriber, so repeated calls each deliver the color
     * to the view.
     */
    public void getBrandingColor() {
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

}
