package com.altazo.sdk.api;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoCallback;
import com.altazo.sdk.helpers.AltazoTask;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAbortController;
import com.altazo.sdk.interfaces.IAltazoCallback;
import com.altazo.sdk.interfaces.IIsInvalid;
import com.altazo.sdk.interfaces.IIsNull;
import com.altazo.sdk.interfaces.IIsValid;
import com.altazo.sdk.interfaces.IOnException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.interfaces.IOnPostBackgroundExecute;
import com.altazo.sdk.interfaces.IOnPostExecute;
import com.altazo.sdk.interfaces.IOnPreBackgroundExecute;
import com.altazo.sdk.interfaces.IOnPreExecute;
import com.altazo.sdk.interfaces.IParamRequester;
import com.altazo.sdk.interfaces.IPostApiJsonEditor;
import com.altazo.sdk.interfaces.IProgressListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.CacheControl;

/**
 * One prepared api request (made by {@link AltazoApi#createCall}). Listeners are chained on it, then
 * it is run with {@link #execute()} (in the background; result listeners run on the main thread)
 * or {@link #executeSynchronously()} (everything on the calling thread, the result is returned).
 * <p>
 * Order of the listeners: onPreExecute, onPreBackgroundExecute (either returning false stops the
 * call quietly), the request, onPostBackgroundExecute, onPostExecute, then one of ifValid /
 * ifInvalid / ifNull / onException, then onFinished with the {@link Status}.
 * <p>
 * The "callback" objects given to the api method are handed to every listener as its extra
 * arguments (the same array, so a listener may fill slots for later ones). Objects among them
 * that are listeners ({@link IOnFinished}, {@link IAltazoCallback}, ...) or an
 * {@link IAbortController} / {@link IProgressListener} are attached instead.
 */
public class AltazoApiCall<T> {

    /**
     * The outcome of a call.
     */
    public enum Status {
        /** an answer that reports itself valid */
        Valid,
        /** an answer that reports itself invalid */
        Invalid,
        /** no answer: nothing came back, or the request was not sent (missing required parameter) */
        Null,
        /** the request failed (transport error, unreadable answer) */
        Exception,
        /** not known (not finished, or stopped) */
        Unknown
    }

    /**
     * Task state of a call, with the call's own request options.
     */
    public static class CallTaskObjects extends AltazoTaskObjects {
        String cacheControl;

        CallTaskObjects(AltazoApi api, String methodName, Object... callbackObjects) {
            super(api != null ? api.mAltazo : null, api != null ? api.TAG : null, methodName, callbackObjects);
        }
    }

    private final AltazoApi mApi;
    private final Map<String, ?> mParams;
    private final String mMethodName;
    private final String mEndpoint;
    private final AltazoApi.RequestType mRequestType;
    private final Class<T> mResponseClass;
    private final Type mResponseType;
    private final IParamRequester mParamRequester;
    private IPostApiJsonEditor mPostApiJsonEditor;
    private final Object[] mCallbackObjects;

    private final List<IOnPreExecute> mOnPreExecute = new CopyOnWriteArrayList<>();
    private final List<IOnPreBackgroundExecute> mOnPreBackgroundExecute = new CopyOnWriteArrayList<>();
    private final List<IOnPostBackgroundExecute<? super T>> mOnPostBackgroundExecute = new CopyOnWriteArrayList<>();
    private final List<IOnPostExecute<? super T>> mOnPostExecute = new CopyOnWriteArrayList<>();
    private final List<IIsValid<? super T>> mIfValid = new CopyOnWriteArrayList<>();
    private final List<IIsInvalid<? super T>> mIfInvalid = new CopyOnWriteArrayList<>();
    private final List<IIsNull> mIfNull = new CopyOnWriteArrayList<>();
    private final List<IOnException> mOnException = new CopyOnWriteArrayList<>();
    private final List<IOnFinished<? super T>> mOnFinished = new CopyOnWriteArrayList<>();
    private final List<IAltazoCallback<T>> mCallbacks = new CopyOnWriteArrayList<>();

