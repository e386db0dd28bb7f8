package com.belredex.allysian.ui.user.profile;

import java.io.Serializable;

/** The title and text of the notice shown when a viewed account was deleted or deactivated. */
public class UserSecurityMessage implements Serializable {

    private final String title;
    private final String message;

    public UserSecurityMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
