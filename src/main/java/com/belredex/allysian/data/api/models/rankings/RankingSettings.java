package com.belredex.allysian.data.api.models.rankings;

import com.altazo.sdk.enums.RankApiMap;
import com.google.gson.annotations.SerializedName;

/**
 * The ranking settings of the white-label settings (rankingSettings): the podium image, period, statistic and sort of the leaderboard.
 */
public class RankingSettings {
    @SerializedName("podium_path") public String podiumImagePath;
    @SerializedName("podium_name") public String podiumImageName;
    public String period;
    @SerializedName("stat_action_id") public Integer statActionId;
    public String rankType;
    public RankApiMap sortField;
    public String title;
}
