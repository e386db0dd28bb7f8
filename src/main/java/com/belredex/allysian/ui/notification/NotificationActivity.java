package com.belredex.allysian.ui.notification;

import android.os.Bundle;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

/**
 * The notification centre (a main tab, and the screen Navigator opens): it holds the
 * notification list and shows the empty message when the list has nothing.
 */
public class NotificationActivity extends BaseActivity {

    /** How many notifications the list has shown; the list counts them as they load. */
    public int countNotify = 0;

    /** Set when a notification was opened from the list, so that the unopened ones reload. */
    public boolean isNeedToRefreshUnOpenNotification = false;

    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        emptyView = findViewById(R.id.tvNotificationEmpty);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flNotificationContainer, NotificationFragment.getInstance(0))
                    .commit();
        }
    }

    public void setupEmptyNotifications(boolean visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
