/*
 * Fetches the server time by sending only the common parameters to the util API, using the same
 * running guard and dispatch as the other helpers.
 */
package com.altazo.common.api;

import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ServerTimeResponse;

public class UtilApiHelper extends BaseApiHelper
{
	public UtilApiHelper(AltazoApiHelper altazoApi)
	{
		super(altazoApi);
	}
	
	public void performGetServerTime(IOnFinished<ServerTimeResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		processApiCall(altazo().api().utilApi().getServerTime(params()), callback);
	}
}
