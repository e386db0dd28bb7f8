package com.belredex.allysian.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.di.module.app.AppModule;

import org.json.JSONObject;

import io.branch.referral.Branch;

/**
 * Starts the Branch session on the opening activity and keeps the referrer ("refer", the sharing
 * user's id, set by the share links) for the sign-up and login calls.
 */
public class DefaultBranchAppShareImpl implements IBranchAppShareImpl {

    private static final String TAG = "DefaultBranchAppShareImpl";
    private static final String KEY_REFERRER = "refer";

    private static volatile Long referralId;

    private final Context context;
    private final AppModule.ILoggerImpl logger;
    private boolean sessionStarted;

    public DefaultBranchAppShareImpl(Context context, AppModule.ILoggerImpl logger) {
        this.context = context;
        this.logger = logger;
        Branch.getAutoInstance(context);
    }

    /**
     * The account id of the user whose share link opened the app, or null when there is none.
     */
    public static Long getReferralId() {
        return referralId;
    }

    @Override
    public void startSession(Activity activity) {
        Branch.InitSessionBuilder builder = Branch.sessionBuilder(activity)
                .withCallback(this::onSessionStarted)
                .withData(activity.getIntent() != null ? activity.getIntent().getData() : null);
        if (sessionStarted) {
            // a new intent on the running activity re-reads its link
            if (activity.getIntent() != null) {
                activity.getIntent().putExtra("branch_force_new_session", true);
            }
            builder.reInit();
        } else {
            sessionStarted = true;
            builder.init();
        }
    }

    private void onSessionStarted(JSONObject referringParams, io.branch.referral.BranchError error) {
        if (error != null) {
            logger.e(TAG, "Branch session error: " + error.getMessage());
            return;
        }
        if (referringParams == null) return;
        String refer = referringParams.optString(KEY_REFERRER, "");
        if (!TextUtils.isEmpty(refer)) {
            try {
                referralId = Long.parseLong(refer);
                logger.d(TAG, "Referred by " + referralId);
            } catch (NumberFormatException e) {
                logger.e(TAG, "Unreadable referrer " + refer, e);
            }
        }
    }
}
