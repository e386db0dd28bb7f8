/*
 * Runs a Callable on a background executor and hands its result to a callback on the Android main
 * thread. executeAsync wraps the work in a task that calls internalExecute. When the executor is
 * an ExecutorService, the returned Future is kept for cancel and also passed to a
 * CancelableCallable. A failure goes to onError for an ErrorCallback, or to onComplete(null) for a
 * plain Callback. The static execute helpers build a throwaway runner for a single call.
 */
package com.altazo.utils;

import android.os.Handler;
import android.os.Looper;

import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.helpers.LogCat;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Task to handle async operations
 *
 */
public class AsyncRunner
{

	private static final String TAG = "AsyncRunner";

	//=============================================================
	// Fields
	//=============================================================

	private final Executor executor;
	private final Handler handler;
	/**
	 * Holds the Future of the most recent submission and is overwritten by each executeAsync on an
	 * ExecutorService. It stays null for a plain Executor, so cancel then reports true without
	 * doing anything.
	 */
	private Future<?> future;

	//=============================================================
	// Callbacks
	//=============================================================

	/**
	 * Callback interface for an async operation.
	 */
	public interface Callback<T>
	{

		void onComplete( T item );
	}

	public interface ErrorCallback<T>
		extends Callback<T>
	{

		void onError( Throwable throwable );
	}

	//=============================================================
	// Constructor
	//=============================================================

	public AsyncRunner()
	{
		// With a single-thread executor, tasks submitted to the same runner run one at a time, in
		// submission order.
		this.executor = Executors.newSingleThreadExecutor();
		this.handler = new Handler( Looper.getMainLooper() );
	}

	public AsyncRunner( Executor executor )
	{
		this.executor = executor;
		this.handler = new Handler( Looper.getMainLooper() );
	}

	//=============================================================
	// API Methods
	//=============================================================

	public <T> void executeAsync( final Callable<T> async,
			final Callback<T> callback )
	{
		// Only an ExecutorService returns a Future, so only this branch can be cancelled through
		// cancel.
		if ( executor instanceof ExecutorService )
		{
			future = ( (ExecutorService) executor ).submit( () ->
			{
				internalExecute( async, callback );
			} ) ;

			// Lets the callable cancel its own submission through the same Future.
			if ( async instanceof CancelableCallable )
			{
				( (CancelableCallable) async ).setFuture( future );
			}
		}
		else
		{
			executor.execute( () ->
			{
				internalExecute( async, callback );
			} );
		}
	}

	private <T> void internalExecute( final Callable<T> async,
			final Callback<T> callback )
	{
		try
		{
			// The call runs on the worker thread. Only the posted callback runs on the main
			// looper, so a callback may touch UI state.
			final T result = async.call();

			handler.post( () -> {
				if ( null != callback )
				{
					callback.onComplete( result );
				}
			} );
		}
		catch ( Throwable t )
		{
			// ErrorCallback is tested first because it also counts as a Callback.
			if ( callback instanceof ErrorCallback )
			{
				handler.post( () -> ErrorCallback.class.cast( callback)
						.onError( t ) );
			}
			else if ( callback != null )
			{
				// Without an error callback, a failure arrives as onComplete(null), which looks
				// the same as a callable that returned null.
				handler.post( () -> {
					if ( null != callback )
					{
						callback.onComplete( null );
					}
				});
			}
		}
	}

	public boolean cancel ( boolean mayInterrupt )
	{
		if ( null != future )
		{
			return future.cancel( mayInterrupt );
		}
		else
		{
			// Reports success when nothing was submitted through an ExecutorService.
			return true;
		}
	}

	/**
	 * Static helper method.
	 */
	public static < T > boolean execute ( final Callable<T> async,
			final Callback<T> callback )
	{
		// Each call creates a new single-thread executor, so separate calls do not queue behind
		// each other.
		return execute( async, callback,
				Executors.newSingleThreadExecutor() );
	}

	/**
	 * Static helper method.
	 */
	public static <T> boolean execute( final Callable<T> async,
			final Callback<T> callback,
			final Executor executor )
	{
		AsyncRunner task = new AsyncRunner( executor );

		try
		{
			task.executeAsync( async, callback );
		}
		catch ( Throwable t )
		{
			// Only exceptions thrown while submitting are caught here, such as a rejection by the
			// executor. Failures inside the callable reach the callback instead.
			LogCat.e ( TAG, FieldMapper.decodeString( "" ), t );
			return false;
		}

		return true;
	}

}
