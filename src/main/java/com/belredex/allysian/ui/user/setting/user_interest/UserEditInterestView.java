package com.belredex.allysian.ui.user.setting.user_interest;

import com.belredex.allysian.data.database.homedata.TagForSignUp;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface UserEditInterestView {
    void showContentTagsUI(List<TagForSignUp> tagForSignUps);

    void getColorFromWhiteLabelSetting(UserEditInterestWL userEditInterestWL);

    void showErrorLoadingUI(Throwable e);

    void showSuccessLoadTagList();

    void showResultVerifyCodeForMultiple(boolean isExisted);

    void showLoadingTagsUI();

    void hideLoadingTagsUI();
}
