/*
 * Builds calls that manage the definition of stored objects rather than their records: creating,
 * fetching, searching and deleting an object, and adding or removing a field on it. Each method
 * passes the parameter map, a path under /object, POST, ObjectStoreResponse as the response class,
 * and a lambda declaring the accepted parameters to the inherited createCall, then returns the
 * call. The response class is fixed for every method here; there are no generic overloads of the
 * kind ObjectStoreApi offers.
 */
package com.altazo.sdk.api.objectStore;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.FieldTypes;
import com.altazo.sdk.responses.ObjectStoreResponse;

import java.util.Map;

public class ObjectStoreSchemaApi extends AltazoApi {

    /**
     * Hands the Altazo instance to the superclass first, then overwrites the inherited TAG with
     * this class name.
     */
    public ObjectStoreSchemaApi(Altazo altazo) {
        super(altazo);
        this.TAG = "ObjectStoreSchemaApi";
    }

    /**
     * Five required parameters. fieldType is declared with the FieldTypes enum class, so the map
     * value is expected to be that enum and not a plain type name string.
     */
    public AltazoApiCall<ObjectStoreResponse> addField(Map<String, Object> params, Object... chain) {
        return createCall(this, params, WrappedAddress.xorDecode(""), "/object/field/add", RequestType.POST, ObjectStoreResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("fieldName", String.class).isRequired();
            builder.buildParam("fieldType", FieldTypes.class).isRequired();
            return builder;
        }, chain);
    }

    public AltazoApiCall<ObjectStoreResponse> createObject(Map<String, Object> params, Object... chain) {
        return createCall(this, params, TimedObjectHolder.decodeString(""), "/object/create", RequestType.POST, ObjectStoreResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Removing a field needs only its fieldName; unlike addField, no fieldType is declared.
     */
    public AltazoApiCall<ObjectStoreResponse> deleteField(Map<String, Object> params, Object... chain) {
        return createCall(this, params, WrappedAddress.xorDecode(""), "/object/field/delete", RequestType.POST, ObjectStoreResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            builder.buildParam("fieldName", String.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Uses the same three required parameters as createObject and getObject, differing only in the
     * endpoint path.
     */
    public AltazoApiCall<ObjectStoreResponse> deleteObject(Map<String, Object> params, Object... chain) {
        return createCall(this, params, TimedObjectHolder.decodeString(""), "/object/delete", RequestType.POST, ObjectStoreResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            return builder;
        }, chain);
    }

    public AltazoApiCall<ObjectStoreResponse> getObject(Map<String, Object> params, Object... chain) {
        return createCall(this, params, WrappedAddress.xorDecode(""), "/object/get", RequestType.POST, ObjectStoreResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("objectName", String.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * The only method in this class that does not declare objectName. keyword filters the results,
     * and start and limit page them as Long values. All three of these are optional.
     */
    public AltazoApiCall<ObjectStoreResponse> searchObject(Map<String, Object> params, Object... chain) {
        return createCall(this, params, TimedObjectHolder.decodeString(""), "/object/search", RequestType.POST, ObjectStoreResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("keyword", String.class);
            builder.buildParam("start", Long.class);
            builder.buildParam("limit", Long.class);
            return builder;
        }, chain);
    }
}
