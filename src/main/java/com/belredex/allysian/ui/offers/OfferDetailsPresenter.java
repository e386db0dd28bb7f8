/*
 * Implements the offer-details presenter contract. fetchOfferDetails needs a bound view; it shows
 * progress, asks the Altazo offer API for the offer, and on reply gives the view an
 * OfferDetailsDataModel, or null for any status other than Valid. showLocationsOnMap builds a geo
 * URI from the first location, preferring its address over its coordinates, and starts the Maps
 * app on it. Every failure in that path ends in a ToastHelp error.
 */
package com.belredex.allysian.ui.offers;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.Presenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.responses.OfferResponse;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

/**
 * Loads offer details from the Altazo API and opens an offer's location in Google Maps.
 */
public class OfferDetailsPresenter extends Presenter<OfferDetailsContract.View> implements OfferDetailsContract.Presenter {

    private static final String TAG = OfferDetailsPresenter.class.getName();

    @Override
    public void fetchOfferDetails(long offerId) {
        OfferDetailsContract.View view = view();

        // No request is made without a view, because the helper needs the view's context and the
        // reply needs a target.
        if (view == null) {
            Log.e(TAG, "View could not be generated");
            return;
        }

        // Every path through the callback calls hideProgress while the view is still bound, so the
        // progress indicator is paired.
        view.showProgress();

        // displayUi and displayErrorUi are off, so progress and failure reach the user only
        // through the view calls below. The request is made for the logged-in user's account.
        AltazoApiHelper.set(view.getContext(), "getOfferDetails")
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .offerApi()
                .performGetOffer(offerId, true, (status, response, error, os) -> {
                    // A reply that arrives after the view was unbound or replaced is dropped
                    // without any further call.
                    if (view() != view)
                        return;
                    switch (status) {
                        case Valid:
                            // The view captured before the request is used only while it is
                            // still the bound view.
                            view.updateOfferDetails(convertResponseToDataModel(response));
                            view.hideProgress();
                            break;
                        // Any status other than Valid is a failure: the message and the exception
                        // are logged when present, and the view receives null, which it logs as a
                        // failed fetch.
                        default:
                            if (response != null)
                                Log.e(TAG, response.getMessage());

                            if (error != null)
                                Log.e(TAG, "Exception thrown and caught", error);
                            view.updateOfferDetails(null);
                            view.hideProgress();
                            break;
                    }
                });
    }

    @Override
    public void showLocationsOnMap(List<OfferDetailsDataModel.OfferDetailsLocation> locations) {
        // Read without a null check; a missing view fails inside the try and ends in the
        // geopoint_exception message.
        OfferDetailsContract.View view = view();

        // Anything that throws inside the try, including get(0) on an empty list, the encoding or
        // starting the activity, falls through to the catch and its error message.
        try {
            //Only showing one location to open with Google Maps
            OfferDetailsDataModel.OfferDetailsLocation locationToLocateOnGoogleMaps = locations.get(0);
            String rawAddress = locationToLocateOnGoogleMaps.getLocationAddress();
            // Encoding turns an address such as "12 Main St" into "12+Main+St", which gives the
            // URI geo:0,0?q=12+Main+St.
            String address = TextUtils.isEmpty(rawAddress) ? null : URLEncoder.encode(rawAddress,"utf-8");
            String geoUri;

            // The address wins when present. Otherwise both coordinates must be non-null; for
            // example, 40.5 and -73.25 give geo:0,0?q=40.5,-73.25. With neither, an error message
            // is shown and nothing opens.
            if (!TextUtils.isEmpty(address))
                geoUri = String.format(Locale.ENGLISH, "geo:0,0?q=%s", address);
            else if ((locationToLocateOnGoogleMaps.getLocationLatitude() != null) && (locationToLocateOnGoogleMaps.getLocationLongitude() != null))
                geoUri = String.format(Locale.ENGLISH, "geo:0,0?q=%s,%s", locationToLocateOnGoogleMaps.getLocationLatitude(), locationToLocateOnGoogleMaps.getLocationLongitude());
            else {
                ToastHelp.textError("Could not determine location.");
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            // Limiting the intent to the Maps package means a device without that app throws
            // ActivityNotFoundException, which the catch below handles.
            intent.setPackage("com.google.android.apps.maps");
            view.getContext().startActivity(intent);
        } catch (Exception ex) {
            Log.e(TAG, "Exception Generated while starting Intent", ex);
            ToastHelp.textError(R.string.geopoint_exception);
        }
    }

    private OfferDetailsDataModel convertResponseToDataModel(OfferResponse response) {
        return new OfferDetailsDataModel(response);
    }
}
