package com.belredex.allysian.presentation.auth.newsignup.whoareyou;


/**
 * Written from its callers.
 */
public class UserProfileActivity {

}
