package com.belredex.allysian.domain.interactor.home;

import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import java.util.List;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import rx.Observable;

/**
 * Loads the home screen's feature items from the white-label settings.
 */
public class GetHomeScreenFeature extends UseCase<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>> {

    private final WhiteLabelRepository repository;

    public GetHomeScreenFeature(WhiteLabelRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>> buildUseCaseObservable() {
        return repository.getHomeScreenFeature();
    }
}