    private IAbortController mAbortController;
    private IProgressListener mProgressListener;
    private String mCacheControl;

    private volatile Status mStatus = Status.Unknown;
    private volatile T mResponse;
    private volatile AltazoException mException;

    @SuppressWarnings("unchecked")
    public AltazoApiCall(AltazoApi api, Map<String, ?> params, String methodName, String endpoint,
                         AltazoApi.RequestType requestType, Class<T> responseClass, Type responseType,
                         IParamRequester paramRequester, IPostApiJsonEditor postApiJsonEditor, Object... callback) {
        mApi = api;
        mParams = params;
        mMethodName = methodName;
        mEndpoint = endpoint;
        mRequestType = requestType != null ? requestType : AltazoApi.RequestType.POST;
        mResponseClass = responseClass;
        mResponseType = responseType;
        mParamRequester = paramRequester;
        mPostApiJsonEditor = postApiJsonEditor;

        Object[] given = callback != null ? callback : new Object[0];
        // a Kotlin vararg array handed on without spreading arrives as one element
        if (given.length == 1 && given[0] instanceof Object[]) {
            given = (Object[]) given[0];
        }
        List<Object> userObjects = new ArrayList<>();
        for (Object object : given) {
            boolean attached = false;
            if (object instanceof IAltazoCallback) {
                mCallbacks.add((IAltazoCallback<T>) object);
                attached = true;
            } else {
                if (object instanceof IOnFinished) {
                    mOnFinished.add((IOnFinished<? super T>) object);
                    attached = true;
                }
                if (object instanceof IOnPreExecute) {
                    mOnPreExecute.add((IOnPreExecute) object);
                    attached = true;
                }
                if (object instanceof IOnPreBackgroundExecute) {
                    mOnPreBackgroundExecute.add((IOnPreBackgroundExecute) object);
                    attached = true;
                }
                if (object instanceof IOnPostBackgroundExecute) {
                    mOnPostBackgroundExecute.add((IOnPostBackgroundExecute<? super T>) object);
                    attached = true;
                }
                if (object instanceof IOnPostExecute) {
                    mOnPostExecute.add((IOnPostExecute<? super T>) object);
                    attached = true;
                }
                if (object instanceof IIsValid) {
                    mIfValid.add((IIsValid<? super T>) object);
                    attached = true;
                }
                if (object instanceof IIsInvalid) {
                    mIfInvalid.add((IIsInvalid<? super T>) object);
                    attached = true;
                }
                if (object instanceof IIsNull) {
                    mIfNull.add((IIsNull) object);
                    attached = true;
                }
                if (object instanceof IOnException) {
                    mOnException.add((IOnException) object);
                    attached = true;
                }
            }
            if (object instanceof IAbortController) {
                mAbortController = (IAbortController) object;
                attached = true;
            }
            if (object instanceof IProgressListener) {
                mProgressListener = (IProgressListener) object;
                attached = true;
            }
            if (!attached) {
                userObjects.add(object);
            }
        }
        mCallbackObjects = userObjects.toArray();
    }

    // ---------------------------------------------------------------------------------------------
    // listeners

    public AltazoApiCall<T> onPreExecute(IOnPreExecute listener) {
        if (listener != null) mOnPreExecute.add(listener);
        return this;
    }

    public AltazoApiCall<T> onPreBackgroundExecute(IOnPreBackgroundExecute listener) {
        if (listener != null) mOnPreBackgroundExecute.add(listener);
        return this;
    }

    public AltazoApiCall<T> onPostBackgroundExecute(IOnPostBackgroundExecute<? super T> listener) {
        if (listener != null) mOnPostBackgroundExecute.add(listener);
        return this;
    }

    public AltazoApiCall<T> onPostExecute(IOnPostExecute<? super T> listener) {
        if (listener != null) mOnPostExecute.add(listener);
        return this;
    }

