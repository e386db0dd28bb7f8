package com.belredex.allysian.presentation.auth.signup;


/**
 * Written from its callers.
 */
public class SignUpScreen {
    private Object nameBackground;

    private Object pathBackground;

    private Object closeButtonColor;

    private Object nameSpecificLogo;

    private Object pathSpecificLogo;

    private String loginButtonColor;

    public String getLoginButtonColor() {
        return loginButtonColor;
    }

    public Object getPathSpecificLogo() {
        return pathSpecificLogo;
    }

    public Object getNameSpecificLogo() {
        return nameSpecificLogo;
    }

    public Object getCloseButtonColor() {
        return closeButtonColor;
    }

    public Object getPathBackground() {
        return pathBackground;
    }

    public Object getNameBackground() {
        return nameBackground;
    }
}
