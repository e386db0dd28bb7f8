package com.belredex.allysian.domain.base.interactor;

import rx.Subscriber;

/**
 * Default subscriber of the use cases: does nothing on any event, so callers override only the
 * callbacks they care about.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {
    public DefaultSubscriber() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
