package com.belredex.allysian.data.enums;


/**
 * Written from its callers.
 */
public enum LocationsStatisticAction {
    OPEN;
}
