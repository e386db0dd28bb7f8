/*
 * Holds one payment method record and moves it between processes and disk: card and billing
 * strings, points fields, a provider, a nested account object and two status flags. The copy
 * constructor, writeToParcel with its matching Parcel constructor, equals and hashCode each walk
 * the same nullable fields. Most getters pass a field through an inherited internalGet helper, but
 * the two status flags are read directly and turn null into false. The static getObject,
 * saveObject and deleteObject methods keep one instance per file with Java serialization and fall
 * back to TAG as the file name when none is given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.helpers.LogCat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable serves the static file helpers and Parcelable serves Parcel transfer; in both paths
 * the superclass state is handled first through the super calls.
 */
public class PaymentTypesResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Used as the log tag in getObject and as the default file name in all three static helpers,
     * so saving, loading and deleting with an empty name all reach the same file.
     */
    private static String TAG = "";

    /**
     * Must stay unchanged for getObject to read files written by saveObject; a mismatch makes
     * readObject throw InvalidClassException, which getObject catches, and it then returns null.
     */
    private static final long serialVersionUID = 5462337454373846471L;
    /**
     * Nested object that is written with writeParcelable and read with readParcelable, and is
     * compared and hashed by its own equals and hashCode.
     */
    protected AccountShortResponse account;
    /**
     * Boxed types let null stay apart from false or zero, since writeValue and readValue carry
     * null through a Parcel.
     */
    protected Boolean creditCardOnFile;
    // Whether this is the account's default payment method, and whether the provider validated it.
    protected Boolean isDefaultPaymentMethod;
    protected Boolean isValidated;
    @Since(1.0)
    protected Boolean pointsOnFile;
    protected Double pointsAmount;
    @Since(3.04)
    protected Long paymentMethodId;
    @Since(2.2)
    protected String address;
    @Since(2.2)
    protected String city;
    @Since(2.2)
    protected String creditCardExpirationMonth;
    @Since(2.2)
    protected String creditCardExpirationYear;
    protected String creditCardNumber;
    @Since(2.2)
    protected String firstName;
    @Since(2.2)
    protected String lastName;
    @Since(3.04)
    protected String phone;
    @Since(2.2)
    protected String postalCode;
    @Since(3.04)
    protected String provider;
    @Since(2.2)
    protected String state;

    /**
     * Leaves every field of this class null until a setter, the copy constructor or
     * deserialization fills it.
     */
    public PaymentTypesResponse() {
        super();
    }

    /**
     * @param copy response whose values are copied
     */
    public PaymentTypesResponse(PaymentTypesResponse copy) {
        // Copies references, so the account object is shared: a change made to it through either
        // instance shows in both.
        super(copy);

        this.account = copy.account;
        this.creditCardOnFile = copy.creditCardOnFile;
        this.isDefaultPaymentMethod = copy.isDefaultPaymentMethod;
        this.isValidated = copy.isValidated;
        this.pointsOnFile = copy.pointsOnFile;
        this.pointsAmount = copy.pointsAmount;
        this.paymentMethodId = copy.paymentMethodId;
        this.address = copy.address;
        this.city = copy.city;
        this.creditCardExpirationMonth = copy.creditCardExpirationMonth;
        this.creditCardExpirationYear = copy.creditCardExpirationYear;
        this.creditCardNumber = copy.creditCardNumber;
        this.firstName = copy.firstName;
        this.lastName = copy.lastName;
        this.phone = copy.phone;
        this.postalCode = copy.postalCode;
        this.provider = copy.provider;
        this.state = copy.state;
    }

    /**
     * @param dest parcel to read the values from
     */
    protected PaymentTypesResponse(Parcel dest) {
        // Reads must follow writeToParcel in exactly the same order, because a Parcel has no field
        // names; swapping two readString calls would, for example, put the city value into
        // address.
        super(dest);
        // Uses the class loader of AccountShortResponse so the nested object can be recreated; a
        // null written by writeParcelable reads back as null.
        this.account = dest.readParcelable(AccountShortResponse.class.getClassLoader());
        // readValue returns either a Boolean or null, which is why the cast keeps a missing flag
        // as null.
        this.creditCardOnFile = (Boolean) dest.readValue(Boolean.class.getClassLoader());
        this.isDefaultPaymentMethod = (Boolean) dest.readValue(Boolean.class.getClassLoader());
        this.isValidated = (Boolean) dest.readValue(Boolean.class.getClassLoader());
        this.pointsOnFile = (Boolean) dest.readValue(Boolean.class.getClassLoader());
        this.pointsAmount = (Double) dest.readValue(Double.class.getClassLoader());
        this.paymentMethodId = (Long) dest.readValue(Long.class.getClassLoader());
        // From here on the strings come back in writeToParcel order, and each may be null.
        this.address = dest.readString();
        this.city = dest.readString();
        this.creditCardExpirationMonth = dest.readString();
        this.creditCardExpirationYear = dest.readString();
        this.creditCardNumber = dest.readString();
        this.firstName = dest.readString();
        this.lastName = dest.readString();
        this.phone = dest.readString();
        this.postalCode = dest.readString();
        this.provider = dest.readString();
        this.state = dest.readString();
    }

    /**
     * @return int for content description.
     */
    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * @param dest     for the android parcelable
     * @param flagUnit for the android parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flagUnit) {
        // The superclass writes first, matching the super(dest) call that runs first in the Parcel
        // constructor.
        super.writeToParcel(dest, flagUnit);
        // Passes flag 0 to the nested object instead of forwarding flagUnit.
        dest.writeParcelable(this.account, 0);
        // writeValue tags each value with its type, so a null Boolean, Double or Long reads back
        // as null.
        dest.writeValue(this.creditCardOnFile);
        dest.writeValue(this.isDefaultPaymentMethod);
        dest.writeValue(this.isValidated);
        dest.writeValue(this.pointsOnFile);
        dest.writeValue(this.pointsAmount);
        dest.writeValue(this.paymentMethodId);
        // This run of strings must match the readString run in the Parcel constructor one for one.
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.creditCardExpirationMonth);
        dest.writeString(this.creditCardExpirationYear);
        dest.writeString(this.creditCardNumber);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.phone);
        dest.writeString(this.postalCode);
        dest.writeString(this.provider);
        dest.writeString(this.state);
    }

    /**
     * @param o object to test against.
     * @return true: is equal / false: is not equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself.
        if (this == o) return true;
        // instanceof also admits subclasses, and the base fields are compared by super.equals on
        // the next line.
        if (!(o instanceof PaymentTypesResponse)) return false;
        if (!super.equals(o)) return false;

        // Sixteen fields are compared below; isDefaultPaymentMethod and isValidated are not among
        // them, so those two flags do not affect the result.
        PaymentTypesResponse that = (PaymentTypesResponse) o;

        // Each check is null-safe: two nulls count as equal, while a null and a non-null value do
        // not.
        if (account != null ? !account.equals(that.account) : that.account != null) return false;
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (creditCardExpirationMonth != null ? !creditCardExpirationMonth.equals(that.creditCardExpirationMonth) : that.creditCardExpirationMonth != null)
            return false;
        if (creditCardExpirationYear != null ? !creditCardExpirationYear.equals(that.creditCardExpirationYear) : that.creditCardExpirationYear != null)
            return false;
        if (creditCardNumber != null ? !creditCardNumber.equals(that.creditCardNumber) : that.creditCardNumber != null)
            return false;
        if (creditCardOnFile != null ? !creditCardOnFile.equals(that.creditCardOnFile) : that.creditCardOnFile != null)
            return false;
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)
            return false;
        if (paymentMethodId != null ? !paymentMethodId.equals(that.paymentMethodId) : that.paymentMethodId != null)
            return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        if (pointsAmount != null ? !pointsAmount.equals(that.pointsAmount) : that.pointsAmount != null)
            return false;
        if (pointsOnFile != null ? !pointsOnFile.equals(that.pointsOnFile) : that.pointsOnFile != null)
            return false;
        if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
            return false;
        if (provider != null ? !provider.equals(that.provider) : that.provider != null)
            return false;
        // The last field's comparison becomes the result directly, so all earlier fields had to
        // match to reach it.
        return state != null ? state.equals(that.state) : that.state == null;

    }

    /**
     * @return the object in string format.
     */
    @Override
    public String toString() {
        // Joins the fields in this order, each after a string returned by a decode call of
        // DataReader or PortableDataWriter, and ends with super.toString(); string concatenation
        // prints a null field as null.
        return DataReader.decode("") + account +
                PortableDataWriter.decode("") + creditCardOnFile +
                DataReader.decode("") + pointsOnFile +
                PortableDataWriter.decode("") + pointsAmount +
                DataReader.decode("") + paymentMethodId +
                PortableDataWriter.decode("") + address + '\'' +
                DataReader.decode("") + city + '\'' +
                PortableDataWriter.decode("") + creditCardExpirationMonth + '\'' +
                DataReader.decode("") + creditCardExpirationYear + '\'' +
                PortableDataWriter.decode("") + creditCardNumber + '\'' +
                DataReader.decode("") + firstName + '\'' +
                PortableDataWriter.decode("") + lastName + '\'' +
                DataReader.decode("") + phone + '\'' +
                PortableDataWriter.decode("") + postalCode + '\'' +
                DataReader.decode("") + provider + '\'' +
                PortableDataWriter.decode("") + state + '\'' +
                DataReader.decode("") + super.toString();
    }

    /**
     * @return hash code in integer format.
     */
    @Override
    public int hashCode() {
        // Folds the same sixteen fields that equals compares, so equal objects get equal hashes;
        // for example, a super hash of 1 and an account hash of 2 give 31 * 1 + 2 = 33 after the
        // first step.
        int result = super.hashCode();
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (creditCardExpirationMonth != null ? creditCardExpirationMonth.hashCode() : 0);
        result = 31 * result + (creditCardExpirationYear != null ? creditCardExpirationYear.hashCode() : 0);
        result = 31 * result + (creditCardNumber != null ? creditCardNumber.hashCode() : 0);
        result = 31 * result + (creditCardOnFile != null ? creditCardOnFile.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (paymentMethodId != null ? paymentMethodId.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (pointsAmount != null ? pointsAmount.hashCode() : 0);
        result = 31 * result + (pointsOnFile != null ? pointsOnFile.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (provider != null ? provider.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        return result;
    }

    /**
     * @return account as <code>AccountShortResponse</code>
     */
    public AccountShortResponse getAccount() {
        // Goes through internalGetCustomObj with the class token rather than returning the field
        // directly.
        return internalGetCustomObj(this.account, AccountShortResponse.class);
    }

    /**
     * @param account value as <code>AccountShortResponse</code> for type <code>AccountShortResponse</code>
     */
    public void setAccount(AccountShortResponse account) {
        this.account = account;
    }

    /**
     * @return address as <code>String</code>
     */
    public String getAddress() {
        // Every String getter in this class passes its field through internalGetString, and its
        // setter stores the argument as given without any check.
        return internalGetString(this.address);
    }

    /**
     * @param address value as <code>String</code> for type <code>String</code>
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return city as <code>String</code>
     */
    public String getCity() {
        return internalGetString(this.city);
    }

    /**
     * @param city value as <code>String</code> for type <code>String</code>
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return creditCardExpirationMonth as <code>String</code>
     */
    public String getCreditCardExpirationMonth() {
        return internalGetString(this.creditCardExpirationMonth);
    }

    /**
     * @param creditCardExpirationMonth value as <code>String</code> for type <code>String</code>
     */
    public void setCreditCardExpirationMonth(String creditCardExpirationMonth) {
        this.creditCardExpirationMonth = creditCardExpirationMonth;
    }

    /**
     * @return creditCardExpirationYear as <code>String</code>
     */
    public String getCreditCardExpirationYear() {
        return internalGetString(this.creditCardExpirationYear);
    }

    /**
     * @param creditCardExpirationYear value as <code>String</code> for type <code>String</code>
     */
    public void setCreditCardExpirationYear(String creditCardExpirationYear) {
        this.creditCardExpirationYear = creditCardExpirationYear;
    }

    /**
     * @return creditCardNumber as <code>String</code>
     */
    public String getCreditCardNumber() {
        return internalGetString(this.creditCardNumber);
    }

    /**
     * @param creditCardNumber value as <code>String</code> for type <code>String</code>
     */
    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    /**
     * @return firstName as <code>String</code>
     */
    public String getFirstName() {
        return internalGetString(this.firstName);
    }

    /**
     * @param firstName value as <code>String</code> for type <code>String</code>
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return lastName as <code>String</code>
     */
    public String getLastName() {
        return internalGetString(this.lastName);
    }

    /**
     * @param lastName value as <code>String</code> for type <code>String</code>
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return paymentMethodId as <code>Long</code>
     */
    public Long getPaymentMethodId() {
        // The id goes through internalGetId rather than being returned raw.
        return internalGetId(this.paymentMethodId);
    }

    /**
     * @param paymentMethodId value as <code>Long</code> for type <code>Long</code>
     */
    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    /**
     * @return phone as <code>String</code>
     */
    public String getPhone() {
        return internalGetString(this.phone);
    }

    /**
     * @param phone value as <code>String</code> for type <code>String</code>
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return pointsAmount as <code>Double</code>
     */
    public Double getPointsAmount() {
        // The amount goes through internalGetDouble.
        return internalGetDouble(this.pointsAmount);
    }

    /**
     * @param pointsAmount value as <code>Double</code> for type <code>Double</code>
     */
    public void setPointsAmount(Double pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    /**
     * @return postalCode as <code>String</code>
     */
    public String getPostalCode() {
        return internalGetString(this.postalCode);
    }

    /**
     * @param postalCode value as <code>String</code> for type <code>String</code>
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * @return provider as <code>String</code>
     */
    public String getProvider() {
        return internalGetString(this.provider);
    }

    /**
     * @param provider value as <code>String</code> for type <code>String</code>
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * @return state as <code>String</code>
     */
    public String getState() {
        return internalGetString(this.state);
    }

    /**
     * @param state value as <code>String</code> for type <code>String</code>
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return creditCardOnFile as <code>Boolean</code>
     */
    public Boolean isCreditCardOnFile() {
        // Both on-file flags use internalGetBoolean, unlike the two status flags at the end of the
        // class, which map null to false themselves.
        return internalGetBoolean(this.creditCardOnFile);
    }

    /**
     * @return pointsOnFile as <code>Boolean</code>
     */
    public Boolean isPointsOnFile() {
        return internalGetBoolean(this.pointsOnFile);
    }

    /**
     * @param creditCardOnFile value as <code>Boolean</code> for type <code>Boolean</code>
     */
    public void setCreditCardOnFile(Boolean creditCardOnFile) {
        this.creditCardOnFile = creditCardOnFile;
    }

    /**
     * @param pointsOnFile value as <code>Boolean</code> for type <code>Boolean</code>
     */
    public void setPointsOnFile(Boolean pointsOnFile) {
        this.pointsOnFile = pointsOnFile;
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it rebuilds the
     * object from a Parcel.
     */
    public static final Creator<PaymentTypesResponse> CREATOR = new Creator<PaymentTypesResponse>() {
        @Override
        public PaymentTypesResponse createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which reads the fields back in
            // writeToParcel order.
            return new PaymentTypesResponse(in);
        }

        @Override
        public PaymentTypesResponse[] newArray(int size) {
            // The new array holds only nulls; Android fills it with instances.
            return new PaymentTypesResponse[size];
        }
    };

    /**
     * @param source   directory as <code>File</code>
     * @param fileName <code>String</code>
     * @return the stored response, or null if it can't be read
     */
    public static PaymentTypesResponse getObject(File source, String fileName) {
        // Stays null unless readObject completes, so any failure shows up to the caller as null.
        PaymentTypesResponse response = null;

        // TextUtils.isEmpty is true for both null and an empty string, and either case uses TAG as
        // the name.
        if (TextUtils.isEmpty(fileName)) fileName = TAG;

        // The file name is resolved inside the source directory.
        File saveLocation = new File(source, fileName);
        FileInputStream fis = null;
        ObjectInputStream is = null;
        try {
            fis = new FileInputStream(saveLocation);
            is = new ObjectInputStream(fis);
            // If the file holds some other class, the cast throws ClassCastException, which the
            // catch below handles and the method returns null.
            response = (PaymentTypesResponse) is.readObject();
        } catch (Exception e) {
            // The error is swallowed: it is logged only when logging is enabled and the message is
            // not empty, and is never rethrown.
            String val = e.getMessage();
            if (Altazo.getInstance().isLogEnabled() && !TextUtils.isEmpty(val)) LogCat.d(TAG, val, e);
        } finally {
            // Runs on both success and failure, and any error raised while closing is ignored.
            try {
                if (fis != null) fis.close();
                if (is != null) is.close();
            } catch (Exception e) {
            }
        }
        return response;
    }

    /**
     * @param obj      serializable
     * @param fileName <code>String</code>
     * @param toDir    <code>File</code>
     * @return true if the object was written
     */
    public static boolean saveObject(PaymentTypesResponse obj, File toDir, String fileName) {
        // Becomes true only after writeObject returns without throwing.
        boolean isSuccess = false;

        // Creates missing parent directories, returning false without writing if mkdirs fails.
        if (!toDir.exists()) if (!toDir.mkdirs()) return isSuccess;
        if (TextUtils.isEmpty(fileName)) fileName = TAG;

        // FileOutputStream replaces any existing file of this name.
        File saveLocation = new File(toDir, fileName);
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(saveLocation);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            // Serializes the whole object graph including account; if any reachable object is not
            // Serializable, writeObject throws NotSerializableException, which lands in the catch
            // and the method returns false.
            objectOutputStream.writeObject(obj);
            isSuccess = true;
        } catch (Exception e) {
            // drop the partly written file
            try {
                // Streams are closed before delete so the partial file is released first;
                // isSuccess stays false on this path.
                if (objectOutputStream != null) objectOutputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
                saveLocation.delete();
            } catch (Exception ex) {
            }

        } finally {
            try {
                // Runs on both paths, so after the catch block these close calls repeat, with any
                // error ignored.
                if (objectOutputStream != null) objectOutputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (Exception e) {
            }
        }
        return isSuccess;
    }

    /**
     * @param rootDir  <code>File</code>
     * @param fileName <code>String</code>
     * @return true if the file was deleted or the directory can't be listed
     */
    public static boolean deleteObject(File rootDir, String fileName) {
        // A missing directory skips the scan and the method returns false.
        if (rootDir.exists()) {
            File[] foundFiles = rootDir.listFiles();
            // listFiles returns null when rootDir is not a directory or cannot be read, and that
            // case counts as success.
            if (foundFiles == null) return true;

            int cnt = foundFiles.length;
            // Walks the entries from last to first; with three entries the indexes are 2, 1 and 0.
            while (--cnt >= 0) {

                // Replaces an empty name with TAG, which only changes anything on the first pass.
                if (TextUtils.isEmpty(fileName)) fileName = TAG;
                // Only a regular file with exactly this name counts, and the first successful
                // delete returns true; a failed delete lets the scan continue.
                if (foundFiles[cnt].isFile() && foundFiles[cnt].getName().equals(fileName) && foundFiles[cnt].delete())
                    return true;
            }
        }
        // Reached when the directory is missing, or when no matching file was deleted.
        return false;
    }

    public Boolean getIsDefaultPaymentMethod() {
        // Null reads as false, so a response without the flag gives false rather than null.
        return isDefaultPaymentMethod != null && isDefaultPaymentMethod;
    }

    public Boolean getIsValidated() {
        // Same null-to-false rule: null or false gives false, and only a stored true gives true.
        return isValidated != null && isValidated;
    }
}
