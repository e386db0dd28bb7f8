package com.belredex.allysian.ui.groups.grouplist;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.base.MvpView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups list (picking a group or browsing them): searches the group albums page by page.
 */
public class GroupActivityPresenter extends Presenter<GroupActivityPresenter.View> {

    public static final int PAGE_SIZE = 20;

    private int start;

    private int generation;

    /**
     * Loads the first page again (refresh) or the next one, for the keyword (none when empty) and
     * the ownership filters (all when none are given).
     */
    public void getGroups(String keyword, List<Ownership> filters, boolean refresh) {
        GroupActivityPresenter.View view = view();
        if (view == null) {
            return;
        }
        if (refresh) {
            start = 0;
            generation++;
        }
        final int requestedStart = start;
        final int requestedGeneration = generation;
        List<Ownership> ownerships = filters == null || filters.isEmpty()
                ? java.util.Collections.singletonList(Ownership.ALL) : filters;
        view.showProgress();
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, keyword == null || keyword.isEmpty() ? null : keyword, ownerships,
                        "GROUP", AlbumApiMap.ALBUM_START_DATE, true, requestedStart, PAGE_SIZE, null, null, null,
                        (status, response, exception, extras) -> {
                            GroupActivityPresenter.View current = view();
                            if (current == null || requestedGeneration != generation) {
                                return;
                            }
                            current.hideProgress();
                            if (status == AltazoApiCall.Status.Valid && response != null) {
                                List<com.altazo.sdk.responses.AlbumFullResponse> items = response.getItems() == null
                                        ? new ArrayList<>() : new ArrayList<>(response.getItems());
                                start = requestedStart + items.size();
                                current.showGroups(new GroupActivityAdapterModel(items), refresh,
                                        Boolean.TRUE.equals(response.hasMoreResults()));
                            } else if (refresh) {
                                current.showGroups(new GroupActivityAdapterModel(), true, false);
                            }
                        });
    }

    public interface View extends MvpView, OnMapReadyCallback {
        void showGroups(GroupActivityAdapterModel groupActivityAdapterModel, boolean isRefresh, boolean loadMoreEnabled);

        void showProgress();

        void hideProgress();

        /** Toggles between the map and the list. */
        void onMapClick();

        /** Opens the creation of a new group. */
        void onAddClick();

        /** Shows the list again. */
        void onListClick();
    }
}
