package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

public class PermissionResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 228112034587425664L;
    protected Boolean add;
    protected Boolean delete;
    protected Boolean read;
    protected Boolean write;

    public PermissionResponse() {
        super();
    }

    /**
     * @param copy response whose values are copied
     */
    public PermissionResponse(PermissionResponse copy) {
        super(copy);

        this.add = copy.add;
        this.delete = copy.delete;
        this.read = copy.read;
        this.write = copy.write;
    }

    /**
     * @param dest parcel to read the values from
     */
    protected PermissionResponse(Parcel dest) {
        super(dest);
        this.add = (Boolean) dest.readValue(Boolean.class.getClassLoader());
        this.delete = (Boolean) dest.readValue(Boolean.class.getClassLoader());
        this.read = (Boolean) dest.readValue(Boolean.class.getClassLoader());
        this.write = (Boolean) dest.readValue(Boolean.class.getClassLoader());
    }

    /**
     * @return add as <code>Boolean</code>
     */
    public Boolean canAdd() {
        return internalGetBoolean(this.add);
    }

    /**
     * @return delete as <code>Boolean</code>
     */
    public Boolean canDelete() {
        return internalGetBoolean(this.delete);
    }

    /**
     * @return read as <code>Boolean</code>
     */
    public Boolean canRead() {
        return internalGetBoolean(this.read);
    }

    /**
     * @return write as <code>Boolean</code>
     */
    public Boolean canWrite() {
        return internalGetBoolean(this.write);
    }

    /**
     * @param add value as <code>Boolean</code> for type <code>Boolean</code>
     */
    public void setAdd(Boolean add) {
        this.add = add;
    }

    /**
     * @param delete value as <code>Boolean</code> for type <code>Boolean</code>
     */
    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    /**
     * @param read value as <code>Boolean</code> for type <code>Boolean</code>
     */
    public void setRead(Boolean read) {
        this.read = read;
    }

    /**
     * @param write value as <code>Boolean</code> for type <code>Boolean</code>
     */
    public void setWrite(Boolean write) {
        this.write = write;
    }

    /**
     * @return int for content description.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @param dest     for the android parcelable
     * @param flagUnit for the android parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flagUnit) {
        super.writeToParcel(dest, flagUnit);
        dest.writeValue(this.add);
        dest.writeValue(this.delete);
        dest.writeValue(this.read);
        dest.writeValue(this.write);
    }

    /**
     * @param o object to test against.
     * @return true: is equal / false: is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PermissionResponse)) return false;
        if (!super.equals(o)) return false;

        PermissionResponse that = (PermissionResponse) o;

        if (add != null ? !add.equals(that.add) : that.add != null) return false;
        if (delete != null ? !delete.equals(that.delete) : that.delete != null) return false;
        if (read != null ? !read.equals(that.read) : that.read != null) return false;
        return write != null ? write.equals(that.write) : that.write == null;

    }

    /**
     * @return the object in string format.
     */
    @Override
    public String toString() {
        return Unsigned.decode("") + add +
                DistanceComparator.decode("") + delete +
                Unsigned.decode("") + read +
                DistanceComparator.decode("") + write +
                Unsigned.decode("") + super.toString();
    }

    /**
     * @return hash code in integer format.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (add != null ? add.hashCode() : 0);
        result = 31 * result + (delete != null ? delete.hashCode() : 0);
        result = 31 * result + (read != null ? read.hashCode() : 0);
        result = 31 * result + (write != null ? write.hashCode() : 0);
        return result;
    }

    public static final Creator<PermissionResponse> CREATOR = new Creator<PermissionResponse>() {
        @Override
        public PermissionResponse createFromParcel(Parcel in) {
            return new PermissionResponse(in);
        }

        @Override
        public PermissionResponse[] newArray(int size) {
            return new PermissionResponse[size];
        }
    };
}
