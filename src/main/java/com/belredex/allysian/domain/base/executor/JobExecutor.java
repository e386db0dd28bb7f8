package com.belredex.allysian.domain.base.executor;


/**
 * Written from its callers.
 */
public class JobExecutor {
    public JobExecutor() {
    }
}
