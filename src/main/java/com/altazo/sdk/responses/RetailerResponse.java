/*
 * Extends RetailerShortResponse with full retailer details: category and filter lists, a billable
 * entity, counts, and manager and responsible profiles. These six fields are added to copying,
 * parceling, equality, hashing and text output after the parent's part. The parcel sequence
 * differs from both the declaration order and the equals order, so the Parcel constructor and
 * writeToParcel must be edited together. equals and hashCode walk the fields in the same sequence.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RetailerResponse extends RetailerShortResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = -6778096247366024956L;
    /**
     * Both lists start empty, but setters or a parcel carrying null lists can leave them null.
     */
    protected List<CategoryResponse> categories = new ArrayList<>();
    protected BillableEntityResponse billableEntity;
    protected RetailerCountResponse counts;
    protected List<FilterResponse> filters = new ArrayList<>();
    protected ProfileShortResponse manager;
    protected ProfileShortResponse responsible;

    public RetailerResponse() {
    }

    /**
     * Parcel sequence after the parent: billableEntity, categories, filters, manager, responsible,
     * counts. counts comes last here even though it sits third in equals.
     */
    protected RetailerResponse(Parcel in) {
        super(in);
        this.billableEntity = (BillableEntityResponse) in.readParcelable(BillableEntityResponse.class.getClassLoader());
        this.categories = in.createTypedArrayList(CategoryResponse.CREATOR);
        this.filters = in.createTypedArrayList(FilterResponse.CREATOR);
        this.manager = (ProfileShortResponse) in.readParcelable(ProfileShortResponse.class.getClassLoader());
        this.responsible = (ProfileShortResponse) in.readParcelable(ProfileShortResponse.class.getClassLoader());
        this.counts = (RetailerCountResponse) in.readParcelable(RetailerCountResponse.class.getClassLoader());
    }

    /**
     * Shallow copy: both lists and all nested responses are shared with source.
     */
    public RetailerResponse(RetailerResponse source) {
        super(source);
        this.billableEntity = source.billableEntity;
        this.categories = source.categories;
        this.filters = source.filters;
        this.manager = source.manager;
        this.responsible = source.responsible;
        this.counts = source.counts;
    }

    public static final Creator<RetailerResponse> CREATOR = new Creator<RetailerResponse>() {
        @Override
        public RetailerResponse createFromParcel(Parcel in) {
            return new RetailerResponse(in);
        }

        @Override
        public RetailerResponse[] newArray(int size) {
            return new RetailerResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Passes 0, not the caller's flags, to every nested parcelable.
        dest.writeParcelable(this.billableEntity, 0);
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.filters);
        dest.writeParcelable(this.manager, 0);
        dest.writeParcelable(this.responsible, 0);
        dest.writeParcelable(this.counts, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof admits subclass instances, so comparisons with a subclass depend on its own
        // equals.
        if (!(o instanceof RetailerResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RetailerResponse response = (RetailerResponse) o;
        if (this.billableEntity != null) {
            if (!this.billableEntity.equals(response.billableEntity)) {
                return false;
            }
        } else if (response.billableEntity != null) {
            return false;
        }
        if (this.categories != null) {
            if (!this.categories.equals(response.categories)) {
                return false;
            }
        } else if (response.categories != null) {
            return false;
        }
        if (this.counts != null) {
            if (!this.counts.equals(response.counts)) {
                return false;
            }
        } else if (response.counts != null) {
            return false;
        }
        if (this.filters != null) {
            if (!this.filters.equals(response.filters)) {
                return false;
            }
        } else if (response.filters != null) {
            return false;
        }
        if (this.manager != null) {
            if (!this.manager.equals(response.manager)) {
                return false;
            }
        } else if (response.manager != null) {
            return false;
        }
        // The final field returns its comparison directly; if both are null the method reaches the
        // true at the end.
        if (this.responsible != null) {
            return this.responsible.equals(response.responsible);
        }
        if (response.responsible != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .insert(0, AltazoTaskObjects.decode(""))
                .append(this.billableEntity).append(JsonHelp.decode("")).append(this.categories)
                .append(AltazoTaskObjects.decode("")).append(this.filters).append(JsonHelp.decode(""))
                .append(this.manager).append(AltazoTaskObjects.decode("")).append(this.responsible)
                .append(JsonHelp.decode("")).append(this.counts).append(AltazoTaskObjects.decode(""))
                .append(super.toString()).toString();
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier scheme and field order as equals, with null as 0. With all six local
        // fields null the result is super.hashCode() times 31 to the 6th, wrapping on overflow.
        int result = ((super.hashCode() * 31) + (this.billableEntity != null ? this.billableEntity.hashCode() : 0)) * 31;
        int combined = ((((result + (this.categories != null ? this.categories.hashCode() : 0)) * 31 + (this.counts != null ? this.counts.hashCode() : 0)) * 31 + (this.filters != null ? this.filters.hashCode() : 0)) * 31 + (this.manager != null ? this.manager.hashCode() : 0)) * 31 + (this.responsible != null ? this.responsible.hashCode() : 0);
        return combined;
    }

    public BillableEntityResponse getBillableEntity() {
        // Calls internalGetCustomObj with the raw field and its class, not with an AtomicReference
        // wrapper.
        return internalGetCustomObj(this.billableEntity, BillableEntityResponse.class);
    }

    public void setBillableEntity(BillableEntityResponse billableEntity) {
        this.billableEntity = billableEntity;
    }

    public List<CategoryResponse> getCategories() {
        // The list getters return whatever internalGetList yields for the stored list, which may
        // be null after a setter or parcel.
        return internalGetList(this.categories);
    }

    public void setCategories(List<CategoryResponse> categories) {
        this.categories = categories;
    }

    public RetailerCountResponse getCounts() {
        return internalGetCustomObj(this.counts, RetailerCountResponse.class);
    }

    public void setCounts(RetailerCountResponse counts) {
        this.counts = counts;
    }

    public List<FilterResponse> getFilters() {
        return internalGetList(this.filters);
    }

    public void setFilters(List<FilterResponse> filters) {
        this.filters = filters;
    }

    public ProfileShortResponse getManager() {
        return internalGetCustomObj(this.manager, ProfileShortResponse.class);
    }

    public void setManager(ProfileShortResponse manager) {
        this.manager = manager;
    }

    public ProfileShortResponse getResponsible() {
        return internalGetCustomObj(this.responsible, ProfileShortResponse.class);
    }

    public void setResponsible(ProfileShortResponse responsible) {
        this.responsible = responsible;
    }
}
