package com.belredex.allysian.ui.welcome;

import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import rx.Observable;

/**
 * Loads the white-label legal form values (the GDPR terms the terms-of-service screen shows).
 */
public class GetLegalFormValues extends UseCase<WhiteLabelSettingResponse.LegalFormValues> {

    private final WhiteLabelRepository repository;

    public GetLegalFormValues(WhiteLabelRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<WhiteLabelSettingResponse.LegalFormValues> buildUseCaseObservable() {
        return repository.getLegalFormValues();
    }
}
