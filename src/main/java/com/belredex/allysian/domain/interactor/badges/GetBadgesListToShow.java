package com.belredex.allysian.domain.interactor.badges;

import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import java.util.List;

/**
 * Written from its callers.
 */
public class GetBadgesListToShow {
    public GetBadgesListToShow() {
    }

    public GetBadgesListToShow(List<String> arg0, BadgesDataRepository arg1, JobExecutor arg2, UIThread arg3) {
    }
}
