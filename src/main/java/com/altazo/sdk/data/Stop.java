package com.altazo.sdk.data;

/**
 * One stop of a route.
 */
public class Stop extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    protected Long id;
    protected String name;
    protected Double latitude;
    protected Double longitude;
    protected String address;
    protected Long estimatedArrivalTime;
    protected Long actualArrivalTime;
    protected Integer sequence;

    public Stop() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(Long estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public Long getActualArrivalTime() {
        return actualArrivalTime;
    }

    public void setActualArrivalTime(Long actualArrivalTime) {
        this.actualArrivalTime = actualArrivalTime;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