    public AltazoApiCall<T> ifValid(IIsValid<? super T> listener) {
        if (listener != null) mIfValid.add(listener);
        return this;
    }

    public AltazoApiCall<T> ifInvalid(IIsInvalid<? super T> listener) {
        if (listener != null) mIfInvalid.add(listener);
        return this;
    }

    public AltazoApiCall<T> ifNull(IIsNull listener) {
        if (listener != null) mIfNull.add(listener);
        return this;
    }

    public AltazoApiCall<T> onException(IOnException listener) {
        if (listener != null) mOnException.add(listener);
        return this;
    }

    public AltazoApiCall<T> onFinished(IOnFinished<? super T> listener) {
        if (listener != null) mOnFinished.add(listener);
        return this;
    }

    public AltazoApiCall<T> callback(IAltazoCallback<T> callback) {
        if (callback != null) mCallbacks.add(callback);
        return this;
    }

    /**
     * Cache rules for this request (sent as its Cache-Control header).
     */
    public AltazoApiCall<T> cacheControl(CacheControl.Builder builder) {
        mCacheControl = builder != null ? builder.build().toString() : null;
        return this;
    }

    public AltazoApiCall<T> cacheControl(CacheControl cacheControl) {
        mCacheControl = cacheControl != null ? cacheControl.toString() : null;
        return this;
    }

    public AltazoApiCall<T> abortController(IAbortController abortController) {
        mAbortController = abortController;
        return this;
    }

    public AltazoApiCall<T> progressListener(IProgressListener progressListener) {
        mProgressListener = progressListener;
        return this;
    }

    public AltazoApiCall<T> postApiJsonEditor(IPostApiJsonEditor editor) {
        mPostApiJsonEditor = editor;
        return this;
    }

    // ---------------------------------------------------------------------------------------------
    // running

    /**
     * Runs the call in the background; returns at once.
     */
    public AltazoApiCall<T> execute() {
        CallTaskObjects task = newTaskObjects();
        AltazoTask.execute(task, copyParams(), newExecutor(), new Dispatcher(task));
        return this;
    }

    /**
     * Runs the call on the calling thread (not the main thread: it does network I/O) and returns
     * the parsed answer, or null when there is none (stopped, missing required parameter, failed
     * request: see {@link #getStatus()} and {@link #getException()}).
     */
    public T executeSynchronously() {
        CallTaskObjects taskObjects = newTaskObjects();
        AltazoTask<T> task = AltazoTask.executeSynchronously(taskObjects, copyParams(), newExecutor(), new Dispatcher(taskObjects));
        return task.getResult();
    }

    private CallTaskObjects newTaskObjects() {
        mStatus = Status.Unknown;
        mResponse = null;
        mException = null;
        CallTaskObjects task = new CallTaskObjects(mApi, mMethodName, mCallbackObjects);
        task.setEndpoint(mRequestType.name(), mEndpoint);
        task.setAbortController(mAbortController);
        task.setProgressListener(mProgressListener);
        task.setPostApiJsonEditor(mPostApiJsonEditor);
        task.cacheControl = mCacheControl;
        return task;
    }

