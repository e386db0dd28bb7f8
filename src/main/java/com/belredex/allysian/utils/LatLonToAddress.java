package com.belredex.allysian.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.belredex.allysian.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns coordinates into an address (country, state, city, in that order) with the platform
 * Geocoder. Blocking: callers run it off the main thread. The result goes to the context when it
 * implements {@link onFindAddressListener}, on the main thread.
 */
public class LatLonToAddress {

    public interface onFindAddressListener {
        void foundAddressEvent(ArrayList<String> address);

        void addressEventError(String message);
    }

    public void coordinatesToAddress(Context context, double latitude, double longitude) {
        final onFindAddressListener listener = context instanceof onFindAddressListener ? (onFindAddressListener) context : null;
        final ArrayList<String> result = new ArrayList<>();
        String error = null;
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                result.add(address.getCountryName() != null ? address.getCountryName() : "");
                result.add(address.getAdminArea() != null ? address.getAdminArea() : "");
                result.add(address.getLocality() != null ? address.getLocality() : "");
            } else {
                error = context.getString(R.string.location_cant_get_address);
            }
        } catch (IOException | IllegalArgumentException e) {
            error = context.getString(R.string.location_cant_get_address);
        }
        if (listener == null) {
            return;
        }
        final String message = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (message != null) {
                listener.addressEventError(message);
            } else {
                listener.foundAddressEvent(result);
            }
        });
    }
}
