package com.belredex.allysian.ui.audience.search;

import android.content.Context;

import com.belredex.allysian.R;

/** The handle screen's messages, read from the app's strings. */
public class AudienceSearchStringResourceManager implements AudienceSearchContract.StringResourceManager {

    private final Context context;

    public AudienceSearchStringResourceManager(Context context) {
        this.context = context;
    }

    @Override
    public String getEmptyHandleMessage() {
        return context.getString(R.string.audience_search_empty_handle);
    }

    @Override
    public String getHandleTakenMessage() {
        return context.getString(R.string.audience_search_handle_taken);
    }

    @Override
    public String getGeneralErrorMessage() {
        return context.getString(R.string.audience_search_general_error);
    }
}
