package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;

/**
 * The badge that a notification points to.
 */
public class BadgeResourceResponse {
    public BadgeEntity badge;
}
