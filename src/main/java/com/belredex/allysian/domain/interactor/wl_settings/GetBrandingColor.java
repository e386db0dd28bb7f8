package com.belredex.allysian.domain.interactor.wl_settings;


import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import rx.Observable;

/**
 * Loads the white-label branding colour (a hex colour string).
 */
public class GetBrandingColor extends UseCase<String> {

    private final WhiteLabelRepository repository;

    public GetBrandingColor(WhiteLabelRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return repository.getBrandingColor();
    }
}