    private Map<String, Object> copyParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        if (mParams != null) {
            for (Map.Entry<String, ?> entry : mParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    private AbstractExecutor<T> newExecutor() {
        if (mResponseClass != null) {
            return new AbstractExecutor<T>(mApi, mEndpoint, mRequestType, mResponseClass, mParamRequester, mPostApiJsonEditor);
        }
        return new AbstractExecutor<T>(mApi, mEndpoint, mRequestType, mResponseType, mParamRequester, mPostApiJsonEditor);
    }

    /**
     * Hands the task's progress to the listeners of this call.
     */
    private class Dispatcher extends AltazoCallback<T> {

        private final CallTaskObjects mTask;

        Dispatcher(CallTaskObjects task) {
            mTask = task;
        }

        @Override
        public boolean onPreExecute(Map<String, Object> params, Object... valueObjects) {
            boolean go = true;
            for (IAltazoCallback<T> callback : mCallbacks) go &= callback.onPreExecute(params, valueObjects);
            for (IOnPreExecute listener : mOnPreExecute) go &= listener.onPreExecute(params, valueObjects);
            return go;
        }

        @Override
        public boolean onPreBackgroundExecute(Map<String, Object> params, Object... valueObjects) {
            boolean go = true;
            for (IAltazoCallback<T> callback : mCallbacks) go &= callback.onPreBackgroundExecute(params, valueObjects);
            for (IOnPreBackgroundExecute listener : mOnPreBackgroundExecute) go &= listener.onPreBackgroundExecute(params, valueObjects);
            return go;
        }

        @Override
        public boolean onPostBackgroundExecute(T result, Object... valueObjects) {
            for (IAltazoCallback<T> callback : mCallbacks) callback.onPostBackgroundExecute(result, valueObjects);
            for (IOnPostBackgroundExecute<? super T> listener : mOnPostBackgroundExecute) listener.onPostBackgroundExecute(result, valueObjects);
            return true;
        }

        @Override
        public boolean onPostExecute(T result, Object... valueObjects) {
            mResponse = result;
            for (IAltazoCallback<T> callback : mCallbacks) callback.onPostExecute(result, valueObjects);
            for (IOnPostExecute<? super T> listener : mOnPostExecute) listener.onPostExecute(result, valueObjects);
            return true;
        }

        @Override
        public void isValid(T request, Object... valueObjects) {
            mStatus = Status.Valid;
            mResponse = request;
            for (IAltazoCallback<T> callback : mCallbacks) callback.isValid(request, valueObjects);
            for (IIsValid<? super T> listener : mIfValid) listener.isValid(request, valueObjects);
        }

        @Override
        public void isInvalid(T request, Object... valueObjects) {
            mStatus = Status.Invalid;
            mResponse = request;
            for (IAltazoCallback<T> callback : mCallbacks) callback.isInvalid(request, valueObjects);
            for (IIsInvalid<? super T> listener : mIfInvalid) listener.isInvalid(request, valueObjects);
        }

        @Override
        public void isNull(Object... valueObjects) {
            mStatus = Status.Null;
            mResponse = null;
            mException = mTask.getException();
            for (IAltazoCallback<T> callback : mCallbacks) callback.isNull(valueObjects);
            for (IIsNull listener : mIfNull) listener.isNull(valueObjects);
        }

        @Override
        public void onException(AltazoException hce, Object... args) {
            mStatus = Status.Exception;
            mException = hce;
            for (IAltazoCallback<T> callback : mCallbacks) callback.onException(hce, args);
            for (IOnException listener : mOnException) listener.onException(hce, args);
        }

        @Override
        public void onFinished(Object... args) {
            for (IAltazoCallback<T> callback : mCallbacks) callback.onFinished(args);
            for (IOnFinished<? super T> listener : mOnFinished) listener.onFinished(mStatus, mResponse, mException, args);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // state

    /**
     * The outcome of the last run (Unknown before it finished).
     */
    public Status getStatus() {
        return mStatus;
    }

    public T getResponse() {
        return mResponse;
    }

    /**
     * The error of the last run: the request's failure, or the reason it was not sent.
     */
    public AltazoException getException() {
        return mException;
    }

    public Map<String, ?> getParams() {
        return mParams;
    }

    public String getEndpoint() {
        return mEndpoint;
    }

    public AltazoApi.RequestType getRequestType() {
        return mRequestType;
    }

    public Object[] getCallbackObjects() {
        return mCallbackObjects;
    }

    // Hidden-string decoders: each returns its input unchanged.
    public static String decodeString(String input) {
        return input;
    }

    public static String decode(String input) {
        return input;
    }

    public static String B(String input) {
        return input;
    }

    public static String g(String input) {
        return input;
    }
}
