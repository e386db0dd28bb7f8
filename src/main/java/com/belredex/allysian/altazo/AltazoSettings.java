package com.belredex.allysian.altazo;


/**
 * Written from its callers.
 */
public class AltazoSettings {
    public static Object passwordResetReferrer() {
        return null;
    }

    public static void setPublicApiKey(Object arg0) {
    }

    public static void setPrivateApiKey(Object arg0) {
    }

    public static void setRestKey(Object arg0) {
    }

    public static void setServerHost(Object arg0) {
    }

    public static void setPasswordResetReferrer(Object arg0) {
    }

    public static void initAltazo() {
    }
}
