package com.belredex.allysian.data.api.models.rankings;

import com.altazo.sdk.enums.RankApiMap;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;

import java.util.Map;

/**
 * One ranking tab of the white-label settings (RankingsSettingsContainer.items).
 */
public class RankingsSettings {
    public Long id;
    public String description;
    public Boolean can_delete;
    public Boolean active;
    public Integer order;
    public WhiteLabelSettingResponse.Linkto linkto;
    public String value;
    public String user_env;
    public String key;
    public String sponsor_path;
    public String sponsor_name;
    public String podium_path;
    public String podium_name;
    public String period;
    public String gradient_start;
    public String gradient_end;
    public String stat_actions;
    public String position;
    public Boolean isDisplaySponsor;
    public String selectedButton;
    public Boolean statusButton;
    public Boolean isValidUrl;
    public Boolean isEmpty;
    public Boolean isDisplayButton;
    public String rankType;
    public RankApiMap sortField;
    public String title;
    public String linkto_url;
    public Map<String, String> linkto_headers;
    /** The ranking tab that this entry describes (period, colours, sponsor, statistic, link). */
    public RankingItemModel toRankingItemModel() {
        RankingItemModel model = new RankingItemModel();
        if (id != null) {
            model.setId(id);
        }
        model.setCategory(title);
        model.setPeriod(period);
        model.setPeriodCode(period);
        if (order != null) {
            model.setPeriodOrder(order);
        }
        model.setBgStartColor(gradient_start);
        model.setBgEndColor(gradient_end);
        model.setSponsorImagePath(sponsor_path);
        model.setSponsorImageName(sponsor_name);
        if (stat_actions != null) {
            try {
                model.setStatisticId(Integer.parseInt(stat_actions.trim()));
            } catch (NumberFormatException ignored) {
                // not a single statistic id: the model keeps none
            }
        }
        model.setRankType(rankType);
        model.setSortField(sortField);
        if (linkto != null) {
            model.setLinkUrl(linkto.url != null ? linkto.url : linkto_url);
            model.setLinkOpenType(linkto.value);
        } else {
            model.setLinkUrl(linkto_url);
        }
        model.setLinkto_headers(linkto_headers);
        return model;
    }
}
