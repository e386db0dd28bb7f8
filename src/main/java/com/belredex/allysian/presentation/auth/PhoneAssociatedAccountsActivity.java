package com.belredex.allysian.presentation.auth;


/**
 * Written from its callers.
 */
public class PhoneAssociatedAccountsActivity {

}
