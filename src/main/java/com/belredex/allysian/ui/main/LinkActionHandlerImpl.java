package com.belredex.allysian.ui.main;

import android.app.Activity;
import android.content.Context;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.entities.LinkToData;
import com.belredex.allysian.utils.Navigator;

/**
 * Maps a link value to its action and opens the screen it names, with the id carried in the
 * link's data. Unknown values map to ACTION_NONE.
 */
public class LinkActionHandlerImpl implements LinkActionHandler {

    public static final int ACTION_USER_PROFILE = 2;
    public static final int ACTION_TOURNAMENT = 3;
    public static final int ACTION_CHALLENGE = 4;
    public static final int ACTION_CONTACTS = 5;
    public static final int ACTION_EDIT_PROFILE = 6;

    private final Context context;
    private final ServerAPI serverAPI;
    private IActionPerformListener listener;

    public LinkActionHandlerImpl(Context context, ServerAPI serverAPI) {
        this.context = context;
        this.serverAPI = serverAPI;
    }

    @Override
    public int getActionType(String linkValue) {
        if (linkValue == null) return ACTION_NONE;
        switch (linkValue) {
            case "user_profile":
            case "profile":
                return ACTION_USER_PROFILE;
            case "tournament":
            case "tournaments":
                return ACTION_TOURNAMENT;
            case "challenge":
            case "challenges":
                return ACTION_CHALLENGE;
            case "contacts":
                return ACTION_CONTACTS;
            case "edit_profile":
                return ACTION_EDIT_PROFILE;
            default:
                return ACTION_NONE;
        }
    }

    @Override
    public void processLinkAction(int actionType, LinkToData linkToData) {
        Activity activity = listener != null ? listener.getActionCallActivity() : null;
        Context from = activity != null ? activity : context;
        String id = linkToData != null && linkToData.value != null ? String.valueOf(linkToData.value) : null;
        switch (actionType) {
            case ACTION_USER_PROFILE:
                if (id == null) {
                    reportMissingData();
                } else {
                    Navigator.openUserProfile(from, id);
                }
                break;
            case ACTION_TOURNAMENT:
                if (id == null) {
                    reportMissingData();
                } else {
                    Navigator.openTournamentsDetail(from, id);
                }
                break;
            case ACTION_CHALLENGE:
                if (id == null) {
                    reportMissingData();
                } else {
                    Navigator.openChallengesDetail(from, id, null);
                }
                break;
            case ACTION_CONTACTS:
                Navigator.openContacts(from);
                break;
            case ACTION_EDIT_PROFILE:
                Navigator.openEditProfile(from, false);
                break;
            default:
                break;
        }
    }

    private void reportMissingData() {
        if (listener != null) {
            listener.showErrorMessage(null);
        }
    }

    @Override
    public void addActionPerformListener(IActionPerformListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeActionPerformListener() {
        this.listener = null;
    }
}
