package com.belredex.allysian.presentation.auth.login;


/**
 * Step-by-step builder of a LoginScreenModel; unset values stay null.
 */
public class LoginScreenModelBuilder {
    private String pathBackgroundImage;
    private String nameBackgroundImage;
    private String pathLogoImage;
    private String nameLogoImage;
    private String colorCloseButton;
    private String colorLoginButton;

    public LoginScreenModelBuilder() {
    }

    public LoginScreenModelBuilder setPathBackgroundImage(String pathBackgroundImage) {
        this.pathBackgroundImage = pathBackgroundImage;
        return this;
    }

    public LoginScreenModelBuilder setNameBackgroundImage(String nameBackgroundImage) {
        this.nameBackgroundImage = nameBackgroundImage;
        return this;
    }

    public LoginScreenModelBuilder setPathLogoImage(String pathLogoImage) {
        this.pathLogoImage = pathLogoImage;
        return this;
    }

    public LoginScreenModelBuilder setNameLogoImage(String nameLogoImage) {
        this.nameLogoImage = nameLogoImage;
        return this;
    }

    public LoginScreenModelBuilder setColorCloseButton(String colorCloseButton) {
        this.colorCloseButton = colorCloseButton;
        return this;
    }

    public LoginScreenModelBuilder setColorLoginButton(String colorLoginButton) {
        this.colorLoginButton = colorLoginButton;
        return this;
    }

    public LoginScreenModel createLoginScreenModel() {
        return new LoginScreenModel(pathBackgroundImage, nameBackgroundImage, pathLogoImage, nameLogoImage,
                colorCloseButton, colorLoginButton);
    }
}
