package com.belredex.allysian.ui.home.dashboard;

import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The user's actions (dashboard categories and their tasks). The task repository has calls to
 * create and update tasks only, so the dashboard is built from the category it is opened with and
 * this gives no further categories.
 */
public class GetAllActions extends UseCase<List<Category>> {

    private final String userId;
    private final TaskDataRepository repository;

    public GetAllActions(String userId, TaskDataRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userId = userId;
        this.repository = repository;
    }

    @Override
    protected Observable<List<Category>> buildUseCaseObservable() {
        return Observable.just(new ArrayList<>());
    }
}
