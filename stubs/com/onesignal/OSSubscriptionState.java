// Stand-in for com.onesignal.OSSubscriptionState of the OneSignal 4 SDK (the served SDK is
// OneSignal 5, which dropped it), written from this project's calls: isSubscribed(), getUserId().
package com.onesignal;

public class OSSubscriptionState {
    private final boolean subscribed;
    private final String userId;

    public OSSubscriptionState(boolean subscribed, String userId) {
        this.subscribed = subscribed;
        this.userId = userId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "{\"isSubscribed\":" + subscribed + ",\"userId\":\"" + userId + "\"}";
    }
}
