package com.belredex.allysian.di.module.onboarding;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.implementations.DefaultOnboardingTagsPresenter;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.IOnboardingTagsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The tags step of the onboarding flow.
 */
@Module
public class OnboardingFlowModule {

    @Provides
    public IOnboardingTagsPresenter getTagsPresenter(WhiteLabelRepository whiteLabelRepository, IIdentityTagsProvider identityTagsProvider) {
        return new DefaultOnboardingTagsPresenter(whiteLabelRepository, identityTagsProvider);
    }
}
