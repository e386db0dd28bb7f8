/*
 * Records a view of a page when a tag contains "page_", a numeric id and "_Usage_Detail_Loaded".
 * handleCase parses the id to a long. On success it sends one analytic keyed by that id, with type
 * "PAGE" and the fixed action "viewed", and returns true; otherwise it returns false.
 */
package com.altazo.app_common.datamodel.skylab.analytics.handlers;

import android.location.Location;

import com.altazo.app_common.AppCommonApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PageSpecialAnalyticHandler extends BaseSpecialAnalyticHandler {

    public PageSpecialAnalyticHandler(){
        pattern = Pattern.compile("page_(?<pageId>\\d+)_Usage_Detail_Loaded");
        type = "PAGE";
    }


    @Override
    public boolean handleCase(Long accountId, String tag, Long pipeId, Location location){
        Matcher matcher = pattern.matcher(tag);
        if (matcher.find()) {
            // For "page_5_Usage_Detail_Loaded" this is "5". Because find() is used, text before or
            // after the matched part is allowed.
            String pageId = matcher.group(1);
            // Stays null when the digits overflow a long, because the NumberFormatException is
            // swallowed; the method then returns false.
            Long lPageId = null;
            try {
                lPageId = Long.parseLong(pageId);
            } catch (Exception e) {
            }

            if (lPageId != null) {
                AppCommonApplication.Companion.addAnalytic(null, tag, accountId, pipeId, pageId,
                        null, null, lPageId, null, null, null, System.currentTimeMillis(),
                        location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null, location != null ? location.getAltitude() : null,
                        false, true, null, null, null, null, null, null, type, null, "viewed".toLowerCase());
                return true;
            }
        }
        return false;
    }
}
