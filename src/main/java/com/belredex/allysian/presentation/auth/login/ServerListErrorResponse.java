package com.belredex.allysian.presentation.auth.login;


/**
 * Written from its callers.
 */
public class ServerListErrorResponse {
    public String error;
}
