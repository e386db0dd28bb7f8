package com.belredex.allysian.ui.verification_email.presenter;

/** Presenter of the screen that asks a user to verify the e-mail address of the account. */
public interface IVerificationEmailPresenter {
    void bindView(View view);

    void unbindView();

    /** Ends the session, so that the user can start again with another account. */
    void logOut();

    interface View {
        void showLoggedOut();
    }
}
