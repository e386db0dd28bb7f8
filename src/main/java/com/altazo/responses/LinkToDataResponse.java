package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Written from its callers.
 * The "linkto_data" object of an achievement tier's metadata.
 */
public class LinkToDataResponse implements Parcelable {
    protected String title;
    protected Long value;
    protected String help_text;

    public LinkToDataResponse() {
    }

    protected LinkToDataResponse(Parcel in) {
        title = (String) in.readValue(String.class.getClassLoader());
        value = (Long) in.readValue(Long.class.getClassLoader());
        help_text = (String) in.readValue(String.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public String getHelp_text() {
        return help_text;
    }

    public void setHelp_text(String help_text) {
        this.help_text = help_text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LinkToDataResponse that = (LinkToDataResponse) o;
        return Objects.equals(title, that.title) && Objects.equals(value, that.value) && Objects.equals(help_text, that.help_text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, value, help_text);
    }

    @Override
    public String toString() {
        return "LinkToDataResponse{" + "title=" + title + ", " + "value=" + value + ", " + "help_text=" + help_text + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(value);
        dest.writeValue(help_text);
    }

    public static final Creator<LinkToDataResponse> CREATOR = new Creator<LinkToDataResponse>() {
        @Override
        public LinkToDataResponse createFromParcel(Parcel source) {
            return new LinkToDataResponse(source);
        }

        @Override
        public LinkToDataResponse[] newArray(int size) {
            return new LinkToDataResponse[size];
        }
    };
}
