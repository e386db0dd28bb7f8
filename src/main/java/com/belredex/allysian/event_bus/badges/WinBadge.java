package com.belredex.allysian.event_bus.badges;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.entities.UserEntity;

/**
 * Written from its callers.
 */
public class WinBadge {
    public WinBadge() {
    }

    public String type;

    public UserEntity user;

    public boolean action_user;

    public BadgeEntity badge;
}
