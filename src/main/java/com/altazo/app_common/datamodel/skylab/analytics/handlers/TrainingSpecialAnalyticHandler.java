/*
 * Records a training analytic from a tag shaped as word characters, "Training", category and
 * channel ids joined by "||", then "_" and an action. handleCase parses the channel id to a long.
 * On success it sends one analytic keyed by that id, with type "training" and the lower-cased
 * action, and returns true; otherwise it returns false.
 */
package com.altazo.app_common.datamodel.skylab.analytics.handlers;

import android.location.Location;

import com.altazo.app_common.AppCommonApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrainingSpecialAnalyticHandler extends BaseSpecialAnalyticHandler {

    public TrainingSpecialAnalyticHandler(){
        // "xTraining||3||7_Started" gives channel 7 and action Started. A post-shaped tag with a
        // third id fails, because the channel digits must be followed by "_".
        pattern = Pattern.compile("\\w+?(?<type>Training)\\|\\|(?<categoryId>\\d+)\\|\\|(?<channelId>\\d+)_(?<action>\\w+)");
        type = "training";
    }


    @Override
    public boolean handleCase(Long accountId, String tag, Long pipeId, Location location){
        Matcher matcher = pattern.matcher(tag);
        if (matcher.find()) {
            // This local shadows the field and holds "Training"; the call below uses this.type to
            // send "training".
            String type = matcher.group(1);
            String categoryId = matcher.group(2);
            String channelId = matcher.group(3);
            String action = matcher.group(4);

            // An id too large for a long throws, the exception is swallowed and this stays null,
            // so the method returns false.
            Long lChannelId = null;
            try {
                lChannelId = Long.parseLong(channelId);
            } catch (Exception e) {
            }

            if (lChannelId != null) {
                AppCommonApplication.Companion.addAnalytic(null, tag, accountId, pipeId, channelId,
                        null, null, lChannelId, null, null, null, System.currentTimeMillis(),
                        location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null, location != null ? location.getAltitude() : null,
                        false, true, null, null, null, null, null, null, this.type, null, action.toLowerCase());
                return true;
            }
        }
        return false;
    }
}
