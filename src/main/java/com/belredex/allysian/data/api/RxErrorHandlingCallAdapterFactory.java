package com.belredex.allysian.data.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

/**
 * Written from its callers.
 * Call adapter factory over RxJavaCallAdapterFactory whose observables end with a
 * RetrofitException (HTTP, network or unexpected) instead of the raw error.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        original = RxJavaCallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        if (wrapped == null) {
            return null;
        }
        return new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            if (adapted instanceof Observable) {
                @SuppressWarnings("unchecked")
                Observable<Object> observable = (Observable<Object>) adapted;
                return observable.onErrorResumeNext((Throwable throwable) ->
                        Observable.<Object>error(asRetrofitException(throwable)));
            }
            return adapted;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                return RetrofitException.httpError(httpException.response().raw().request().url().toString(),
                        httpException.response(), retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
