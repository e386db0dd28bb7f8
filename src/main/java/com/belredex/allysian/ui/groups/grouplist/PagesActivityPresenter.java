package com.belredex.allysian.ui.groups.grouplist;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.groups.PageSelectionContract;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages list (picking a page or browsing them): searches the page albums page by page.
 */
public class PagesActivityPresenter extends Presenter<PageSelectionContract.View> {

    public static final int PAGE_SIZE = 20;

    private int start;

    private int requestCounter;

    /**
     * Loads the first page again (refresh) or the next one, for the keyword (none when empty) and
     * the ownership filters (all when none are given).
     */
    public void getPages(String keyword, List<Ownership> filters, boolean refresh) {
        PageSelectionContract.View view = view();
        if (view == null) {
            return;
        }
        if (refresh) {
            start = 0;
            requestCounter++;
        }
        final int requestedStart = start;
        final int requestId = requestCounter;
        List<Ownership> ownerships = filters == null || filters.isEmpty()
                ? java.util.Collections.singletonList(Ownership.ALL) : filters;
        view.showProgress();
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, keyword == null || keyword.isEmpty() ? null : keyword, ownerships,
                        "PAGE", AlbumApiMap.ALBUM_START_DATE, true, requestedStart, PAGE_SIZE, null, null, null,
                        (status, response, exception, extras) -> {
                            PageSelectionContract.View current = view();
                            if (current == null || requestId != requestCounter) {
                                return;
                            }
                            current.hideProgress();
                            if (status == AltazoApiCall.Status.Valid && response != null) {
                                List<com.altazo.sdk.responses.AlbumFullResponse> items = response.getItems() == null
                                        ? new ArrayList<>() : new ArrayList<>(response.getItems());
                                start = requestedStart + items.size();
                                current.showPages(new PagesActivityAdapterModel(items), refresh,
                                        Boolean.TRUE.equals(response.hasMoreResults()));
                            } else if (refresh) {
                                current.showPages(new PagesActivityAdapterModel(), true, false);
                            }
                        });
    }

}
