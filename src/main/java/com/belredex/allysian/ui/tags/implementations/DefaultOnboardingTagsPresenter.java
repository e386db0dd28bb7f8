package com.belredex.allysian.ui.tags.implementations;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.IOnboardingTagsPresenter;

/**
 * The onboarding tags presenter: the tags come from the white-label repository through the
 * identity tags provider.
 */
public class DefaultOnboardingTagsPresenter implements IOnboardingTagsPresenter {

    private final WhiteLabelRepository whiteLabelRepository;
    private final IIdentityTagsProvider identityTagsProvider;

    public DefaultOnboardingTagsPresenter(WhiteLabelRepository whiteLabelRepository, IIdentityTagsProvider identityTagsProvider) {
        this.whiteLabelRepository = whiteLabelRepository;
        this.identityTagsProvider = identityTagsProvider;
    }

    @Override
    public WhiteLabelRepository getWhiteLabelRepository() {
        return whiteLabelRepository;
    }

    @Override
    public IIdentityTagsProvider getIdentityTagsProvider() {
        return identityTagsProvider;
    }
}
