package com.belredex.allysian.event_bus.rxbus.events;


/**
 * Written from its callers.
 */
public class ChatDeleted {

}
