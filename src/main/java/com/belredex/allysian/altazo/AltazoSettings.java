package com.belredex.allysian.altazo;

import android.os.Bundle;
import android.text.TextUtils;

import com.belredex.allysian.SkylabApplication;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.ServerInfo;

import java.util.ArrayList;

/**
 * Written from its callers.
 * The Altazo SDK settings that the white-label settings carry (application keys, host, password
 * reset referrer). initAltazo() (re)initialises the SDK with them.
 */
public class AltazoSettings {
    public static final String SERVER_NAME = "whitelabel";

    private static String publicApiKey;
    private static String privateApiKey;
    private static String restKey;
    private static String serverHost;
    private static String passwordResetReferrer;

    public static String passwordResetReferrer() {
        return passwordResetReferrer;
    }

    public static String publicApiKey() {
        return publicApiKey;
    }

    public static String privateApiKey() {
        return privateApiKey;
    }

    public static String restKey() {
        return restKey;
    }

    public static String serverHost() {
        return serverHost;
    }

    public static void setPublicApiKey(String key) {
        publicApiKey = key;
    }

    public static void setPrivateApiKey(String key) {
        privateApiKey = key;
    }

    public static void setRestKey(String key) {
        restKey = key;
    }

    public static void setServerHost(String host) {
        serverHost = host;
    }

    public static void setPasswordResetReferrer(String referrer) {
        passwordResetReferrer = referrer;
    }

    /**
     * Initialises the SDK with the current settings. With no host the SDK gets no server and
     * stays uninitialised, as when the white-label settings carry no keys.
     */
    public static void initAltazo() {
        SkylabApplication application = SkylabApplication.getInstance();
        if (application == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(serverHost)) {
            ArrayList<ServerInfo> servers = new ArrayList<>();
            servers.add(new ServerInfo(SERVER_NAME, serverHost, publicApiKey, privateApiKey));
            bundle.putParcelableArrayList(Altazo.SERVER_LIST, servers);
            bundle.putString(Altazo.CURRENT_SERVER_NAME, SERVER_NAME);
        }
        bundle.putString(Altazo.LOGCAT_TAG, "ALTAZO_SDK");
        bundle.putFloat(Altazo.API_VERSION, application.getApiVersion());
        Altazo.getInstance().initialize(application, bundle);
    }
}
