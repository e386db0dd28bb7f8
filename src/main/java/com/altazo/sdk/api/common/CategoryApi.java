package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.CategoryApiMap;
import com.altazo.sdk.enums.CategoryResponseGroup;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.CategorySearchResponse;
import com.altazo.sdk.responses.WrappedCategoryTreeResponse;
import java.util.Map;

/**
 * CategoryApi. Routes found in the Category controller.
 */

public class CategoryApi extends AltazoApi {

    public CategoryApi(Altazo altazo) {
        super(altazo);

        TAG = "CategoryApi";
    }

    /**
     * Calls /category/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedCategoryTreeResponse> createCategory(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/category/create",
                RequestType.POST,
                WrappedCategoryTreeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("parentCategoryId", Long.class);
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("description", String.class);
                    paramBuilder.buildParam("type", String.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("externalId", String.class);
                    paramBuilder.buildParam("externalCategorySlug", String.class);
                    paramBuilder.buildParam("sqootSlug", String.class);
                    paramBuilder.buildParam("active", Boolean.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("searchTags", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /category/delete.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> deleteCategory(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/category/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("categoryId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /category/duplicate.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedCategoryTreeResponse> duplicateCategory(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/category/duplicate",
                RequestType.POST,
                WrappedCategoryTreeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("categoryId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("parentCategoryId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /category/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedCategoryTreeResponse> getCategory(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/category/get",
                RequestType.POST,
                WrappedCategoryTreeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("categoryId", Long.class);
                    paramBuilder.buildParam("returnExternal", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /category/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<CategorySearchResponse> searchCategories(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/category/search",
                RequestType.POST,
                CategorySearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("categoryId", Long.class);
                    paramBuilder.buildParam("rootOnly", Boolean.class);
                    paramBuilder.buildParam("sortField", CategoryApiMap.class);
                    paramBuilder.buildParam("responseGroup", CategoryResponseGroup.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("returnExternal", Boolean.class);
                    paramBuilder.buildParam("exactMatch", Boolean.class);
                    paramBuilder.buildParam("externalType", String.class);
                    paramBuilder.buildParam("excludeExternalType", Boolean.class);
                    paramBuilder.buildParam("searchDepth", Integer.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /category/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedCategoryTreeResponse> updateCategory(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/category/update",
                RequestType.POST,
                WrappedCategoryTreeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("categoryId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("parentCategoryId", Long.class);
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("description", String.class);
                    paramBuilder.buildParam("type", String.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("externalId", String.class);
                    paramBuilder.buildParam("externalCategorySlug", String.class);
                    paramBuilder.buildParam("sqootSlug", String.class);
                    paramBuilder.buildParam("active", Boolean.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("searchTags", String.class);

                    return paramBuilder;
                },
                callback);
    }
}
