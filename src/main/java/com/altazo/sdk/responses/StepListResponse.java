/*
 * Holds a list of steps with a count, on top of the common response fields. After the inherited
 * fields, count is written and then the typed step list, and the Parcel constructor reads them
 * back in that order. equals, hashCode and the copy constructor use the same two fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StepListResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 4428024366106064459L;

    protected Integer count;
    /**
     * Empty by default; the Parcel and copy constructors replace it.
     */
    protected List<StepResponse> items = new ArrayList<StepResponse>();

    public StepListResponse() {
    }

    protected StepListResponse(final Parcel in) {
        super(in);
        this.count = ((Integer) in.readValue(Integer.class.getClassLoader()));
        // createTypedArrayList uses StepResponse.CREATOR to rebuild each element that
        // writeTypedList wrote.
        this.items = in.createTypedArrayList(StepResponse.CREATOR);
    }

    public StepListResponse(final StepListResponse source) {
        super(source);
        this.count = source.count;
        // Shares the source's list instance rather than copying it.
        this.items = source.items;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // instanceof lets subclasses through here, but the inherited AltazoResponse.equals still
        // requires the same runtime class.
        if (!(o instanceof StepListResponse)) return false;
        if (!super.equals(o)) return false;

        final StepListResponse that = (StepListResponse) o;

        if (this.count != null) {
            if (!this.count.equals(that.count)) return false;
        } else if (that.count != null) return false;
        return !(this.items != null ? !this.items.equals(that.items) : that.items != null);
    }

    @Override
    public String toString() {
        return AltazoException.decodeString("") + count + StopWatch.decodeString("") + items + AltazoException.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        // For example, with a superclass hash h, count 3 and items null, the result is
        // 31*(31*h+3).
        int result = super.hashCode();
        result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        return this.internalGetCount(this.count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<StepResponse> getItems() {
        return this.internalGetList(this.items);
    }

    public void setItems(List<StepResponse> items) {
        this.items = items;
    }

    public static final Creator<StepListResponse> CREATOR = new Creator<StepListResponse>() {
        @Override
        public StepListResponse createFromParcel(final Parcel source) {
            return new StepListResponse(source);
        }

        @Override
        public StepListResponse[] newArray(final int size) {
            return new StepListResponse[size];
        }
    };
}
