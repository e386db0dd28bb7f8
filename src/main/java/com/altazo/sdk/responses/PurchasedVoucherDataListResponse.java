/*
 * Carries a list of PurchasedVoucherData items together with a count value, and moves them through
 * a copy constructor or an Android Parcel. The Parcel constructor reads the parent's part, then
 * count, then the items, the same order writeToParcel writes them. equals, hashCode and toString
 * all take in both fields plus the parent's state, and the getters hand values to inherited
 * internalGet helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.PurchasedVoucherData;
import com.altazo.sdk.data.AltazoTypeToken;

import java.util.ArrayList;
import java.util.List;

public class PurchasedVoucherDataListResponse extends AltazoResponse {

    private static final long serialVersionUID = 5938684108945076593L;
    /**
     * Starts as an empty list so a default-constructed instance has a list; the Parcel constructor
     * and setItems replace it.
     */
    protected List<PurchasedVoucherData> items = new ArrayList<>();
    protected Integer count;
    
    public PurchasedVoucherDataListResponse() {
        super();
    }

    protected PurchasedVoucherDataListResponse(Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList builds a new list, each element made through
        // PurchasedVoucherData.CREATOR; it must follow the count read to match the write order.
        items = in.createTypedArrayList(PurchasedVoucherData.CREATOR);
    }
    
    public PurchasedVoucherDataListResponse(PurchasedVoucherDataListResponse vr) {
        super(vr);
        count = vr.count;
        // The list itself is shared, not copied, so adding to or removing from it through either
        // instance affects both.
        items = vr.items;
    }

    public static final Parcelable.Creator<PurchasedVoucherDataListResponse> CREATOR = new Parcelable.Creator<PurchasedVoucherDataListResponse>() {
        @Override
        public PurchasedVoucherDataListResponse createFromParcel(Parcel in) {
            return new PurchasedVoucherDataListResponse(in);
        }

        @Override
        public PurchasedVoucherDataListResponse[] newArray(int size) {
            return new PurchasedVoucherDataListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(count);
        dest.writeTypedList(items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // getClass comparison means a subclass instance never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if(!super.equals(o)){
            return false;
        }

        PurchasedVoucherDataListResponse that = (PurchasedVoucherDataListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) {
            return false;
        }

        // List.equals compares elements pairwise in order, so the same items in a different order
        // are unequal.
        return items != null ? items.equals(that.items) : that.items == null;

    }

    @Override
    public String toString() {
        String s = AltazoTypeToken.decode("");
        s = s + count;
        s = s + CompatibilityComparator.decode("") + items;
        s = s + AltazoTypeToken.decode("") + super.toString();
        return s;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        // List.hashCode depends on element order, in line with equals above.
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        return internalGetCount(count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<PurchasedVoucherData> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<PurchasedVoucherData> items) {
        this.items = items;
    }
    
}
