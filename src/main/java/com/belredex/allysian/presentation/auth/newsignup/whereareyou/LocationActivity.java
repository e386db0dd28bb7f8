/*
 * Runs the "where are you" sign-up step. It shows LocationFragment, and when the user moves on it
 * shows a consent dialog. Agreeing goes through the permission dispatcher to getLocation, which
 * asks for network location updates and uses the last known fix if there is one. A fix is turned
 * into an address on a background thread by LatLonToAddress, which calls back foundAddressEvent or
 * addressEventError. A found address of at least three parts is saved on the user record and the
 * user moves on to the profile screen, while errors become toasts posted through mHandler onto the
 * main thread.
 */
package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.OnBackListener;
import com.belredex.allysian.presentation.auth.newsignup.ToolbarActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.LatLonToAddress;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.ListenerLocation;

import java.util.ArrayList;

import javax.inject.Inject;

public class LocationActivity extends ToolbarActivity implements LocationFragment.onNextLocationEventListener,
        OnBackListener,
        LatLonToAddress.onFindAddressListener {
    private static final int FIRST_FRAGMENT_KEY = 1;
    /**
     * setLocation passes this activity to it as the context for each lookup.
     */
    private LatLonToAddress latLonToAddress = new LatLonToAddress();
    private LocationManager mLocationManager;
    private Location myLocation;
    /**
     * Kept in a field so the dialog's own buttons and onDestroy can dismiss it.
     */
    private Dialog locationSettingsDialog;
    @Inject
    UserLogOut userLogOut;

    private LocationListener locationListenerNetwork = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {

            // Removing the listener after the first fix means one network update starts one
            // address lookup and no more. The permission check guards the removeUpdates call.
            if (ActivityCompat.checkSelfPermission(LocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationManager.removeUpdates(locationListenerNetwork);
            }
            setLocation(location);

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
            // Turning off the network provider while the listener is registered invites the user
            // to open the system location settings.
            openLocationOptions();
        }
    };
    // Shows error messages as toasts on the main thread
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message message) {
            // Reads the "message" key that showError fills in, and a message without it shows
            // nothing.
            String stringExtra = message.getData().getString("message");
            if (stringExtra != null) {
                Toast.makeText(LocationActivity.this, stringExtra, Toast.LENGTH_SHORT).show();
            }
        }
    };

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LocationActivity.class);
    }

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_toolbar);
        // Injection must run before any back press, because onBackPressed calls userLogOut.
        SkylabApplication.getAppComponent().getLoginComponent().inject(this);
        initialize();
    }

    private void initialize() {
        initToolbar();
        hideSkip();
        resetSteps();
        setStep(1);
        addFragment(R.id.fl_main, LocationFragment.newInstance());
        // Set after the fragment is added, but it is first used only once the user agrees to the
        // location dialog, in getLocation.
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to an earlier screen; it logs the user out instead, without calling
        // super.
        userLogOut.logOutUser();
    }

    /**
     * Reached only through LocationActivityPermissionsDispatcher once location permission is
     * granted, and it is protected so that class can call it.
     */
    protected void getLocation() {
        // A minimum time and distance of 0 ask for every update. Registering before reading the
        // cached fix lets a fresh fix still arrive if none is cached.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);

        myLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // A cached fix ends the listening and is used at once. With no cached fix an error toast
        // appears, but the listener stays registered, so a later onLocationChanged can still
        // finish the step.
        if (myLocation != null) {
            mLocationManager.removeUpdates(locationListenerNetwork);
            setLocation(myLocation);
        } else {
            addressEventError(getString(R.string.location_cant_get_address));
        }
    }

    private void setLocation(Location location) {
        // The address lookup runs on a new worker thread, so its callbacks may arrive off the main
        // thread, which is why showError posts through mHandler.
        new Thread(() ->
                latLonToAddress.coordinatesToAddress(LocationActivity.this, location.getLatitude(), location.getLongitude()))
                .start();
    }

    private void navigateToUserProfile() {
        Navigator.navigateToUserProfileActivity(this, false);
    }

    @Override
    public void nextLocationEvent() {
        // Tapping next shows the consent dialog first instead of asking for the system permission
        // straight away.
        showDialogLocation();
    }

    @Override
    public void onBackClickEvent() {
        onBackPressed();
    }

    @Override
    public void onSkipClickEvent() {
        // Skipping goes to the profile without saving any location.
        navigateToUserProfile();
    }

    @Override
    public void foundAddressEvent(ArrayList<String> address) {
        // Needs at least three entries, read in the order country, state, city, so ["France",
        // "Ile-de-France", "Paris"] saves all three. Shorter lists are ignored with no save, no
        // navigation and no error.
        if (!address.isEmpty() && address.size() > 2) {

            UserDBEntity entity = UserDBEntity.get();
            // Creates a fresh user record when none is stored yet.
            if (entity == null) {
                entity = UserDBEntity.createNewUser();
            }

            entity.country = address.get(0);
            entity.state = address.get(1);
            entity.city = address.get(2);
            entity.save();

            navigateToUserProfile();
        }
    }

    private void openLocationOptions() {
        // Both buttons dismiss the dialog first, and "yes" then opens the system location source
        // settings.
        locationSettingsDialog = DialogHelper.constructAlertDialogWithYesNoButton(this, getString(R.string.location_permission_dialog_title),
                getString(R.string.location_permission_dialog_message_lower_m), new DialogHelper.OnDialogYesNoButtonClickedListener() {
                    @Override
                    public void onYesClick() {
                        locationSettingsDialog.dismiss();
                        LocationActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }

                    @Override
                    public void onNoClick() {
                        locationSettingsDialog.dismiss();
                    }
                }
        );
        locationSettingsDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can run the method that was waiting for the
        // permission.
        LocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows a dialog whose allow button opens this app's page in device settings. The dispatcher
     * calls it only after location permission is held.
     */
    protected void neverAskCameraPermissionsSelected() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.location_permission_dialog_title))
                .setMessage(getString(R.string.location_permission_dialog_message))
                .setPositiveButton(getString(R.string.dialog_allow_button_title), (di, i) -> Navigator.openDeviceAppSetting(this))
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title), (di, i) -> di.dismiss())
                .create().show();
    }

    @Override
    public void addressEventError(String message) {
        showError(message);
    }

    private void showError(String message) {
        // The text travels in the message's Bundle under "message", the key handleMessage reads on
        // the main looper.
        Message msg = mHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    private void showDialogLocation() {
        DialogFactory.createLocationDialog(this, new ListenerLocation() {
            @Override
            public void onAgreeButtonListener(DialogInterface dialog) {
                // Agreeing runs getLocation at once if permission is already held, and otherwise
                // asks for it and continues in onRequestPermissionsResult.
                LocationActivityPermissionsDispatcher.getLocationWithPermissionCheck(LocationActivity.this);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
                // Declining skips the location step and goes straight to the profile.
                navigateToUserProfile();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        if (locationSettingsDialog != null && locationSettingsDialog.isShowing()) {
            // Any exception from dismissing is swallowed so teardown can go on.
            try {
                locationSettingsDialog.dismiss();
            } catch (Exception ignore) {
            }
        }
        locationSettingsDialog = null;
        // Unregisters the network listener in case no fix arrived, using the same permission guard
        // as the listener.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationManager.removeUpdates(locationListenerNetwork);
        }
        super.onDestroy();
    }
}
