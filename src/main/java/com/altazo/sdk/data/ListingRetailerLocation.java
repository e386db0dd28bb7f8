package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.responses.AltazoSimpleResponse;


/**
 * A retailer location as listed in listings and location searches.
 */
public class ListingRetailerLocation extends AltazoSimpleResponse implements Parcelable {

    private static final long serialVersionUID = 1L;

    protected Long id;
    protected String name;
    protected String address;
    protected Double latitude;
    protected Double longitude;
    protected Double distance;
    protected Boolean favorite;
    protected Long favoriteId;

    public ListingRetailerLocation() {
    }

    public ListingRetailerLocation(ListingRetailerLocation source) {
        super(source);
        this.id = source.id;
        this.name = source.name;
        this.address = source.address;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.distance = source.distance;
        this.favorite = source.favorite;
        this.favoriteId = source.favoriteId;
    }

    protected ListingRetailerLocation(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        address = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
        favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        favoriteId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
    public Double getDistance() { return distance; }
    public void setDistance(Double distance) { this.distance = distance; }
    public boolean isFavorite() { return favorite != null && favorite; }
    public void setFavorite(Boolean favorite) { this.favorite = favorite; }
    public Long getFavoriteId() { return favoriteId; }
    public void setFavoriteId(Long favoriteId) { this.favoriteId = favoriteId; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(distance);
        dest.writeValue(favorite);
        dest.writeValue(favoriteId);
    }

    public static final Creator<ListingRetailerLocation> CREATOR = new Creator<ListingRetailerLocation>() {
        @Override
        public ListingRetailerLocation createFromParcel(Parcel in) {
            return new ListingRetailerLocation(in);
        }

        @Override
        public ListingRetailerLocation[] newArray(int size) {
            return new ListingRetailerLocation[size];
        }
    };
}
