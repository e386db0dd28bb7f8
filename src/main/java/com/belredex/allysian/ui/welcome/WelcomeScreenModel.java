package com.belredex.allysian.ui.welcome;

/**
 * What the welcome screen shows, from the white-label settings: the button colour, the two
 * background images and the logo (name and path of each), and the welcome message (its HTML, CSS,
 * colour and vertical position).
 */
public class WelcomeScreenModel {
    private final String backgroundButtom;
    private final String nameBackground1Image;
    private final String pathBackground1Image;
    private final String nameBackground2Image;
    private final String pathBackground2Image;
    private final String nameLogoImage;
    private final String pathLogoImage;
    private final String welcomeMessagePosition;
    private final String css;
    private final String html;
    private final String colorMessage;

    public WelcomeScreenModel(String backgroundButtom, String nameBackground1Image, String pathBackground1Image, String nameBackground2Image, String pathBackground2Image, String nameLogoImage, String pathLogoImage, String welcomeMessagePosition, String css, String html, String colorMessage) {
        this.backgroundButtom = backgroundButtom;
        this.nameBackground1Image = nameBackground1Image;
        this.pathBackground1Image = pathBackground1Image;
        this.nameBackground2Image = nameBackground2Image;
        this.pathBackground2Image = pathBackground2Image;
        this.nameLogoImage = nameLogoImage;
        this.pathLogoImage = pathLogoImage;
        this.welcomeMessagePosition = welcomeMessagePosition;
        this.css = css;
        this.html = html;
        this.colorMessage = colorMessage;
    }

    public String getBackgroundButtom() {
        return backgroundButtom;
    }

    public String getNameBackground1Image() {
        return nameBackground1Image;
    }

    public String getPathBackground1Image() {
        return pathBackground1Image;
    }

    public String getNameBackground2Image() {
        return nameBackground2Image;
    }

    public String getPathBackground2Image() {
        return pathBackground2Image;
    }

    public String getNameLogoImage() {
        return nameLogoImage;
    }

    public String getPathLogoImage() {
        return pathLogoImage;
    }

    public String getWelcomeMessagePosition() {
        return welcomeMessagePosition;
    }

    public String getCss() {
        return css;
    }

    public String getHtml() {
        return html;
    }

    public String getColorMessage() {
        return colorMessage;
    }
}
