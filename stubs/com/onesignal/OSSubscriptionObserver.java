// Stand-in for com.onesignal.OSSubscriptionObserver of the OneSignal 4 SDK (the served SDK is
// OneSignal 5, which dropped it), written from this project's calls (MainPresenter implements it).
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
