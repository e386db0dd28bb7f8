/*
 * Extends BiometricImage with a position, a type string and a format string for a payment
 * biometric capture, and moves them through Parcel after the parent's data. The type field starts
 * as "FINGERPRINT_LIVE_SCAN" and format as an empty string. The getters pass those same literals
 * to internalGetString alongside the stored value. Position overrides the parent's accessors and
 * is kept in this class's field, with UNKNOWN given to internalGetEnum.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.enums.BiometricPosition;

public class PaymentBiometricImage extends BiometricImage {

    private static final long serialVersionUID = 9122811954760713906L;
    public static final Parcelable.Creator<PaymentBiometricImage> CREATOR = new Parcelable.Creator<PaymentBiometricImage>() {
        @Override
        public PaymentBiometricImage createFromParcel(Parcel source) {
            return new PaymentBiometricImage(source);
        }

        @Override
        public PaymentBiometricImage[] newArray(int size) {
            return new PaymentBiometricImage[size];
        }
    };

    /**
     * These initializers hold for a freshly built object; the Parcel and copy constructors
     * overwrite them with the source's values, which may be null.
     */
    private String type = "FINGERPRINT_LIVE_SCAN";
    private String format = "";
    private BiometricPosition position;

    public PaymentBiometricImage() {
    }

    /**
     * After super(in), reads position, then type, then format, the same order writeToParcel uses;
     * a position of -1 means null, and any other value indexes BiometricPosition.values().
     */
    protected PaymentBiometricImage(Parcel in) {
        super(in);
        int tmpPosition = in.readInt();
        this.position = tmpPosition == -1 ? null : BiometricPosition.values()[tmpPosition];
        this.type = in.readString();
        this.format = in.readString();
    }

    public PaymentBiometricImage(PaymentBiometricImage other) {
        // The parent copies its own fields, and the three fields of this class are then copied by
        // reference.
        super(other);
        this.position = other.position;
        this.type = other.type;
        this.format = other.format;
    }

    @Override
    public BiometricPosition getPosition() {
        // Reads this class's position field and hands it to internalGetEnum together with UNKNOWN.
        return internalGetEnum(position, BiometricPosition.UNKNOWN);
    }

    @Override
    public void setPosition(BiometricPosition position) {
        this.position = position;
    }

    public String getType() {
        return internalGetString(type, "FINGERPRINT_LIVE_SCAN");
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return internalGetString(format, "");
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentBiometricImage)) return false;

        PaymentBiometricImage that = (PaymentBiometricImage) o;

        // Compares position by reference, then type and format with null handled, where two nulls
        // match.
        if (position != that.position) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return !(format != null ? !format.equals(that.format) : that.format != null);

    }

    @Override
    public int hashCode() {
        // Starts from position's hash, or 0 if null, and folds in type and format with the factor
        // 31, covering the same fields as equals.
        int result = position != null ? position.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (format != null ? format.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Inserts a leading label into an empty builder, then appends position, type and format
        // between g-helper labels, quoting the two strings, and ends with the parent's toString.
        return new StringBuilder()
                .insert(0,
                DataReader.g(""))
                .append(position).append(PFMessageOutputStream.g("")).append(type).append('\'')
                .append(DataReader.g("")).append(format).append('\'')
                .append(PFMessageOutputStream.g("")).append(super.toString()).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parent data goes first, then position as its ordinal or -1, then the two strings, in the
        // order the Parcel constructor reads them.
        dest.writeInt(this.position == null ? -1 : this.position.ordinal());
        dest.writeString(this.type);
        dest.writeString(this.format);
    }
}
