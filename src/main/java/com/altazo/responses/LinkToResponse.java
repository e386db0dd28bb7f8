package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Written from its callers.
 * The "linkto" object of an achievement tier's metadata.
 */
public class LinkToResponse implements Parcelable {
    protected String title;
    protected String value;

    public LinkToResponse() {
    }

    protected LinkToResponse(Parcel in) {
        title = (String) in.readValue(String.class.getClassLoader());
        value = (String) in.readValue(String.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LinkToResponse that = (LinkToResponse) o;
        return Objects.equals(title, that.title) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, value);
    }

    @Override
    public String toString() {
        return "LinkToResponse{" + "title=" + title + ", " + "value=" + value + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(value);
    }

    public static final Creator<LinkToResponse> CREATOR = new Creator<LinkToResponse>() {
        @Override
        public LinkToResponse createFromParcel(Parcel source) {
            return new LinkToResponse(source);
        }

        @Override
        public LinkToResponse[] newArray(int size) {
            return new LinkToResponse[size];
        }
    };
}
