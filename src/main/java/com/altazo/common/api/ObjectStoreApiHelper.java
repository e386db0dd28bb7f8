/*
 * Wraps the object store's create, read, search, update and delete calls. Each call adds
 * accountId, the caller's appKey and objectName, and its own fields, then passes the API call
 * built from params() to processApiCall(). Every method is generic: the caller's Class token goes
 * to the object store API together with params(), and finished is typed to that same T. This lets
 * one helper serve any response subclass of the matching base type.
 */
package com.altazo.common.api;

import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ObjectStoreListResponseBase;
import com.altazo.sdk.responses.ObjectStoreResponseBase;

/**
 * Object store calls take appKey from the caller instead of altazo().getAppKey(). Every method
 * returns without sending, and without calling finished, while isRunning() is true.
 */
public class ObjectStoreApiHelper extends BaseApiHelper {
    public ObjectStoreApiHelper(AltazoApiHelper helper) {
        super(helper);
    }

    /**
     * Creates an item of objectName from the data string, which is sent unchanged.
     */
    public <T extends ObjectStoreResponseBase> void performAddObjectStoreItem(String appKey, String objectName, String data, Class<T> responeType, IOnFinished<T> finished) {
        if(isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("appKey", appKey);
        add("objectName", objectName);
        add("data", data);
        processApiCall(altazo().api().objectStoreApi().createData(params(), responeType), finished);
    }

    /**
     * Fetches one item by objectId. include is forwarded as-is for the server to interpret.
     */
    public <T extends ObjectStoreResponseBase> void performGetObjectStoreItem(String appKey, String objectName, String objectId, String include, Class<T> responeType, IOnFinished<T> finished) {
        if(isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("appKey", appKey);
        add("objectName", objectName);
        add("objectId", objectId);
        add("include", include);
        processApiCall(altazo().api().objectStoreApi().getData(params(), responeType), finished);
    }

    /**
     * Deletes the item objectId from objectName. The response is still typed by the caller's Class
     * token.
     */
    public <T extends ObjectStoreResponseBase> void performRemoveObjectStoreItem(String appKey, String objectName, String objectId, Class<T> responeType, IOnFinished<T> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("appKey", appKey);
        add("objectName", objectName);
        add("objectId", objectId);
        processApiCall(altazo().api().objectStoreApi().deleteData(params(), responeType), finished);
    }

    /**
     * Unlike the single-item methods, this bounds T by ObjectStoreListResponseBase and pages with
     * Long start and limit rather than Integer. criteria, count, order and include are forwarded
     * exactly as given.
     */
    public <T extends ObjectStoreListResponseBase> void performSearchObjectStore(
        String appKey,
        String objectName,
        String criteria,
        Boolean count,
        Long start,
        Long limit,
        String order,
        String include,
        Class<T> responseType,
        IOnFinished<T> finished
    ) {
        if(isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("appKey", appKey);
        add("objectName", objectName);
        add("criteria", criteria);
        add("count", count);
        add("start", start);
        add("limit", limit);
        add("order", order);
        add("include", include);
        processApiCall(altazo().api().objectStoreApi().searchData(params(), responseType), finished);
    }

    /**
     * Sends data for the existing objectId through updateData. Unlike create, it needs both
     * objectId and data.
     */
    public <T extends ObjectStoreResponseBase> void performUpdateObjectStoreItem(String appKey, String objectName, String objectId, String data, Class<T> responeType, IOnFinished<T> finished) {
        if(isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("appKey", appKey);
        add("objectName", objectName);
        add("objectId", objectId);
        add("data", data);
        processApiCall(altazo().api().objectStoreApi().updateData(params(), responeType), finished);
    }
}
