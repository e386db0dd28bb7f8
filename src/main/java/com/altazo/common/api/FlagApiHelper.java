/*
 * Creates, deletes and reads a flag on an object named by a ClassNameApiMap type and a numeric id.
 * Each method checks isRunning(), calls processCommonParams(), adds its values and passes params()
 * to processApiCall.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.FlagResponse;
import com.altazo.sdk.responses.AltazoResponse;

public class FlagApiHelper extends BaseApiHelper {

    public FlagApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * flagableId is a primitive long and is always sent.
     */
    public void performCreateFlag(ClassNameApiMap flagableType, long flagableId, String flagDescription, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("flagableType", flagableType);
        add("flagableId", flagableId);
        add("flagDescription", flagDescription);
        // The location comes from getLocation(), not from the caller, unlike performGetFlag.
        add("location", getLocation());

        processApiCall(altazo().api().flagApi().createFlag(params()), onFinished);
    }

    /**
     * Sends only the type and id; no location is added for deletion.
     */
    public void performDeleteFlag(ClassNameApiMap flagableType, long flagableId, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("flagableType", flagableType);
        add("flagableId", flagableId);

        processApiCall(altazo().api().flagApi().deleteFlag(params()), onFinished);
    }

    /**
     * Here the location is supplied by the caller and added as given.
     */
    public void performGetFlag(ClassNameApiMap flagableType, long flagableId, Location location, IOnFinished<FlagResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("flagableType", flagableType);
        add("flagableId", flagableId);
        add("location", location);

        processApiCall(altazo().api().flagApi().getFlag(params()), onFinished);
    }
}
