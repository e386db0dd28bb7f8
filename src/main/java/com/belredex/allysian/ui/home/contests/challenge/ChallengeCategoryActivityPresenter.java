package com.belredex.allysian.ui.home.contests.challenge;

import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.FragmentHelper;
import com.belredex.allysian.utils.ProgressRequestBody;

/**
 * The challenge category screen's presenter: the screen hosts the completions and steps pages
 * (FragmentHelper) and shows the progress of a step's photo upload.
 */
public class ChallengeCategoryActivityPresenter extends Presenter<ChallengeCategoryActivityPresenter.ChallengeCategoryView> {

    public interface ChallengeCategoryView extends MvpView, FragmentHelper.FragmentAction, ProgressRequestBody.UploadCallbacks {
    }
}
