package com.belredex.allysian.data.api.models.rankings;

import java.util.List;

/**
 * The rankings of the white-label settings (rankingsSettingsContainer): one entry a ranking tab.
 */
public class RankingsSettingsContainer {
    public List<RankingsSettings> items;
}
