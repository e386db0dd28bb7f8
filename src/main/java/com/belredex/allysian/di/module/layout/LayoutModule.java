package com.belredex.allysian.di.module.layout;

import android.content.Context;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutPresenter;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserNameFormatter;

import dagger.Module;
import dagger.Provides;

/**
 * The verified-user name row (VerifiedUserLayout): its presenter and name formatter.
 */
@Module
public class LayoutModule {

    @Provides
    public VerifiedUserLayoutContract.UserNameFormatter provideUserNameFormatter(Context context) {
        return new VerifiedUserNameFormatter(context);
    }

    @Provides
    public VerifiedUserLayoutPresenter provideVerifiedUserLayoutPresenter(WhiteLabelRepository whiteLabelRepository,
                                                                          VerifiedUserLayoutContract.UserNameFormatter userNameFormatter) {
        return new VerifiedUserLayoutPresenter(whiteLabelRepository, userNameFormatter);
    }
}
