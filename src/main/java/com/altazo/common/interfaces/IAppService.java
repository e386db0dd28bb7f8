package com.altazo.common.interfaces;

import android.app.Service;

/**
 * Interface for services to expose their {@link Service} instance
 */
public interface IAppService extends IBaseService {
    /**
     * Returns the Service itself, for calls that need the Android type.
     */
    Service getThisService();
}
