package com.altazo.sdk.data;

import com.altazo.sdk.responses.AltazoResponse;

/**
 * A location record kept by the server.
 */
public class Location extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    protected Long id;
    protected String name;
    protected String description;
    protected Double latitude;
    protected Double longitude;
    protected Double altitude;

    public Location() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
    public Double getAltitude() { return altitude; }
    public void setAltitude(Double altitude) { this.altitude = altitude; }
}
