package com.belredex.allysian.ui.tags.interfaces;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;

/**
 * The presenter of the tags step of the onboarding flow (OnboardingFlowModule provides it).
 */
public interface IOnboardingTagsPresenter {

    WhiteLabelRepository getWhiteLabelRepository();

    IIdentityTagsProvider getIdentityTagsProvider();
}
