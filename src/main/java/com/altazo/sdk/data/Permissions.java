package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an account (or the public) may do with an object.
 */
public class Permissions extends AltazoDataObject implements Parcelable {

    private static final long serialVersionUID = 1L;

    protected Boolean read;
    protected Boolean write;
    protected Boolean delete;
    protected Boolean add;

    public Permissions() {
    }

    public Permissions(Boolean read, Boolean write, Boolean delete, Boolean add) {
        this.read = read;
        this.write = write;
        this.delete = delete;
        this.add = add;
    }

    protected Permissions(Parcel in) {
        read = (Boolean) in.readValue(Boolean.class.getClassLoader());
        write = (Boolean) in.readValue(Boolean.class.getClassLoader());
        delete = (Boolean) in.readValue(Boolean.class.getClassLoader());
        add = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public boolean canRead() {
        return read != null && read;
    }

    public boolean canWrite() {
        return write != null && write;
    }

    public boolean canDelete() {
        return delete != null && delete;
    }

    public boolean canAdd() {
        return add != null && add;
    }

    public Boolean getRead() { return read; }
    public void setRead(Boolean read) { this.read = read; }
    public Boolean getWrite() { return write; }
    public void setWrite(Boolean write) { this.write = write; }
    public Boolean getDelete() { return delete; }
    public void setDelete(Boolean delete) { this.delete = delete; }
    public Boolean getAdd() { return add; }
    public void setAdd(Boolean add) { this.add = add; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(read);
        dest.writeValue(write);
        dest.writeValue(delete);
        dest.writeValue(add);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Permissions)) return false;
        Permissions that = (Permissions) o;
        return java.util.Objects.equals(read, that.read) && java.util.Objects.equals(write, that.write)
                && java.util.Objects.equals(delete, that.delete) && java.util.Objects.equals(add, that.add);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(read, write, delete, add);
    }

    public static final Creator<Permissions> CREATOR = new Creator<Permissions>() {
        @Override
        public Permissions createFromParcel(Parcel in) {
            return new Permissions(in);
        }

        @Override
        public Permissions[] newArray(int size) {
            return new Permissions[size];
        }
    };
}
