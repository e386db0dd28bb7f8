package com.belredex.allysian.ui.user.setting.user_interest;

import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;

import rx.Observable;

/** Reads the interest editor's white-label colours. */
public class GetUserEditInterest extends UseCase<UserEditInterestWL> {

    private final WhiteLabelDataRepository repository;

    public GetUserEditInterest(WhiteLabelDataRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<UserEditInterestWL> buildUseCaseObservable() {
        return repository.getUserEditInterest();
    }
}
