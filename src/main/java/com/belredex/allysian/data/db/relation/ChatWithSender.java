package com.belredex.allysian.data.db.relation;


/**
 * Written from its callers.
 */
public class ChatWithSender {

}
