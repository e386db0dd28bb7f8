package com.belredex.allysian.domain.interactor.home;

import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

/**
 * Written from its callers.
 */
public class GetHomeScreenFeature {
    public GetHomeScreenFeature() {
    }

    public GetHomeScreenFeature(WhiteLabelRepository arg0, JobExecutor arg1, UIThread arg2) {
    }

    public void execute(Object arg0) {
    }
}
