package com.belredex.allysian.data.api;


/**
 * Written from its callers.
 */
public class RetrofitException {

}
