package com.belredex.allysian.presentation.auth.login;


/**
 * Written from its callers.
 */
public class LoginScreenModel {
    private String colorLoginButton;

    private String colorCloseButton;

    private Object nameLogoImage;

    private Object pathLogoImage;

    private Object nameBackgroundImage;

    private Object pathBackgroundImage;

    public Object getPathBackgroundImage() {
        return pathBackgroundImage;
    }

    public Object getNameBackgroundImage() {
        return nameBackgroundImage;
    }

    public Object getPathLogoImage() {
        return pathLogoImage;
    }

    public Object getNameLogoImage() {
        return nameLogoImage;
    }

    public String getColorCloseButton() {
        return colorCloseButton;
    }

    public String getColorLoginButton() {
        return colorLoginButton;
    }
}
