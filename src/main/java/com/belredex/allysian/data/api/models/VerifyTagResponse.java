package com.belredex.allysian.data.api.models;

/**
 * Whether the verification code given for a tag was right.
 */
public class VerifyTagResponse {
    public boolean verified;
}
