package com.altazo.common.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.services.LocationService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The base activity of the older screens: the features it was started with (createExtras), read
 * back in processIntent before onCreate; the layout it shows (rLayout); the title; the progress
 * indicator its fragments share; and the location service, connected when the activity uses it
 * (onConnected is called once the client is connected).
 */
public abstract class SupportAppActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public static final String FEATURE_ACTION_BAR = "SupportAppActivity.FEATURE_ACTION_BAR";
    public static final String FEATURE_CRASH_HANDLER = "SupportAppActivity.FEATURE_CRASH_HANDLER";
    public static final String FEATURE_GOOGLE_SIGN_IN = "SupportAppActivity.FEATURE_GOOGLE_SIGN_IN";
    public static final String FEATURE_CLIENT_LOGIN = "SupportAppActivity.FEATURE_CLIENT_LOGIN";
    public static final String FEATURE_LAST_LOCATION = "SupportAppActivity.FEATURE_LAST_LOCATION";
    public static final String FEATURE_IN_BACKGROUND = "SupportAppActivity.FEATURE_IN_BACKGROUND";
    public static final String FEATURE_KEEP_SCREEN_ON = "SupportAppActivity.FEATURE_KEEP_SCREEN_ON";
    public static final String FEATURE_LOCATION_SERVICE = "SupportAppActivity.FEATURE_LOCATION_SERVICE";
    public static final String FEATURE_LOCK_PORTRAIT = "SupportAppActivity.FEATURE_LOCK_PORTRAIT";
    public static final String FEATURE_LAYOUT_FULLSCREEN = "SupportAppActivity.FEATURE_LAYOUT_FULLSCREEN";
    public static final String FEATURE_TRANSLUCENT_STATUS_BAR = "SupportAppActivity.FEATURE_TRANSLUCENT_STATUS_BAR";
    public static final String FEATURE_FRAGMENT_UNDER_STATUS_BAR = "SupportAppActivity.FEATURE_FRAGMENT_UNDER_STATUS_BAR";

    protected String TAG = SupportAppActivity.class.getSimpleName();

    /** The layout set as the content view (getLayoutR). */
    protected int rLayout;
    /** The title, as a string resource (Rstring_title) or as text (string_title). */
    protected Integer Rstring_title;
    protected String string_title;

    protected boolean featureActionBar = true;
    protected boolean featureCrashHandler = false;
    protected boolean featureGoogleSignIn = false;
    protected boolean featureClientLogin = false;
    protected boolean featureLastLocation = false;
    protected boolean featureInBackground = false;
    protected boolean featureKeepScreenOn = false;
    protected boolean featureLockScreenOrientationPortrait = false;
    protected boolean featureLayoutFullscreen = false;
    protected boolean featureTranslucentStatusBar = false;
    protected boolean featureFragmentContainerUnderStatusBar = false;
    /** The fragments show their loading through this activity's progress indicator. */
    public boolean featureProgress = false;

    /** Connect the location service when the activity starts. */
    protected boolean locationServiceEnabled = false;
    /** Load the content only once the location service is connected (see onConnected). */
    protected boolean waitForLocationServiceBeforeRefresh = false;

    private boolean mProgressVisible = false;

    /**
     * The extras that start an activity with these features (read back by processIntent).
     */
    public static Bundle createExtras(boolean withActionBar, boolean withCrashHandler, boolean withGoogleSignIn,
                                      boolean withClientLogin, boolean withLastLocation, boolean withInBackground,
                                      boolean withKeepScreenOnDefaultFlag, boolean withLocationServiceEnabled,
                                      boolean withLockScreenOrientationPortrait, boolean withLayoutFullscreen,
                                      boolean withTranslucentStatusBar, boolean withFragmentContainerUnderStatusBar) {
        Bundle extras = new Bundle();
        extras.putBoolean(FEATURE_ACTION_BAR, withActionBar);
        extras.putBoolean(FEATURE_CRASH_HANDLER, withCrashHandler);
        extras.putBoolean(FEATURE_GOOGLE_SIGN_IN, withGoogleSignIn);
        extras.putBoolean(FEATURE_CLIENT_LOGIN, withClientLogin);
        extras.putBoolean(FEATURE_LAST_LOCATION, withLastLocation);
        extras.putBoolean(FEATURE_IN_BACKGROUND, withInBackground);
        extras.putBoolean(FEATURE_KEEP_SCREEN_ON, withKeepScreenOnDefaultFlag);
        extras.putBoolean(FEATURE_LOCATION_SERVICE, withLocationServiceEnabled);
        extras.putBoolean(FEATURE_LOCK_PORTRAIT, withLockScreenOrientationPortrait);
        extras.putBoolean(FEATURE_LAYOUT_FULLSCREEN, withLayoutFullscreen);
        extras.putBoolean(FEATURE_TRANSLUCENT_STATUS_BAR, withTranslucentStatusBar);
        extras.putBoolean(FEATURE_FRAGMENT_UNDER_STATUS_BAR, withFragmentContainerUnderStatusBar);
        return extras;
    }

    /**
     * Reads the features from the intent's extras; a feature the extras do not carry keeps its
     * current value.
     */
    protected void processIntent(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        featureActionBar = BundleHelp.getBool(bundle, FEATURE_ACTION_BAR, featureActionBar);
        featureCrashHandler = BundleHelp.getBool(bundle, FEATURE_CRASH_HANDLER, featureCrashHandler);
        featureGoogleSignIn = BundleHelp.getBool(bundle, FEATURE_GOOGLE_SIGN_IN, featureGoogleSignIn);
        featureClientLogin = BundleHelp.getBool(bundle, FEATURE_CLIENT_LOGIN, featureClientLogin);
        featureLastLocation = BundleHelp.getBool(bundle, FEATURE_LAST_LOCATION, featureLastLocation);
        featureInBackground = BundleHelp.getBool(bundle, FEATURE_IN_BACKGROUND, featureInBackground);
        featureKeepScreenOn = BundleHelp.getBool(bundle, FEATURE_KEEP_SCREEN_ON, featureKeepScreenOn);
        locationServiceEnabled = BundleHelp.getBool(bundle, FEATURE_LOCATION_SERVICE, locationServiceEnabled);
        featureLockScreenOrientationPortrait = BundleHelp.getBool(bundle, FEATURE_LOCK_PORTRAIT, featureLockScreenOrientationPortrait);
        featureLayoutFullscreen = BundleHelp.getBool(bundle, FEATURE_LAYOUT_FULLSCREEN, featureLayoutFullscreen);
        featureTranslucentStatusBar = BundleHelp.getBool(bundle, FEATURE_TRANSLUCENT_STATUS_BAR, featureTranslucentStatusBar);
        featureFragmentContainerUnderStatusBar = BundleHelp.getBool(bundle, FEATURE_FRAGMENT_UNDER_STATUS_BAR, featureFragmentContainerUnderStatusBar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (featureKeepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (featureLockScreenOrientationPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (featureTranslucentStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (locationServiceEnabled) {
            LocationService.initialize(this, this, this);
            GoogleApiClient client = LocationService.getGoogleApiClient();
            if (client != null && !client.isConnected() && !client.isConnecting()) {
                client.connect();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (locationServiceEnabled) {
            GoogleApiClient client = LocationService.getGoogleApiClient();
            if (client != null && client.isConnectionCallbacksRegistered(this)) {
                client.unregisterConnectionCallbacks(this);
                client.unregisterConnectionFailedListener(this);
                client.disconnect();
            }
        }
        super.onDestroy();
    }

    /** The toolbar of this activity's layout (none here; layouts with one give it). */
    public Toolbar getToolbar() {
        return null;
    }

    /** The layout of this activity's content. */
    public int getLayoutR() {
        return rLayout;
    }

    /** A colour of the app's resources. */
    public int color(@ColorRes int colorResId) {
        return ContextCompat.getColor(this, colorResId);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        LogCat.d(TAG, "Location service connected");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        LogCat.d(TAG, "Location service suspended: " + cause);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        LogCat.d(TAG, "Location service failed: " + connectionResult);
    }

    /**
     * The options menu: the home (up) button goes back. defaultR and defaultTitleR name the menu
     * item and title a subclass handles itself.
     */
    public boolean onOptionsItemSelected(MenuItem item, int defaultR, int defaultTitleR) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return onOptionsItemSelected(item, 0, 0) || super.onOptionsItemSelected(item);
    }

    /** Shows or hides the shared progress indicator. */
    public void setRefreshIndicatorVisibility(boolean visible) {
        mProgressVisible = visible;
    }

    public boolean isProgressVisible() {
        return mProgressVisible;
    }

    /** Whether every permission asked for was granted (false when none was answered). */
    public boolean checkPermissionsGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
