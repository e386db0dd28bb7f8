package com.belredex.allysian.ui.home.contests.badges;

import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;

import java.io.Serializable;

/**
 * A badge won (or to be won) by a user, as the badge screens and the badge dialog show it: built
 * from the server's badge entity.
 */
public class Badge implements Serializable {

    public String id;
    public String user;
    public String description;
    public String textColor;
    public boolean prize;
    public boolean training;
    public boolean redeemed;
    public boolean redeemable;
    public int redeemedDate;
    public Boolean earned;
    public float percent;
    public int totalCompleted;
    public Long expirationDate;
    public transient BadgeDetailEntity data;

    public Badge(BadgeEntity entity) {
        if (entity == null) {
            return;
        }
        this.id = entity.id;
        this.user = entity.user;
        this.description = entity.description;
        this.textColor = entity.text_color;
        this.prize = entity.prize;
        this.training = entity.training;
        this.redeemed = entity.redeemed;
        this.redeemable = entity.redeemable;
        this.redeemedDate = entity.redeemed_date;
        this.earned = entity.earned;
        this.percent = entity.percent;
        this.totalCompleted = entity.total_completed;
        this.expirationDate = entity.expiration_date;
        this.data = entity.data;
    }
}
