/*
 * Carries a list of AchievementProgressResponse items on top of the common response data. It is
 * built empty and then set, copied from another instance, or read back from an Android Parcel
 * through CREATOR. writeToParcel writes the superclass data and then the list, and the Parcel
 * constructor reads them back in that order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.helpers.FieldMapper;

import java.util.List;

public class AnalyticSummaryResponse extends AltazoResponse implements Parcelable {
    private static final long serialVersionUID = -4286756090085960314L;

    /**
     * Has no initializer, so it stays null until set, copied or read from a Parcel; a null list is
     * written and read back as null.
     */
    protected List<AchievementProgressResponse> triggeredAchievements;

    public AnalyticSummaryResponse() {
        super();
    }

    public AnalyticSummaryResponse(AnalyticSummaryResponse that) {
        // Takes the same list object as the source, so changes to it are shared by both instances.
        super(that);
        this.triggeredAchievements = that.triggeredAchievements;
    }

    protected AnalyticSummaryResponse(Parcel in) {
        super(in);
        triggeredAchievements = in.createTypedArrayList(AchievementProgressResponse.CREATOR);
    }

    public static final Parcelable.Creator<AnalyticSummaryResponse> CREATOR = new Parcelable.Creator<AnalyticSummaryResponse>() {
        @Override
        public AnalyticSummaryResponse createFromParcel(Parcel in) {
            return new AnalyticSummaryResponse(in);
        }

        @Override
        public AnalyticSummaryResponse[] newArray(int size) {
            return new AnalyticSummaryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeTypedList(triggeredAchievements);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rules out subclasses; after the superclass check, the lists
        // decide, with List.equals comparing elements in order and two nulls counting as equal.
        if (o == null || getClass() != o.getClass()) return false;

        AnalyticSummaryResponse that = (AnalyticSummaryResponse) o;

        if (!super.equals(o)) return false;
        return triggeredAchievements != null ? triggeredAchievements.equals(that.triggeredAchievements) : that.triggeredAchievements == null;
    }

    @Override
    public String toString() {
        // Puts the list between labels returned by the two helper calls and ends with the
        // superclass's text.
        return FieldMapper.decodeString("") + triggeredAchievements +
                WrappedAddress.xorDecode("") + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (triggeredAchievements != null ? triggeredAchievements.hashCode() : 0);
        return result;
    }

    public List<AchievementProgressResponse> getTriggeredAchievements() {
        // Passes the list itself, not wrapped in an AtomicReference as the album responses'
        // getters do.
        return internalGetList(triggeredAchievements);
    }

    public void setTriggeredAchievements(List<AchievementProgressResponse> triggeredAchievements) {
        this.triggeredAchievements = triggeredAchievements;
    }
}
