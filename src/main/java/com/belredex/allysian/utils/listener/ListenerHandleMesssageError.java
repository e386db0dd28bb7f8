package com.belredex.allysian.utils.listener;


/**
 * Written from its callers.
 */
public class ListenerHandleMesssageError {

}
