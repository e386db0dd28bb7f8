/*
 * Builds category requests to create, fetch and search categories. Each method returns without a
 * callback while the shared helper reports a running call. Otherwise it runs processCommonParams,
 * adds its arguments to the shared map and passes the category api call to processApiCall. None of
 * them adds the account id.
 */
package com.altazo.common.api;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.CategoryApiMap;
import com.altazo.sdk.enums.CategoryResponseGroup;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.CategorySearchResponse;
import com.altazo.sdk.responses.WrappedCategoryTreeResponse;

/**
 * Helper for building category api calls
 */
public class CategoryApiHelper extends BaseApiHelper {
    public CategoryApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }
    /**
     * The listener parameter is named onfinished here, but it is handed to processApiCall just as
     * oncompleted is elsewhere.
     */
    public void performCreateCategory(String name, Boolean active, IOnFinished<WrappedCategoryTreeResponse> onfinished)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("name", name);
        this.add("active", active);

        AltazoApiCall<WrappedCategoryTreeResponse> apiCall = this.altazo().api().categoryApi().createCategory(this.params());
        processApiCall(apiCall, onfinished);
    }
    /**
     * Fetches a category tree response for categoryId, with returnExternal passed through as
     * given.
     */
    public void performGetCategories(Long categoryId, Boolean returnExternal, IOnFinished<WrappedCategoryTreeResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("categoryId", categoryId);
        this.add("returnExternal", returnExternal);

        AltazoApiCall<WrappedCategoryTreeResponse> apiCall = this.altazo().api().categoryApi().getCategory(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Sends all eleven search options to searchCategories as given, including responseGroup and
     * exactMatch. Whatever add does with a null argument is left to the shared helper.
     */
    public void performSearchCategories(String keyword, Long categoryId, Boolean rootOnly, CategoryApiMap sortField,CategoryResponseGroup responseGroup,Boolean descending, Integer start, Integer limit, Boolean activeOnly, Boolean returnExternal, Boolean exactMatch, IOnFinished<CategorySearchResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("keyword", keyword);
        this.add("categoryId", categoryId);
        this.add("rootOnly", rootOnly);
        this.add("sortField", sortField);
        this.add("responseGroup", responseGroup);
        this.add("descending", descending);
        this.add("start", start);
        this.add("limit", limit);
        this.add("activeOnly", activeOnly);
        this.add("returnExternal", returnExternal);
        this.add("exactMatch", exactMatch);

        AltazoApiCall<CategorySearchResponse> apiCall = this.altazo().api().categoryApi().searchCategories(this.params());
        processApiCall(apiCall, oncompleted);
    }
}
