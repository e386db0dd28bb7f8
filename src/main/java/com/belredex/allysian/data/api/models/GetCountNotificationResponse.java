package com.belredex.allysian.data.api.models;

/**
 * Number of notifications (unseen ones when asked so).
 */
public class GetCountNotificationResponse {
    public int count;
}
