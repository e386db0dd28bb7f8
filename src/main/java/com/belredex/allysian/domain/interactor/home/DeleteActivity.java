package com.belredex.allysian.domain.interactor.home;

import com.belredex.allysian.data.repository.UserSecurityDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;

/**
 * Written from its callers.
 */
public class DeleteActivity {
    public DeleteActivity() {
    }

    public DeleteActivity(String arg0, String arg1, UserSecurityDataRepository arg2, JobExecutor arg3, UIThread arg4) {
    }

    public void execute(DefaultSubscriber arg0) {
    }
}
