package com.altazo.common.services;

import com.altazo.sdk.data.AnalyticShortResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics buffer chunk that groups analytics into a single place
 *
 */
public class AnalyticsBufferChunk
{
    /**
     * Analytics in buffer container
     */
    protected ArrayList<AnalyticShortResponse> mAnalytics = new ArrayList<AnalyticShortResponse>();

    /**
     * Time added to the chunk
     */
    @SuppressWarnings("unused")
    protected long timeAdded;

    /**
     * Determine if this chunk should be forced to be send up regardless if it meets the criteria
     */
    protected boolean mIsForced = false;

    /**
     * Adds the Analytic as is
     *
     * @param analytic
     */
    public void addAnalytic(AnalyticShortResponse analytic) {
        mAnalytics.add(analytic);
    }

    /**
     * Adds an analytic into the buffer list
     *
     * @param tag
     * @param customId
     * @param customType
     * @param customMsg
     * @param customMsg2
     * @param customLong
     * @param customLong2
     * @param customLat
     * @param customLng
     * @param clientTime
     * @param latitude
     * @param longitude
     * @param altitude
     * @param backgroundEvent
     * @param achievementIncrement
     * @param city
     * @param state
     * @param zip
     * @param country
     * @param location
     */
    public void addAnalytic(String tag, Long customId, String customType, String customMsg, String customMsg2,
                            Long customLong, Long customLong2, Double customLat, Double customLng, Long clientTime,
                            Double latitude, Double longitude, Double altitude, Boolean backgroundEvent,
                            Long achievementIncrement, String city, String state, String zip, String country,
                            String location) {
        AnalyticShortResponse analytic = new AnalyticShortResponse();
        analytic.setTag(tag);
        analytic.setCustomId(customId);
        analytic.setCustomType(customType);
        analytic.setCustomMessage(customMsg);
        analytic.setCustomMessage2(customMsg2);
        analytic.setCustomLong(customLong);
        analytic.setCustomLong2(customLong2);
        // The customLat and customLng arguments are stored as customValue and customValue2.
        analytic.setCustomValue(customLat);
        analytic.setCustomValue2(customLng);
        analytic.setClientTime(clientTime);
        analytic.setLatitude(latitude);
        analytic.setLongitude(longitude);
        // The altitude argument is not stored on the analytic.
        analytic.setBackgroundEvent(backgroundEvent);
        analytic.setAchievementIncrement(achievementIncrement);
        analytic.setCity(city);
        analytic.setState(state);
        analytic.setZip(zip);
        analytic.setCountry(country);
        analytic.setLocationDescription(location);

        addAnalytic(analytic);
    }

    /**
     * Adds an analytic into the buffer list
     *
     * @param analytic
     */
    public void addAnalytics(AnalyticShortResponse... analytic) {
        // Null elements are added as they are; nothing filters them out.
        for( AnalyticShortResponse a : analytic ) {
            mAnalytics.add(a);
        }
    }

    /**
     * Adds an analytic into the buffer list
     *
     * @param analytics
     */
    public void addAnalytics(List<AnalyticShortResponse> analytics) {
        mAnalytics.addAll(analytics);
    }

    public boolean isForced() {
        return mIsForced;
    }

    public void setForced(boolean isForced) {
        this.mIsForced = isForced;
    }
}
