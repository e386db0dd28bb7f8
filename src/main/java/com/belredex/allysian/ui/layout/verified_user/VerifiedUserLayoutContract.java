package com.belredex.allysian.ui.layout.verified_user;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Pair;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.ui.base.MvpView;

/**
 * The verified-user name row: a user's name followed by the verified badge when the user is
 * verified, and the formatters that build such names for rows, activity cards and pages.
 */
public interface VerifiedUserLayoutContract {

    interface View extends MvpView {
        void showUserName(CharSequence formattedName);
    }

    /** Builds a user's display name, with the verified badge after it for verified users. */
    interface UserNameFormatter {
        Context getContext();

        String getFormattedName(UserDBEntity userDBEntity);

        SpannableStringBuilder getFormattedNameAsSpannable(UserDBEntity userDBEntity);

        /** The context the badge image is loaded and drawn with. */
        void setContentProviderContext(Context contentProviderContext);

        /** The badge image is scaled to this height (the name text's line height). */
        void setDynamicImageTextLineHeight(int textLineHeight);
    }

    /** Names of activity cards: the poster, or the page posted as, with the stacked counts. */
    interface IActivityItemUserNameFormatter extends UserNameFormatter {
        void setStackedEnabled(Pair<Boolean, Boolean> stackedEnabled);

        SpannableStringBuilder getFormattedName(UserDBEntity user, ActivityItem activityItem);
    }

    /** The name of the page an activity card belongs to. */
    interface IActivityItemPageNameFormatter extends UserNameFormatter {
        SpannableStringBuilder getFormattedNameAsSpannable(ActivityItem activityItem);
    }
}
