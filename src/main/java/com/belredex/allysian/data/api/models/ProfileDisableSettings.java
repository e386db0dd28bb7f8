/*
 * Holds eight nullable Boolean profile flags on top of the AltazoDataObject base state and carries
 * them across Android Parcels. Each flag is read through the inherited internalGetBoolean helper
 * and written by a plain setter. writeToParcel and the Parcel constructor must handle the base
 * part first and then the eight flags in one fixed order, because Parcel values are read back by
 * position. equals and hashCode both cover the base state plus all eight flags, so objects that
 * compare equal also hash alike.
 */
package com.belredex.allysian.data.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

import java.util.concurrent.atomic.AtomicReference;

public class ProfileDisableSettings extends AltazoDataObject implements Parcelable {

    /**
     * Android finds this public static CREATOR field by reflection when it rebuilds a
     * ProfileDisableSettings from a Parcel, so it must keep this exact name and modifiers.
     */
    public static final Creator<ProfileDisableSettings> CREATOR = new Creator<ProfileDisableSettings>() {
        @Override
        public ProfileDisableSettings createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads values in the order
            // writeToParcel wrote them.
            return new ProfileDisableSettings(source);
        }

        @Override
        public ProfileDisableSettings[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it.
            return new ProfileDisableSettings[size];
        }
    };
    /**
     * The fields use Boolean rather than boolean, so each can stay null when unset; the parcel,
     * equals and hashCode code all handle that null.
     */
    protected Boolean disable_my_activity_on_profile_for_public;
    protected Boolean disable_my_impact_on_profile_for_public;
    protected Boolean disable_my_influence_on_profile_for_public;
    protected Boolean disable_my_trophy_case_on_profile_for_public;

    protected Boolean profile_my_activity;
    protected Boolean profile_my_impact;
    protected Boolean profile_my_influence;
    protected Boolean profile_my_trophy_case;

    /**
     * Copies the base part through the superclass and then each flag reference; sharing the
     * references is harmless because Boolean is immutable.
     */
    public ProfileDisableSettings(ProfileDisableSettings original) {
        super(original);
        this.disable_my_activity_on_profile_for_public = original.disable_my_activity_on_profile_for_public;
        this.disable_my_impact_on_profile_for_public = original.disable_my_impact_on_profile_for_public;
        this.disable_my_influence_on_profile_for_public = original.disable_my_influence_on_profile_for_public;
        this.disable_my_trophy_case_on_profile_for_public = original.disable_my_trophy_case_on_profile_for_public;

        this.profile_my_activity = original.profile_my_activity;
        this.profile_my_impact = original.profile_my_impact;
        this.profile_my_influence = original.profile_my_influence;
        this.profile_my_trophy_case = original.profile_my_trophy_case;
    }

    /**
     * Leaves all eight flags null until a setter or the parcel constructor assigns them.
     */
    public ProfileDisableSettings() {
        super();
    }

    protected ProfileDisableSettings(Parcel in) {
        // The base state must be read first, because writeToParcel writes the superclass part
        // before the flags.
        super(in);
        // readValue returns null for a flag that was null when written, so unset flags survive the
        // round trip as null rather than false.
        this.disable_my_activity_on_profile_for_public = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.disable_my_impact_on_profile_for_public = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.disable_my_influence_on_profile_for_public = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.disable_my_trophy_case_on_profile_for_public = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.profile_my_activity = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.profile_my_impact = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.profile_my_influence = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.profile_my_trophy_case = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Boolean getDisable_my_activity_on_profile_for_public() {
        // Each getter wraps the field in a new AtomicReference and passes true to the inherited
        // internalGetBoolean, so the value a caller sees comes from that helper rather than
        // straight from the field.
        return internalGetBoolean(new AtomicReference<Boolean>(this.disable_my_activity_on_profile_for_public), true);
    }

    public void setDisable_my_activity_on_profile_for_public(Boolean disable_my_activity_on_profile_for_public) {
        this.disable_my_activity_on_profile_for_public = disable_my_activity_on_profile_for_public;


    }

    public Boolean getDisable_my_impact_on_profile_for_public() {
        return internalGetBoolean(new AtomicReference<Boolean>(this.disable_my_impact_on_profile_for_public), true);
    }

    public void setDisable_my_impact_on_profile_for_public(Boolean disable_my_impact_on_profile_for_public) {
        this.disable_my_impact_on_profile_for_public = disable_my_impact_on_profile_for_public;
    }

    public Boolean getDisable_my_influence_on_profile_for_public() {
        return internalGetBoolean(new AtomicReference<Boolean>(this.disable_my_influence_on_profile_for_public), true);
    }

    public void setDisable_my_influence_on_profile_for_public(Boolean disable_my_influence_on_profile_for_public) {
        this.disable_my_influence_on_profile_for_public = disable_my_influence_on_profile_for_public;
    }

    public Boolean getDisable_my_trophy_case_on_profile_for_public() {
        return internalGetBoolean(new AtomicReference<Boolean>(this.disable_my_trophy_case_on_profile_for_public), true);
    }

    public void setDisable_my_trophy_case_on_profile_for_public(Boolean disable_my_trophy_case_on_profile_for_public) {
        this.disable_my_trophy_case_on_profile_for_public = disable_my_trophy_case_on_profile_for_public;
    }

    public Boolean getProfile_my_activity() {
        return internalGetBoolean(new AtomicReference<Boolean>(this.profile_my_activity), true);
    }

    public void setProfile_my_activity(Boolean profile_my_activity) {
        this.profile_my_activity = profile_my_activity;
    }

    public Boolean getProfile_my_impact() {
        return internalGetBoolean(new AtomicReference<Boolean>(this.profile_my_impact), true);
    }

    public void setProfile_my_impact(Boolean profile_my_impact) {
        this.profile_my_impact = profile_my_impact;
    }

    public Boolean getProfile_my_influence() {
        return internalGetBoolean(new AtomicReference<Boolean>(this.profile_my_influence), true);
    }

    public void setProfile_my_influence(Boolean profile_my_influence) {
        this.profile_my_influence = profile_my_influence;
    }

    public Boolean getProfile_my_trophy_case() {
        return internalGetBoolean(new AtomicReference<Boolean>(this.profile_my_trophy_case), true);
    }

    public void setProfile_my_trophy_case(Boolean profile_my_trophy_case) {
        this.profile_my_trophy_case = profile_my_trophy_case;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash so the superclass state counts, matching the super.equals
        // check in equals.
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the flag's hash, with null counting as 0; for
        // example, a base hash of 0 with this flag TRUE gives 31 * 0 + 1231 = 1231 after this
        // line.
        result = 31 * result + (disable_my_activity_on_profile_for_public != null ? disable_my_activity_on_profile_for_public.hashCode() : 0);
        result = 31 * result + (disable_my_impact_on_profile_for_public != null ? disable_my_impact_on_profile_for_public.hashCode() : 0);
        result = 31 * result + (disable_my_influence_on_profile_for_public != null ? disable_my_influence_on_profile_for_public.hashCode() : 0);
        result = 31 * result + (disable_my_trophy_case_on_profile_for_public != null ? disable_my_trophy_case_on_profile_for_public.hashCode() : 0);
        result = 31 * result + (profile_my_activity != null ? profile_my_activity.hashCode() : 0);
        result = 31 * result + (profile_my_impact != null ? profile_my_impact.hashCode() : 0);
        result = 31 * result + (profile_my_influence != null ? profile_my_influence.hashCode() : 0);
        result = 31 * result + (profile_my_trophy_case != null ? profile_my_trophy_case.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileDisableSettings{" +
                "disable_my_activity_on_profile_for_public=" + disable_my_activity_on_profile_for_public +
                ", disable_my_impact_on_profile_for_public=" + disable_my_impact_on_profile_for_public +
                ", disable_my_influence_on_profile_for_public=" + disable_my_influence_on_profile_for_public +
                ", disable_my_trophy_case_on_profile_for_public=" + disable_my_trophy_case_on_profile_for_public +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors, only the base state and Boolean
        // values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first; the Parcel constructor calls super(in) before reading
        // the flags and relies on this order.
        super.writeToParcel(dest, flags);
        // writeValue tags each value with its type, so a null flag is written as null and read
        // back as null. Adding, removing or reordering a flag here requires the same change in the
        // Parcel constructor.
        dest.writeValue(this.disable_my_activity_on_profile_for_public);
        dest.writeValue(this.disable_my_impact_on_profile_for_public);
        dest.writeValue(this.disable_my_influence_on_profile_for_public);
        dest.writeValue(this.disable_my_trophy_case_on_profile_for_public);
        dest.writeValue(this.profile_my_activity);
        dest.writeValue(this.profile_my_impact);
        dest.writeValue(this.profile_my_influence);
        dest.writeValue(this.profile_my_trophy_case);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // ProfileDisableSettings, even with identical flags.
        if (o == null || getClass() != o.getClass()) return false;
        // Base state must match before any flag is compared.
        if (!super.equals(o)) return false;

        ProfileDisableSettings that = (ProfileDisableSettings) o;

        // Each check treats two nulls as equal and a null against a non-null value as unequal.
        if (disable_my_activity_on_profile_for_public != null ? !disable_my_activity_on_profile_for_public.equals(that.disable_my_activity_on_profile_for_public) : that.disable_my_activity_on_profile_for_public != null)
            return false;
        if (disable_my_impact_on_profile_for_public != null ? !disable_my_impact_on_profile_for_public.equals(that.disable_my_impact_on_profile_for_public) : that.disable_my_impact_on_profile_for_public != null)
            return false;
        if (disable_my_influence_on_profile_for_public != null ? !disable_my_influence_on_profile_for_public.equals(that.disable_my_influence_on_profile_for_public) : that.disable_my_influence_on_profile_for_public != null)
            return false;
        if (disable_my_trophy_case_on_profile_for_public != null ? !disable_my_trophy_case_on_profile_for_public.equals(that.disable_my_trophy_case_on_profile_for_public) : that.disable_my_trophy_case_on_profile_for_public != null)
            return false;
        if (profile_my_influence != null ? !profile_my_influence.equals(that.profile_my_influence) : that.profile_my_influence != null)
            return false;
        if (profile_my_activity != null ? !profile_my_activity.equals(that.profile_my_activity) : that.profile_my_activity != null)
            return false;
        if (profile_my_impact != null ? !profile_my_impact.equals(that.profile_my_impact) : that.profile_my_impact != null)
            return false;
        // The negated form returns true only when this last flag also matches, after every earlier
        // flag has matched.
        return !(profile_my_trophy_case != null ? !profile_my_trophy_case.equals(that.profile_my_trophy_case) : that.profile_my_trophy_case != null);

    }
}
