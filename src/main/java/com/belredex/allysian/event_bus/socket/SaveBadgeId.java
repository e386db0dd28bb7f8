package com.belredex.allysian.event_bus.socket;

import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.event_bus.badges.WinBadge;

/**
 * Written from its callers.
 */
public class SaveBadgeId {
    public SaveBadgeId() {
    }

    public SaveBadgeId(WinBadge arg0, BadgesDataRepository arg1, JobExecutor arg2, UIThread arg3) {
    }

    public void execute(DefaultSubscriber arg0) {
    }
}
