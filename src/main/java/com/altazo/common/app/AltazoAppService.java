package com.altazo.common.app;

import android.app.Service;

/**
 * Extend this class so that you get a custom TAG variable that is useful for estbalishing a log
 * entry that is specific to your service
 */
public abstract class AltazoAppService extends Service {
    protected String TAG = "AltazoAppService";

    @Override
    public void onCreate() {
        tagCheck();
        super.onCreate();
    }

    public void tagCheck() {
        //Check to see that TAG has been set
        if (TAG.equals("AltazoAppService"))
            throw new IllegalArgumentException(this.getClass().getSimpleName() + " must set TAG to something unique in constructor.");
    }
}
