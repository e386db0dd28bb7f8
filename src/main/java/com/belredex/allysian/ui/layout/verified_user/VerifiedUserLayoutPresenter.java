package com.belredex.allysian.ui.layout.verified_user;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.Presenter;

/**
 * Keeps the user shown by a VerifiedUserLayout and gives the view the user's formatted name.
 */
public class VerifiedUserLayoutPresenter extends Presenter<VerifiedUserLayoutContract.View> {

    private final WhiteLabelRepository whiteLabelRepository;
    private final VerifiedUserLayoutContract.UserNameFormatter userNameFormatter;
    private UserDBEntity user;

    public VerifiedUserLayoutPresenter(WhiteLabelRepository whiteLabelRepository,
                                       VerifiedUserLayoutContract.UserNameFormatter userNameFormatter) {
        this.whiteLabelRepository = whiteLabelRepository;
        this.userNameFormatter = userNameFormatter;
    }

    public VerifiedUserLayoutContract.UserNameFormatter getUserNameFormatter() {
        return userNameFormatter;
    }

    public void setUser(UserDBEntity user) {
        this.user = user;
        uiUpdateRequested();
    }

    /** Shows the current user's name again, e.g. after the name row's layout changed. */
    public void uiUpdateRequested() {
        VerifiedUserLayoutContract.View view = view();
        if (view == null) {
            return;
        }
        userNameFormatter.setContentProviderContext(view.getContext());
        view.showUserName(userNameFormatter.getFormattedNameAsSpannable(user));
    }
}
