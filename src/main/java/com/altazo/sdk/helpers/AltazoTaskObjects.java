package com.altazo.sdk.helpers;

import android.text.TextUtils;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IAbortController;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IPostApiJsonEditor;
import com.altazo.sdk.interfaces.IProgressListener;

import java.util.Map;

/**
 * The state of one running task (one api call): which SDK instance and method it belongs to, the
 * chainable callback objects, the optional JSON editor, abort control and progress listener. The
 * resource loader reports transfer progress through it.
 */
public class AltazoTaskObjects {

    private final IAltazo mAltazo;
    private final String mTag;
    private final String mMethodName;
    private String mEndpoint;
    private String mRequestType;
    private Map<String, Object> mParams;
    private Object[] mCallbackObjects;
    private IPostApiJsonEditor mPostApiJsonEditor;
    private IAbortController mAbortController;
    private IProgressListener mProgressListener;
    private AltazoException mException;
    private long mRxBytes;
    private long mTxBytes;

    public AltazoTaskObjects(IAltazo altazo, String tag, String methodName, Object... callbackObjects) {
        mAltazo = altazo;
        mTag = tag;
        mMethodName = methodName;
        mCallbackObjects = callbackObjects != null ? callbackObjects : new Object[0];
    }

    public IAltazo getAltazo() {
        return mAltazo;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * The key under which this method's parameter rules are kept. The given method name is used
     * when it is set; a call given an empty name is keyed by its request type and endpoint, so
     * two methods never share rules.
     */
    public String getMethodName() {
        if (!TextUtils.isEmpty(mMethodName)) {
            return mMethodName;
        }
        if (mEndpoint != null) {
            return (mRequestType != null ? mRequestType + " " : "") + mEndpoint;
        }
        return mMethodName;
    }

    public String getEndpoint() {
        return mEndpoint;
    }

    public void setEndpoint(String requestType, String endpoint) {
        mRequestType = requestType;
        mEndpoint = endpoint;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public void setParams(Map<String, Object> params) {
        mParams = params;
    }

    public Object[] getCallbackObjects() {
        return mCallbackObjects;
    }

    public IPostApiJsonEditor getPostApiJsonEditor() {
        return mPostApiJsonEditor;
    }

    public void setPostApiJsonEditor(IPostApiJsonEditor postApiJsonEditor) {
        mPostApiJsonEditor = postApiJsonEditor;
    }

    public IAbortController getAbortController() {
        return mAbortController;
    }

    public void setAbortController(IAbortController abortController) {
        mAbortController = abortController;
    }

    public boolean isAborted() {
        return mAbortController != null && mAbortController.isAborted();
    }

    public IProgressListener getProgressListener() {
        return mProgressListener;
    }

    public void setProgressListener(IProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    /**
     * The error that stopped this task before or while sending (for example a missing required
     * parameter), or null.
     */
    public AltazoException getException() {
        return mException;
    }

    public void setException(AltazoException exception) {
        mException = exception;
    }

    public long getRxBytes() {
        return mRxBytes;
    }

    public long getTxBytes() {
        return mTxBytes;
    }

    public void onDownloadUpdate(long downloaded, long contentLength) {
        mRxBytes = downloaded;
        if (mProgressListener != null) {
            float percentage = contentLength > 0 ? (downloaded * 100f) / contentLength : 0f;
            mProgressListener.onDownloadUpdate(percentage, downloaded, contentLength, downloaded);
        }
    }

    public void onUploadUpdate(long currentBytes, long totalBytes) {
        mTxBytes = currentBytes;
        if (mProgressListener != null) {
            float percentage = totalBytes > 0 ? (currentBytes * 100f) / totalBytes : 0f;
            mProgressListener.onUploadUpdate(percentage, currentBytes, totalBytes, currentBytes);
        }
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
}
