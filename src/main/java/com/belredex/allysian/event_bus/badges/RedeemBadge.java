package com.belredex.allysian.event_bus.badges;


/**
 * Written from its callers.
 */
public class RedeemBadge {

}
