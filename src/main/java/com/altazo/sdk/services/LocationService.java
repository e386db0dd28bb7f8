package com.altazo.sdk.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.helpers.LogCat;

import java.util.concurrent.Executor;

/**
 * This class <b>LocationService</b> contains methods to request location and location updates from location providers (e.g. GPS, Wi-Fi, or mobile networks).
 * <p>Most of the methods in this class requires location permission ({@link android.Manifest.permission#ACCESS_COARSE_LOCATION}) or
 * ({@link android.Manifest.permission#ACCESS_FINE_LOCATION}).</p>
 */

@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public class LocationService {
	/**
	 * Diameter of the Mother Earth in Meters - Mean radius.
	 */
	public static final double EARTH_DIAMETER = 6371010;
	/**
	 * Tag for logging actions.
	 */
	private static final String TAG = "";

	/**
	 * The Play Services GoogleApiClient object.
	 */
	private static GoogleApiClient googleApiClient;
	/**
	 * The Play Services LocationRequest object.
	 */
	private static LocationRequest locationRequest;
	/**
	 * The Android Context resource. <b>Warning: this may leak the Activity's context resources.</b>
	 */
	private static Context mContext;


	/**
	 * An overriding location that be used by different methods (e.g.) to represent current location. <b>Warning: this overriding location may lead to unexpected locations.</b> 
	 */
	private static Location overrideLocation;
	/**
	 * Default location in case current location returns null.  
	 */
	private static Location defaultLocation;



	/**
	 * A member variable that stores the Activity object, used to request
	 * location updates in the {@link #playRequestUpdates()} method.
	 * <b>Warning: this may leak the Activity's context resources.</b>
	 */
	private static Activity mLocUpdatesActivity;

	/**
	 * A member variable that stores the executor used to request location updates in the
	 * {@link #playRequestUpdates()} method.
	 * <b>Warning: this may leak the executor resources.</b>
	 */
	private static Executor mLocUpdatesExecutor;

	/**
	 * A member variable that stores the OnCanceledListener object, used to request
	 * location updates in the {@link #playRequestUpdates()} method.
	 * <b>Warning: this may leak the listener's resources.</b>
	 */
	private static OnCanceledListener mLocUpdatesOnCanceledListener;

	/**
	 * A member variable that stores the OnCompleteListener object, used to request
	 * location updates in the {@link #playRequestUpdates()} method.
	 * <b>Warning: this may leak the listener's resources.</b>
	 */
	private static OnCompleteListener<Void> mLocUpdatesOnCompleteListener;

	/**
	 * A member variable that stores the OnFailureListener object, used to request
	 * location updates in the {@link #playRequestUpdates()} method.
	 * <b>Warning: this may leak the listener's resources.</b>
	 */
	private static OnFailureListener mLocUpdatesOnFailureListener;

	/**
	 * A member variable that stores the OnSuccessListener object, used to request
	 * location updates in the {@link #playRequestUpdates()} method.
	 * <b>Warning: this may leak the listener's resources.</b>
	 */
	private static OnSuccessListener<? super Void> mLocUpdatesOnSuccessListener;



	/**
	 * Legacy Location API: The Android Location Manager API object.
	 */
	private static LocationManager locationManager;
	/**
	 * Legacy Location API: The minimum time interval between location updates, in milliseconds.
	 */
	private static long stepInterval = 5000; // in milliseconds
	/**
	 * Legacy Location API: The minimum allowed time between two locations.
	 */
	private static long youngLocationAgeLimit = 2 * 60 * 1000; // 2 minutes
	


	/**
	 * A custom local location callback for the common Google Play services request.
	 */
	private static LocationCallback mLocalLocationCallback;
	/**
	 * A custom remote location callback that will be invoked in the scope of the local location callback.
	 */
	private static LocationCallback mRemoteLocationCallback;
	/**
	 * A member variable that keeps track of last location.
	 */
	private static Location mLocalLastLocation;
	/**
	 * A member variable that keeps track of last location availability.
	 */
	private static LocationAvailability mLocalLocationAvailability;

	/**
	 * A member variable that keeps track of the Google Play Services client.
	 */
	private static FusedLocationProviderClient mFusedLocationClient;



	/**
	 * Logic to determine the location {@code newLocation} is better than
	 * {@code currentLocation}.
	 *
	 * <p>The logic first filters location by eliminating the following conditions:</p>
	 * <li>time is too far in the <b>future</b>.
	 * <li>time is too far in the <b>past</b>.
	 *
	 * <p>The method then does the accuracy comparison to decide the location choice.</p>
	 *
	 * @param newLocation		a location obtained and assumed to be more recent
	 * @param currentLocation	a location obtained in past or a default location
	 * @return intended location of "newLocation" or "currentLocation"
	 */
	public static Location getBetterLocation(Location newLocation, Location currentLocation) {
		Location intendedLocation;

		if (currentLocation == null) {
			intendedLocation = newLocation;
		} else {
			long timeDelta = newLocation.getTime() - currentLocation.getTime();
			boolean farFuture = (timeDelta > LocationService.getYoungLocationAgeLimit());
			boolean farPast = (timeDelta < -LocationService.getYoungLocationAgeLimit());

			boolean currentLocationIsMostRecent = (timeDelta > 0);

			if (farFuture) {
				intendedLocation = newLocation;
			} else if (farPast) {
				intendedLocation = currentLocation;
			} else {
				int accuracyDelta = (int) (newLocation.getAccuracy() - currentLocation.getAccuracy());
				boolean currentLocationIsLessAccurate = (accuracyDelta > 0);
				boolean currentLocationIsMostAccurate = (accuracyDelta < 0);
				boolean currentLocationIsSubstantiallyLessAccurate = (accuracyDelta > 200);

				boolean newLocationIsFromSameProvider = isSameProvider(newLocation.getProvider(), currentLocation.getProvider());

				if (currentLocationIsMostAccurate) {
					intendedLocation = newLocation;
				} else if (currentLocationIsMostRecent && !currentLocationIsLessAccurate) {
					intendedLocation = newLocation;
				} else if (currentLocationIsMostRecent && !currentLocationIsSubstantiallyLessAccurate && newLocationIsFromSameProvider) {
					intendedLocation = newLocation;
				} else {
					intendedLocation = currentLocation;
				}
			}
		}

		return intendedLocation;
	}

	/**
	 * Returns currently set location in case {@link #getLastLocation()} returns null.
	 * @return Specified location to use in case current location returns null.
	 */
	public static Location getDefaultLocation() {
		return defaultLocation;
	}

	/**
	 * Sets the default location to use in case current location returns null.
	 * Passing a {@code null} coordinate clears the default location.
	 *
	 * @param latitude	Default location latitude coordinate.
	 * @param longitude	Default location longitude coordinate.
	 */
	public static void setDefaultLocation(Double latitude, Double longitude) {
		if (latitude != null && longitude != null) {
			Location location = new Location(ApiManager.xorDecode(""));
			location.setLatitude(latitude);
			location.setLongitude(longitude);

			defaultLocation = location;
		} else {
			defaultLocation = null;
		}
	}

	/**
	 * Sets the location to use in case {@link #getLastLocation()} returns null.
	 * @param defaultLocation Specified location to use in case current location returns null.
	 */
	public static void setDefaultLocation(Location defaultLocation) {
		LocationService.defaultLocation = defaultLocation;
	}

	/**
	 * Calculates distance from current location to another location, in meters.
	 *
	 * @param currentLocation Starting location expressed in latitude and longitude.
	 * @param location Destination location expressed in latitude and longitude.
	 * @return Distance from current location to another location, in meters.
	 * @see #getDistance(double, double, double, double)
	 */
	public static double getDistance(Location currentLocation, Location location) {
		return getDistance(currentLocation.getLatitude(), currentLocation.getLongitude(), location.getLatitude(), location.getLongitude());
	}
	/**
	 * Calculates distance from current location to another location, in meters.
	 * <p>The spherical law of cosines is used to determine the great-circle distance between two points on a sphere given their longitudes and latitudes.</p>
	 *
	 * @param latitudeFrom	Starting location latitude.
	 * @param longitudeFrom	Starting location longitude.
	 * @param latitudeTo	Destination location latitude.
	 * @param longitudeTo	Destination location longitude.
	 * @return Distance from current location to another location, in meters.
	 */
	public static double getDistance(double latitudeFrom, double longitudeFrom, double latitudeTo, double longitudeTo) {
		double convertedMeters;

		double absLongitude = Math.abs(longitudeTo - longitudeFrom);
		double absLongitudeInRadians = Math.toRadians(absLongitude);

		double latFromInRadians = Math.toRadians(latitudeFrom);
		double latToInRadians = Math.toRadians(latitudeTo);

		double dotProduct = Math.sin(latFromInRadians) * Math.sin(latToInRadians) + Math.cos(latFromInRadians) * Math.cos(latToInRadians) * Math.cos(absLongitudeInRadians);
		double arcCosine = Math.acos(dotProduct);

		convertedMeters = arcCosine * LocationService.EARTH_DIAMETER;

		return (convertedMeters != convertedMeters) ? (0) : (convertedMeters); // NaN check
	}

	/**
	 * Returns a GoogleApiClient to interact with the Google Play service.
	 *
	 * @return The Play Service {@link GoogleApiClient} object to interact with the Google Play service.
	 */
	public static GoogleApiClient getGoogleApiClient() {
		return googleApiClient;
	}

	/**
	 * Returns saved location based on {@link #getOverrideLocation()}, Google Play Service's last known location, {@link LocationManager} based last known location (including default location).
	 *
	 * @return Saved location based on override, Google Play Service's last known location, {@link LocationManager} based last known location (including default location).
	 * @see #getDefaultLocation()
	 * @see #getLastLocationLegacy()
	 * @see #getLastPlayLocation()
	 * @see #getOverrideLocation()
	 */
	public static Location getLastLocation() {
		Location location;

		location = getLastPlayLocation();

		if (null == location) {
			location = getLastPlayLocationLegacy();
		}

		if (null == location) {
			location = getLastLocationLegacy();
		}

		return location;
	}

	/**
	 * Returns saved location based on {@link LocationManager} last known location (including override and default locations).
	 * <p>The {@link #locationManager} needs to be directly or indirectly initialized.</p>
	 *
	 * @return Saved location based on {@link LocationManager} last known location (including override and default locations).
	 * @see #getDefaultLocation()
	 * @see #getLastPlayLocation()
	 * @see #getOverrideLocation()
	 */
	public static Location getLastLocationLegacy() {
		if (null != overrideLocation) {
			return overrideLocation;
		} else if (null == locationManager) {
			return defaultLocation;
		}

		Location locationFromGPS = null;
		Location locationFromNetwork = null;

		if (checkPermission(BluetoothLESettings.decode(""))) {
			locationFromGPS = locationManager.getLastKnownLocation(ApiManager.xorDecode(""));
		}
		if (checkPermission(BluetoothLESettings.decode(""))) {
			locationFromNetwork = locationManager.getLastKnownLocation(ApiManager.xorDecode(""));
		}

		boolean isGPSLocationEnabled = (locationFromGPS != null);
		boolean isNetworkLocationEnabled = (locationFromNetwork != null);

		if (!isGPSLocationEnabled && !isNetworkLocationEnabled) {
			return defaultLocation;
		} else if (isGPSLocationEnabled && isNetworkLocationEnabled) {
			return LocationService.getBetterLocation(locationFromGPS, locationFromNetwork);
		} else if (isGPSLocationEnabled) {
			return locationFromGPS;
		} else {
			return locationFromNetwork;
		}
	}

	/**
	 * Returns saved location based on {@link LocationManager} last known location (including override and default locations).
	 * <p>The location provider with the latest location is returned. Notice that the location returned may be {@code null}.</p>
	 *
	 * @param provider the name of the provider that you want their last known location.
	 * @return Saved location based on {@link LocationManager} last known location (including override and default locations).
	 * @see #getDefaultLocation()
	 * @see #getOverrideLocation()
	 */
	public static Location getLastLocationLegacy(String provider) {
		if (null != overrideLocation) {
			return overrideLocation;
		} else if (null == locationManager) {
			return defaultLocation;
		}

		Location location = null;

		if (checkPermission(ApiManager.xorDecode("")) || checkPermission(BluetoothLESettings.decode(""))) {
			location = locationManager.getLastKnownLocation(provider);
		}

		if (location == null) {
			return defaultLocation;
		} else {
			return location;
		}
	}

	/**
	 * Returns saved location based on Google Play Service's API last known location (including override location).
	 *
	 * <p>Before you request location, make sure that the location provider that you want to use is available.
	 * The {@link LocationService#googleApiClient} needs to be directly or indirectly initialized.</p>
	 * <p>The Availability of the location provider depends what sources of location were enabled{@link #isLocationEnabled(Context)}.</p>
	 * <p>Location permission ({@link android.Manifest.permission#ACCESS_COARSE_LOCATION}) or
	 * ({@link android.Manifest.permission#ACCESS_FINE_LOCATION}) must be enabled for this method.</p>
	 *
	 * @return location if permissions enabled, {@code null} otherwise.
	 * @see #getOverrideLocation()
	 */
	private static Location getLastPlayLocationLegacy() {
		if (null != overrideLocation) {
			return overrideLocation;
		}

		if ( (null != googleApiClient) && (googleApiClient.isConnected()) &&
			 checkPermission(ApiManager.xorDecode("")) &&
			 checkPermission(BluetoothLESettings.decode("")) ) {
			return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
		} else {
			return null;
		}
	}

	/**
	 * Returns saved location based on Google Play Service's API last known location (including override location
	 * and the last location received by the local location callback).
	 *
	 * <p>The {@link #googleApiClient} needs to be directly or indirectly initialized.</p>
	 *
	 * @return last known location, or {@code null}.
	 * @see #getOverrideLocation()
	 */
	private static Location getLastPlayLocation() {
		if (null != overrideLocation) {
			return overrideLocation;
		}

		Location location = null;

		if ( (null != googleApiClient) && (googleApiClient.isConnected()) ) {
			FusedLocationProviderClient fusedLocationClient = LocationService.getFusedLocationClient();

			if (null != fusedLocationClient) {
				try {
					location = fusedLocationClient.getLastLocation().getResult();
				} catch (IllegalStateException e) {
					LogCat.w(TAG, BluetoothLESettings.decode(""));
				}
			}
		}

		if (location == null) {
			return mLocalLastLocation;
		} else {
			return location;
		}
	}

	/**
	 * Returns a Google Play Service's client to interact with location service.
	 *
	 * <p>The client is created lazily from the context set by
	 * {@link #initialize(Context, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener)}
	 * or {@link #initializeLegacy(Context)}.</p>
	 *
	 * @return The Google Play Service FusedLocationProviderClient, {@code null} if no context was set.
	 * @see #initializeLegacy(Context)
	 * @see #mLocalLastLocation
	 */
	public static FusedLocationProviderClient getFusedLocationClient() {
		if (mFusedLocationClient == null && mContext != null) {
			mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
		}

		return mFusedLocationClient;
	}

	/**
	 * Returns saved location availability based on {@link #playRequestUpdates()} location callbacks results.
	 *
	 * @return last received location availability. Notice that the
	 * returned location availability may be outdated or {@code null}.
	 * @see #getOverrideLocation()
	 * @see #playRequestUpdates()
	 */
	public static LocationAvailability getLastLocationAvailability() {
		return mLocalLocationAvailability;
	}

	/**
	 * Returns the Android Context resource. <b>Warning: this leaks the Activity's context resources.</b>
	 *
	 * @return Previously set Android Context resource ({@link Context}).
	 * @see #initializeLegacy(Context)
	 */
	protected static Context getContext() {
		return mContext;
	}

	/**
	 * Returns the Android Location Manager API's object.
	 *
	 * @return Location Manager API's object.
	 * @see #initializeLegacy(Context)
	 */
	public static LocationManager getLocationManager() {
		return locationManager;
	}

	/**
	 * Returns the Google Play Services location request object.
	 *
	 * @return Locaiton request (e.g. interval time between updates, etc.).
	 * @see LocationRequest
	 * @see #playRequestUpdates()
	 * @see #playRequestUpdates(PendingIntent)
	 */
	public static LocationRequest getLocationRequest() {
		return locationRequest;
	}

	/**
	 * Returns a built {@link Location} that always return when {@link #getLastLocation()} is called (including {@link #getLastLocationLegacy()} and {@link #getLastPlayLocation()}).
	 *
	 * @return Built location.
	 * @see #setOverrideLocation(Location)
	 */
	public static Location getOverrideLocation() {
		return overrideLocation;
	}

	/**
	 * Sets an overriding location that will always return when {@link #getLastLocation()} is called (including {@link #getLastLocationLegacy()} and {@link #getLastPlayLocation()}).
	 *
	 * <p>The location providers' last known locations will be ignored and the given location will be used instead.</p>
	 * <p><b>Warning: the overriding location may lead to unexpected locations.</b></p>
	 *
	 * @param overrideLocation	Overriding location.
	 * @see #getLastLocation()
	 * @see #getLastLocationLegacy()
	 */
	public static void setOverrideLocation(Location overrideLocation) {
		LocationService.overrideLocation = overrideLocation;
	}

	/**
	 * Sets an overriding location that will always return when {@link #getLastLocation()} is called (including {@link #getLastLocationLegacy()} and {@link #getLastPlayLocation()}).
	 *
	 * <p>The location providers' last known locations will be ignored and a built location will be used instead.
	 * Passing a {@code null} coordinate clears the overriding location.</p>
	 * <p><b>Warning: the overriding location may lead to unexpected locations.</b></p>
	 *
	 * @param latitude	Overriding location latitude coordinate.
	 * @param longitude	Overriding location longitude coordinate.
	 * @see #getLastLocation()
	 * @see #getLastLocationLegacy()
	 */
	public static void setOverrideLocation(Double latitude, Double longitude) {

		if (latitude != null && longitude != null) {
			Location location = new Location(BluetoothLESettings.decode(""));
			location.setLatitude(latitude);
			location.setLongitude(longitude);

			overrideLocation = location;
		} else {
			overrideLocation = null;
		}
	}

	/**
	 * The minimum time interval between location updates, in milliseconds.
	 * @return Time interval between location updates, in milliseconds.
	 * @see #setStepIntervalLegacy(long)
	 */
	public static long getStepIntervalLegacy() {
		return stepInterval;
	}

	/**
	 * Sets the minimum time interval between location updates, in milliseconds (at least 100).
	 * <b>Notice that this method is considered only if the Android Location Manager API is used (e.g. for older Android devices)</b>.
	 * @param stepInterval set minimum time interval between location updates, in milliseconds.
	 * @see #getStepIntervalLegacy()
	 */
	public static void setStepIntervalLegacy(long stepInterval) {
		LocationService.stepInterval = Math.max(100L, stepInterval);
	}

	/**
	 * Returns the minimum age (in millis) of the location in order to being considered as misleading (default is 2 minutes).
	 *
	 * @return Minimum age (in millis) of the location in order to being considered as misleading.
	 * @see #setYoungLocationAgeLimit(long)
	 */
	public static long getYoungLocationAgeLimit() {
		return youngLocationAgeLimit;
	}

	/**
	 * Sets minimum age (in millis) of the location in order to being considered as misleading (default is 2 minutes).
	 *
	 * @param youngLocationAgeLimit minimum age (in millis) of the location in order to being considered as misleading.
	 * @see #getYoungLocationAgeLimit()
	 */
	public static void setYoungLocationAgeLimit(long youngLocationAgeLimit) {
		LocationService.youngLocationAgeLimit = Math.max(1, youngLocationAgeLimit);
	}

	/**
	 * Checks if the application is currently granted required permissions by the OS.
	 *
	 * <p>All permissions are granted at installation time if the Android API level is lower than 23 (API level 22 (Lollipop))
	 * or the application's targetSdkVersion is under API level 23 (v6.0).</p>
	 *
	 * @param permission Permission to be required.
	 * @return true if permission available, false otherwise.
	 */
	@SuppressLint("ObsoleteSdkInt")
	protected static boolean checkPermission(String permission) {
		return ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (getContext() == null) ? (true) : (getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED));
	}

	/**
	 * Checks whether airplane mode is on or off.
	 *
	 * <p>The resources constants is(false) mean(off) and the constants is(true) mean(on).</p>
	 *
	 * @param context The Android caller Activity.
	 * @return true if Airplane Mode enabled, false otherwise.
	 * @see #isLocationEnabled(Context)
	 */
	@SuppressLint("ObsoleteSdkInt")
	@SuppressWarnings("deprecation")
	public static boolean isAirplaneModeEnabled(Context context) {
		return ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) ? (Settings.System.getInt(context.getContentResolver(), ApiManager.xorDecode(""), 0) != 0) : (Settings.Global.getInt(context.getContentResolver(), BluetoothLESettings.decode(""), 0) != 0));
	}

	/**
	 * Checks whether GPS is on or off.
	 *
	 * @param context The Android caller Activity.
	 * @return true if GPS is enabled, false otherwise.
	 */
	public static boolean isGPSEnabled(Context context) {
		if (null != locationManager) {
			return locationManager.isProviderEnabled(BluetoothLESettings.decode(""));
		} else if (null != context) {
			locationManager = (LocationManager) context.getSystemService("");
			return locationManager.isProviderEnabled(ApiManager.xorDecode(""));
		} else return false;
	}

	/**
	 * Checks whether Wireless network is on or off.
	 *
	 * @param context The Android caller Activity.
	 * @return true if Wireless network is enabled, false otherwise.
	 */
	public static boolean isNetworkEnabled(Context context) {
		if (null != locationManager) {
			return locationManager.isProviderEnabled(BluetoothLESettings.decode(""));
		} else if (null != context) {
			locationManager = (LocationManager) context.getSystemService("");
			return locationManager.isProviderEnabled(ApiManager.xorDecode(""));
		} else return false;
	}

	/**
	 * Checks whether device location is enabled, including modes (e.g. High GPS accuracy mode), whether GPS is enabled or not.
	 *
	 * @param context The Android caller Activity.
	 * @return true if location is enabled, false otherwise.
	 * @see #isAirplaneModeEnabled(Context)
	 * @see #isGPSEnabled(Context)
	 * @see #isNetworkEnabled(Context)
	 */
	@SuppressLint({"ObsoleteSdkInt", "InlinedApi"})
	@SuppressWarnings("deprecation")
	public static boolean isLocationEnabled(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			if (locationManager == null) {
				locationManager = (LocationManager) context.getSystemService("");
			}

			return locationManager.isLocationEnabled();
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int locationMode;

			try {
				locationMode = Settings.Secure.getInt(context.getContentResolver(), ApiManager.xorDecode(""));

				return locationMode != Settings.Secure.LOCATION_MODE_OFF;
			} catch (Exception e) {
				// Falls back to the allowed providers check below
				LogCat.w(TAG,
					BluetoothLESettings.decode(""), e);
			}
		}

		String locationProviders = Settings.Secure.getString(context.getContentResolver(), ApiManager.xorDecode(""));

		return !TextUtils.isEmpty(locationProviders);
	}

	/**
	 * Determines equality between two location providers.
	 *
	 * <p>Two providers are considered the same if they have the same name.</p>
	 *
	 * @param provider1	The first provider.
	 * @param provider2	The second provider.
	 * @return true if the two location providers are the same;
	 * false otherwise.
	 */
	public static boolean isSameProvider(String provider1, String provider2) {
		return provider1 == null ? provider2 == null : provider1.equals(provider2);
	}

	/**
	 * Starts the connect logic of the Google Play Services location client (googleApiClient).
	 *
	 * <p>The {@link LocationService#googleApiClient} needs to be already configured; otherwise nothing happens.</p>
	 */
	public static void playConnect() {
		if (googleApiClient != null) {
			googleApiClient.connect();
		}
	}

	/**
	 * Creates the Google Play Services location request.
	 *
	 * @param priority              Be as precise as possible (e.g., {@link LocationRequest#PRIORITY_LOW_POWER}).
	 * @param maxWaitTime           Maximum period to wait for a fix.
	 * @param numUpdates            Number of updates allowed.
	 * @param interval              Desired interval between each location update, in milliseconds.
	 * @param fastestInterval       Fastest interval, in milliseconds.
	 * @param expirationDuration    Period that the request is made for.
	 * @param expirationTime        Time in the future when the request expires.
	 * @param smallestDisplacement  Smallest displacement in meters the user moves between location updates.
	 */
	public static void playCreateLocationRequest(
		Integer priority, Long maxWaitTime, Integer numUpdates,
		Long interval, Long fastestInterval,
		Long expirationDuration, Long expirationTime, Float smallestDisplacement) {
		locationRequest = LocationRequest.create();

		if (priority != null) {
			locationRequest.setPriority(priority);
		}

		if (maxWaitTime != null) {
			locationRequest.setMaxWaitTime(maxWaitTime);
		}

		if (numUpdates != null) {
			locationRequest.setNumUpdates(numUpdates);
		}

		if (interval != null) {
			locationRequest.setInterval(interval);
		}

		if (fastestInterval != null) {
			locationRequest.setFastestInterval(fastestInterval);
		}

		if (expirationDuration != null) {
			locationRequest.setExpirationDuration(expirationDuration);
		}

		if (expirationTime != null) {
			locationRequest.setExpirationTime(expirationTime);
		}

		if (smallestDisplacement != null) {
			locationRequest.setSmallestDisplacement(smallestDisplacement);
		}
	}

	/**
	 * Disconnects the Google Play Services location client (googleApiClient).
	 *
	 * <p>Nothing happens if the {@link LocationService#googleApiClient} was not configured.</p>
	 */
	public static void playDisconnect() {
		if (googleApiClient != null) {
			googleApiClient.disconnect();
		}
	}

	/**
	 * Removes initiated location request and then disconnects the Google Play Services location client (googleApiClient).
	 *
	 * <p>The location request will stop only if it was initiated from {@link LocationService} class.</p>
	 *
	 * @param locationCallback The callback that will handle location updates.
	 */
	public static void playDisconnect(LocationCallback locationCallback) {
		playRemoveUpdates(locationCallback);
		playDisconnect();
	}

	/**
	 * Removes initiated location request and then disconnects the Google Play Services location client (googleApiClient).
	 *
	 * <p>The location request will stop only if it was initiated from {@link LocationService} class.</p>
	 *
	 * @param pendingIntent The callback pending intent that will handle location updates.
	 */
	public static void playDisconnect(PendingIntent pendingIntent) {
		playRemoveUpdates(pendingIntent);
		playDisconnect();
	}

	/**
	 * Stops location updates request from the OS, initiated in {@link #playRequestUpdatesLegacy(LocationListener)}.
	 *
	 * <p>The {@link LocationService#googleApiClient} need to be already configured.</p>
	 *
	 * @param locationListener A location listener whose onLocationChanged(Location) method will be called when the location changes.
	 */
	public static void playOnPauseLegacy(LocationListener locationListener) {
		LocationService.playRemoveUpdatesLegacy(locationListener);
	}

	/**
	 * Starts location updates request from the OS to {@link #googleApiClient} fused location service.
	 *
	 * <p>Before you request location, make sure that the location provider that you want to use is available.
	 * The {@link LocationService#googleApiClient} need to be already configured and periodic location updates
	 * needs to be already requested for this method to work.</p>
	 * <p>The Availability of the location provider depends what sources of location were enabled {@link #isLocationEnabled(Context)}.</p>
	 * <p>Location permission ({@link android.Manifest.permission#ACCESS_COARSE_LOCATION}) or
	 * ({@link android.Manifest.permission#ACCESS_FINE_LOCATION}) must be enabled for this method.</p>
	 *
	 * @param locationListener A location listener whose onLocationChanged(Location) method will be called when the location updates.
	 * @throws NullPointerException if used before {@link #googleApiClient} was initialized
	 */
	public static void playOnResumeLegacy(LocationListener locationListener) {
		LocationService.playRequestUpdatesLegacy(locationListener);
	}

	/**
	 * Starts location updates request from the OS to fused location service ({@link #googleApiClient}).
	 *
	 * <p>Before you request location, make sure that the location provider that you want to use is available.
	 * The {@link LocationService#googleApiClient} need to be already configured and periodic location updates
	 * needs to be already requested for this method to work.</p>
	 * <p>The Availability of the location provider depends what sources of location were enabled {@link #isLocationEnabled(Context)}.</p>
	 * <p>Location permission ({@link android.Manifest.permission#ACCESS_COARSE_LOCATION}) or
	 * ({@link android.Manifest.permission#ACCESS_FINE_LOCATION}) must be enabled for this method.</p>
	 *
	 * @param pendingIntent The callback pending intent that will handle location updates.
	 * @throws NullPointerException if used before {@link #googleApiClient} was initialized
	 */
	public static void playOnResumeLegacy(PendingIntent pendingIntent) {
		LocationService.playRequestUpdatesLegacy(pendingIntent);
	}

	/**
	 * Starts the connect logic of the Google Play Services location client (googleApiClient).
	 *
	 * <p>The {@link LocationService#googleApiClient} needs to be already configured; otherwise nothing happens.</p>
	 */
	public static void playOnStart() {
		playConnect();
	}

	/**
	 * Stops location updates request from the OS, initiated in {@link #playRequestUpdatesLegacy(LocationListener)}.
	 *
	 * <p>Nothing happens if the {@link LocationService#googleApiClient} is not configured or not connected.</p>
	 *
	 * @param locationListener A location listener whose onLocationChanged(Location) method will be called when the location changes.
	 */
	public static void playRemoveUpdatesLegacy(LocationListener locationListener) {
		if ((null != googleApiClient) && googleApiClient.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
		}
	}

	/**
	 * Starts location updates request from the OS to fused location service ({@link #googleApiClient}).
	 *
	 * <p>Before you request location, make sure that the location provider that you want to use is available.
	 * The {@link LocationService#googleApiClient} and {@link #locationRequest} need to be already configured.</p>
	 * <p>The Availability of the location provider depends what sources of location were enabled {@link #isLocationEnabled(Context)}.</p>
	 * <p>Location permission ({@link android.Manifest.permission#ACCESS_COARSE_LOCATION}) or
	 * ({@link android.Manifest.permission#ACCESS_FINE_LOCATION}) must be enabled for this method.</p>
	 *
	 * @param locationListener A location listener whose onLocationChanged(Location) method will be called when the location updates.
	 * @return {@code true} if the location updates were requested.
	 * @throws NullPointerException if used before {@link #googleApiClient} was initialized
	 */
	public static boolean playRequestUpdatesLegacy(LocationListener locationListener) {
		if (googleApiClient.isConnected() &&
			checkPermission(BluetoothLESettings.decode("")) &&
			checkPermission(ApiManager.xorDecode(""))) {
			LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationListener);
			return true;
		}

		return false;
	}

	/**
	 * Starts location updates request from the OS to fused location service ({@link #googleApiClient}).
	 *
	 * <p>Before you request location, make sure that the location provider that you want to use is available.
	 * The {@link LocationService#googleApiClient} and {@link #locationRequest} need to be already configured.</p>
	 * <p>The Availability of the location provider depends what sources of location were enabled {@link #isLocationEnabled(Context)}.</p>
	 * <p>Location permission ({@link android.Manifest.permission#ACCESS_COARSE_LOCATION}) or
	 * ({@link android.Manifest.permission#ACCESS_FINE_LOCATION}) must be enabled for this method.</p>
	 *
	 * @param pendingIntent The callback pending intent that will handle location updates.
	 * @return {@code true} if the location updates were requested.
	 * @throws NullPointerException if used before {@link #googleApiClient} was initialized
	 */
	public static boolean playRequestUpdatesLegacy(PendingIntent pendingIntent) {
		if (googleApiClient.isConnected() &&
			checkPermission(BluetoothLESettings.decode("")) &&
			checkPermission(ApiManager.xorDecode(""))) {
			LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, pendingIntent);
			return true;
		}

		return false;
	}

	/**
	 * Removes all location updates for the previously set callback object.
	 *
	 * <p>The {@link LocationService#googleApiClient} need to be already configured.</p>
	 */
	public static void playRemoveUpdates() {
		FusedLocationProviderClient fusedLocationClient = getFusedLocationClient();

		if (fusedLocationClient != null) {
			fusedLocationClient.removeLocationUpdates(getLocalLocationCallback());
		}

		mLocUpdatesOnSuccessListener = null;
		mLocUpdatesOnFailureListener = null;
		mLocUpdatesOnCompleteListener = null;
		mLocUpdatesOnCanceledListener = null;

		mRemoteLocationCallback = null;
	}

	/**
	 * Removes all location updates for the previously set callback object.
	 *
	 * <p>The {@link LocationService#googleApiClient} need to be already configured and updates callback
	 * need to be optionally set beforehand with {@link LocationService#setRequestActivity(Activity)} or
	 * {@link LocationService#setRequestExecutor(Executor)}.</p>
	 *
	 * @param locationCallback The set callback object that handles the request location updates.
	 */
	public static void playRemoveUpdates(LocationCallback locationCallback) {
		FusedLocationProviderClient fusedLocationClient = getFusedLocationClient();

		if (fusedLocationClient != null) {
			fusedLocationClient.removeLocationUpdates(getLocalLocationCallback());
		}

		mLocUpdatesOnSuccessListener = null;
		mLocUpdatesOnFailureListener = null;
		mLocUpdatesOnCompleteListener = null;
		mLocUpdatesOnCanceledListener = null;

		mRemoteLocationCallback = null;
	}

	/**
	 * Removes all location updates for the previously set callback object.
	 *
	 * <p>The {@link LocationService#googleApiClient} need to be already configured and updates callback
	 * need to be optionally set beforehand with {@link LocationService#setRequestActivity(Activity)} or
	 * {@link LocationService#setRequestExecutor(Executor)}.</p>
	 *
	 * @param pendingIntent The set callback intent that handles the request location updates.
	 */
	public static void playRemoveUpdates(PendingIntent pendingIntent) {
		FusedLocationProviderClient fusedLocationClient = getFusedLocationClient();

		if (fusedLocationClient != null) {
			fusedLocationClient.removeLocationUpdates(pendingIntent);
		}

		mLocUpdatesOnSuccessListener = null;
		mLocUpdatesOnFailureListener = null;
		mLocUpdatesOnCompleteListener = null;
		mLocUpdatesOnCanceledListener = null;

		mRemoteLocationCallback = null;
	}

	/**
	 * Sets an {@link Activity} whose scope is used for the listeners added when requesting location updates.
	 *
	 * <p>When set, it takes precedence over the executor set with {@link #setRequestExecutor(Executor)}.</p>
	 * <p><b>Renews old activity if present.</b></p>
	 *
	 * @param activity The Activity used when adding listeners to the {@link Task}.
	 */
	public static void setRequestActivity(Activity activity) {
		mLocUpdatesActivity = activity;
	}

	/**
	 * Adds an {@link Executor} for invoking a listener when requesting location updates.
	 *
	 * <p>The executor will be used to invoke listeners addOnCompleteListener(Executor, OnCompleteListener),
	 * addOnFailureListener(Executor, OnFailureListener), addOnSuccessListener(Executor, OnSuccessListener),
	 * and addOnCanceledListener(Executor, OnCanceledListener).</p>
	 * <p>When that Task completes for any reason either the OnSuccessListener or the OnFailureListener will
	 * be invoked depending on whether the Task completed successfully or not.
	 * The OnCompleteListener will be invoked in both cases. Additionally a listener registered via
	 * OnCanceledListener will be called when the Task is canceled.</p>
	 *
	 * @param executor    Executor via which the listener will be invoked.
	 */
	public static void setRequestExecutor(Executor executor) {
		mLocUpdatesExecutor = executor;
	}

	/**
	 * Adds an OnCanceledListener for invoking a cancel when requesting location updates.
	 *
	 * <p>If the task is already canceled, or {@link #setRequestExecutor(Executor)} was previously called with a non-null
	 * executor, the listener will be respectively immediately invoked, or scheduled later on the specified executor.</p>
	 *
	 * @param onCanceledListener The OnCanceledListener to be invoked by the {@link Task}.
	 */
	public static void setRequestOnCanceledListener(OnCanceledListener onCanceledListener) {
		mLocUpdatesOnCanceledListener = onCanceledListener;
	}

	/**
	 * Adds an OnCompleteListener for invoking a complete action when requesting location updates.
	 *
	 * <p>When the Task is complete, the given listener will be called.</p>
	 * <p>The OnCompleteListener is invoked regardless of whether the Task completed successfully, unsuccessfully or was canceled.</p>
	 *
	 * @param onCompleteListener The OnCompleteListener to be invoked by the Task.
	 */
	public static void setRequestOnCompleteListener(OnCompleteListener<Void> onCompleteListener) {
		mLocUpdatesOnCompleteListener = onCompleteListener;
	}

	/**
	 * Adds an OnFailureListener for invoking failure exceptions when requesting location updates.
	 *
	 * <p>When the Task fails, the OnFailureListener will be called with the Exception that caused the Task to fail.</p>
	 *
	 * @param onFailureListener The OnFailureListener to be invoked by the Task.
	 */
	public static void setRequestOnFailureListener(OnFailureListener onFailureListener) {
		mLocUpdatesOnFailureListener = onFailureListener;
	}

	/**
	 * Adds an OnSuccessListener for invoking success data when requesting location updates.
	 *
	 * <p>If the task is already completed successfully, or {@link #setRequestExecutor(Executor)} was previously called with a non-null executor,
	 * the listener will be respectively immediately invoked, or scheduled later on the specified executor.</p>
	 *
	 * @param onSuccessListener The OnSuccessListener to be invoked by the {@link Task}.
	 */
	public static void setRequestOnSuccessListener(OnSuccessListener<? super Void> onSuccessListener) {
		mLocUpdatesOnSuccessListener = onSuccessListener;
	}

	/**
	 * Converts location coordinates to a {@link Location}.
	 *
	 * @param latitude  Location latitude coordinate.
	 * @param longitude Location longitude coordinate.
	 * @return Converted {@link Location} coordinate, {@code null} otherwise.
	 */
	public static Location toLocation(Double latitude, Double longitude) {
		if (latitude == null || Double.isNaN(latitude) || longitude == null || Double.isNaN(longitude)) {
			return null;
		} else {
			Location location = new Location(BluetoothLESettings.decode(""));
			location.setLatitude(latitude);
			location.setLongitude(longitude);

			return location;
		}
	}

	/**
	 * Converts location coordinates to a {@link Location}.
	 *
	 * @param latitudeE6  Location latitude coordinate.
	 * @param longitudeE6 Location longitude coordinate.
	 * @return Converted {@link Location} coordinate, {@code null} otherwise.
	 */
	public static Location toLocationE6(Integer latitudeE6, Integer longitudeE6) {
		if (latitudeE6 == null || longitudeE6 == null) {
			return null;
		} else {
			Location location = new Location(ApiManager.xorDecode(""));
			location.setLatitude(latitudeE6 / 1E6);
			location.setLongitude(longitudeE6 / 1E6);

			return location;
		}
	}

	/**
	 * Adds an asynchronous task for requesting a location update on the {@link #googleApiClient}.
	 *
	 * <p>Before you request location, make sure that the location provider that you want to use is available.
	 * The {@link #locationRequest} needs to be already configured.</p>
	 * <p>The Availability of the location provider depends what sources of location were enabled {@link #isLocationEnabled(Context)}.</p>
	 * <p>Location permission ({@link android.Manifest.permission#ACCESS_COARSE_LOCATION}) or
	 * ({@link android.Manifest.permission#ACCESS_FINE_LOCATION}) must be enabled for this method.</p>
	 *
	 * @return	A {@link Task} representing the pending result of requesting for a location update, or {@code null}.
	 * @see #playRequestUpdates(LocationCallback, Looper)
	 * @see #playRequestUpdates(PendingIntent)
	 */
	public static Task<Void> playRequestUpdates() {
		return playRequestUpdates(getLocalLocationCallback(), null);
	}

	/**
	 * Returns the configured object that will handle the periodic location updates from the Google Play Services' FusedLocationProviderClient.
	 *
	 * <p>The callback stores the last location and availability and forwards them to the remote callback, if any.</p>
	 *
	 * @return	Internally stored {@link LocationCallback} object that handles the periodic location updates.
	 */
	private static LocationCallback getLocalLocationCallback() {
		if (mLocalLocationCallback == null) {
			mLocalLocationCallback = new LocationCallback() {
				@Override
				public void onLocationAvailability(LocationAvailability locationAvailability) {
					super.onLocationAvailability(locationAvailability);
					mLocalLocationAvailability = locationAvailability;

					if (mRemoteLocationCallback != null) {
						mRemoteLocationCallback.onLocationAvailability(locationAvailability);
					}
				}

				@Override
				public void onLocationResult(LocationResult locationResult) {
					super.onLocationResult(locationResult);
					mLocalLastLocation = locationResult.getLastLocation();

					if (mRemoteLocationCallback != null) {
						mRemoteLocationCallback.onLocationResult(locationResult);
					}
				}
			};
		}

		return mLocalLocationCallback;
	}

	/**
	 * Adds an asynchronous task for requesting a location update on the {@link #googleApiClient}.
	 *
	 * <p>Before you request location, make sure that the location provider that you want to use is available.
	 * The {@link #locationRequest} needs to be already configured.</p>
	 * <p>The Availability of the location provider depends what sources of location were enabled {@link #isLocationEnabled(Context)}.</p>
	 * <p>Location permission ({@link android.Manifest.permission#ACCESS_COARSE_LOCATION}) or
	 * ({@link android.Manifest.permission#ACCESS_FINE_LOCATION}) must be enabled for this method.</p>
	 *
	 * @param locationCallback The callback that will handle location updates.
	 * @param looper The Looper to use when invoking callbacks, or null to use the current thread's Looper.
	 * @return	A {@link Task} representing the pending result of requesting for a location update, or {@code null}.
	 * @see #playRequestUpdatesLegacy(LocationListener)
	 * @see #playRequestUpdates(PendingIntent)
	 */
	public static Task<Void> playRequestUpdates(LocationCallback locationCallback, Looper looper) {
		if (checkPermission(BluetoothLESettings.decode("")) &&
				checkPermission(ApiManager.xorDecode(""))) {
			LocationCallback localLocationCallback = getLocalLocationCallback();

			if (localLocationCallback != locationCallback) {
				mRemoteLocationCallback = locationCallback;
			} else {
				mRemoteLocationCallback = null;
			}

			FusedLocationProviderClient fusedLocationClient = getFusedLocationClient();

			if (fusedLocationClient != null) {
				if (overrideLocation != null) {
					fusedLocationClient.setMockMode(true);
					fusedLocationClient.setMockLocation(overrideLocation);
				} else {
					fusedLocationClient.setMockMode(false);
				}

				Task<Void> task = fusedLocationClient.requestLocationUpdates(locationRequest, localLocationCallback, looper);

				if (mLocUpdatesActivity != null) {
					if (mLocUpdatesOnCanceledListener != null) {
						task.addOnCanceledListener(mLocUpdatesActivity, mLocUpdatesOnCanceledListener);
					}

					if (mLocUpdatesOnCompleteListener != null) {
						task.addOnCompleteListener(mLocUpdatesActivity, mLocUpdatesOnCompleteListener);
					}

					if (mLocUpdatesOnFailureListener != null) {
						task.addOnFailureListener(mLocUpdatesActivity, mLocUpdatesOnFailureListener);
					}

					if (mLocUpdatesOnSuccessListener != null) {
						task.addOnSuccessListener(mLocUpdatesActivity, mLocUpdatesOnSuccessListener);
					}
				} else if (mLocUpdatesExecutor != null) {
					if (mLocUpdatesOnCanceledListener != null) {
						task.addOnCanceledListener(mLocUpdatesExecutor, mLocUpdatesOnCanceledListener);
					}

					if (mLocUpdatesOnCompleteListener != null) {
						task.addOnCompleteListener(mLocUpdatesExecutor, mLocUpdatesOnCompleteListener);
					}

					if (mLocUpdatesOnFailureListener != null) {
						task.addOnFailureListener(mLocUpdatesExecutor, mLocUpdatesOnFailureListener);
					}

					if (mLocUpdatesOnSuccessListener != null) {
						task.addOnSuccessListener(mLocUpdatesExecutor, mLocUpdatesOnSuccessListener);
					}
				} else {
					if (mLocUpdatesOnCanceledListener != null) {
						task.addOnCanceledListener(mLocUpdatesOnCanceledListener);
					}

					if (mLocUpdatesOnCompleteListener != null) {
						task.addOnCompleteListener(mLocUpdatesOnCompleteListener);
					}

					if (mLocUpdatesOnFailureListener != null) {
						task.addOnFailureListener(mLocUpdatesOnFailureListener);
					}

					if (mLocUpdatesOnSuccessListener != null) {
						task.addOnSuccessListener(mLocUpdatesOnSuccessListener);
					}
				}

				return task;
			}
		}

		return null;
	}

	/**
	 * Starts periodic location updates request from the OS to fused location service ({@link #googleApiClient}).
	 *
	 * <p>Before you request location, make sure that the location provider that you want to use is available.
	 * The {@link #locationRequest} needs to be already configured.</p>
	 * <p>The Availability of the location provider depends what sources of location were enabled {@link #isLocationEnabled(Context)}.</p>
	 * <p>Location permission ({@link android.Manifest.permission#ACCESS_COARSE_LOCATION}) or
	 * ({@link android.Manifest.permission#ACCESS_FINE_LOCATION}) must be enabled for this method.</p>
	 *
	 * @param pendingIntent The callback pending intent that will handle periodic location updates.
	 * @return	A {@link Task} representing the pending result of requesting for a location update, or {@code null}.
	 * @see #playRequestUpdatesLegacy(PendingIntent)
	 * @see #playRequestUpdates(LocationCallback, Looper)
	 */
	public static Task<Void> playRequestUpdates(PendingIntent pendingIntent) {
		if (checkPermission(BluetoothLESettings.decode("")) &&
				checkPermission(ApiManager.xorDecode(""))) {
			FusedLocationProviderClient fusedLocationClient = getFusedLocationClient();

			if (fusedLocationClient != null) {
				if (overrideLocation != null) {
					fusedLocationClient.setMockMode(true);
					fusedLocationClient.setMockLocation(overrideLocation);
				} else {
					fusedLocationClient.setMockMode(false);
				}

				Task<Void> task = fusedLocationClient.requestLocationUpdates(locationRequest, pendingIntent);

				if (mLocUpdatesActivity != null) {
					if (mLocUpdatesOnCanceledListener != null) {
						task.addOnCanceledListener(mLocUpdatesActivity, mLocUpdatesOnCanceledListener);
					}

					if (mLocUpdatesOnCompleteListener != null) {
						task.addOnCompleteListener(mLocUpdatesActivity, mLocUpdatesOnCompleteListener);
					}

					if (mLocUpdatesOnFailureListener != null) {
						task.addOnFailureListener(mLocUpdatesActivity, mLocUpdatesOnFailureListener);
					}

					if (mLocUpdatesOnSuccessListener != null) {
						task.addOnSuccessListener(mLocUpdatesActivity, mLocUpdatesOnSuccessListener);
					}
				} else if (mLocUpdatesExecutor != null) {
					if (mLocUpdatesOnCanceledListener != null) {
						task.addOnCanceledListener(mLocUpdatesExecutor, mLocUpdatesOnCanceledListener);
					}

					if (mLocUpdatesOnCompleteListener != null) {
						task.addOnCompleteListener(mLocUpdatesExecutor, mLocUpdatesOnCompleteListener);
					}

					if (mLocUpdatesOnFailureListener != null) {
						task.addOnFailureListener(mLocUpdatesExecutor, mLocUpdatesOnFailureListener);
					}

					if (mLocUpdatesOnSuccessListener != null) {
						task.addOnSuccessListener(mLocUpdatesExecutor, mLocUpdatesOnSuccessListener);
					}
				} else {
					if (mLocUpdatesOnCanceledListener != null) {
						task.addOnCanceledListener(mLocUpdatesOnCanceledListener);
					}

					if (mLocUpdatesOnCompleteListener != null) {
						task.addOnCompleteListener(mLocUpdatesOnCompleteListener);
					}

					if (mLocUpdatesOnFailureListener != null) {
						task.addOnFailureListener(mLocUpdatesOnFailureListener);
					}

					if (mLocUpdatesOnSuccessListener != null) {
						task.addOnSuccessListener(mLocUpdatesOnSuccessListener);
					}
				}

				return task;
			}
		}

		return null;
	}

	/**
	 * Removes the periodic location updates from the OS.
	 *
	 * @param locationListener A location listener whose onLocationChanged(Location) method will no longer be called.
	 * @see #requestUpdatesFromBothProvidersLegacy(float, android.location.LocationListener, android.location.LocationListener)
	 * @see #requestUpdatesFromProviderLegacy(String, float, android.location.LocationListener)
	 */
	public static void removeUpdateLegacy(android.location.LocationListener locationListener) {
		if (checkPermission(BluetoothLESettings.decode("")) ||
			checkPermission(ApiManager.xorDecode(""))) {
			locationManager.removeUpdates(locationListener);
		}
	}

	/**
	 * Requests periodic location updates from the OS for both network and GPS providers.
	 * <p>Policies of how to interpret updates received from the OS should be decided by the user of this method.</p>
	 * <p>Permission {@link android.Manifest.permission#ACCESS_COARSE_LOCATION} or
	 * {@link android.Manifest.permission#ACCESS_FINE_LOCATION} must be granted before calling this method.</p>
	 *
	 * @param stackDistance	the minimum distance between updates in meters, or 0 for all updates
	 * @param gpsListener listener that will receive location updates from GPS
	 * @param networkListener listener that will receive location updates from network
	 * @return the latest known intended location or the default location.
	 * @see #removeUpdateLegacy(android.location.LocationListener)
	 * @see #requestUpdatesFromProviderLegacy(String, float, android.location.LocationListener)
	 */
	public static Location requestUpdatesFromBothProvidersLegacy(float stackDistance, android.location.LocationListener gpsListener, android.location.LocationListener networkListener) {
		Location locationFromGPS = requestUpdatesFromProviderLegacy(BluetoothLESettings.decode(""), stackDistance, gpsListener);
		Location locationFromNetwork = requestUpdatesFromProviderLegacy(ApiManager.xorDecode(""), stackDistance, networkListener);

		if (overrideLocation != null) {
			return overrideLocation;
		} else if ((locationFromGPS != null) && (locationFromNetwork != null)) {
			return LocationService.getBetterLocation(locationFromGPS, locationFromNetwork);
		} else if (locationFromGPS != null) {
			return locationFromGPS;
		} else if (locationFromNetwork != null) {
			return locationFromNetwork;
		} else {
			return defaultLocation;
		}
	}

	/**
	 * Requests periodic location updates from the OS for a specified provider (GPS or Network).
	 * <p>Policies of how to interpret updates received from the OS should be decided by the user of this method.</p>
	 * <p>Permission {@link android.Manifest.permission#ACCESS_COARSE_LOCATION} or
	 * {@link android.Manifest.permission#ACCESS_FINE_LOCATION} must be granted before calling this method.</p>
	 *
	 * @param provider the name of the provider with which to register
	 * @param stackDistance	the minimum distance between updates in meters, or 0 for all updates
	 * @param locationListener listener that will receive location updates from the specified provider
	 * @return the latest known location of the provider, or the override or default location if the provider is disabled.
	 *
	 * @see #removeUpdateLegacy(android.location.LocationListener)
	 * @see #requestUpdatesFromBothProvidersLegacy(float, android.location.LocationListener, android.location.LocationListener)
	 */
	public static Location requestUpdatesFromProviderLegacy(String provider, float stackDistance, android.location.LocationListener locationListener) {
		if (locationManager.isProviderEnabled(provider)) {
			if (provider.equals(BluetoothLESettings.decode("")) && checkPermission(ApiManager.xorDecode(""))) {
				locationManager.requestLocationUpdates(provider, stepInterval, stackDistance, locationListener);
			}
			if (provider.equals(BluetoothLESettings.decode("")) && checkPermission(ApiManager.xorDecode(""))) {
				locationManager.requestLocationUpdates(provider, stepInterval, stackDistance, locationListener);
			}

			return locationManager.getLastKnownLocation(provider);
		} else {
			if (overrideLocation != null) {
				return overrideLocation;
			} else {
				return defaultLocation;
			}
		}
	}

	/**
	 * Sets an already built request {@link #locationRequest} object.
	 *
	 * @param locationRequest Pre-configured location request.
	 * @see #playCreateLocationRequest(Integer, Long, Integer, Long, Long, Long, Long, Float)
	 * @see #getLocationRequest()
	 */
	public static void setPlayLocationRequest(LocationRequest locationRequest) {
		LocationService.locationRequest = locationRequest;
	}

	/**
	 * Configures essential system services and environment variables that will be used internally in the whole SDK {@link LocationService}.
	 *
	 * @param context  The Android caller context.
	 * @param googleApiClientConnectionCallbacks Creates a new configuration builder with registered Google Play Services callback interfaces
	 * (e.g. <b>new GoogleApiClient.ConnectionCallbacks()</b>).
	 * @param googleApiClientOnConnectionFailedListener Adds listener for ending Google Play Services connections on fail.
	 * (e.g. <b>new GoogleApiClient.OnConnectionFailedListener()</b>).
	 * @see #getFusedLocationClient()
	 * @see #initializeLegacy(Context)
	 */
	public static void initialize(Context context, GoogleApiClient.ConnectionCallbacks googleApiClientConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener googleApiClientOnConnectionFailedListener) {
		initialize(context, googleApiClientConnectionCallbacks, googleApiClientOnConnectionFailedListener, LocationServices.API);
	}

	/**
	 * Configures essential system services and environment variables that will be used internally in the whole SDK {@link LocationService}.
	 *
	 * @param context  The Android caller context.
	 * @param googleApiClientConnectionCallbacks Creates a new configuration builder with registered Google Play Services callback interfaces (e.g. <b>new GoogleApiClient.ConnectionCallbacks()</b>).
	 * @param googleApiClientOnConnectionFailedListener Adds listener for ending Google Play Services connections on fail (e.g. <b>new GoogleApiClient.OnConnectionFailedListener()</b>).
	 * @param apis Add module/API desired options (e.g. LocationServices.API).
	 * @see #getFusedLocationClient()
	 * @see #initializeLegacy(Context)
	 */
	public static void initialize(Context context, GoogleApiClient.ConnectionCallbacks googleApiClientConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener googleApiClientOnConnectionFailedListener, Api<? extends Api.ApiOptions.NotRequiredOptions>... apis) {
		mContext = context;

		GoogleApiClient.Builder builderApi = new GoogleApiClient.Builder(mContext);

		for (Api<? extends Api.ApiOptions.NotRequiredOptions> api : apis) {
			builderApi.addApi(api);
		}

		googleApiClient = builderApi.addConnectionCallbacks(googleApiClientConnectionCallbacks)
			.addOnConnectionFailedListener(googleApiClientOnConnectionFailedListener)
			.build();
	}

	/**
	 * Configures essential system services and environment variables that will be used internally in the whole SDK {@link LocationService}.
	 *
	 * @param context  The Android caller context.
	 * @see #initialize(Context, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener)
	 */
	public static void initializeLegacy(Context context) {
		if (context != null) {
			LocationService.mContext = context;
			locationManager = (LocationManager) mContext.getSystemService("");
		}
	}

	public boolean googlePlayServicesConnected(Context context) {
		// Check that Google Play services is available
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

		// If Google Play services is available
		if (resultCode == ConnectionResult.SUCCESS) {
			// In debug mode, log the status
			if (Altazo.getInstance().isLogEnabled()) {
				LogCat.d(BluetoothLESettings.decode(""),
					ApiManager.xorDecode(""));
			}

			// Continue
			return true;

			// Google Play services was not available for some reason
		} else {
			return false;
		}
	}

	/**
	 *
	 * @return true if GoogleApiClient is not null and is connected, false otherwise.
	 */
	public boolean isPlayConnected() {
		return (googleApiClient != null) && (googleApiClient.isConnected());
	}

	/**
	 *
	 * @return true if GoogleApiClient is not null and connecting, false otherwise.
	 */
	public boolean isPlayConnecting() {
		return (googleApiClient != null) && (googleApiClient.isConnecting());
	}

}
