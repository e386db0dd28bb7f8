/*
 * Runs one API call through an AltazoApi held by weak reference, using an endpoint, request type,
 * response class or reflective type, an optional parameter requester and an optional JSON editor
 * fixed at construction. execute asks the requester for parameters when the api reports they are
 * not yet built, attaches the editor to the task object, validates, then hands off to
 * processRequest. It returns null when the api has been collected or validation fails.
 */
package com.altazo.sdk.api;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IParamRequester;
import com.altazo.sdk.interfaces.IPostApiJsonEditor;
import com.altazo.sdk.interfaces.IAltazoExecutor;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AbstractExecutor<T> implements IAltazoExecutor<T> {

    /**
     * Weak, so the executor does not keep the api alive; get() yields null once it is collected.
     */
    protected WeakReference<AltazoApi> mAltazoApi;
    protected IParamRequester mParamRequestor;
    protected String mEndpoint;
    protected AltazoApi.RequestType mRequestType;
    /**
     * Only one of mResponseClass and mResponseType is set, depending on the constructor used; the
     * other stays null, and both are passed to processRequest.
     */
    protected Class<T> mResponseClass;
    protected IPostApiJsonEditor mPostApiJsonEditor;
    protected java.lang.reflect.Type mResponseType;

    public AbstractExecutor(AltazoApi solanaApi,
                            String endPoint, AltazoApi.RequestType requestType, Class<T> responseClass
            , IParamRequester paramRequestor) {
        this(solanaApi, endPoint, requestType, responseClass, paramRequestor, null);
    }

    public AbstractExecutor(AltazoApi sirqulapi,
                            String endPoint, AltazoApi.RequestType requestType, Class<T> responseClass
            , IParamRequester paramRequestor, IPostApiJsonEditor postApiJsonEditor) {
        mAltazoApi = new WeakReference<>(sirqulapi);
        mParamRequestor = paramRequestor;
        mEndpoint = endPoint;
        mRequestType = requestType;
        mResponseClass = responseClass;
        mPostApiJsonEditor = postApiJsonEditor;
    }

    public AbstractExecutor(AltazoApi sirqulapi,
                            String endPoint, AltazoApi.RequestType requestType, java.lang.reflect.Type responseType
            , IParamRequester paramRequestor) {
        this(sirqulapi, endPoint, requestType, responseType, paramRequestor, null);
    }

    public AbstractExecutor(AltazoApi sirqulapi,
                            String endPoint, AltazoApi.RequestType requestType, java.lang.reflect.Type responseType
            , IParamRequester paramRequestor, IPostApiJsonEditor postApiJsonEditor) {
        mAltazoApi = new WeakReference<>(sirqulapi);
        mParamRequestor = paramRequestor;
        mEndpoint = endPoint;
        mRequestType = requestType;
        mResponseType = responseType;
        mPostApiJsonEditor = postApiJsonEditor;
    }

    @Override
    public T execute(AltazoTaskObjects solanaTaskObject, Map<String, Object> params) throws AltazoException {

        AltazoApi altazoApi = mAltazoApi != null ? mAltazoApi.get() : null;
        if (altazoApi != null) {
            // The requester is consulted only when builtApiParams returns false; a null requester
            // or a null builder skips adding parameters.
            if (!altazoApi.builtApiParams(solanaTaskObject)) {
                if (mParamRequestor != null) {
                    ParamBuilder builder = mParamRequestor.onRequestParamBuilder(altazoApi.builder(solanaTaskObject.getMethodName()));
                    if (builder != null) {
                        builder.addAllBuiltParams();
                    }
                }
            }

            // The editor is set before processRequest so the request made there can see it.
            if (mPostApiJsonEditor != null) {
                solanaTaskObject.setPostApiJsonEditor(mPostApiJsonEditor);
            }

            // A failed validation returns null rather than throwing.
            if (altazoApi.validateMethod(solanaTaskObject, params)) {
                return altazoApi.processRequest(solanaTaskObject, mEndpoint, params, mRequestType, mResponseClass, mResponseType);
            }
        }

        return null;
    }

    /**
     * Returns null if the api has been garbage collected.
     */
    public AltazoApi getAltazoApi() {
        if (mAltazoApi != null) {
            return mAltazoApi.get();
        }
        return null;
    }

}
