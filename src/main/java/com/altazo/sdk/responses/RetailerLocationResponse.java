/*
 * Holds the full record of one retailer location from the server, built on the short form it
 * extends. Gson fills the fields, and the @Since tags decide which of them take part for a given
 * Gson version. The object can then move between Android components as a Parcelable, or through
 * Java serialization. Parceling writes the superclass data first and then each field in a fixed
 * order, and the Parcel constructor reads them back in that same order. Most getters pass their
 * field through an inherited internalGet helper inside a fresh AtomicReference, while setters
 * store values directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Inherits the short location fields and adds the detail fields below, so both the superclass and
 * this class must agree on the Parcel and equality contracts.
 */
public class RetailerLocationResponse extends RetailerLocationShortResponse implements Serializable, Parcelable {
	// The kind of location, as the server names it.
	protected String locationType;


    /**
     * Fixed so that Java-serialized instances stay readable after the class is recompiled; change
     * it only when old serialized data should be rejected.
     */
    private static final long serialVersionUID = 2895439919352124151L;

    protected BillableEntityResponse billableEntity;

    @Since(3.02)
    protected String building;

    /**
     * Starts as an empty list, so a default-built object or JSON without this key gives an empty
     * list rather than null. A setter call or a Parcel holding a null list can still make it null.
     */
    protected List<CategoryResponse> categories = new ArrayList<>();

    protected RetailerCountResponse counts;

    @Since(3.02)
    protected String detailsBody;

    @Since(3.02)
    protected String detailsHeader;

    /**
     * Boxed so that a missing distance stays null instead of turning into 0.0.
     */
    @Since(3.04)
    protected Double distance;

    protected List<FilterResponse> filters = new ArrayList<>();

    @Since(3.12)
    protected String googlePlaceId;

    @Since(3.02)
    protected String hours;

    @Since(3.02)
    protected String internalId;

    @Since(3.02)
    protected String locationToken;

    protected AssetShortResponse logo;

    protected ProfileShortResponse manager;

    @Since(3.15)
    protected String metaData;

    protected OfferNoRetailersShortListResponse offers;

    @Since(3.15)
    protected String paymentProvider;

    protected AssetShortResponse picture1;
    protected AssetShortResponse picture2;

    /**
     * Boxed Boolean, so it has three states: true, false, and null when the server did not send
     * it.
     */
    @Since(3.15)
    protected Boolean publicLocation;

    @Since(3.03)
    protected String qrCodeUrl;

    protected ProfileShortResponse responsible;
    protected RetailerShortResponse retailer;

    @Since(3.12)
    protected String yelpId;

    /**
     * No-argument constructor, which Gson can use so that the field initializers above, such as
     * the empty lists, still run.
     */
    public RetailerLocationResponse(){}

    /**
     * Copy constructor that assigns each field from the source. Object fields and both lists are
     * shared by reference, so changing the source's categories list also changes this copy's list.
     */
    public RetailerLocationResponse(RetailerLocationResponse location) {
        super(location);
        this.billableEntity = location.billableEntity;
        this.building = location.building;
        this.categories = location.categories;
        this.counts = location.counts;
        this.detailsBody = location.detailsBody;
        this.detailsHeader = location.detailsHeader;
        this.distance = location.distance;
        this.filters = location.filters;
        this.googlePlaceId = location.googlePlaceId;
        this.hours = location.hours;
        this.internalId = location.internalId;
        this.locationToken = location.locationToken;
        this.logo = location.logo;
        this.manager = location.manager;
        this.offers = location.offers;
        this.picture1 = location.picture1;
        this.picture2 = location.picture2;
        this.qrCodeUrl = location.qrCodeUrl;
        this.responsible = location.responsible;
        this.retailer = location.retailer;
        this.yelpId = location.yelpId;
        this.metaData = location.metaData;
        this.paymentProvider = location.paymentProvider;
        this.publicLocation = location.publicLocation;
    }

