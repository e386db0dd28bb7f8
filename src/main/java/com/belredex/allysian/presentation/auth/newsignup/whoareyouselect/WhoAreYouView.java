package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import com.belredex.allysian.data.database.homedata.TagForSignUp;
import java.util.List;

/**
 * What WhoAreYouPresenter shows on the self-tagging onboarding step.
 */
public interface WhoAreYouView {
    void showErrorAssigned();

    void assignedSelftTags();

    void showLoadingUI();

    void hideLoadingUI();

    void showSuccessUi();

    void showListTagForSelfTagging(List<TagForSignUp> tag);

    void showSuccessUpdate();

    void showResultVerifyCodeForMultiple(boolean stPouse);

    void showResultVerifyCodeForNotMultiple(boolean stPouse);

    void showErrorLoadingUI(Throwable t);
}
