package com.belredex.allysian.chat.models;


/**
 * Written from its callers.
 */
public class IMessage {

}
