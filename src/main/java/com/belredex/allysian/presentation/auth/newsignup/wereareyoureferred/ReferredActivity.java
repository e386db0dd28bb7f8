package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;


/**
 * Written from its callers.
 */
public class ReferredActivity {

}
