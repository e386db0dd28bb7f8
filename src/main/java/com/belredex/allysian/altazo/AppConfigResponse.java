/*
 * Holds five string settings from an app configuration response: an environment name, plus a
 * logged-out and a logged-in white-label value for each of Android and iOS. Each getter passes its
 * field through the inherited internalGetString instead of returning it as is, while each setter
 * stores the raw value.
 */
package com.belredex.allysian.altazo;

import com.altazo.sdk.data.AltazoDataObject;

public class AppConfigResponse extends AltazoDataObject {

    /**
     * The fields are public, so they can be written directly as well as through the setters; the
     * capital W in ios_White_label_logged_in also appears in its getter and setter names.
     */
    public String configuration_environment;
    public String android_white_label_logged_out;
    public String android_white_label_logged_in;
    public String ios_white_label_logged_out;
    public String ios_White_label_logged_in;

    /**
     * Every getter returns internalGetString applied to the field, so callers get whatever that
     * inherited helper makes of the stored value.
     */
    public String getConfiguration_environment() {
        return internalGetString(configuration_environment);
    }

    public void setConfiguration_environment(String configuration_environment) {
        this.configuration_environment = configuration_environment;
    }

    public String getAndroid_white_label_logged_out() {
        return internalGetString(android_white_label_logged_out);
    }

    public void setAndroid_white_label_logged_out(String android_white_label_logged_out) {
        this.android_white_label_logged_out = android_white_label_logged_out;
    }

    public String getAndroid_white_label_logged_in() {
        return internalGetString(android_white_label_logged_in);
    }

    public void setAndroid_white_label_logged_in(String android_white_label_logged_in) {
        this.android_white_label_logged_in = android_white_label_logged_in;
    }

    public String getIos_white_label_logged_out() {
        return internalGetString(ios_white_label_logged_out);
    }

    public void setIos_white_label_logged_out(String ios_white_label_logged_out) {
        this.ios_white_label_logged_out = ios_white_label_logged_out;
    }

    public String getIos_White_label_logged_in() {
        return internalGetString(ios_White_label_logged_in);
    }

    public void setIos_White_label_logged_in(String ios_White_label_logged_in) {
        this.ios_White_label_logged_in = ios_White_label_logged_in;
    }
}
