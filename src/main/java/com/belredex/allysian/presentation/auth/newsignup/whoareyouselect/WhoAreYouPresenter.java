package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.repository.TagsDataRepository;
import java.util.List;

/**
 * Written from its callers.
 */
public class WhoAreYouPresenter {
    public WhoAreYouPresenter() {
    }

    public WhoAreYouPresenter(TagsDataRepository arg0) {
    }

    private Object requiredTagsSelection;

    private Object showOnboarding;

    public void bindView(Object arg0) {
    }

    public void setShowOnboarding(Object arg0) {
        this.showOnboarding = arg0;
    }

    public void setRequiredTagsSelection(Object arg0) {
        this.requiredTagsSelection = arg0;
    }

    public void loadOnboardingSelfTagging() {
    }

    public void loadListTagChangeEcosystems() {
    }

    public void saveTagsList(List<Long> arg0, Object arg1) {
    }

    public void verifyTagCode(VerifyTagRequest arg0, boolean arg1) {
    }

    public void unbindView(Object arg0) {
    }
}
