package com.altazo.responses;


/**
 * Written from its callers.
 */
public class MissionWidgetMetadata {
    public enum Objectives {
        COMPLETION_TYPE
    }
}
