/*
 * Wraps the trip endpoints behind helper methods that share the guard, common-params and dispatch
 * sequence. Whole Trip objects are serialized with the shared Gson instance into a single "trip"
 * string parameter. Update calls also send the trip's own id as "id". Date bounds and the delete
 * flag are added only when non-null, while other optional values are passed straight to add.
 */
package com.altazo.common.api;

import com.altazo.sdk.data.Trip;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.TripSearchResponse;

import java.util.Date;

public class TripApiHelper extends BaseApiHelper
{
	public TripApiHelper(AltazoApiHelper altazoApi)
	{
		super(altazoApi);
	}
	
	public void performCancelTrip(long tripId, IOnFinished<Trip> callback)
	{
		if(isRunning()) return;
	}
	
	public void performCreateTrip(Trip trip, IOnFinished<Trip> callback)
	{
		if (isRunning()) 
			return;
		
		processCommonParams();
		// The trip is converted to a JSON string using the explicit Trip class, so it travels as
		// one serialized field rather than as separate keys.
		add("trip", altazo().getGson().toJson(trip, Trip.class));
		
		processApiCall(altazo().api().tripApi().create(params()), callback);
	}	
	
	public void performDeleteTrip(long tripId, Boolean deleteOriginal, IOnFinished<Trip> callback)
	{
		if (isRunning()) 
			return;
		
		processCommonParams();
		add("id", tripId);
		
		// A null deleteOriginal leaves the key out entirely. Otherwise true is sent as 1 and false
		// as 0.
		if (deleteOriginal != null)
			add("deleteOriginal", deleteOriginal ? 1 : 0);
		
		processApiCall(altazo().api().tripApi().delete(params()), callback);
	}
	
	public void performGetTrip(long tripId, IOnFinished<Trip> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		add("id", tripId);
		
		processApiCall(altazo().api().tripApi().get(params()), callback);
	}
	
	public void performProcssTripMatches(Long tripId, IOnFinished<Void> doneCallback)
	{
		if (isRunning()) return;
        
		processCommonParams();
		add("tripId", tripId);
		
		// The callback is typed IOnFinished<Void>, so it carries no result object.
		processApiCall(altazo().api().tripApi().matchProcess(params()), doneCallback);
	}
	
	public void performSearchTrips(
			Date startDate, 
			Date endDate, 
			String sortField, 
			Boolean descending, 
			Integer start, 
			Integer limit, 
			Boolean activeOnly, 
			IOnFinished<TripSearchResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		
		// Dates are sent as epoch milliseconds from getTime(). A null start or end date omits that
		// bound instead of sending a value.
		if(startDate != null)
			add("startDate", startDate.getTime());
		
		if(endDate != null)
			add("endDate", endDate.getTime());
		
		add("sortField", sortField);
		add("descending", descending);
		add("start", start);
		add("limit", limit);
		add("activeOnly", activeOnly);
		
		processApiCall(altazo().api().tripApi().search(params()), callback);
	}
	
	/**
	 * Builds exactly the same parameters as performSearchTrips and differs only in calling
	 * searchMatches instead of search. A change to one filter set usually needs mirroring in the
	 * other.
	 */
	public void performSearchTripsMatches(
			Date startDate, 
			Date endDate, 
			String sortField, 
			Boolean descending, 
			Integer start, 
			Integer limit, 
			Boolean activeOnly, 
			IOnFinished<TripSearchResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		
		if(startDate != null)
			add("startDate", startDate.getTime());
		
		if(endDate != null)
			add("endDate", endDate.getTime());
		
		add("sortField", sortField);
		add("descending", descending);
		add("start", start);
		add("limit", limit);
		add("activeOnly", activeOnly);
		
		processApiCall(altazo().api().tripApi().searchMatches(params()), callback);
	}
	
	/**
	 * performTripDrive, performTripFlexible and performTripRide send identical id and recurrence
	 * parameters and differ only in the endpoint called.
	 */
	public void performTripDrive(Long tripId, Boolean recurrence, IOnFinished<Trip> callback)
	{		
		if (isRunning())
			return;
		
		processCommonParams();
		
		add("id", tripId);
		add("recurrence", recurrence);
		
		processApiCall(altazo().api().tripApi().drive(params()), callback);
	}
	
	public void performTripFlexible(Long tripId, Boolean recurrence, IOnFinished<Trip> callback)
	{		
		if (isRunning())
			return;
		
		processCommonParams();
		
		add("id", tripId);
		add("recurrence", recurrence);
		
		processApiCall(altazo().api().tripApi().flexible(params()), callback);
	}
	
	/**
	 * Lists the matches for one trip by id, using the same sort and paging keys as the searches
	 * but no date bounds.
	 */
	public void performTripMatches(Long tripId,  String sortField, Boolean descending, Integer start, Integer limit, Boolean activeOnly, IOnFinished<TripSearchResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		
		add("id", tripId);
		add("sortField", sortField);
		add("descending", descending);
		add("start", start);
		add("limit", limit);
		add("activeOnly", activeOnly);
		
		processApiCall(altazo().api().tripApi().getMatches(params()), callback);
	}
	
	public void performTripRide(Long tripId, Boolean recurrence, IOnFinished<Trip> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		
		add("id", tripId);
		add("recurrence", recurrence);
		
		processApiCall(altazo().api().tripApi().ride(params()), callback);
	}
	
	public void performUpdateReccurrenceTripLocations(Trip trip, IOnFinished<Trip> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		
		// trip.getId() is sent as "id" beside the full JSON copy of the trip. A null trip throws
		// NullPointerException here, before any request is made.
		add("id", trip.getId());
		add("trip", altazo().getGson().toJson(trip, Trip.class));
		
		processApiCall(altazo().api().tripApi().updateRecurrenceLocations(params()), callback);
	}
	
	public void performUpdateReccurrenceTripShipments(Trip trip, IOnFinished<Trip> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		
		add("id", trip.getId());
		add("trip", altazo().getGson().toJson(trip, Trip.class));
		
		processApiCall(altazo().api().tripApi().updateRecurrenceShipments(params()), callback);
	}
	
	/**
	 * This method and the two below send the same id and JSON payload as the two recurrence
	 * variants above; only the target endpoint tells them apart.
	 */
	public void performUpdateTrip(Trip trip, IOnFinished<Trip> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		
		add("id", trip.getId());
		add("trip", altazo().getGson().toJson(trip, Trip.class));
		
		processApiCall(altazo().api().tripApi().update(params()), callback);
	}
	
	public void performUpdateTripLocations(Trip trip, IOnFinished<Trip> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		
		add("id", trip.getId());
		add("trip", altazo().getGson().toJson(trip, Trip.class));
		
		
		processApiCall(altazo().api().tripApi().updateLocations(params()), callback);
	}
	
	public void performUpdateTripShipments(Trip trip, IOnFinished<Trip> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		
		add("id", trip.getId());
		add("trip", altazo().getGson().toJson(trip, Trip.class));
		
		processApiCall(altazo().api().tripApi().updateShipments(params()), callback);
	}
}
