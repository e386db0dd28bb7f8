/*
 * Builds an AnalyticShortResponse through a fluent builder: each setter writes one field and
 * returns the same builder, and the overloads that take an int look up the text as a string
 * resource through AppHelp. build fills in what the caller left unset, taking the client time from
 * the current clock and the coordinates from the last known location. It returns the builder's own
 * object rather than a copy, so setters called after build still change that object.
 */
package com.altazo.common.help;

import android.location.Location;

import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.services.LocationService;

public class AnalyticHelp {

	//-------------------------------------------------------------------------
	// BUILDER
	//-------------------------------------------------------------------------

	public static Builder builder(){
		// Each call returns a new builder with its own empty record.
		return new Builder();
	}

	//-------------------------------------------------------------------------
	// BUILDER (CLASS)
	//-------------------------------------------------------------------------

	public static class Builder{

		/**
		 * The record being built; it is created once per builder and handed out by build.
		 */
		AnalyticShortResponse mAnalytic;

		public Builder(){
			mAnalytic = new AnalyticShortResponse();
		}

		public AnalyticShortResponse build(){
			// A client time set by the caller is kept; otherwise the current epoch milliseconds
			// are used.
			if(mAnalytic.getClientTime() == null) {
				mAnalytic.setClientTime(System.currentTimeMillis());
			}
			// Only latitude is checked. If the caller set longitude 10.0 but no latitude, both are
			// overwritten from the last location. With no last location, both stay as they were,
			// possibly null.
			if(mAnalytic.getLatitude() == null) {
				Location lastLoc = LocationService.getLastLocation();
				if(lastLoc != null) {
					mAnalytic.setLatitude(lastLoc.getLatitude());
					mAnalytic.setLongitude(lastLoc.getLongitude());
				}
			}
			return mAnalytic;
		}

		public Builder accountId(Long accountId){
			mAnalytic.setAccountId(accountId);
			return this;
		}

		public Builder updateRanking(Boolean updateRanking){
			mAnalytic.setUpdateRanking(updateRanking);
			return this;
		}

		public Builder achievementIncrement(Long achievementIncrement){
			mAnalytic.setAchievementIncrement(achievementIncrement);
			return this;
		}

		public Builder backgroundEvent(Boolean backgroundEvent){
			mAnalytic.setBackgroundEvent(backgroundEvent);
			return this;
		}

		public Builder city(String city){
			mAnalytic.setCity(city);
			return this;
		}
		public Builder city(int resId){
			// Resource overloads resolve the string immediately when called, not when build runs.
			mAnalytic.setCity(AppHelp.string(resId));
			return this;
		}

		public Builder clientTime(Long clientTime){
			mAnalytic.setClientTime(clientTime);
			return this;
		}

		public Builder country(String country){
			mAnalytic.setCountry(country);
			return this;
		}
		public Builder country(int resId){
			mAnalytic.setCountry(AppHelp.string(resId));
			return this;
		}

		public Builder customId(Long customId){
			mAnalytic.setCustomId(customId);
			return this;
		}

		public Builder customLong(Long customLong){
			mAnalytic.setCustomLong(customLong);
			return this;
		}

		public Builder customLong2(Long customLong2){
			mAnalytic.setCustomLong2(customLong2);
			return this;
		}

		public Builder customMessage(String customMessage){
			mAnalytic.setCustomMessage(customMessage);
			return this;
		}
		public Builder customMessage(int resId){
			mAnalytic.setCustomMessage(AppHelp.string(resId));
			return this;
		}

		public Builder customMessage2(String customMessage2){
			mAnalytic.setCustomMessage2(customMessage2);
			return this;
		}
		public Builder customMessage2(int resId){
			mAnalytic.setCustomMessage2(AppHelp.string(resId));
			return this;
		}

		public Builder customType(String customType){
			mAnalytic.setCustomType(customType);
			return this;
		}
		public Builder customType(int resId){
			mAnalytic.setCustomType(AppHelp.string(resId));
			return this;
		}

		public Builder customValue(Double customValue){
			mAnalytic.setCustomValue(customValue);
			return this;
		}

		public Builder customValue2(Double customValue2){
			mAnalytic.setCustomValue2(customValue2);
			return this;
		}

		/**
		 * A latitude set here stops build from filling either coordinate, so longitude stays as
		 * given or null.
		 */
		public Builder latitude(Double latitude){
			mAnalytic.setLatitude(latitude);
			return this;
		}

		public Builder locationDescription(String locationDescription){
			mAnalytic.setLocationDescription(locationDescription);
			return this;
		}
		public Builder locationDescription(int resId){
			mAnalytic.setLocationDescription(AppHelp.string(resId));
			return this;
		}

		public Builder longitude(Double longitude){
			mAnalytic.setLongitude(longitude);
			return this;
		}

		public Builder state(String state){
			mAnalytic.setState(state);
			return this;
		}
		public Builder state(int resId){
			mAnalytic.setState(AppHelp.string(resId));
			return this;
		}

		public Builder tag(String tag){
			mAnalytic.setTag(tag);
			return this;
		}
		public Builder tag(int resId){
			mAnalytic.setTag(AppHelp.string(resId));
			return this;
		}

		public Builder zip(String zip){
			mAnalytic.setZip(zip);
			return this;
		}
		public Builder zip(int resId){
			mAnalytic.setZip(AppHelp.string(resId));
			return this;
		}

	}

}
