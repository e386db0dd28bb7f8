package com.belredex.allysian.ui.dialog;

/** Called when the user confirms the dialog that DialogFactory made with this listener. */
public interface DeleteUserListener {
    void onClick();
}
