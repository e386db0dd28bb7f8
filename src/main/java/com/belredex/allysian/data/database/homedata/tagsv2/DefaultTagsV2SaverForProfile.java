package com.belredex.allysian.data.database.homedata.tagsv2;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.api.AccountUpdater;
import com.altazo.sdk.api.AltazoApiCall;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.tagsv2.interfaces.ITagsV2SaverForProfile;
import com.belredex.allysian.di.module.app.AppModule;

import java.util.List;

/**
 * Saves a profile's tags as the account's audiences: selected tag ids are added, unselected ones
 * removed, in one account update.
 */
public class DefaultTagsV2SaverForProfile implements ITagsV2SaverForProfile {

    private static final String TAG = "DefaultTagsV2SaverForProfile";

    private final AppModule.ILoggerImpl logger;
    private Long profileId;

    public DefaultTagsV2SaverForProfile(AppModule.ILoggerImpl logger) {
        this.logger = logger;
    }

    @Override
    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    @Override
    public void save(List<Long> selectedTagIds, List<Long> unselectedTagIds, Callback callback) {
        AccountUpdater updater = AltazoApiHelper.set(SkylabApplication.getInstance())
                .accountApi().performUpdateAccount()
                .setAccountId(profileId)
                .setAudienceIdsToAdd(selectedTagIds)
                .setAudienceIdsToRemove(unselectedTagIds);
        updater.execute((status, response, exception, args) -> {
            if (AltazoApiCall.Status.Valid.equals(status)) {
                logger.d(TAG, "Tags saved for profile " + profileId);
                if (callback != null) callback.onSuccess();
            } else {
                String message = exception != null ? exception.getMessage() : String.valueOf(status);
                logger.e(TAG, "Tags not saved for profile " + profileId + ": " + message);
                if (callback != null) callback.onError(message, exception);
            }
        });
    }
}
