/*
 * Handles wallet offers: adding an offer to the wallet, reading, removing and updating the status
 * of an offer transaction, and searching wallet offers. Each method follows the shared guard,
 * common-params and dispatch order. Each one adds the current account id, and most also add the
 * device id, before their own keys. Location values and enum fields are handed to add as objects,
 * with no conversion here.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.OfferTransactionApiMap;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.OfferTransactionResponse;
import com.altazo.sdk.responses.OfferTransactionSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

public class WalletApiHelper extends BaseApiHelper
{
	public WalletApiHelper(AltazoApiHelper altazoApi)
	{
		super(altazoApi);
	}
	
	/**
	 * Adds the account and device ids before the offer and offer location ids. usePoints may be
	 * null.
	 */
	public void performAddWallet(Long offerId, Long offerLocationId, Boolean usePoints, IOnFinished<AltazoResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		add("accountId", accountId());
		add("deviceId", altazo().getDeviceId());
		add("offerId", offerId);
		add("offerLocationId", offerLocationId);
		add("usePoints", usePoints);

		processApiCall(altazo().api().walletApi().addWallet(params()), callback);
	}
	
	/**
	 * Reads one transaction by id. isFullResponse is sent under the key "returnFullResponse", the
	 * same key the search and status update use.
	 */
	public void performGetOfferTransaction(Long transactionId, Boolean includeMission, Location location, Boolean isFullResponse, IOnFinished<OfferTransactionResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		add("accountId", accountId());
		add("transactionId", transactionId);
		add("includeMission", includeMission);
		add("location", location);
		add("returnFullResponse", isFullResponse);

		processApiCall(altazo().api().walletApi().getOfferTransaction(params()), callback);
	}
	
	public void performRemoveWallet(Long transactionId, IOnFinished<AltazoResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		add("accountId", accountId());
		add("deviceId", altazo().getDeviceId());
		add("transactionId", transactionId);

		processApiCall(altazo().api().walletApi().removeWallet(params()), callback);
	}

	/**
	 * Every filter is passed to add unconditionally, whether null or not. sortField is an
	 * OfferTransactionApiMap value rather than a plain string.
	 */
	public void performSearchWalletOffers(
			String keyword, 
			Long retailerId, 
			Long retailerLocationId,
			Long offerId, 
			Long offerLocationId,
			OfferType offerType,
			OfferTransactionApiMap sortField,
			Boolean descending,
			Integer start, 
			Integer limit, 
			Location location,
			Boolean redeemed,
			Boolean activeOnly,
			Boolean returnFullResponse,
			IOnFinished<OfferTransactionSearchResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		add("accountId", accountId());
		add("deviceId", altazo().getDeviceId());
		add("keyword", keyword);
		add("retailerId", retailerId);
		add("retailerLocationId", retailerLocationId);
		add("offerId", offerId);
		add("offerLocationId", offerLocationId);
		add("offerType", offerType);
		add("sortField", sortField);
		add("descending", descending);
		add("start", start);
		add("limit", limit);
		add("location", location);
		add("redeemed", redeemed);
		add("activeOnly", activeOnly);
		add("returnFullResponse", returnFullResponse);

		processApiCall(altazo().api().walletApi().searchWalletOffers(params()), callback);
	}

	/**
	 * status is a raw Integer passed through without any check here. It is sent in one request
	 * together with the location and the points flag.
	 */
	public void performUpdateWalletOfferStatus(Long transactionId, Long offerLocationId, Boolean usePoints, Integer status, Location location, Boolean returnFullResponse, IOnFinished<OfferTransactionResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		add("deviceId", altazo().getDeviceId());
		add("accountId", accountId());
		add("transactionId", transactionId);
		add("offerLocationId", offerLocationId);
		add("usePoints", usePoints);
		add("status", status);
		add("location", location);
		add("returnFullResponse", returnFullResponse);
		
		processApiCall(altazo().api().walletApi().updateWalletOfferStatus(params()), callback);
	}
}