    /**
     * Rebuilds an instance from a Parcel. Reads must match writeToParcel one for one in type and
     * order, so adding a field means adding it at the same position in both methods.
     */
    protected RetailerLocationResponse(Parcel in) {
        // The superclass consumes its own fields first, which leaves the parcel positioned at
        // billableEntity.
        super(in);
        billableEntity = in.readParcelable(BillableEntityResponse.class.getClassLoader());
        building = in.readString();
        // Pairs with writeTypedList. A list written as null comes back as null here, not as an
        // empty list.
        categories = in.createTypedArrayList(CategoryResponse.CREATOR);
        counts = in.readParcelable(RetailerCountResponse.class.getClassLoader());
        detailsBody = in.readString();
        detailsHeader = in.readString();
        // readValue returns Object, so the cast restores the type; a null that was written with
        // writeValue comes back as null.
        distance = (Double) in.readValue(Double.class.getClassLoader());
        filters = in.createTypedArrayList(FilterResponse.CREATOR);
        googlePlaceId = in.readString();
        hours = in.readString();
        internalId = in.readString();
        locationToken = in.readString();
        logo = in.readParcelable(AssetShortResponse.class.getClassLoader());
        manager = in.readParcelable(ProfileShortResponse.class.getClassLoader());
        offers = in.readParcelable(OfferNoRetailersShortListResponse.class.getClassLoader());
        picture1 = in.readParcelable(AssetShortResponse.class.getClassLoader());
        picture2 = in.readParcelable(AssetShortResponse.class.getClassLoader());
        qrCodeUrl = in.readString();
        responsible = in.readParcelable(ProfileShortResponse.class.getClassLoader());
        retailer = in.readParcelable(RetailerShortResponse.class.getClassLoader());
        yelpId = in.readString();
        metaData = in.readString();
        paymentProvider = in.readString();
        publicLocation = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Factory that Android uses to unparcel this type, both for single objects and for arrays of
     * it.
     */
    public static final Parcelable.Creator<RetailerLocationResponse> CREATOR = new Parcelable.Creator<RetailerLocationResponse>() {
        @Override
        public RetailerLocationResponse createFromParcel(Parcel source) {
            return new RetailerLocationResponse(source);
        }

        @Override
        public RetailerLocationResponse[] newArray(int size) {
            return new RetailerLocationResponse[size];
        }
    };

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name along with the data, which is why the reading side
        // passes a class loader; a null field is written as a null marker.
        dest.writeParcelable(billableEntity, flags);
        dest.writeString(building);
        dest.writeTypedList(categories);
        dest.writeParcelable(counts, flags);
        dest.writeString(detailsBody);
        dest.writeString(detailsHeader);
        // writeValue tags the value with its type, so a null distance survives the trip, which
        // writeDouble could not do.
        dest.writeValue(distance);
        dest.writeTypedList(filters);
        dest.writeString(googlePlaceId);
        dest.writeString(hours);
        dest.writeString(internalId);
        dest.writeString(locationToken);
        dest.writeParcelable(logo, flags);
        dest.writeParcelable(manager,flags);
        dest.writeParcelable(offers,flags);
        dest.writeParcelable(picture1, flags);
        dest.writeParcelable(picture2, flags);
        dest.writeString(qrCodeUrl);
        dest.writeParcelable(responsible, flags);
        dest.writeParcelable(retailer, flags);
        dest.writeString(yelpId);
        dest.writeString(metaData);
        dest.writeString(paymentProvider);
        dest.writeValue(publicLocation);
    }

