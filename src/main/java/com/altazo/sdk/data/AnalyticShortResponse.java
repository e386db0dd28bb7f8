package com.altazo.sdk.data;

import com.altazo.sdk.responses.AltazoSimpleResponse;

/**
 * One analytic event as the client records it (and sends it, alone or in a batch).
 */
public class AnalyticShortResponse extends AltazoSimpleResponse {

    private static final long serialVersionUID = 3157812286342207151L;
    protected String tag;
    protected Long accountId;
    protected Long customId;
    protected String customType;
    protected String customMessage;
    protected String customMessage2;
    protected Long customLong;
    protected Long customLong2;
    protected Double customValue;
    protected Double customValue2;
    protected Long clientTime;
    protected Double latitude;
    protected Double longitude;
    protected Double altitude;
    protected Boolean backgroundEvent;
    protected Boolean updateRanking;
    protected Long achievementIncrement;
    protected String city;
    protected String state;
    protected String zip;
    protected String country;
    protected String locationDescription;
    protected String token;
    protected String aggregateColumn;

    /** A copy of source (its fields are copied one by one). */
    public AnalyticShortResponse(AnalyticShortResponse source) {
        this.tag = source.tag;
        this.accountId = source.accountId;
        this.customId = source.customId;
        this.customType = source.customType;
        this.customMessage = source.customMessage;
        this.customMessage2 = source.customMessage2;
        this.customLong = source.customLong;
        this.customLong2 = source.customLong2;
        this.customValue = source.customValue;
        this.customValue2 = source.customValue2;
        this.clientTime = source.clientTime;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.altitude = source.altitude;
        this.backgroundEvent = source.backgroundEvent;
        this.updateRanking = source.updateRanking;
        this.achievementIncrement = source.achievementIncrement;
        this.city = source.city;
        this.state = source.state;
        this.zip = source.zip;
        this.country = source.country;
        this.locationDescription = source.locationDescription;
        this.token = source.token;
        this.aggregateColumn = source.aggregateColumn;
    }

    public AnalyticShortResponse() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getCustomId() {
        return customId;
    }

    public void setCustomId(Long customId) {
        this.customId = customId;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public String getCustomMessage2() {
        return customMessage2;
    }

    public void setCustomMessage2(String customMessage2) {
        this.customMessage2 = customMessage2;
    }

    public Long getCustomLong() {
        return customLong;
    }

    public void setCustomLong(Long customLong) {
        this.customLong = customLong;
    }

    public Long getCustomLong2() {
        return customLong2;
    }

    public void setCustomLong2(Long customLong2) {
        this.customLong2 = customLong2;
    }

    public Double getCustomValue() {
        return customValue;
    }

    public void setCustomValue(Double customValue) {
        this.customValue = customValue;
    }

    public Double getCustomValue2() {
        return customValue2;
    }

    public void setCustomValue2(Double customValue2) {
        this.customValue2 = customValue2;
    }

    public Long getClientTime() {
        return clientTime;
    }

    public void setClientTime(Long clientTime) {
        this.clientTime = clientTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Boolean isBackgroundEvent() {
        return backgroundEvent;
    }

    public void setBackgroundEvent(Boolean backgroundEvent) {
        this.backgroundEvent = backgroundEvent;
    }

    public Boolean getUpdateRanking() {
        return updateRanking;
    }

    public void setUpdateRanking(Boolean updateRanking) {
        this.updateRanking = updateRanking;
    }

    public Long getAchievementIncrement() {
        return achievementIncrement;
    }

    public void setAchievementIncrement(Long achievementIncrement) {
        this.achievementIncrement = achievementIncrement;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAggregateColumn() {
        return aggregateColumn;
    }

    public void setAggregateColumn(String aggregateColumn) {
        this.aggregateColumn = aggregateColumn;
    }
}
