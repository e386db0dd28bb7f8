/*
 * Records a training-post analytic from a tag shaped as word characters, "Training", then
 * category, channel and post ids joined by "||", then "_" and an action. handleCase parses the
 * post id to a long. On success it sends one analytic keyed by that id, with type "training_post"
 * and the lower-cased action, and returns true. No match or an unparseable id returns false.
 */
package com.altazo.app_common.datamodel.skylab.analytics.handlers;

import android.location.Location;

import com.altazo.app_common.AppCommonApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrainingPostSpecialAnalyticHandler extends BaseSpecialAnalyticHandler {

    public TrainingPostSpecialAnalyticHandler(){
        // For "xTraining||3||7||42_Completed" the groups are Training, 3, 7, 42 and Completed,
        // sent as "completed". At least one word character must come before "Training".
        pattern = Pattern.compile("\\w+?(?<type>Training)\\|\\|(?<categoryId>\\d+)\\|\\|(?<channelId>\\d+)\\|\\|(?<postId>\\d+)_(?<action>\\w+)");
        type = "training_post";
    }


    @Override
    public boolean handleCase(Long accountId, String tag, Long pipeId, Location location){
        Matcher matcher = pattern.matcher(tag);
        if (matcher.find()) {
            // This local shadows the field and holds the matched "Training"; the call below
            // reaches the field through this.type.
            String type = matcher.group(1);
            String categoryId = matcher.group(2);
            String channelId = matcher.group(3);
            String postId = matcher.group(4);

            String action = matcher.group(5);

            // A post id too large for a long throws, the exception is swallowed and this stays
            // null, so nothing is recorded.
            Long lPostId = null;
            try {
                lPostId = Long.parseLong(postId);
            } catch (Exception e) {
            }

            if (lPostId != null) {
                AppCommonApplication.Companion.addAnalytic(null, tag, accountId, pipeId, postId,
                        null, null, lPostId, null, null, null, System.currentTimeMillis(),
                        location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null, location != null ? location.getAltitude() : null,
                        false, true, null, null, null, null, null, null, this.type, null, action.toLowerCase());
                return true;
            }
        }
        return false;
    }
}
