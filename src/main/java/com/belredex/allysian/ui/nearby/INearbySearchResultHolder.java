package com.belredex.allysian.ui.nearby;

import java.util.List;

/**
 * A discover/near-me result list of one kind (people, pages, groups, posts...): it runs its search
 * through the presenter and keeps the results, a first page replacing them and later pages
 * appended.
 */
public interface INearbySearchResultHolder<T> {

    void performSearch(INearbyListConnectionsPresenter presenter, SearchParamters searchParamters);

    List<T> getSearchResults();

    void setSearchResults(List<T> results);

    void addSearchResults(List<T> results);

    void areMoreResultsAvailable(boolean moreResults);

    /** The search of this list finished (its results are all in). */
    default void searchComplete() {
    }
}
