package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import android.content.DialogInterface;
import android.os.Bundle;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import java.util.List;

/**
 * Written from its callers.
 */
public interface WhoAreYouView {
    void onYesClick();

    void onNoClick();

    void onDoubleTappedMainTabIcon();

    void onActivityCreated(Bundle savedInstanceState);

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

    void onApplyButtonListener(DialogInterface dialogInterface, String code);

    void onCancelButtonListener(DialogInterface dialogInterface);

    void setBrandingColor(String colorMain);
}
