/*
 * Wraps a list of RouteResponse items on top of the AltazoResponse state, with Parcel, copy,
 * equality and hashing support. The Parcel constructor reads the superclass part and then the
 * typed list, matching the order writeToParcel uses.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;

import java.io.Serializable;
import java.util.List;

/**
 * Route list response model.
 */
public class RouteListResponse extends AltazoResponse implements Parcelable, Serializable {
    private static final long serialVersionUID = 288276568341401901L;

    /**
     * Has no initializer, so items stays null after the no-argument constructor until setItems,
     * Gson or the Parcel constructor fills it.
     */
    protected List<RouteResponse> items;

    public RouteListResponse() {
    }


    /**
     * Shares the same list object with the source response instead of copying its elements, so
     * changes through one show in the other.
     */
    public RouteListResponse(RouteListResponse response) {
        super(response);
        this.items = response.items;
    }

    protected RouteListResponse(Parcel in) {
        super(in);
        this.items = in.createTypedArrayList(RouteResponse.CREATOR);
    }

    public static final Parcelable.Creator<RouteListResponse> CREATOR = new Parcelable.Creator<RouteListResponse>() {
        @Override
        public RouteListResponse createFromParcel(Parcel source) {
            return new RouteListResponse(source);
        }

        @Override
        public RouteListResponse[] newArray(int size) {
            return new RouteListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so subclass instances never compare equal to this class.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RouteListResponse response = (RouteListResponse) o;

        return items != null ? items.equals(response.items) : response.items == null;
    }

    @Override
    public String toString() {
        return MachTimer.decode("") + items +
                BluetoothLESettings.decode("") + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    public List<RouteResponse> getItems() {
        // Passes the possibly null list to an inherited helper, so how a null list is handled is
        // decided there.
        return internalGetList(items);
    }

    public void setItems(List<RouteResponse> items) {
        this.items = items;
    }
}
