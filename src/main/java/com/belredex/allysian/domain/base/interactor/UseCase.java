package com.belredex.allysian.domain.base.interactor;

import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Base of the interactors: builds the use case's Observable, runs it on the job executor and
 * delivers the results on the UI thread. {@link #unsubscribe()} cancels the running execution.
 */
public abstract class UseCase<T> {

    private final JobExecutor threadExecutor;
    private final UIThread postExecutionThread;
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(JobExecutor threadExecutor, UIThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable<T> buildUseCaseObservable();

    public void execute(Subscriber<? super T> useCaseSubscriber) {
        this.subscription = buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
