package com.belredex.allysian.event_bus.rxbus.events;

/**
 * Written from its callers.
 * The states of a selfie post upload (PostSelfieService), sent as their int value in
 * SelfieStateEvent.
 */
public enum SelfieUploadingState {
    UNDEFINED_STATE(0), UPLOADING_STATE(1), RESIZE_STATE(2), TASK_STATE(3);

    private final int value;

    SelfieUploadingState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
