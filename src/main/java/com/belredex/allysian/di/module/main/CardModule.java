package com.belredex.allysian.di.module.main;

import android.content.Context;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.layout.verified_user.ActivityItemVerifiedPageNameFormatter;
import com.belredex.allysian.ui.layout.verified_user.ActivityItemVerifiedUserNameFormatter;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.Module;
import dagger.Provides;

/**
 * Name formatters of the activity cards: the poster's name and the page's name.
 */
@Module
public class CardModule {

    @Provides
    public VerifiedUserLayoutContract.IActivityItemUserNameFormatter provideActivityItemNameFormatter(Context context, WhiteLabelRepository whiteLabelRepository) {
        return new ActivityItemVerifiedUserNameFormatter(context, whiteLabelRepository);
    }

    @Provides
    public VerifiedUserLayoutContract.IActivityItemPageNameFormatter provideActivityItemPageNameFormatter(Context context, WhiteLabelRepository whiteLabelRepository) {
        return new ActivityItemVerifiedPageNameFormatter(context, whiteLabelRepository);
    }
}
