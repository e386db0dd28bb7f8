package com.altazo.sdk.data;

/**
 * A route of stops (transport planning).
 */
public class Route extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    protected Long id;
    protected String name;
    protected String description;
    protected Boolean approved;
    protected Long driverId;
    protected Long vehicleId;
    protected Long scheduledStartDate;
    protected Long scheduledEndDate;
    protected java.util.List<Stop> stops;

    public Route() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getApproved() {
        return approved;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Long getScheduledStartDate() {
        return scheduledStartDate;
    }

    public void setScheduledStartDate(Long scheduledStartDate) {
        this.scheduledStartDate = scheduledStartDate;
    }

    public Long getScheduledEndDate() {
        return scheduledEndDate;
    }

    public void setScheduledEndDate(Long scheduledEndDate) {
        this.scheduledEndDate = scheduledEndDate;
    }

    public java.util.List<Stop> getStops() {
        return stops;
    }

    public void setStops(java.util.List<Stop> stops) {
        this.stops = stops;
    }
}
