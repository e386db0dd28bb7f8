package com.altazo.sdk.interfaces;

import com.google.gson.Gson;
import com.altazo.sdk.ServerInfo;
import com.altazo.sdk.loader.IResourceLoader;

import java.io.File;

/**
 * The configuration of one SDK instance, as read by the api classes and the resource loader.
 */
public interface IAltazo {
    String getApiVersion();

    String getAppKey();

    String getAppVersion();

    File getCacheDirectory();

    long getCacheMaxSize();

    long getConnectTimeout();

    long getReadTimeout();

    long getWriteTimeout();

    long getCallTimeout();

    ServerInfo getCurrentServerInfo();

    ServerInfo getServerInfo(String name);

    void setServer(String name, ServerInfo info);

    String getCustomUserAgent();

    String getDevice();

    String getDeviceId();

    String getDeviceModel();

    String getDeviceOS();

    String getDeviceType();

    Gson getGson();

    String getHost();

    String getLogTag();

    IResourceLoader getResourceLoader();

    boolean isInitialized();

    boolean isLogEnabled();

    boolean isTcpNoDelayEnabled();

    IAltazoListener getAltazoListener();
}
