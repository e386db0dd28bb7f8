/*
 * Wraps an Altazo OfferResponse and exposes its fields as strings and location wrappers for the
 * details fragment. A missing response gives null values or an empty location list rather than
 * exceptions.
 */
package com.belredex.allysian.ui.offers;

import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.OfferShortResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class OfferDetailsDataModel {

    OfferResponse altazoData = null;

    public OfferDetailsDataModel (OfferResponse details) {
        altazoData = details;
    }

    /**
     * Each getter here returns null when no response was given, so the fragment tests every value
     * with TextUtils.isEmpty before using it.
     */
    public String getOfferDetailsTitle () {
        if (altazoData != null)
            return altazoData.getOfferName();
        return null;
    }

    public String getOfferDetailsImageUrl () {
        if (altazoData !=null)
            return altazoData.getImage();
        return null;
    }

    /**
     * Returns null whatever the response holds, so the fragment's updateUI takes its else branch
     * and hides the shop-online text.
     */
    public String getOfferDetailsWebStoreLink () {
        return null;
    }

    public String getOfferDetailsMainDetails () {
        if (altazoData !=null)
            return altazoData.getDetails();
        return null;
    }

    public String getOfferDetailsSubDetails () {
        if (altazoData !=null)
            return altazoData.getSubDetails();
        return null;
    }

    public String getOfferDetailsFinePrint () {
        if (altazoData !=null)
            return altazoData.getFinePrint();
        return null;
    }

    public String getOfferDetailsQrCodeUrl () {
        if (altazoData !=null)
            return altazoData.getQrCodeUrl();
        return null;
    }

    public String getOfferDetailsRedemptionCode () {
        if (altazoData !=null)
            return altazoData.getRedemptionCode();
        return null;
    }

    /**
     * With a response, this returns a new LinkedList holding one wrapper per short offer, which is
     * empty when the response has no locations; without a response it returns an empty ArrayList.
     * The result is never null, and an empty list makes showLocationsOnMap's get(0) throw, which
     * that method catches and reports.
     */
    public List<OfferDetailsLocation> getOfferLocations () {
        if (altazoData != null) {
            List<OfferDetailsLocation> offerLocationList = new LinkedList<>();
            if (altazoData.getOfferLocations() != null) {
                for (OfferShortResponse shortOffer : altazoData.getOfferLocations()) {
                    offerLocationList.add(new OfferDetailsLocation(shortOffer));
                }
            }
            return offerLocationList;
        }
        return new ArrayList<>();
    }

    /**
     * This is an inner, non-static class, so each location keeps a reference to its enclosing
     * model.
     */
    public class OfferDetailsLocation {

        private OfferShortResponse altazoData = null;

        public OfferDetailsLocation (OfferShortResponse data) {
            altazoData = data;
        }

        public String getLocationAddress () {
            // Only the wrapped response is null-checked; the location, contact and address along
            // the chain are used as returned.
            if (altazoData != null)
                return altazoData.getLocation().getContact().getAddress().getDisplay();
            return null;
        }

        public Double getLocationLatitude () {
            if (altazoData != null)
                return altazoData.getLatitude();
            return null;
        }

        public Double getLocationLongitude () {
            if (altazoData != null)
                return altazoData.getLongitude();
            return null;
        }
    }
}
