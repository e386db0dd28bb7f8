package com.belredex.allysian.data.db;


/**
 * Written from its callers.
 */
public class ChatGroupDao {

}
