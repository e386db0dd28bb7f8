/*
 * Carries one batch of referral entries together with three Integer values named totalNumber,
 * start and limit, and passes them between Android components as a Parcel. The entries are
 * AccountReferralElementResponse objects, written and rebuilt through that class's own CREATOR, so
 * the element's Parcel layout is nested inside this one. Getters route each value through
 * inherited helpers (internalGetCount and internalGetList) instead of returning fields directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.playfield.networkcore.PFMessageOutputStream;

import java.util.List;

public class AccountReferralDataResponse extends AltazoResponse implements Parcelable {
    private static final long serialVersionUID = 5190220098411148332L;

    public static final Parcelable.Creator<AccountReferralDataResponse> CREATOR = new Parcelable.Creator< AccountReferralDataResponse >()	{

        public AccountReferralDataResponse createFromParcel(Parcel in) 	{ return new AccountReferralDataResponse(in); }

        public AccountReferralDataResponse[] newArray(int size) { return new AccountReferralDataResponse[size]; }

    };

    protected List<AccountReferralElementResponse> list;

    protected Integer totalNumber;

    protected Integer start;

    protected Integer limit;

    public AccountReferralDataResponse(){
        super();
    }

    /**
     * list is assigned by reference, so the copy and the original share one List, and a change
     * made through either shows in both; the Integer fields are immutable.
     */
    public AccountReferralDataResponse(AccountReferralDataResponse copy){
        super(copy);
        this.list = copy.list;
        this.totalNumber = copy.totalNumber;
        this.start = copy.start;
        this.limit = copy.limit;
    }

    /**
     * Reads in the order writeToParcel writes: the parent part, then the typed list, then
     * totalNumber, start and limit. createTypedArrayList builds each element with
     * AccountReferralElementResponse.CREATOR.
     */
    protected AccountReferralDataResponse(Parcel in){
        super(in);
        this.list = in.createTypedArrayList(AccountReferralElementResponse.CREATOR);
        this.totalNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.start = (Integer) in.readValue(Integer.class.getClassLoader());
        this.limit = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each element through its own writeToParcel without class names,
        // which is why the reader must name the element CREATOR explicitly.
        dest.writeTypedList(list);
        dest.writeValue(this.totalNumber);
        dest.writeValue(this.start);
        dest.writeValue(this.limit);
    }

    /**
     * Uses the same exact-class rule as the element type. List equality follows List.equals, so
     * elements are compared in order using AccountReferralElementResponse.equals.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if  (object == null || getClass() != object.getClass()) {
            return false;
        }
        if  (!super.equals(object)) {
            return false;
        }
        AccountReferralDataResponse that = (AccountReferralDataResponse) object;
        if	(list != null ? !list.equals(that.list) : that.list != null)	{
            return false;
        }
        if	(totalNumber != null ? !totalNumber.equals(that.totalNumber) : that.totalNumber != null)	{
            return false;
        }
        if	(start != null ? !start.equals(that.start) : that.start != null)	{
            return false;
        }
        return limit != null ? limit.equals(that.limit) : that.limit == null;

    }

    @Override
    public String toString() {
        // Debug text shows the list, then the three counters, then the parent's text; the list
        // prints through its own toString, which calls each element's toString.
        StringBuilder sb = new StringBuilder();
        sb.append(PFMessageInputStream.flipXorChars(""));
        sb.append(list);
        sb.append(PFMessageOutputStream.flipXorChars(""));
        sb.append(totalNumber);
        sb.append(PFMessageInputStream.flipXorChars(""));
        sb.append(start);
        sb.append(PFMessageOutputStream.flipXorChars(""));
        sb.append(limit);
        sb.append(PFMessageInputStream.flipXorChars(""));
        sb.append(super.toString());
        return sb.toString();
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (list != null ? list.hashCode() : 0);
        result = 31 * result + (totalNumber != null ? totalNumber.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        return result;
    }

    /**
     * All three Integer fields are read through internalGetCount rather than returned raw, so a
     * null field yields whatever that helper supplies.
     */
    public Integer getLimit(){
        return internalGetCount(limit);
    }

    public void setLimit(Integer paramLimit){
        limit = paramLimit;
    }

    /**
     * Returns what internalGetList yields for the stored list, not necessarily the field itself.
     */
    public List<AccountReferralElementResponse> getList(){
        return internalGetList(list);
    }

    public void setList(List<AccountReferralElementResponse> paramList){
        list = paramList;
    }

    public Integer getStart(){
        return internalGetCount(start);
    }

    public void setStart(Integer paramStart){
        start = paramStart;
    }

    public Integer getTotalNumber(){
        return internalGetCount(totalNumber);
    }

    public void setTotalNumber(Integer paramTotalNumber){
        totalNumber = paramTotalNumber;
    }

}
