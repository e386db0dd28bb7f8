package com.belredex.allysian.presentation.auth.signup;


import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import rx.Observable;

/**
 * Loads the white-label settings of the sign-up screen (logo, background, colours).
 */
public class GetSignUpScreen extends UseCase<SignUpScreen> {

    private final WhiteLabelRepository repository;

    public GetSignUpScreen(WhiteLabelRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SignUpScreen> buildUseCaseObservable() {
        return repository.getSignUpScreen();
    }
}