    /**
     * Two objects are equal only when the superclass part matches and every detail field matches,
     * with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // RetailerLocationResponse, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RetailerLocationResponse that = (RetailerLocationResponse) o;

        if (billableEntity != null ? !billableEntity.equals(that.billableEntity) : that.billableEntity != null)
            return false;
        if (building != null ? !building.equals(that.building) : that.building != null)
            return false;
        // List equality compares elements in order, so the same categories in a different order
        // make the objects unequal.
        if (categories != null ? !categories.equals(that.categories) : that.categories != null)
            return false;
        if (counts != null ? !counts.equals(that.counts) : that.counts != null) return false;
        if (detailsBody != null ? !detailsBody.equals(that.detailsBody) : that.detailsBody != null)
            return false;
        if (detailsHeader != null ? !detailsHeader.equals(that.detailsHeader) : that.detailsHeader != null)
            return false;
        // Double.equals treats NaN as equal to NaN, and it treats 0.0 and -0.0 as different.
        if (distance != null ? !distance.equals(that.distance) : that.distance != null)
            return false;
        if (filters != null ? !filters.equals(that.filters) : that.filters != null) return false;
        if (googlePlaceId != null ? !googlePlaceId.equals(that.googlePlaceId) : that.googlePlaceId != null)
            return false;
        if (hours != null ? !hours.equals(that.hours) : that.hours != null) return false;
        if (internalId != null ? !internalId.equals(that.internalId) : that.internalId != null)
            return false;
        if (locationToken != null ? !locationToken.equals(that.locationToken) : that.locationToken != null)
            return false;
        if (logo != null ? !logo.equals(that.logo) : that.logo != null) return false;
        if (manager != null ? !manager.equals(that.manager) : that.manager != null) return false;
        if (offers != null ? !offers.equals(that.offers) : that.offers != null) return false;
        if (picture1 != null ? !picture1.equals(that.picture1) : that.picture1 != null)
            return false;
        if (picture2 != null ? !picture2.equals(that.picture2) : that.picture2 != null)
            return false;
        if (qrCodeUrl != null ? !qrCodeUrl.equals(that.qrCodeUrl) : that.qrCodeUrl != null)
            return false;
        if (responsible != null ? !responsible.equals(that.responsible) : that.responsible != null)
            return false;
        if (retailer != null ? !retailer.equals(that.retailer) : that.retailer != null)
            return false;
        if (yelpId != null ? !yelpId.equals(that.yelpId) : that.yelpId != null) return false;
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) return false;
        if (paymentProvider != null ? !paymentProvider.equals(that.paymentProvider) : that.paymentProvider != null)
            return false;
        // The final comparison returns its result directly instead of falling through to a true.
        return publicLocation != null ? publicLocation.equals(that.publicLocation) : that.publicLocation == null;
    }

    /**
     * Builds a readable dump of every detail field. The separators come from decodeString calls,
     * quote characters wrap the string fields, and super.toString() is appended last.
     */
    @Override
    public String toString() {
        return new StringBuilder().insert(0,
                CancelableCallable.decodeString("")).append(billableEntity).append(AltazoBaseObject.decodeString("")).append(building)
                .append('\'').append(CancelableCallable.decodeString("")).append(categories).append(AltazoBaseObject.decodeString("")).append(counts)
                .append(CancelableCallable.decodeString("")).append(detailsBody).append('\'')
                .append(AltazoBaseObject.decodeString("")).append(detailsHeader).append('\'').append(
                CancelableCallable.decodeString("")).append(distance).append(AltazoBaseObject.decodeString("")).append(filters).append(
                CancelableCallable.decodeString("")).append(googlePlaceId).append('\'')
                .append(AltazoBaseObject.decodeString("")).append(hours).append('\'').append(CancelableCallable.decodeString("")).append(internalId).append('\'')
                .append(AltazoBaseObject.decodeString("")).append(locationToken).append('\'').append(CancelableCallable.decodeString("")).append(logo).append(
                AltazoBaseObject.decodeString("")).append(manager).append(CancelableCallable.decodeString("")).append(offers).append(AltazoBaseObject.decodeString(""))
                .append(picture1).append(CancelableCallable.decodeString("")).append(picture2).append(AltazoBaseObject.decodeString("")).append(qrCodeUrl)
                .append('\'').append(CancelableCallable.decodeString("")).append(responsible).append(AltazoBaseObject.decodeString(""))
                .append(retailer).append(CancelableCallable.decodeString("")).append(yelpId).append('\'').append(
                AltazoBaseObject.decodeString("")).append(metaData).append('\'').append(CancelableCallable.decodeString(""))
                .append(paymentProvider).append('\'').append(AltazoBaseObject.decodeString("")).append(publicLocation).append(CancelableCallable.decodeString("")).append(
                        super.toString()).toString();
    }

    /**
     * Mixes in the same fields as equals, so equal objects always produce equal hashes. Each step
     * multiplies by 31 and adds the field's hash, or 0 for null, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, if the superclass hash is 5 and billableEntity is null, result becomes 31 *
        // 5 + 0 = 155 before building is added.
        result = 31 * result + (billableEntity != null ? billableEntity.hashCode() : 0);
        result = 31 * result + (building != null ? building.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (counts != null ? counts.hashCode() : 0);
        result = 31 * result + (detailsBody != null ? detailsBody.hashCode() : 0);
        result = 31 * result + (detailsHeader != null ? detailsHeader.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        result = 31 * result + (googlePlaceId != null ? googlePlaceId.hashCode() : 0);
        result = 31 * result + (hours != null ? hours.hashCode() : 0);
        result = 31 * result + (internalId != null ? internalId.hashCode() : 0);
        result = 31 * result + (locationToken != null ? locationToken.hashCode() : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (manager != null ? manager.hashCode() : 0);
        result = 31 * result + (offers != null ? offers.hashCode() : 0);
        result = 31 * result + (picture1 != null ? picture1.hashCode() : 0);
        result = 31 * result + (picture2 != null ? picture2.hashCode() : 0);
        result = 31 * result + (qrCodeUrl != null ? qrCodeUrl.hashCode() : 0);
        result = 31 * result + (responsible != null ? responsible.hashCode() : 0);
        result = 31 * result + (retailer != null ? retailer.hashCode() : 0);
        result = 31 * result + (yelpId != null ? yelpId.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (paymentProvider != null ? paymentProvider.hashCode() : 0);
        result = 31 * result + (publicLocation != null ? publicLocation.hashCode() : 0);
        return result;
    }

    /**
     * Wraps the field in a new AtomicReference and hands it to the inherited helper together with
     * the target class. The value comes back from that helper, not straight from the field.
     */
    public BillableEntityResponse getBillableEntity() {
        return internalGetCustomObj(new AtomicReference<BillableEntityResponse>(billableEntity), BillableEntityResponse.class);
    }

    public void setBillableEntity(BillableEntityResponse billableEntity) {
        this.billableEntity = billableEntity;
    }

