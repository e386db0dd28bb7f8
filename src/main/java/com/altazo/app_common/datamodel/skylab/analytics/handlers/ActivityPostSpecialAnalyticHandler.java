/*
 * Records an activity-post analytic when a tag holds "_Usage_Post_" followed by an action. The
 * constructor sets the shared pattern and the type "activity". handleCase searches the tag and, on
 * a match, sends one analytic carrying the tag, ids, current time, any location and the
 * lower-cased action, then returns true.
 */
package com.altazo.app_common.datamodel.skylab.analytics.handlers;

import android.location.Location;

import com.altazo.app_common.AppCommonApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityPostSpecialAnalyticHandler extends BaseSpecialAnalyticHandler {

    public ActivityPostSpecialAnalyticHandler(){
        pattern = Pattern.compile("\\w+_Usage_Post_(?<action>\\w+)");
        type = "activity";
    }


    @Override
    public boolean handleCase(Long accountId, String tag, Long pipeId, Location location){
        Matcher matcher = pattern.matcher(tag);
        if (matcher.find()) {
            // The named action group is the only group; for "feed_Usage_Post_Liked" it is "Liked",
            // sent as "liked". The tag carries no id, so the type text and 0L fill the places
            // where other handlers pass an id and its long value.
            String action = matcher.group(1);
            AppCommonApplication.Companion.addAnalytic(null, tag, accountId, pipeId, type,
                    null, null, 0L, null, null,  null, System.currentTimeMillis(),
                    location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null, location != null ? location.getAltitude() : null,
                    false, true, null, null, null, null, null, null, type, null, action.toLowerCase());
            return true;
        }
        return false;
    }
}
