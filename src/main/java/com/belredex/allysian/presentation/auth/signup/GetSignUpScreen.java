package com.belredex.allysian.presentation.auth.signup;

import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

/**
 * Written from its callers.
 */
public class GetSignUpScreen {
    public GetSignUpScreen() {
    }

    public GetSignUpScreen(WhiteLabelRepository arg0, JobExecutor arg1, UIThread arg2) {
    }
}
