package com.altazo.sdk.data;

/**
 * The version of an application a request comes from.
 */
public class AppVersion extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    protected String version;
    protected Integer versionCode;
    protected String platform;

    public AppVersion() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
