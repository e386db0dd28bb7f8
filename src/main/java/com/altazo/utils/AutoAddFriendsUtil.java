package com.altazo.utils;

import android.text.TextUtils;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.helpers.LogCat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the signed-in account friends with the accounts the white label names for new users
 * ("onboarding users added as friends"): one friend request per account, sent without approval.
 */
public final class AutoAddFriendsUtil {

    private static final String TAG = "AutoAddFriendsUtil";

    private AutoAddFriendsUtil() {
    }

    /**
     * @param accountId the signed-in account (nothing is sent when null)
     * @param friendAccountIds account ids as text; blank or non-numeric ones and the account itself
     *                         are skipped
     */
    public static void autoAddUsersAsFriends(Long accountId, List<String> friendAccountIds) {
        if (accountId == null || friendAccountIds == null) {
            return;
        }
        Altazo altazo = Altazo.getInstance();
        for (String id : friendAccountIds) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            long friendId;
            try {
                friendId = Long.parseLong(id.trim());
            } catch (NumberFormatException e) {
                LogCat.w(TAG, "Skipping account id that is not a number: " + id);
                continue;
            }
            if (friendId == accountId) {
                continue;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("accountId", accountId);
            params.put("friendAccountId", friendId);
            params.put("approvalNeeded", false);
            params.put("deviceId", altazo.getDeviceId());
            params.put("appKey", altazo.getAppKey());
            params.put("gameType", altazo.getAppKey());
            altazo.api().connectionApi().requestConnection(params).execute();
        }
    }
}
