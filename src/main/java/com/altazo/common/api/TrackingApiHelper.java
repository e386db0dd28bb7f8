/*
 * Serializes a collection of leg responses to one JSON string and sends it, with a slave UID and
 * two on/off switches, to the batch tracking save endpoint. It uses the same guard, common-params
 * and dispatch order as the other API helpers.
 */
package com.altazo.common.api;

import com.google.gson.reflect.TypeToken;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.LegResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.lang.reflect.Type;
import java.util.Collection;

public class TrackingApiHelper extends BaseApiHelper
{
	private static final String TAG = TrackingApiHelper.class.getSimpleName();

	public TrackingApiHelper(AltazoApiHelper altazoApi)
	{
		super(altazoApi);
	}

	public void performCacheTrilaterationCalculations(
			Collection<LegResponse> responses, 
			String slaveUid, 
			boolean generateAccounts, 
			boolean updateAccountLocations, 
			IOnFinished<AltazoResponse> callback)
	{
		if (isRunning())
			return;

		processCommonParams();
		
		// The anonymous TypeToken subclass captures the full generic type Collection<LegResponse>.
		// Gson needs this because the element type is erased at runtime.
		Type type = new TypeToken<Collection<LegResponse>>(){} .getType();
		String dataString = altazo()
				.getGson()
				.toJson(responses, type);

		LogCat.v(TAG, "TrackingApi dataString generated:\n" + dataString);
		add("data", dataString);
		add("slaveUID", slaveUid, true);
		// These booleans are sent as integers, so true becomes 1 and false becomes 0. These
		// entries use the three-argument add overload.
		add("generateAccounts", generateAccounts ? 1 : 0, true);
		add("updateAccountLocations", updateAccountLocations ? 1 : 0, true);

		processApiCall(altazo().api().trackingApi().batchSaveTracking(params()), callback);
	}
}
