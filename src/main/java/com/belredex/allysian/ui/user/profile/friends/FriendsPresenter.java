package com.belredex.allysian.ui.user.profile.friends;

import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

/** The friends screen's presenter; the screen's pages load their own lists. */
public class FriendsPresenter extends Presenter<FriendsPresenter.View> {

    public interface View extends MvpView {
    }
}
