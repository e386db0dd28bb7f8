package com.belredex.allysian.ui.welcome;

/** Builds a WelcomeScreenModel one setting at a time. */
public class WelcomeScreenModelBuilder {
    private String backgroundButtom;
    private String nameBackground1Image;
    private String pathBackground1Image;
    private String nameBackground2Image;
    private String pathBackground2Image;
    private String nameLogoImage;
    private String pathLogoImage;
    private String welcomeMessagePosition;
    private String css;
    private String html;
    private String colorMessage;

    public WelcomeScreenModelBuilder setBackgroundButtom(String backgroundButtom) {
        this.backgroundButtom = backgroundButtom;
        return this;
    }

    public WelcomeScreenModelBuilder setNameBackground1Image(String nameBackground1Image) {
        this.nameBackground1Image = nameBackground1Image;
        return this;
    }

    public WelcomeScreenModelBuilder setPathBackground1Image(String pathBackground1Image) {
        this.pathBackground1Image = pathBackground1Image;
        return this;
    }

    public WelcomeScreenModelBuilder setNameBackground2Image(String nameBackground2Image) {
        this.nameBackground2Image = nameBackground2Image;
        return this;
    }

    public WelcomeScreenModelBuilder setPathBackground2Image(String pathBackground2Image) {
        this.pathBackground2Image = pathBackground2Image;
        return this;
    }

    public WelcomeScreenModelBuilder setNameLogoImage(String nameLogoImage) {
        this.nameLogoImage = nameLogoImage;
        return this;
    }

    public WelcomeScreenModelBuilder setPathLogoImage(String pathLogoImage) {
        this.pathLogoImage = pathLogoImage;
        return this;
    }

    public WelcomeScreenModelBuilder setWelcomeMessagePosition(String welcomeMessagePosition) {
        this.welcomeMessagePosition = welcomeMessagePosition;
        return this;
    }

    public WelcomeScreenModelBuilder setCss(String css) {
        this.css = css;
        return this;
    }

    public WelcomeScreenModelBuilder setHtml(String html) {
        this.html = html;
        return this;
    }

    public WelcomeScreenModelBuilder setColorMessage(String colorMessage) {
        this.colorMessage = colorMessage;
        return this;
    }

    public WelcomeScreenModel createWelcomeScreenModel() {
        return new WelcomeScreenModel(backgroundButtom, nameBackground1Image, pathBackground1Image, nameBackground2Image, pathBackground2Image, nameLogoImage, pathLogoImage, welcomeMessagePosition, css, html, colorMessage);
    }
}
