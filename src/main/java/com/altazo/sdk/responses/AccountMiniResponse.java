/*
 * Holds a compact account record: an id, a type string, display texts, a username, a verified flag
 * and a personal audience id and name. The record can move between Android components as a Parcel,
 * be Java-serialized, and be stored to or removed from a file through static helpers. Each getter
 * hands its field to an inherited internal accessor, so callers see what that accessor yields
 * rather than the raw field. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order after the parent's. equals and hashCode cover the same eight fields plus the
 * parent's state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.AccountType;
import com.altazo.utils.CancelableCallable;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public class AccountMiniResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    /**
     * Fixed stream version id, so Java-serialized instances written earlier can still be read as
     * long as the field set stays compatible.
     */
    private static final long serialVersionUID = 402162053447806753L;

    /**
     * Android looks up this exact public static field by name to rebuild instances from a Parcel;
     * createFromParcel goes through the protected Parcel constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<AccountMiniResponse> CREATOR = new Parcelable.Creator< AccountMiniResponse >()	{

        public AccountMiniResponse createFromParcel(Parcel in) 	{ return new AccountMiniResponse(in); }

        public AccountMiniResponse[] newArray(int size) { return new AccountMiniResponse[size]; }

    };

    /**
     * Boxed so an absent id stays null through parceling, equals and hashCode; getAccountId hands
     * it to internalGetId instead of returning it directly.
     */
    protected Long accountId;

    // Field has been added in: 1.6
    @Since(1.6)
    protected String accountType;

    protected String display;

    protected String locationDisplay;

    protected String username;

    // Field has been added in: 3.16
    @Since(3.16)
    protected Boolean verifiedUser;

    // Field has been added in: 3.16
    @Since(3.16)
    protected Long personalAudienceId;

    // Field has been added in: 3.16
    @Since(3.16)
    protected String personalAudienceName;


    public AccountMiniResponse(){
    super();
    }

    /**
     * Copies the parent part first, then each field; every field is a Long, String or Boolean,
     * which are immutable, so sharing the references still leaves the two objects independent.
     */
    public AccountMiniResponse(AccountMiniResponse copy){
        super(copy);
        this.accountId = copy.accountId;
        this.accountType = copy.accountType;
        this.display = copy.display;
        this.locationDisplay = copy.locationDisplay;
        this.username = copy.username;
        this.verifiedUser = copy.verifiedUser;
        this.personalAudienceId = copy.personalAudienceId;
        this.personalAudienceName = copy.personalAudienceName;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, parent part first. A new field
     * must be added at the same position in both methods, or every later value is read into the
     * wrong field.
     */
    protected AccountMiniResponse(Parcel in){
        super(in);
        // readValue pairs with writeValue for boxed fields, so a null written by the sender comes
        // back as null rather than 0 or false.
        this.accountId = (Long) in.readValue(Long.class.getClassLoader());
        this.accountType = in.readString();
        this.display = in.readString();
        this.locationDisplay = in.readString();
        this.username = in.readString();
        this.verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.personalAudienceId = (Long) in.readValue(Long.class.getClassLoader());
        this.personalAudienceName = in.readString();

    }

    /**
     * 0 signals that the Parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.accountId);
        dest.writeString(this.accountType);
        dest.writeString(this.display);
        dest.writeString(this.locationDisplay);
        dest.writeString(this.username);
        dest.writeValue(this.verifiedUser);
        dest.writeValue(this.personalAudienceId);
        dest.writeString(this.personalAudienceName);
    }

    /**
     * Requires the exact same runtime class, so an instance never equals a subclass instance even
     * with identical fields. The parent state is compared before the eight local fields, and for
     * each field null counts as equal only to null.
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
        AccountMiniResponse that = (AccountMiniResponse) object;
        if	(accountId != null ? !accountId.equals(that.accountId) : that.accountId != null)	{
            return false;
        }
        if	(accountType != null ? !accountType.equals(that.accountType) : that.accountType != null)	{
            return false;
        }
        if	(display != null ? !display.equals(that.display) : that.display != null)	{
            return false;
        }
        if	(locationDisplay != null ? !locationDisplay.equals(that.locationDisplay) : that.locationDisplay != null)	{
            return false;
        }
        if	(username != null ? !username.equals(that.username) : that.username != null)	{
            return false;
        }
        if	(verifiedUser != null ? !verifiedUser.equals(that.verifiedUser) : that.verifiedUser != null)	{
            return false;
        }
        if	(personalAudienceId != null ? !personalAudienceId.equals(that.personalAudienceId) : that.personalAudienceId != null)	{
            return false;
        }
        return personalAudienceName != null ? personalAudienceName.equals(that.personalAudienceName) : that.personalAudienceName == null;

    }

    @Override
    public String toString() {
        // Builds debug text with the local fields in declaration order, putting an apostrophe
        // after each string-valued field, and ends with the parent's toString output.
        StringBuilder sb = new StringBuilder();
        sb.append(CancelableCallable.decodeString(""));
        sb.append(accountId);
        sb.append(ParamBuilder.decodeString(""));
        sb.append(accountType);
        sb.append('\'');
        sb.append(CancelableCallable.decodeString(""));
        sb.append(display);
        sb.append('\'');
        sb.append(ParamBuilder.decodeString(""));
        sb.append(locationDisplay);
        sb.append('\'');
        sb.append(CancelableCallable.decodeString(""));
        sb.append(username);
        sb.append('\'');
        sb.append(ParamBuilder.decodeString(""));
        sb.append(verifiedUser);
        sb.append(CancelableCallable.decodeString(""));
        sb.append(personalAudienceId);
        sb.append(ParamBuilder.decodeString(""));
        sb.append(personalAudienceName);
        sb.append('\'');
        sb.append(CancelableCallable.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Thin typed wrappers over inherited generic storage helpers; the class token tells those
     * helpers which type to read, write or delete for the given file and name.
     */
    public static AccountMiniResponse getObject(File outFile, String paramFileName){
    return getObject(outFile, paramFileName, AccountMiniResponse.class);
    }

    public static boolean saveObject(AccountMiniResponse obj, File outFile, String paramFileName){
    return saveObject(obj, outFile, paramFileName, AccountMiniResponse.class);
    }

    public static boolean deleteObject(File outFile, String paramFileName){
    return deleteObject(outFile, paramFileName, AccountMiniResponse.class);
    }

    /**
     * Wraps the field in an AtomicReference and returns whatever the inherited internalGetId
     * yields for it.
     */
    public Long getAccountId(){
        AtomicReference<Long> reference = new AtomicReference<>(accountId);
        return internalGetId(reference);
    }

    public void setAccountId(Long paramAccountId){
        accountId = paramAccountId;
    }

    /**
     * Converts the raw type string with AccountType.valueOfOrNull, then passes the result to
     * internalGetEnum with AccountType.NULL as the fallback argument. Because the string comes
     * from getAccountTypeString, that getter's default is applied first.
     */
    public AccountType getAccountType(){
        AccountType type = AccountType.valueOfOrNull(getAccountTypeString());

        return internalGetEnum(type, AccountType.NULL);
    }

    /**
     * Takes a raw string, not an AccountType, so a value the enum does not know is kept as
     * received and still reaches parceling, equals and hashCode.
     */
    public void setAccountType(String paramAccountType){
        accountType = paramAccountType;
    }

    /**
     * Passes the text of AccountType.NULL as the default for internalGetString, so the string
     * getter and the enum getter share the same fallback.
     */
    public String getAccountTypeString(){
        AtomicReference<String> reference = new AtomicReference<>(accountType);
        return internalGetString(reference, AccountType.NULL.toString());
    }

    public String getDisplay(){
        AtomicReference<String> reference = new AtomicReference<>(display);
        return internalGetString(reference);
    }

    public void setDisplay(String paramDisplay){
        display = paramDisplay;
    }

    public String getLocationDisplay(){
    AtomicReference<String> reference = new AtomicReference<>(locationDisplay);
    return internalGetString(reference);
    }

    public void setLocationDisplay(String paramLocationDisplay){
        locationDisplay = paramLocationDisplay;
    }

    public Long getPersonalAudienceId(){
        AtomicReference<Long> reference = new AtomicReference<>(personalAudienceId);
        return internalGetId(reference);
    }

    public void setPersonalAudienceId(Long paramPersonalAudienceId){
        personalAudienceId = paramPersonalAudienceId;
    }

    public String getPersonalAudienceName(){
        AtomicReference<String> reference = new AtomicReference<>(personalAudienceName);
        return internalGetString(reference);
    }

    public void setPersonalAudienceName(String paramPersonalAudienceName){
        personalAudienceName = paramPersonalAudienceName;
    }

    public String getUsername(){
        AtomicReference<String> reference = new AtomicReference<>(username);
        return internalGetString(reference);
    }

    public void setUsername(String paramUsername){
        username = paramUsername;
    }

    public Boolean getVerifiedUser(){
        AtomicReference<Boolean> reference = new AtomicReference<>(verifiedUser);
        return internalGetBoolean(reference);
    }

    public void setVerifiedUser(Boolean paramVerifiedUser){
        verifiedUser = paramVerifiedUser;
    }

    /**
     * Mixes the parent hash with the same eight fields that equals compares, in the same order,
     * using the usual multiply-by-31 step. A null field contributes 0, which keeps the hash
     * consistent with the null handling in equals.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (accountType != null ? accountType.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (locationDisplay != null ? locationDisplay.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (verifiedUser != null ? verifiedUser.hashCode() : 0);
        result = 31 * result + (personalAudienceId != null ? personalAudienceId.hashCode() : 0);
        result = 31 * result + (personalAudienceName != null ? personalAudienceName.hashCode() : 0);
        return result;
    }

}
