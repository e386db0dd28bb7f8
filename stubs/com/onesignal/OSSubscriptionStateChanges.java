// Stand-in for com.onesignal.OSSubscriptionStateChanges of the OneSignal 4 SDK (the served SDK is
// OneSignal 5, which dropped it), written from this project's calls: getFrom(), getTo().
package com.onesignal;

public class OSSubscriptionStateChanges {
    private final OSSubscriptionState from;
    private final OSSubscriptionState to;

    public OSSubscriptionStateChanges(OSSubscriptionState from, OSSubscriptionState to) {
        this.from = from;
        this.to = to;
    }

    public OSSubscriptionState getFrom() {
        return from;
    }

    public OSSubscriptionState getTo() {
        return to;
    }

    @Override
    public String toString() {
        return "{\"from\":" + from + ",\"to\":" + to + "}";
    }
}
