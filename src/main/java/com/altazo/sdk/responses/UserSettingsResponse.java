/*
 * Holds a user's privacy and suggestion settings as nullable wrapper fields on top of
 * AltazoResponse, and moves them through Gson deserialization (with @Since version gating on the
 * newer fields), Android Parcel transfer and Java serialization. The Parcel constructor and
 * writeToParcel must stay in lockstep: each handles the superclass part first, then the fields in
 * the same fixed order. Getters are synchronized and lazily replace a null field with a default
 * that is then kept. Because of that, reading a setting can change what equals, hashCode, toString
 * and a later parcel see.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.enums.Visibility;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;

public class UserSettingsResponse
        extends AltazoResponse
        implements Serializable, Parcelable {

    /**
     * Fixed value, so Java serialization compatibility rests on this number rather than on a hash
     * computed from the class shape.
     */
    private static final long serialVersionUID = 1043995520179019887L;

    @Since(3.03)
    protected Visibility favoriteVisibility;

    protected Boolean publicShowFriendInfo;

    protected Boolean publicShowGameInfo;

    protected Boolean publicShowProfileInfo;

    protected Boolean showAsZipcode;

    protected Boolean showExactLocation;

    protected Boolean showOthersExactLocation;

    /**
     * The three suggestion fields are gated at 3.02 in the same way, so a lower configured Gson
     * version leaves them null.
     */
    @Since(3.02)
    protected Integer suggestionCount;

    @Since(3.02)
    protected String suggestionMethod;

    @Since(3.02)
    protected Integer suggestionTimeFrame;

    public UserSettingsResponse() {
    }

    /**
     * Copies each field by reference; Boolean, Integer, String and enum values are immutable, so a
     * setter called on the copy never affects the source.
     */
    public UserSettingsResponse(UserSettingsResponse other) {
        super(other);
        this.publicShowFriendInfo = other.publicShowFriendInfo;
        this.publicShowGameInfo = other.publicShowGameInfo;
        this.publicShowProfileInfo = other.publicShowProfileInfo;
        this.showAsZipcode = other.showAsZipcode;
        this.showExactLocation = other.showExactLocation;
        this.showOthersExactLocation = other.showOthersExactLocation;

        this.suggestionCount = other.suggestionCount;
        this.suggestionTimeFrame = other.suggestionTimeFrame;
        this.suggestionMethod = other.suggestionMethod;
        this.favoriteVisibility = other.favoriteVisibility;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: superclass data, six Booleans, two Integers,
     * the method string, then the visibility code. readValue keeps nulls, so an unset flag comes
     * back null rather than false.
     */
    protected UserSettingsResponse(Parcel in) {
        super(in);
        this.publicShowFriendInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.publicShowGameInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.publicShowProfileInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showAsZipcode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showExactLocation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showOthersExactLocation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.suggestionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.suggestionTimeFrame = (Integer) in.readValue(Integer.class.getClassLoader());
        this.suggestionMethod = in.readString();

        // -1 marks null; any other value is an index into Visibility.values(), e.g. 2 yields
        // values()[2]. Reordering the enum constants therefore changes what earlier parcels decode
        // to, and an out-of-range code throws ArrayIndexOutOfBoundsException.
        int tmpFavoriteVisibility = in.readInt();
        this.favoriteVisibility = tmpFavoriteVisibility == -1 ? null : Visibility.values()[tmpFavoriteVisibility];
    }

    /**
     * Creator required by the Parcelable contract; Android calls createFromParcel to rebuild
     * instances and newArray to allocate typed arrays for parcelled arrays.
     */
    public static final Parcelable.Creator<UserSettingsResponse> CREATOR = new Parcelable.Creator<UserSettingsResponse>() {
        @Override
        public UserSettingsResponse createFromParcel(Parcel source) {
            return new UserSettingsResponse(source);
        }

        @Override
        public UserSettingsResponse[] newArray(int size) {
            return new UserSettingsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first so that super(in) in the Parcel constructor consumes it
        // before this class's fields are read.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.publicShowFriendInfo);
        dest.writeValue(this.publicShowGameInfo);
        dest.writeValue(this.publicShowProfileInfo);
        dest.writeValue(this.showAsZipcode);
        dest.writeValue(this.showExactLocation);
        dest.writeValue(this.showOthersExactLocation);
        dest.writeValue(this.suggestionCount);
        dest.writeValue(this.suggestionTimeFrame);
        dest.writeString(this.suggestionMethod);
        // Stores the enum as its ordinal, with -1 standing for null, matching the decoding in the
        // Parcel constructor.
        dest.writeInt(this.favoriteVisibility == null ? -1 : this.favoriteVisibility.ordinal());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclass instances; super.equals then compares the inherited
        // state before the fields below.
        if (!(o instanceof UserSettingsResponse)) return false;
        if (!super.equals(o)) return false;

        UserSettingsResponse that = (UserSettingsResponse) o;

        // Enum constants are singletons, so identity comparison is enough. The remaining fields
        // use null-safe equals, where two nulls are equal but null and false are not.
        if (favoriteVisibility != that.favoriteVisibility) return false;
        if (publicShowFriendInfo != null ? !publicShowFriendInfo.equals(that.publicShowFriendInfo) : that.publicShowFriendInfo != null)
            return false;
        if (publicShowGameInfo != null ? !publicShowGameInfo.equals(that.publicShowGameInfo) : that.publicShowGameInfo != null)
            return false;
        if (publicShowProfileInfo != null ? !publicShowProfileInfo.equals(that.publicShowProfileInfo) : that.publicShowProfileInfo != null)
            return false;
        if (showAsZipcode != null ? !showAsZipcode.equals(that.showAsZipcode) : that.showAsZipcode != null)
            return false;
        if (showExactLocation != null ? !showExactLocation.equals(that.showExactLocation) : that.showExactLocation != null)
            return false;
        if (showOthersExactLocation != null ? !showOthersExactLocation.equals(that.showOthersExactLocation) : that.showOthersExactLocation != null)
            return false;
        if (suggestionCount != null ? !suggestionCount.equals(that.suggestionCount) : that.suggestionCount != null)
            return false;
        if (suggestionMethod != null ? !suggestionMethod.equals(that.suggestionMethod) : that.suggestionMethod != null)
            return false;
        return !(suggestionTimeFrame != null ? !suggestionTimeFrame.equals(that.suggestionTimeFrame) : that.suggestionTimeFrame != null);

    }

    /**
     * Interleaves the fields with label text returned by the two decode helpers, then appends
     * super.toString(). A null field prints as "null" through StringBuilder.append.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(TimedObjectHolder.decodeString("")).append(this.favoriteVisibility).append(CancelableCallable.decodeString("")).append(this.publicShowFriendInfo).append(TimedObjectHolder.decodeString("")).append(this.publicShowGameInfo).append(CancelableCallable.decodeString("")).append(this.publicShowProfileInfo).append(TimedObjectHolder.decodeString(""));
        sb.append(this.showAsZipcode).append(CancelableCallable.decodeString("")).append(this.showExactLocation).append(TimedObjectHolder.decodeString("")).append(this.showOthersExactLocation).append(CancelableCallable.decodeString("")).append(this.suggestionCount).append(TimedObjectHolder.decodeString(""));
        sb.append(this.suggestionMethod).append('\'').append(CancelableCallable.decodeString("")).append(this.suggestionTimeFrame).append(TimedObjectHolder.decodeString("")).append(super.toString());
        return sb.toString();
    }

    /**
     * Seeds with super.hashCode() and folds in the same fields equals compares, using multiplier
     * 31, so equal objects hash equally; a null field contributes 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (favoriteVisibility != null ? favoriteVisibility.hashCode() : 0);
        result = 31 * result + (publicShowFriendInfo != null ? publicShowFriendInfo.hashCode() : 0);
        result = 31 * result + (publicShowGameInfo != null ? publicShowGameInfo.hashCode() : 0);
        result = 31 * result + (publicShowProfileInfo != null ? publicShowProfileInfo.hashCode() : 0);
        result = 31 * result + (showAsZipcode != null ? showAsZipcode.hashCode() : 0);
        result = 31 * result + (showExactLocation != null ? showExactLocation.hashCode() : 0);
        result = 31 * result + (showOthersExactLocation != null ? showOthersExactLocation.hashCode() : 0);
        result = 31 * result + (suggestionCount != null ? suggestionCount.hashCode() : 0);
        result = 31 * result + (suggestionMethod != null ? suggestionMethod.hashCode() : 0);
        result = 31 * result + (suggestionTimeFrame != null ? suggestionTimeFrame.hashCode() : 0);
        return result;
    }

    /**
     * Lazy default under the object lock: a null visibility is replaced by Visibility.NULL and
     * stored, so a later parcel writes that constant's ordinal instead of -1.
     */
    public synchronized Visibility getFavoriteVisibility() {
        if (this.favoriteVisibility == null) {
            this.favoriteVisibility = Visibility.NULL;
        }
        return favoriteVisibility;
    }

    public synchronized void setFavoriteVisibility(Visibility favoriteVisibility) {
        this.favoriteVisibility = favoriteVisibility;
    }

    /**
     * A missing count becomes 0 and is kept in the field.
     */
    public synchronized Integer getSuggestionCount() {
        if (this.suggestionCount == null) {
            this.suggestionCount = 0;
        }
        return suggestionCount;
    }

    public synchronized void setSuggestionCount(Integer suggestionCount) {
        this.suggestionCount = suggestionCount;
    }

    /**
     * A missing method becomes the empty string and is kept.
     */
    public synchronized String getSuggestionMethod() {
        if (this.suggestionMethod == null) {
            this.suggestionMethod = "";
        }
        return suggestionMethod;
    }

    public synchronized void setSuggestionMethod(String suggestionMethod) {
        this.suggestionMethod = suggestionMethod;
    }

    /**
     * A missing time frame is stored as Integer.MIN_VALUE, not 0 as with the count.
     */
    public synchronized Integer getSuggestionTimeFrame() {
        if (this.suggestionTimeFrame == null) {
            this.suggestionTimeFrame = Integer.MIN_VALUE;
        }
        return suggestionTimeFrame;
    }

    public synchronized void setSuggestionTimeFrame(Integer suggestionTimeFrame) {
        this.suggestionTimeFrame = suggestionTimeFrame;
    }

    /**
     * Each of the six flag getters turns null into false and writes it back. After such a call,
     * equals against an untouched copy that still holds null returns false.
     */
    public synchronized Boolean isPublicShowFriendInfo() {
        if (publicShowFriendInfo == null) {
            this.publicShowFriendInfo = false;
        }
        return publicShowFriendInfo;
    }

    public synchronized Boolean isPublicShowGameInfo() {
        if (publicShowGameInfo == null) {
            this.publicShowGameInfo = false;
        }
        return publicShowGameInfo;
    }

    public synchronized Boolean isPublicShowProfileInfo() {
        if (publicShowProfileInfo == null) {
            this.publicShowProfileInfo = false;
        }
        return publicShowProfileInfo;
    }

    public synchronized Boolean isShowAsZipcode() {
        if (showAsZipcode == null) {
            this.showAsZipcode = false;
        }
        return showAsZipcode;
    }

    public synchronized Boolean isShowExactLocation() {
        if (showExactLocation == null) {
            this.showExactLocation = false;
        }
        return showExactLocation;
    }

    public synchronized Boolean isShowOthersExactLocation() {
        if (showOthersExactLocation == null) {
            this.showOthersExactLocation = false;
        }
        return showOthersExactLocation;
    }

    /**
     * Setters accept null, which restores the unset state that the matching getter will again turn
     * into false.
     */
    public synchronized void setPublicShowFriendInfo(Boolean publicShowFriendInfo) {
        this.publicShowFriendInfo = publicShowFriendInfo;
    }

    public synchronized void setPublicShowGameInfo(Boolean publicShowGameInfo) {
        this.publicShowGameInfo = publicShowGameInfo;
    }

    public synchronized void setPublicShowProfileInfo(Boolean publicShowProfileInfo) {
        this.publicShowProfileInfo = publicShowProfileInfo;
    }

    public synchronized void setShowAsZipcode(Boolean showAsZipcode) {
        this.showAsZipcode = showAsZipcode;
    }

    public synchronized void setShowExactLocation(Boolean showExactLocation) {
        this.showExactLocation = showExactLocation;
    }

    public synchronized void setShowOthersExactLocation(Boolean showOthersExactLocation) {
        this.showOthersExactLocation = showOthersExactLocation;
    }

}
