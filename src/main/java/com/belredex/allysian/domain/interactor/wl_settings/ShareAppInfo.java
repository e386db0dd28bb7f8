package com.belredex.allysian.domain.interactor.wl_settings;

import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import rx.Observable;

/**
 * Loads the white-label information used to share the app (icon, name, link).
 */
public class ShareAppInfo extends UseCase<AppInfoToShare> {

    private final WhiteLabelRepository repository;

    public ShareAppInfo(WhiteLabelRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<AppInfoToShare> buildUseCaseObservable() {
        return repository.shareAppInfo();
    }
}
