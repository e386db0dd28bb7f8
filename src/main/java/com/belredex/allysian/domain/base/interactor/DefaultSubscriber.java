package com.belredex.allysian.domain.base.interactor;


/**
 * Written from its callers.
 */
public class DefaultSubscriber {
    public DefaultSubscriber() {
    }

    public void onNext(String hexColor) {
    }

    public void onError(Throwable e) {
    }
}
