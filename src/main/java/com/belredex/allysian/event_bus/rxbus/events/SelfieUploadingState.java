package com.belredex.allysian.event_bus.rxbus.events;


/**
 * Written from its callers.
 */
public enum SelfieUploadingState {
    UNDEFINED_STATE, UPLOADING_STATE, RESIZE_STATE, TASK_STATE;
}
