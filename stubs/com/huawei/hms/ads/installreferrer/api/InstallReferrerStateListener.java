// Stand-in for the listener type of Huawei's install-referrer API (not served here), which the served Branch SDK
// names: its StoreReferrerHuaweiAppGallery passes a listener of this type, and a JVM (Robolectric) verifies that
// class, and fails on the missing type, when the start-up reads its static fields (on Android it is a soft failure).
// Branch calls no Huawei code unless the Huawei client class exists, which it doesn't here.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
