/*
 * Builds request calls for stored object records: creating, reading, searching, updating and
 * deleting entries of a named object. Each public method passes the caller's parameter map, an
 * endpoint path under /object/data, the POST request type, a response class, a lambda that
 * declares the accepted parameters, and any extra chain arguments to the inherited createCall,
 * then returns the resulting AltazoApiCall. The class keeps no state of its own apart from the TAG
 * set in its constructor. Each operation has two overloads: a generic one where the caller chooses
 * the response class, and a deprecated one fixed to a base response type.
 */
package com.altazo.sdk.api.objectStore;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.responses.ObjectStoreListResponseBase;
import com.altazo.sdk.responses.ObjectStoreResponseBase;

import java.util.Map;

public class ObjectStoreApi extends AltazoApi {

    /**
     * Hands the Altazo instance to AltazoApi and then assigns the inherited TAG. Because the
     * assignment comes after super(altazo), any code run by the superclass constructor sees TAG
     * before it holds this class name.
     */
    public ObjectStoreApi(Altazo altazo) {
        super(altazo);
        this.TAG = "ObjectStoreApi";
    }

    /**
     * T is bounded by ObjectStoreResponseBase, so a response class outside that hierarchy is
     * rejected at compile time. All four declared parameters are marked with isRequired. The chain
     * varargs are passed through untouched.
     */
    public <T extends ObjectStoreResponseBase> AltazoApiCall<T> createData(Map<String, Object> params, Class<T> responseType, Object... chain) {
        return createCall(this, params, AltazoTypeToken.decodeString(""), "/object/data/create", RequestType.POST, responseType, builder -> {
            // accountId is declared as Long.class, so a caller filling the map should put a Long
            // value here, for example 42L rather than 42.
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("data", String.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Same endpoint and the same four required parameters as the generic overload, but the
     * response class is fixed to ObjectStoreResponseBase, so the two parameter lists must be kept
     * in step. Because chain is Object..., a call whose second argument is a Class for a subtype
     * of ObjectStoreResponseBase resolves to the more specific generic overload. Such a Class
     * object is therefore taken as the response type and never as a chain element.
     */
    @Deprecated
    public AltazoApiCall<ObjectStoreResponseBase> createData(Map<String, Object> params, Object... chain) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/object/data/create", RequestType.POST, ObjectStoreResponseBase.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("data", String.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Declares objectId where create declares data, so a delete names the exact record to remove.
     * All four parameters are marked required.
     */
    public <T extends ObjectStoreResponseBase> AltazoApiCall<T> deleteData(Map<String, Object> params, Class<T> responseType, Object... chain) {
        return createCall(this, params, AltazoTypeToken.decodeString(""), "/object/data/delete", RequestType.POST, responseType, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("objectId", String.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Deprecated twin of the generic deleteData with the response class fixed to
     * ObjectStoreResponseBase. Its parameter declarations must match the generic one.
     */
    @Deprecated
    public AltazoApiCall<ObjectStoreResponseBase> deleteData(Map<String, Object> params, Object... chain) {
        return createCall(this, params, AltazoTypeToken.decodeString(""), "/object/data/delete", RequestType.POST, ObjectStoreResponseBase.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("objectId", String.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Unlike create, delete and update, this read leaves accountId without isRequired. It also
     * adds an optional include parameter. appKey, objectName and objectId stay required.
     */
    public <T extends ObjectStoreResponseBase> AltazoApiCall<T> getData(Map<String, Object> params, Class<T> responseType, Object... chain) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/object/data/get", RequestType.POST, responseType, builder -> {
            // No isRequired here, so a map that omits accountId is still accepted by this
            // declaration.
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("objectId", String.class).isRequired();
            builder.buildParam("include", String.class);
            return builder;
        }, chain);
    }

    /**
     * Deprecated twin of the generic getData with the response class fixed to
     * ObjectStoreResponseBase. It has the same optional accountId and include.
     */
    @Deprecated
    public AltazoApiCall<ObjectStoreResponseBase> getData(Map<String, Object> params, Object... chain) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/object/data/get", RequestType.POST, ObjectStoreResponseBase.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("objectId", String.class).isRequired();
            builder.buildParam("include", String.class);
            return builder;
        }, chain);
    }

    /**
     * T is bounded by ObjectStoreListResponseBase rather than ObjectStoreResponseBase, because a
     * search returns a list-shaped response. Only accountId, appKey and objectName are required.
     * criteria, count, start, limit, order and include narrow or shape the result.
     */
    public <T extends ObjectStoreListResponseBase> AltazoApiCall<T> searchData(Map<String, Object> params, Class<T> responseType, Object... chain) {
        return createCall(this, params, AltazoTypeToken.decodeString(""), "/object/data/search", RequestType.POST, responseType, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("criteria", String.class);
            // count is a Boolean flag, while start and limit are paging values declared as Long.
            // The assignment searches in this SDK declare their paging values as Integer instead.
            builder.buildParam("count", Boolean.class);
            builder.buildParam("start", Long.class);
            builder.buildParam("limit", Long.class);
            builder.buildParam("order", String.class);
            builder.buildParam("include", String.class);
            return builder;
        }, chain);
    }

    /**
     * Deprecated search with the response class fixed to ObjectStoreListResponseBase. Its nine
     * parameter declarations must stay identical to the generic searchData.
     */
    @Deprecated
    public AltazoApiCall<ObjectStoreListResponseBase> searchData(Map<String, Object> params, Object... chain) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/object/data/search", RequestType.POST, ObjectStoreListResponseBase.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("criteria", String.class);
            builder.buildParam("count", Boolean.class);
            builder.buildParam("start", Long.class);
            builder.buildParam("limit", Long.class);
            builder.buildParam("order", String.class);
            builder.buildParam("include", String.class);
            return builder;
        }, chain);
    }

    /**
     * Needs both objectId to pick the record and data to replace its content, so all five
     * parameters are marked required.
     */
    public <T extends ObjectStoreResponseBase> AltazoApiCall<T> updateData(Map<String, Object> params, Class<T> responseType, Object... chain) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/object/data/update", RequestType.POST, responseType, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("objectId", String.class).isRequired();
            builder.buildParam("data", String.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Deprecated twin of the generic updateData with the response class fixed to
     * ObjectStoreResponseBase. It keeps the same five required parameters.
     */
    @Deprecated
    public AltazoApiCall<ObjectStoreResponseBase> updateData(Map<String, Object> params, Object... chain) {
        return createCall(this, params, AltazoTypeToken.decodeString(""), "/object/data/update", RequestType.POST, ObjectStoreResponseBase.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("objectId", String.class).isRequired();
            builder.buildParam("data", String.class).isRequired();
            return builder;
        }, chain);
    }
}
