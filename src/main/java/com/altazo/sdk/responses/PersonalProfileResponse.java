/*
 * Holds one personal profile as a response object: a set of nullable descriptive and preference
 * fields layered on the AltazoResponse base state, which can travel across Android process
 * boundaries as a Parcelable and also through Java serialization. Data enters through the setters,
 * the copy constructor or the Parcel constructor, and leaves through the getters, writeToParcel
 * and toString. Every Parcel path gives the superclass its turn first, so base fields come before
 * this class's fields in the stream. The read order in the Parcel constructor must mirror the
 * write order in writeToParcel field for field.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;

/**
 * Serializable and Parcelable are independent mechanisms. A field added here must be handled by
 * hand in both writeToParcel and the Parcel constructor, while Java serialization picks it up on
 * its own unless the field is marked transient.
 */
public class PersonalProfileResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     * Without an explicit value the JVM derives one from the class shape, and a field change would
     * make older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1968481487550157206L;

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so the
     * name must stay. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PersonalProfileResponse> CREATOR = new Parcelable.Creator<PersonalProfileResponse>() {
        @Override
        public PersonalProfileResponse createFromParcel(Parcel in) {
            return new PersonalProfileResponse(in);
        }

        @Override
        public PersonalProfileResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // reads a typed array of these responses from a Parcel.
            return new PersonalProfileResponse[size];
        }
    };

    /**
     * Fields use boxed or reference types so that an unset value stays null, distinct from zero or
     * an empty string. writeValue and readValue keep that null across a Parcel by storing a type
     * tag before each value.
     */
    protected Double preferredLocationRange;
    protected Integer companionshipIndex;
    protected Integer educationIndex;
    protected Integer heightIndex;
    protected Integer preferredEducationIndex;
    protected Integer preferredMaxAge;
    protected Integer preferredMaxHeight;
    protected Integer preferredMinAge;
    protected Integer preferredMinHeight;
    protected Long birthday;
    protected String bodyType;
    protected String children;
    protected String companionship;
    protected String drink;
    protected String education;
    protected String ethnicity;
    protected String height;
    protected String hometown;
    protected String maritalStatus;
    protected String preferredBodyType;
    protected String preferredEducation;
    protected String preferredEthnicity;
    protected String religion;
    protected String smoke;
    /**
     * Kept as a nullable reference. Inside a Parcel it travels as its ordinal, with -1 standing
     * for null.
     */
    protected AudienceGender preferredGender;

    public PersonalProfileResponse() {
        super();
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them, after super(in) has consumed
     * the base fields. Swapping two reads of the same kind would quietly load values into the
     * wrong fields instead of failing.
     */
    protected PersonalProfileResponse(Parcel in) {
        super(in);
        // The cast relies on writeToParcel having written a Double or a null at this position. A
        // value of any other type here would throw ClassCastException.
        preferredLocationRange = (Double) in.readValue(Double.class.getClassLoader());
        companionshipIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        educationIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        heightIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        preferredEducationIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        preferredMaxAge = (Integer) in.readValue(Integer.class.getClassLoader());
        preferredMaxHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        preferredMinAge = (Integer) in.readValue(Integer.class.getClassLoader());
        preferredMinHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = (Long) in.readValue(Long.class.getClassLoader());
        // readString returns null where writeString stored null, so absent text fields round-trip
        // as null.
        bodyType = in.readString();
        children = in.readString();
        companionship = in.readString();
        drink = in.readString();
        education = in.readString();
        ethnicity = in.readString();
        height = in.readString();
        hometown = in.readString();
        maritalStatus = in.readString();
        preferredBodyType = in.readString();
        preferredEducation = in.readString();
        preferredEthnicity = in.readString();
        religion = in.readString();
        smoke = in.readString();
        int tmpPreferredGender = in.readInt();
        // Maps the ordinal back through values(). For example, 0 yields the first declared
        // AudienceGender constant and -1 yields null. Because ordinals depend on declaration
        // order, writer and reader must share the same constant order, and a number outside the
        // range throws ArrayIndexOutOfBoundsException.
        preferredGender = tmpPreferredGender == -1 ? null : AudienceGender.values()[tmpPreferredGender];
    }


    /**
     * Copies field references one by one, so the copy shares the same String, boxed number and
     * enum instances. Those types are immutable, so a later setter call on either object leaves
     * the other unchanged. A null argument fails with an exception no later than the first field
     * read.
     */
    public PersonalProfileResponse(PersonalProfileResponse s){
        super(s);
        preferredLocationRange = s.preferredLocationRange;
        companionshipIndex = s.companionshipIndex;
        educationIndex = s.educationIndex;
        heightIndex = s.heightIndex;
        preferredEducationIndex = s.preferredEducationIndex;
        preferredMaxAge = s.preferredMaxAge;
        preferredMaxHeight = s.preferredMaxHeight;
        preferredMinAge = s.preferredMinAge;
        preferredMinHeight = s.preferredMinHeight;
        birthday = s.birthday;
        bodyType = s.bodyType;
        children = s.children;
        companionship = s.companionship;
        drink = s.drink;
        education = s.education;
        ethnicity = s.ethnicity;
        height = s.height;
        hometown = s.hometown;
        maritalStatus = s.maritalStatus;
        preferredBodyType = s.preferredBodyType;
        preferredEducation = s.preferredEducation;
        preferredEthnicity = s.preferredEthnicity;
        religion = s.religion;
        smoke = s.smoke;
        preferredGender = s.preferredGender;
    }

    /**
     * Zero says the flattened form holds no file descriptors. Every field written is a number, a
     * string or an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, matching super(in) in the Parcel constructor, so the base
        // data sits at the front of the stream.
        super.writeToParcel(dest, flags);
        // writeValue tags each boxed number with its type, so a null is written as a null tag and
        // read back as null rather than zero.
        dest.writeValue(preferredLocationRange);
        dest.writeValue(companionshipIndex);
        dest.writeValue(educationIndex);
        dest.writeValue(heightIndex);
        dest.writeValue(preferredEducationIndex);
        dest.writeValue(preferredMaxAge);
        dest.writeValue(preferredMaxHeight);
        dest.writeValue(preferredMinAge);
        dest.writeValue(preferredMinHeight);
        dest.writeValue(birthday);
        dest.writeString(bodyType);
        dest.writeString(children);
        dest.writeString(companionship);
        dest.writeString(drink);
        dest.writeString(education);
        dest.writeString(ethnicity);
        dest.writeString(height);
        dest.writeString(hometown);
        dest.writeString(maritalStatus);
        dest.writeString(preferredBodyType);
        dest.writeString(preferredEducation);
        dest.writeString(preferredEthnicity);
        dest.writeString(religion);
        dest.writeString(smoke);
        // The enum is written as its ordinal int, with -1 marking null. The Parcel constructor
        // reads this int last and reverses the mapping.
        dest.writeInt(preferredGender == null ? -1 : preferredGender.ordinal());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts subclasses and rejects null, so comparing with null returns false
        // without a separate check.
        if (!(o instanceof PersonalProfileResponse)) return false;

        PersonalProfileResponse that = (PersonalProfileResponse) o;

        // Base state is compared before any field of this class, and a mismatch there ends the
        // comparison early.
        if (!super.equals(o)) return false;
        // Each field uses the same null-safe pattern. Two nulls match, a null and a value do not,
        // and otherwise the value's own equals decides, so two separate Long boxes holding 5 are
        // equal.
        if (birthday != null ? !birthday.equals(that.birthday) : that.birthday != null) return false;
        if (bodyType != null ? !bodyType.equals(that.bodyType) : that.bodyType != null) return false;
        if (children != null ? !children.equals(that.children) : that.children != null) return false;
        if (companionship != null ? !companionship.equals(that.companionship) : that.companionship != null)
            return false;
        if (companionshipIndex != null ? !companionshipIndex.equals(that.companionshipIndex) : that.companionshipIndex != null)
            return false;
        if (drink != null ? !drink.equals(that.drink) : that.drink != null) return false;
        if (education != null ? !education.equals(that.education) : that.education != null) return false;
        if (educationIndex != null ? !educationIndex.equals(that.educationIndex) : that.educationIndex != null)
            return false;
        if (ethnicity != null ? !ethnicity.equals(that.ethnicity) : that.ethnicity != null) return false;
        if (height != null ? !height.equals(that.height) : that.height != null) return false;
        if (heightIndex != null ? !heightIndex.equals(that.heightIndex) : that.heightIndex != null)
            return false;
        if (hometown != null ? !hometown.equals(that.hometown) : that.hometown != null) return false;
        if (maritalStatus != null ? !maritalStatus.equals(that.maritalStatus) : that.maritalStatus != null)
            return false;
        if (preferredBodyType != null ? !preferredBodyType.equals(that.preferredBodyType) : that.preferredBodyType != null)
            return false;
        if (preferredEducation != null ? !preferredEducation.equals(that.preferredEducation) : that.preferredEducation != null)
            return false;
        if (preferredEducationIndex != null ? !preferredEducationIndex.equals(that.preferredEducationIndex) : that.preferredEducationIndex != null)
            return false;
        if (preferredEthnicity != null ? !preferredEthnicity.equals(that.preferredEthnicity) : that.preferredEthnicity != null)
            return false;
        // Enum constants are singletons, so reference comparison is enough, and it handles null on
        // either side.
        if (preferredGender != that.preferredGender) return false;
        // Double.equals compares bit patterns, so NaN matches NaN here while 0.0 and -0.0 differ,
        // unlike the == operator.
        if (preferredLocationRange != null ? !preferredLocationRange.equals(that.preferredLocationRange) : that.preferredLocationRange != null)
            return false;
        if (preferredMaxAge != null ? !preferredMaxAge.equals(that.preferredMaxAge) : that.preferredMaxAge != null)
            return false;
        if (preferredMaxHeight != null ? !preferredMaxHeight.equals(that.preferredMaxHeight) : that.preferredMaxHeight != null)
            return false;
        if (preferredMinAge != null ? !preferredMinAge.equals(that.preferredMinAge) : that.preferredMinAge != null)
            return false;
        if (preferredMinHeight != null ? !preferredMinHeight.equals(that.preferredMinHeight) : that.preferredMinHeight != null)
            return false;
        if (religion != null ? !religion.equals(that.religion) : that.religion != null) return false;
        if (smoke != null ? !smoke.equals(that.smoke) : that.smoke != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in the same twenty-five fields that equals compares,
        // so equal objects get equal hashes; a null field adds 0. For example, with a base hash of
        // 1 and only birthday set to a Long whose hash is 7, the first step gives 31*1+7 = 38.
        // Each later null step multiplies by 31, and int overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
        result = 31 * result + (bodyType != null ? bodyType.hashCode() : 0);
        result = 31 * result + (children != null ? children.hashCode() : 0);
        result = 31 * result + (companionship != null ? companionship.hashCode() : 0);
        result = 31 * result + (companionshipIndex != null ? companionshipIndex.hashCode() : 0);
        result = 31 * result + (drink != null ? drink.hashCode() : 0);
        result = 31 * result + (education != null ? education.hashCode() : 0);
        result = 31 * result + (educationIndex != null ? educationIndex.hashCode() : 0);
        result = 31 * result + (ethnicity != null ? ethnicity.hashCode() : 0);
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (heightIndex != null ? heightIndex.hashCode() : 0);
        result = 31 * result + (hometown != null ? hometown.hashCode() : 0);
        result = 31 * result + (maritalStatus != null ? maritalStatus.hashCode() : 0);
        result = 31 * result + (preferredBodyType != null ? preferredBodyType.hashCode() : 0);
        result = 31 * result + (preferredEducation != null ? preferredEducation.hashCode() : 0);
        result = 31 * result + (preferredEducationIndex != null ? preferredEducationIndex.hashCode() : 0);
        result = 31 * result + (preferredEthnicity != null ? preferredEthnicity.hashCode() : 0);
        // Enum.hashCode is identity-based, so this term, and the whole result, can differ between
        // JVM runs even for equal contents. It is consistent only within one process.
        result = 31 * result + (preferredGender != null ? preferredGender.hashCode() : 0);
        result = 31 * result + (preferredLocationRange != null ? preferredLocationRange.hashCode() : 0);
        result = 31 * result + (preferredMaxAge != null ? preferredMaxAge.hashCode() : 0);
        result = 31 * result + (preferredMaxHeight != null ? preferredMaxHeight.hashCode() : 0);
        result = 31 * result + (preferredMinAge != null ? preferredMinAge.hashCode() : 0);
        result = 31 * result + (preferredMinHeight != null ? preferredMinHeight.hashCode() : 0);
        result = 31 * result + (religion != null ? religion.hashCode() : 0);
        result = 31 * result + (smoke != null ? smoke.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Inserting at index 0 of an empty builder is the same as appending. The label text before
        // each field comes from the g helpers of ResponseWrapper and PFPortableData, used in turn.
        final StringBuilder sb = new StringBuilder().insert(0, ResponseWrapper.g(""));
        // StringBuilder prints a null field as the text null, so unset values stay visible in the
        // output.
        sb.append(preferredLocationRange);
        sb.append(PFPortableData.g("")).append(companionshipIndex);
        sb.append(ResponseWrapper.g("")).append(educationIndex);
        sb.append(PFPortableData.g("")).append(heightIndex);
        sb.append(ResponseWrapper.g("")).append(preferredEducationIndex);
        sb.append(PFPortableData.g("")).append(preferredMaxAge);
        sb.append(ResponseWrapper.g("")).append(preferredMaxHeight);
        sb.append(PFPortableData.g("")).append(preferredMinAge);
        sb.append(ResponseWrapper.g("")).append(preferredMinHeight);
        sb.append(PFPortableData.g("")).append(birthday);
        // Text fields get a closing single quote after the value; numeric, timestamp and enum
        // fields do not.
        sb.append(ResponseWrapper.g("")).append(bodyType).append('\'');
        sb.append(PFPortableData.g("")).append(children).append('\'');
        sb.append(ResponseWrapper.g("")).append(companionship).append('\'');
        sb.append(PFPortableData.g("")).append(drink).append('\'');
        sb.append(ResponseWrapper.g("")).append(education).append('\'');
        sb.append(PFPortableData.g("")).append(ethnicity).append('\'');
        sb.append(ResponseWrapper.g("")).append(height).append('\'');
        sb.append(PFPortableData.g("")).append(hometown).append('\'');
        sb.append(ResponseWrapper.g("")).append(maritalStatus).append('\'');
        sb.append(PFPortableData.g("")).append(preferredBodyType).append('\'');
        sb.append(ResponseWrapper.g("")).append(preferredEducation).append('\'');
        sb.append(PFPortableData.g("")).append(preferredEthnicity).append('\'');
        sb.append(ResponseWrapper.g("")).append(religion).append('\'');
        sb.append(PFPortableData.g("")).append(smoke).append('\'');
        sb.append(ResponseWrapper.g("")).append(preferredGender);
        // The base class's toString goes last, after all of this class's fields.
        sb.append(PFPortableData.g("")).append(super.toString());
        return sb.toString();
    }

    /**
     * Each getter passes the raw field through the inherited internalGet helper of the matching
     * type instead of returning it directly. What a null field yields is therefore decided by that
     * base-class helper, not here.
     */
    public Long getBirthday() {
        return internalGetLong(birthday);
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getBodyType() {
        return internalGetString(bodyType);
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getChildren() {
        return internalGetString(children);
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getCompanionship() {
        return internalGetString(companionship);
    }

    public void setCompanionship(String companionship) {
        this.companionship = companionship;
    }

    public Integer getCompanionshipIndex() {
        return internalGetInteger(companionshipIndex);
    }

    /**
     * Takes a primitive int, so this setter always stores a non-null value and cannot clear the
     * field. A null Integer passed by a caller fails with NullPointerException when it is unboxed.
     */
    public void setCompanionshipIndex(int companionshipIndex) {
        this.companionshipIndex = companionshipIndex;
    }

    public String getDrink() {
        return internalGetString(drink);
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getEducation() {
        return internalGetString(education);
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Integer getEducationIndex() {
        return internalGetInteger(educationIndex);
    }

    /**
     * Unlike setCompanionshipIndex, this setter accepts Integer, so passing null clears the field.
     */
    public void setEducationIndex(Integer educationIndex) {
        this.educationIndex = educationIndex;
    }

    public String getEthnicity() {
        return internalGetString(ethnicity);
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getHeight() {
        return internalGetString(height);
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public Integer getHeightIndex() {
        return internalGetInteger(heightIndex);
    }

    public void setHeightIndex(Integer heightIndex) {
        this.heightIndex = heightIndex;
    }

    public String getHometown() {
        return internalGetString(hometown);
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getMaritalStatus() {
        return internalGetString(maritalStatus);
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getPreferredBodyType() {
        return internalGetString(preferredBodyType);
    }

    public void setPreferredBodyType(String preferredBodyType) {
        this.preferredBodyType = preferredBodyType;
    }

    public String getPreferredEducation() {
        return internalGetString(preferredEducation);
    }

    public void setPreferredEducation(String preferredEducation) {
        this.preferredEducation = preferredEducation;
    }

    public Integer getPreferredEducationIndex() {
        return internalGetInteger(preferredEducationIndex);
    }

    public void setPreferredEducationIndex(Integer preferredEducationIndex) {
        this.preferredEducationIndex = preferredEducationIndex;
    }

    public String getPreferredEthnicity() {
        return internalGetString(preferredEthnicity);
    }

    public void setPreferredEthnicity(String preferredEthnicity) {
        this.preferredEthnicity = preferredEthnicity;
    }

    /**
     * Unlike the other getters, which pass only the field, this one also passes
     * AudienceGender.NULL to the helper.
     */
    public AudienceGender getPreferredGender() {
        return internalGetEnum(preferredGender, AudienceGender.NULL);
    }

    public void setPreferredGender(AudienceGender preferredGender) {
        this.preferredGender = preferredGender;
    }

    public Double getPreferredLocationRange() {
        return internalGetDouble(preferredLocationRange);
    }

    /**
     * The double parameter is autoboxed into the field, so this method can never set the range
     * back to null.
     */
    public void setPreferredLocationRange(double preferredLocationRange) {
        this.preferredLocationRange = preferredLocationRange;
    }

    public Integer getPreferredMaxAge() {
        return internalGetInteger(preferredMaxAge);
    }

    /**
     * Primitive int parameter: the stored age is never null after this call, and the value is not
     * checked against preferredMinAge.
     */
    public void setPreferredMaxAge(int preferredMaxAge) {
        this.preferredMaxAge = preferredMaxAge;
    }

    public Integer getPreferredMaxHeight() {
        return internalGetInteger(preferredMaxHeight);
    }

    /**
     * Accepts Integer, so null is allowed and clears the field, unlike the int-based age setters.
     */
    public void setPreferredMaxHeight(Integer preferredMaxHeight) {
        this.preferredMaxHeight = preferredMaxHeight;
    }

    public Integer getPreferredMinAge() {
        return internalGetInteger(preferredMinAge);
    }

    /**
     * Primitive int parameter, like setPreferredMaxAge, so the field cannot be reset to null
     * through this method.
     */
    public void setPreferredMinAge(int preferredMinAge) {
        this.preferredMinAge = preferredMinAge;
    }

    public Integer getPreferredMinHeight() {
        return internalGetInteger(preferredMinHeight);
    }

    public void setPreferredMinHeight(Integer preferredMinHeight) {
        this.preferredMinHeight = preferredMinHeight;
    }

    public String getReligion() {
        return internalGetString(religion);
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getSmoke() {
        return internalGetString(smoke);
    }

    /**
     * Plain assignment with no validation. Any string, including null or empty, is stored as
     * given, and that is what writeToParcel, equals and hashCode will see.
     */
    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }
}
