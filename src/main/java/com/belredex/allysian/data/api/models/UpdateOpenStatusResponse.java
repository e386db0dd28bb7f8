package com.belredex.allysian.data.api.models;

/**
 * Whether the content was marked as opened.
 */
public class UpdateOpenStatusResponse {
    public boolean success;
}