    public String getBuilding() {
        // String getters follow the same pattern through internalGetString.
        return internalGetString(new AtomicReference<String>(building));
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public List<CategoryResponse> getCategories() {
        // Returns whatever internalGetList gives for the current list reference.
        return internalGetList(new AtomicReference<List<CategoryResponse>>(categories));
    }

    public void setCategories(List<CategoryResponse> categories) {
        this.categories = categories;
    }

    public RetailerCountResponse getCounts() {
        return internalGetCustomObj(new AtomicReference<RetailerCountResponse>(counts), RetailerCountResponse.class);
    }

    public void setCounts(RetailerCountResponse counts) {
        this.counts = counts;
    }

    public String getDetailsBody() {
        return internalGetString(new AtomicReference<String>(detailsBody));
    }

    public void setDetailsBody(String detailsBody) {
        this.detailsBody = detailsBody;
    }

    public String getDetailsHeader() {
        return internalGetString(new AtomicReference<String>(detailsHeader));
    }

    public void setDetailsHeader(String detailsHeader) {
        this.detailsHeader = detailsHeader;
    }

    public Double getDistance() {
        // Goes through internalGetDouble rather than returning the boxed field directly.
        return internalGetDouble(new AtomicReference<Double>(distance));
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public List<FilterResponse> getFilters() {
        return internalGetList(new AtomicReference(filters));
    }

    public void setFilters(List<FilterResponse> filters) {
        this.filters = filters;
    }

    public String getGooglePlaceId() {
        return internalGetString(new AtomicReference<String>(googlePlaceId));
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public String getHours() {
        return internalGetString(new AtomicReference<String>(hours));
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getInternalId() {
        return internalGetString(new AtomicReference<String>(internalId));
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public String getLocationToken() {
        return internalGetString(new AtomicReference<String>(locationToken));
    }

    public void setLocationToken(String locationToken) {
        this.locationToken = locationToken;
    }

    public AssetShortResponse getLogo() {
        return internalGetCustomObj(new AtomicReference<AssetShortResponse>(logo), AssetShortResponse.class);
    }

    public void setLogo(AssetShortResponse logo) {
        this.logo = logo;
    }

    public ProfileShortResponse getManager() {
        return internalGetCustomObj(new AtomicReference<ProfileShortResponse>(manager), ProfileShortResponse.class);
    }

    public void setManager(ProfileShortResponse manager) {
        this.manager = manager;
    }

    public String getMetaData() {
        return internalGetString(new AtomicReference<String>(metaData));
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public OfferNoRetailersShortListResponse getOffers() {
        return internalGetCustomObj(new AtomicReference<OfferNoRetailersShortListResponse>(offers), OfferNoRetailersShortListResponse.class);
    }

    public void setOffers(OfferNoRetailersShortListResponse offers) {
        this.offers = offers;
    }

    public String getPaymentProvider() {
        return internalGetString(new AtomicReference<String>(paymentProvider));
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public AssetShortResponse getPicture1() {
        return internalGetCustomObj(new AtomicReference<AssetShortResponse>(picture1), AssetShortResponse.class);
    }

    public void setPicture1(AssetShortResponse picture1) {
        this.picture1 = picture1;
    }

    public AssetShortResponse getPicture2() {
        return internalGetCustomObj(new AtomicReference<AssetShortResponse>(picture2), AssetShortResponse.class);
    }

    public void setPicture2(AssetShortResponse picture2) {
        this.picture2 = picture2;
    }

    public Boolean getPublicLocation() {
        // Goes through internalGetBoolean, so the result comes from that helper, not straight from
        // the nullable field.
        return internalGetBoolean(new AtomicReference<Boolean>(publicLocation));
    }

    public void setPublicLocation(Boolean publicLocation) {
        this.publicLocation = publicLocation;
    }

    public String getQrCodeUrl() {
        return internalGetString(new AtomicReference<String>(qrCodeUrl));
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public ProfileShortResponse getResponsible() {
        return internalGetCustomObj(new AtomicReference<ProfileShortResponse>(responsible), ProfileShortResponse.class);
    }

    public void setResponsible(ProfileShortResponse responsible) {
        this.responsible = responsible;
    }

    public RetailerShortResponse getRetailer() {
        return internalGetCustomObj(new AtomicReference<RetailerShortResponse>(retailer), RetailerShortResponse.class);
    }

    public void setRetailer(RetailerShortResponse retailer) {
        this.retailer = retailer;
    }

    public String getYelpId() {
        return internalGetString(new AtomicReference<String>(yelpId));
    }

    public void setYelpId(String yelpId) {
        this.yelpId = yelpId;
    }

	/**
	 * Returns the field as stored, without going through any internalGet helper as the other
	 * getters do.
	 */
	public String getLocationType() {
		return locationType;
	}
}
