package com.altazo.sdk.helpers;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IAltazoCallback;

import java.util.Map;

/**
 * An {@link IAltazoCallback} whose methods do nothing; override the ones needed. The pre/post hooks
 * return true, so the task runs on.
 */
public class AltazoCallback<T> implements IAltazoCallback<T> {

    @Override
    public void isInvalid(T request, Object... valueObjects) {
    }

    @Override
    public void onException(AltazoException hce, Object... args) {
    }

    @Override
    public void onFinished(Object... args) {
    }

    @Override
    public void isNull(Object... valueObjects) {
    }

    @Override
    public void isValid(T request, Object... valueObjects) {
    }

    @Override
    public boolean onPostBackgroundExecute(T result, Object... valueObjects) {
        return true;
    }

    @Override
    public boolean onPostExecute(T result, Object... valueObjects) {
        return true;
    }

    @Override
    public boolean onPreBackgroundExecute(Map<String, Object> params, Object... valueObjects) {
        return true;
    }

    @Override
    public boolean onPreExecute(Map<String, Object> params, Object... valueObjects) {
        return true;
    }
}
