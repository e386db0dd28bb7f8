package com.belredex.allysian.domain.interactor.wl_settings;

import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;

/**
 * Written from its callers.
 */
public class ShareAppInfo {
    public ShareAppInfo() {
    }

    public ShareAppInfo(WhiteLabelDataRepository arg0, JobExecutor arg1, UIThread arg2) {
    }

    public void execute(Object arg0) {
    }

    public void execute(String arg0, Object arg1) {
    }
}
