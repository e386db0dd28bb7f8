package com.belredex.allysian.presentation.auth.signup;


/**
 * Written from its callers.
 * The sign-up screen's white-label look: background image, logo and button colours
 * (built by SignUpScreenBuilder).
 */
public class SignUpScreen {
    private final String nameBackground;
    private final String pathBackground;
    private final String closeButtonColor;
    private final String nameSpecificLogo;
    private final String pathSpecificLogo;
    private final String loginButtonColor;

    public SignUpScreen(String closeButtonColor, String loginButtonColor, String nameSpecificLogo,
                        String pathSpecificLogo, String nameBackground, String pathBackground) {
        this.closeButtonColor = closeButtonColor;
        this.loginButtonColor = loginButtonColor;
        this.nameSpecificLogo = nameSpecificLogo;
        this.pathSpecificLogo = pathSpecificLogo;
        this.nameBackground = nameBackground;
        this.pathBackground = pathBackground;
    }

    public String getLoginButtonColor() {
        return loginButtonColor;
    }

    public String getPathSpecificLogo() {
        return pathSpecificLogo;
    }

    public String getNameSpecificLogo() {
        return nameSpecificLogo;
    }

    public String getCloseButtonColor() {
        return closeButtonColor;
    }

    public String getPathBackground() {
        return pathBackground;
    }

    public String getNameBackground() {
        return nameBackground;
    }
}
