package com.altazo.sdk.helpers;

import android.os.Handler;
import android.os.Looper;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoCallback;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.AbstractBaseResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one piece of SDK work ({@link IAltazoExecutor}) and reports to an {@link IAltazoCallback}:
 * <ol>
 * <li>onPreExecute on the calling thread, then onPreBackgroundExecute on the worker thread (either
 * returning false stops the task, without further callbacks);</li>
 * <li>the executor runs on the worker thread; then onPostBackgroundExecute (worker thread);</li>
 * <li>on the main thread (when a main looper exists, otherwise on the worker thread): onPostExecute,
 * then exactly one of onException / isNull / isValid / isInvalid, then onFinished.</li>
 * </ol>
 * A result is "valid" unless it is a response whose isValid() is false.
 */
public class AltazoTask<T> implements Runnable {

    /**
     * The outcome of a finished task.
     */
    public enum Outcome {
        VALID, INVALID, NULL, EXCEPTION, ABORTED
    }

    private static final AtomicInteger sThreadCount = new AtomicInteger();
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AltazoTask-" + sThreadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private final AltazoTaskObjects mTaskObjects;
    private final IAltazoExecutor<T> mExecutor;
    private final IAltazoCallback<T> mCallback;
    private final Map<String, Object> mParams;
    private final boolean mSynchronous;

    private T mResult;
    private AltazoException mException;
    private Outcome mOutcome;

    protected AltazoTask(AltazoTaskObjects taskObjects, Map<String, Object> params, IAltazoExecutor<T> executor,
                         IAltazoCallback<T> callback, boolean synchronous) {
        mTaskObjects = taskObjects;
        mParams = params != null ? params : new HashMap<String, Object>();
        mExecutor = executor;
        mCallback = callback != null ? callback : new AltazoCallback<T>();
        mSynchronous = synchronous;
        mTaskObjects.setParams(mParams);
    }

    /**
     * Starts the work in the background with an empty parameter map.
     */
    public static <T> AltazoTask<T> execute(IAltazo altazo, String tag, String methodName,
                                            IAltazoExecutor<T> executor, IAltazoCallback<T> callback) {
        return execute(new AltazoTaskObjects(altazo, tag, methodName), new HashMap<String, Object>(), executor, callback);
    }

    /**
     * Starts the work in the background.
     */
    public static <T> AltazoTask<T> execute(AltazoTaskObjects taskObjects, Map<String, Object> params,
                                            IAltazoExecutor<T> executor, IAltazoCallback<T> callback) {
        AltazoTask<T> task = new AltazoTask<T>(taskObjects, params, executor, callback, false);
        Object[] objects = taskObjects.getCallbackObjects();
        if (!task.mCallback.onPreExecute(task.mParams, objects)) {
            task.mOutcome = Outcome.ABORTED;
            return task;
        }
        sExecutor.execute(task);
        return task;
    }

    /**
     * Runs the work and every callback on the calling thread, then returns the result (null when
     * the task was stopped, failed or produced nothing).
     */
    public static <T> AltazoTask<T> executeSynchronously(AltazoTaskObjects taskObjects, Map<String, Object> params,
                                                         IAltazoExecutor<T> executor, IAltazoCallback<T> callback) {
        AltazoTask<T> task = new AltazoTask<T>(taskObjects, params, executor, callback, true);
        if (!task.mCallback.onPreExecute(task.mParams, taskObjects.getCallbackObjects())) {
            task.mOutcome = Outcome.ABORTED;
            return task;
        }
        task.run();
        return task;
    }

    @Override
    public void run() {
        final Object[] objects = mTaskObjects.getCallbackObjects();
        if (mTaskObjects.isAborted() || !mCallback.onPreBackgroundExecute(mParams, objects)) {
            mOutcome = Outcome.ABORTED;
            return;
        }

        try {
            mResult = mExecutor.execute(mTaskObjects, mParams);
        } catch (AltazoException e) {
            mException = e;
        } catch (Throwable t) {
            mException = new AltazoException(t);
        }

        if (mTaskObjects.isAborted()) {
            mOutcome = Outcome.ABORTED;
            return;
        }

        if (mException == null) {
            mCallback.onPostBackgroundExecute(mResult, objects);
        }

        if (mException != null) {
            mOutcome = Outcome.EXCEPTION;
        } else if (mResult == null) {
            mOutcome = Outcome.NULL;
            // a task stopped before sending (e.g. a missing required parameter) keeps its reason
            mException = mTaskObjects.getException();
        } else if (isValidResult(mResult)) {
            mOutcome = Outcome.VALID;
        } else {
            mOutcome = Outcome.INVALID;
        }

        Runnable finish = new Runnable() {
            @Override
            public void run() {
                deliver(objects);
            }
        };
        Looper mainLooper = mSynchronous ? null : Looper.getMainLooper();
        if (mainLooper == null || Looper.myLooper() == mainLooper) {
            finish.run();
        } else {
            new Handler(mainLooper).post(finish);
        }
    }

    private void deliver(Object[] objects) {
        if (mTaskObjects.isAborted()) {
            return;
        }
        mCallback.onPostExecute(mResult, objects);
        switch (mOutcome) {
            case EXCEPTION:
                mCallback.onException(mException, objects);
                break;
            case NULL:
                mCallback.isNull(objects);
                break;
            case VALID:
                mCallback.isValid(mResult, objects);
                break;
            case INVALID:
                mCallback.isInvalid(mResult, objects);
                break;
            default:
                break;
        }
        mCallback.onFinished(objects);
    }

    public static boolean isValidResult(Object result) {
        if (result instanceof AbstractBaseResponse) {
            Boolean valid = ((AbstractBaseResponse) result).isValid();
            return valid == null || valid;
        }
        return result != null;
    }

    public T getResult() {
        return mResult;
    }

    public AltazoException getException() {
        return mException;
    }

    /**
     * The outcome, or null while the task is still running.
     */
    public Outcome getOutcome() {
        return mOutcome;
    }

    public AltazoTaskObjects getTaskObjects() {
        return mTaskObjects;
    }
}
