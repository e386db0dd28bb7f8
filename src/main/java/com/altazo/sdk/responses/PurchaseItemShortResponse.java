/*
 * Holds a short purchase-item record (name, description, ticket count, three Boolean flags, two
 * nested asset records and two ids) and lets it travel by copy constructor, Android Parcel or Java
 * serialization. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, after the parent's part, so a new field must be added to both at matching positions.
 * equals and hashCode cover the same ten fields plus the parent's, so equal objects get equal
 * hashes. Getters route each read through an internalGet helper inherited from AltazoResponse,
 * while setters store the raw value.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;

public class PurchaseItemShortResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Fixed so instances serialized before a class change still deserialize; changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -884159637101194282L;
    @Since(2.0)
    protected AssetShortResponse coverAsset;
    protected String description;
    /**
     * Still copied, parceled, compared and hashed like every other field, so it must stay in all
     * of those places while it exists.
     */
    @Deprecated
    protected Long id;
    protected String name;
    @Since(2.1)
    protected AssetShortResponse promoAsset;
    /**
     * Excluded by a Gson instance versioned below 3.04, the same as active below.
     */
    @Since(3.04)
    protected Long purchaseItemId;
    protected Integer tickets;
    @Since(3.04)
    protected Boolean active;
    @Since(2.0)
    protected Boolean assetable;
    @Since(2.0)
    protected Boolean giftable;

    public PurchaseItemShortResponse() {
    }

    /**
     * Shallow copy: the two nested AssetShortResponse objects are shared with psr, not duplicated,
     * so changing one through either object shows in both.
     */
    public PurchaseItemShortResponse(PurchaseItemShortResponse psr) {
        super(psr);
        coverAsset = psr.coverAsset;
        description = psr.description;
        id = psr.id;
        name = psr.name;
        promoAsset = psr.promoAsset;
        purchaseItemId = psr.purchaseItemId;
        tickets = psr.tickets;
        active = psr.active;
        assetable = psr.assetable;
        giftable = psr.giftable;
    }

    /**
     * Must mirror writeToParcel step for step (cover, promo, three flags, tickets, id,
     * purchaseItemId, description, name); a mismatch shifts every later read onto the wrong bytes.
     */
    protected PurchaseItemShortResponse(Parcel in) {
        super(in);
        // The AssetShortResponse class loader lets Parcel resolve the nested class when rebuilding
        // it.
        coverAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        promoAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        // readValue returns null when null was written, so each Boolean keeps its three states
        // (true, false, unset).
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        assetable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        giftable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tickets = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        purchaseItemId = (Long) in.readValue(Long.class.getClassLoader());
        description = in.readString();
        name = in.readString();
    }

    /**
     * Android finds this static field by its name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<PurchaseItemShortResponse> CREATOR = new Creator<PurchaseItemShortResponse>() {
        @Override
        public PurchaseItemShortResponse createFromParcel(Parcel in) {
            return new PurchaseItemShortResponse(in);
        }

        @Override
        public PurchaseItemShortResponse[] newArray(int size) {
            return new PurchaseItemShortResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Nested assets are written with flag 0 rather than the caller's flags.
        dest.writeParcelable(coverAsset, 0);
        dest.writeParcelable(promoAsset, 0);
        dest.writeValue(active);
        dest.writeValue(assetable);
        dest.writeValue(giftable);
        dest.writeValue(tickets);
        dest.writeValue(id);
        dest.writeValue(purchaseItemId);
        dest.writeString(description);
        dest.writeString(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof lets subclass instances pass this check, unlike a getClass comparison.
        if (!(o instanceof PurchaseItemShortResponse)) {
            return false;
        }

        // Parent fields must match first; only then are this class's fields compared.
        if (!super.equals(o)) {
            return false;
        }

        PurchaseItemShortResponse that = (PurchaseItemShortResponse) o;

        // Each check treats two nulls as equal and null against non-null as different, so a null
        // field never throws here.
        if (active != null ? !active.equals(that.active) : that.active != null) {
            return false;
        }
        if (assetable != null ? !assetable.equals(that.assetable) : that.assetable != null) {
            return false;
        }
        if (coverAsset != null ? !coverAsset.equals(that.coverAsset) : that.coverAsset != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (giftable != null ? !giftable.equals(that.giftable) : that.giftable != null) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (promoAsset != null ? !promoAsset.equals(that.promoAsset) : that.promoAsset != null) {
            return false;
        }
        if (purchaseItemId != null ? !purchaseItemId.equals(that.purchaseItemId) : that.purchaseItemId != null) {
            return false;
        }

        // The last field's result is returned directly instead of another if.
        return tickets != null ? tickets.equals(that.tickets) : that.tickets == null;

    }

    @Override
    public String toString() {
        // Joins field values in a fixed order, each preceded by a piece returned by a decode call,
        // adds a quote after description and name, and ends with the parent's toString.
        String s = AltazoEndpoints.decode("");
        s = s + coverAsset;
        s = s + ApiManager.decode("") + promoAsset;
        s = s + AltazoEndpoints.decode("") + active;
        s = s + ApiManager.decode("") + assetable;
        s = s + AltazoEndpoints.decode("") + giftable;
        s = s + ApiManager.decode("") + tickets;
        s = s + AltazoEndpoints.decode("") + id;
        s = s + ApiManager.decode("") + purchaseItemId;
        s = s + AltazoEndpoints.decode("") + description + '\'';
        s = s + ApiManager.decode("") + name + '\'';
        s = s + AltazoEndpoints.decode("") + super.toString();
        return s;
    }

    @Override
    public int hashCode() {
        // Folds each field into the running total with a multiplier of 31, null counting as 0; for
        // example with parent hash h and only active set to TRUE, the first step gives 31*h +
        // 1231, and each later null field then multiplies by 31.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (assetable != null ? assetable.hashCode() : 0);
        result = 31 * result + (coverAsset != null ? coverAsset.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (giftable != null ? giftable.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (promoAsset != null ? promoAsset.hashCode() : 0);
        result = 31 * result + (purchaseItemId != null ? purchaseItemId.hashCode() : 0);
        result = 31 * result + (tickets != null ? tickets.hashCode() : 0);
        return result;
    }

    public AssetShortResponse getCoverAsset() {
        // Returns whatever internalGetCustomObj makes of the stored value for AssetShortResponse,
        // not necessarily the raw field.
        return internalGetCustomObj(coverAsset, AssetShortResponse.class);
    }

    public void setCoverAsset(AssetShortResponse id) {
        this.coverAsset = id;
    }

    public String getDescription() {
        return internalGetString(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Deprecated in favour of getPurchaseItemId; both read through the same internalGetId helper.
     */
    @Deprecated
    public Long getId() {
        return internalGetId(id);
    }

    @Deprecated
    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public AssetShortResponse getPromoAsset() {
        return internalGetCustomObj(promoAsset, AssetShortResponse.class);
    }

    public void setPromoAsset(AssetShortResponse id) {
        this.promoAsset = id;
    }

    public Long getPurchaseItemId() {
        return internalGetId(purchaseItemId);
    }

    public void setPurchaseItemId(Long id) {
        this.purchaseItemId = id;
    }

    public Integer getTickets() {
        return internalGetInteger(tickets);
    }

    public void setTickets(Integer tickets) {
        this.tickets = tickets;
    }

    public Boolean isActive() {
        return internalGetBoolean(active);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean isAssetable() {
        return internalGetBoolean(assetable);
    }

    public void setAssetable(Boolean assetable) {
        this.assetable = assetable;
    }

    public Boolean isGiftable() {
        return internalGetBoolean(giftable);
    }

    public void setGiftable(Boolean giftable) {
        this.giftable = giftable;
    }
}
