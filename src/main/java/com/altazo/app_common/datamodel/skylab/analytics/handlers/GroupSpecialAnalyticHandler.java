/*
 * Records a view of a group when a tag contains "group_", a numeric id and "_Usage_Detail_Loaded".
 * handleCase parses the id to a long. On success it sends one analytic keyed by that id, with type
 * "GROUP" and the fixed action "viewed", and returns true; otherwise it returns false.
 */
package com.altazo.app_common.datamodel.skylab.analytics.handlers;

import android.location.Location;

import com.altazo.app_common.AppCommonApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupSpecialAnalyticHandler extends BaseSpecialAnalyticHandler {

    public GroupSpecialAnalyticHandler(){
        pattern = Pattern.compile("group_(?<groupId>\\d+)_Usage_Detail_Loaded");
        type = "GROUP";
    }


    @Override
    public boolean handleCase(Long accountId, String tag, Long pipeId, Location location){
        Matcher matcher = pattern.matcher(tag);
        if (matcher.find()) {
            // For "group_12_Usage_Detail_Loaded" this is "12". find() also accepts text around the
            // match, so "xgroup_12_Usage_Detail_Loaded_y" yields the same id.
            String groupId = matcher.group(1);
            // Digits that overflow a long make parseLong throw; the exception is swallowed and
            // lGroupId stays null, so nothing is recorded.
            Long lGroupId = null;
            try {
                lGroupId = Long.parseLong(groupId);
            } catch (Exception e) {
            }

            if (lGroupId != null) {
                AppCommonApplication.Companion.addAnalytic(null, tag, accountId, pipeId, groupId,
                        null, null, lGroupId, null, null, null, System.currentTimeMillis(),
                        location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null, location != null ? location.getAltitude() : null,
                        false, true, null, null, null, null, null, null, type, null, "viewed".toLowerCase());
                return true;
            }
        }
        return false;
    }
}
