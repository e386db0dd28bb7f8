/*
 * Builds launch requests for a screen listing the connections of one entity. Each static helper
 * packs the entity id, filter list, end point, name flag and title into ConnectionListFragment's
 * arguments. It wraps those arguments in extras naming that fragment class and starts
 * SingleFragmentActivity through IntentHelp, from either an activity or a fragment. The two
 * helpers differ only in the boolean passed to createArgs and in whether a request code is used.
 */
package com.altazo.common.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.altazo.common.app.SingleFragmentActivity;
import com.altazo.common.fragments.ConnectionListFragment;
import com.altazo.common.help.IntentHelp;
import com.altazo.sdk.enums.ConnectionApiMap;

import java.util.ArrayList;

public class ConnectionListActivity extends SingleFragmentActivity {

    /**
     * Constructor
     */
    public ConnectionListActivity() {
        super();
        // Sets the inherited TAG field to this class's name.
        TAG = "ConnectionListActivity";
    }

    /**
     * Open this activity to pick connections
     *
     * @param context
     * @param fragment
     * @param entityId
     * @param connectionsFilter
     * @param requestCode
     */
    public static void openForResult(FragmentActivity context, Fragment fragment, long entityId, ArrayList<ConnectionApiMap> connectionsFilter, ConnectionApiMap endPoint, boolean showName, String title, int requestCode) {
        // The second argument is true here and false in openForDisplay, which is the only
        // difference between the two argument bundles.
        Bundle b = ConnectionListFragment.createArgs(entityId, true, connectionsFilter, endPoint, showName, title);
        Bundle e = createExtras(true, false, true, MaterialMenuDrawable.IconState.ARROW, ConnectionListFragment.class.getName(), b);
        // The activity is used when both are given; if both are null nothing is started and no
        // error is raised.
        if (context != null)
            IntentHelp.build(context, SingleFragmentActivity.class)
                    .setExtras(e)
                    .startActivityForResult(requestCode);
        else if (fragment != null)
            IntentHelp.build(fragment, SingleFragmentActivity.class)
                    .setExtras(e)
                    .startActivityForResult(requestCode);
    }

    /**
     * Open this activity to just display a list of connections
     *
     * @param context
     * @param fragment
     * @param entityId
     * @param connectionsFilter
     * @param endPoint
     */
    public static void openForDisplay(FragmentActivity context, Fragment fragment, long entityId, ArrayList<ConnectionApiMap> connectionsFilter, ConnectionApiMap endPoint, boolean showName, String title) {
        Bundle b = ConnectionListFragment.createArgs(entityId, false, connectionsFilter, endPoint, showName, title);
        Bundle e = createExtras(true, false, true, MaterialMenuDrawable.IconState.ARROW, ConnectionListFragment.class.getName(), b);
        // Same launch path as openForResult, but started without a request code.
        if (context != null)
            IntentHelp.build(context, SingleFragmentActivity.class)
                    .setExtras(e)
                    .startActivity();
        else if (fragment != null)
            IntentHelp.build(fragment, SingleFragmentActivity.class)
                    .setExtras(e)
                    .startActivity();
    }
}
