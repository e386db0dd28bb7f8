package com.belredex.allysian.domain.model;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers: one group of the badge dashboard (an achievement's title and its badges).
 */
public class BadgeCategory {

    public String title;

    public final List<BadgeEntity> badges = new ArrayList<>();
}
