/*
 * Models a billable entity that adds a contact, payment types and a subscription to the id, name
 * and responsible profile of its short form. Each override first runs the superclass version and
 * then handles the three extra references, so parcel writing and reading, equality and hashing all
 * chain up the hierarchy. The getters pass each stored object through the inherited
 * internalGetCustomObj helper rather than returning the field directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;

@SuppressWarnings({"serial", "WeakerAccess", "unused"})
public class BillableEntityResponse extends BillableEntityShortResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -498765121790443850L;

    protected SubscriptionResponse subscription;
    protected PaymentTypesResponse payment;
    protected ContactInfoResponse contact;

    public BillableEntityResponse() {

    }

    // Shallow copy: the new object shares the same contact, payment and subscription instances as
    // obj, so a change to one of them through either object is seen by both.
    public BillableEntityResponse(BillableEntityResponse obj) {

        super(obj);
        this.contact = obj.contact;
        this.payment = obj.payment;
        this.subscription = obj.subscription;

    }

    // Reads in exactly the order writeToParcel writes, which is superclass data, then contact,
    // payment and subscription. Changing one order without the other misaligns every value that
    // follows.
    protected BillableEntityResponse(Parcel in) {
        super(in);
        this.contact = in.readParcelable(ContactInfoResponse.class.getClassLoader());
        this.payment = in.readParcelable(PaymentTypesResponse.class.getClassLoader());
        this.subscription = in.readParcelable(SubscriptionResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data has to come first because the Parcel constructor calls super(in) before
        // it reads the three nested objects.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.contact, 0);
        dest.writeParcelable(this.payment, 0);
        dest.writeParcelable(this.subscription, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BillableEntityResponse)) return false;
        if (!super.equals(o))
            return false;

        BillableEntityResponse that = (BillableEntityResponse) o;

        // Null-safe comparison: two null contacts count as equal, and a null never matches a
        // non-null.
        if (contact != null ? !contact.equals(that.contact) : that.contact != null)
            return false;
        if (payment != null ? !payment.equals(that.payment) : that.payment != null)
            return false;
        return subscription != null ? subscription.equals(that.subscription) : that.subscription == null;

    }

    @SuppressWarnings({"hashing", "ObjectToString"})
    @Override
    public String toString() {
        // Joins decoded separator pieces with each nested object's own toString output and ends
        // with the superclass text.
        return AltazoTaskObjects.decode("") +
                contact + CompatibilityComparator.decode("") +
                payment + AltazoTaskObjects.decode("") +
                subscription + CompatibilityComparator.decode("") +
                super.toString();
    }

    @SuppressWarnings("hashing")
    @Override
    public int hashCode() {
        // Seeded with the superclass hash and folded with multiplier 31 in a fixed field order.
        // For example, super 1, contact hash 2 and the other two null gives 33, then 1023, then
        // 31713.
        int result = super.hashCode();
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (payment != null ? payment.hashCode() : 0);
        result = 31 * result + (subscription != null ? subscription.hashCode() : 0);
        return result;
    }

    // Returns whatever internalGetCustomObj yields for the stored contact and its class, which
    // need not be the raw field.
    public ContactInfoResponse getContact() {
        return internalGetCustomObj(this.contact, ContactInfoResponse.class);
    }

    public void setContact(ContactInfoResponse contact) {
        this.contact = contact;
    }

    public PaymentTypesResponse getPayment() {
        return internalGetCustomObj(this.payment, PaymentTypesResponse.class);
    }

    public void setPayment(PaymentTypesResponse payment) {
        this.payment = payment;
    }

    public SubscriptionResponse getSubscription() {
        return internalGetCustomObj(this.subscription, SubscriptionResponse.class);
    }

    public void setSubscription(SubscriptionResponse subscription) {
        this.subscription = subscription;
    }

    public static final Creator<BillableEntityResponse> CREATOR = new Creator<BillableEntityResponse>() {
        @Override
        public BillableEntityResponse createFromParcel(Parcel in) {
            return new BillableEntityResponse(in);
        }

        @Override
        public BillableEntityResponse[] newArray(int size) {
            return new BillableEntityResponse[size];
        }
    };
}
