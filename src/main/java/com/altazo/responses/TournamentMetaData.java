/*
 * Records a tournament's progress, meaning its current round and order and its list of stage
 * responses, together with four album ids, and carries it between Android components as a
 * Parcelable. Getters read through inherited internalGet* helpers, with currentRound passing -1 as
 * an extra argument. equals, hashCode, toString, the copy constructor and the parcel writer and
 * reader each cover all seven fields. The parcel reader has to consume them in the writer's order,
 * with the parent's data first.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

import java.util.List;

public class TournamentMetaData extends AltazoDataObject implements Parcelable {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof keeps subclass instances from ever equalling a plain
        // TournamentMetaData, and the parent's state must match before any field here is checked.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TournamentMetaData that = (TournamentMetaData) o;

        // Null-safe check: two nulls count as equal, a null against a value does not.
        if (currentRound != null ? !currentRound.equals(that.currentRound) : that.currentRound != null)
            return false;
        if (currentOrder != null ? !currentOrder.equals(that.currentOrder) : that.currentOrder != null)
            return false;
        // List.equals compares stages element by element in order, so the same stages in a
        // different order make the objects unequal, and each TournamentStageResponse's own equals
        // decides per element.
        if (stages != null ? !stages.equals(that.stages) : that.stages != null)
            return false;
        if (tournaments_album_id != null ? !tournaments_album_id.equals(that.tournaments_album_id) : that.tournaments_album_id != null)
            return false;
        if (tournaments_post_album_id != null ? !tournaments_post_album_id.equals(that.tournaments_post_album_id) : that.tournaments_post_album_id != null)
            return false;
        if (challenge_album_id != null ? !challenge_album_id.equals(that.challenge_album_id) : that.challenge_album_id != null)
            return false;
        return challenge_post_album_id != null ? challenge_post_album_id.equals(that.challenge_post_album_id) : that.challenge_post_album_id == null;

    }

    @Override
    public int hashCode() {
        // Folds the same seven fields into the parent's hash with multiplier 31, a null adding 0,
        // so it agrees with equals; the stages list contributes its element-based List hash.
        int result = super.hashCode();
        result = 31 * result + (currentRound != null ? currentRound.hashCode() : 0);
        result = 31 * result + (currentOrder != null ? currentOrder.hashCode() : 0);
        result = 31 * result + (stages != null ? stages.hashCode() : 0);
        result = 31 * result + (tournaments_album_id != null ? tournaments_album_id.hashCode() : 0);
        result = 31 * result + (tournaments_post_album_id != null ? tournaments_post_album_id.hashCode() : 0);
        result = 31 * result + (challenge_album_id != null ? challenge_album_id.hashCode() : 0);
        result = 31 * result + (challenge_post_album_id != null ? challenge_post_album_id.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // stages prints through the list's own toString, so its text depends on
        // TournamentStageResponse.toString; the parent's text follows the closing brace.
        return "TournamentMetaData{" +
                "currentRound=" + currentRound +
                ", currentOrder=" + currentOrder +
                ", stages=" + stages +
                ", tournaments_album_id=" + tournaments_album_id +
                ", tournaments_post_album_id=" + tournaments_post_album_id +
                ", challenge_album_id=" + challenge_album_id +
                ", challenge_post_album_id=" + challenge_post_album_id +
                "} " + super.toString();
    }

    public TournamentMetaData() {
    }

    /**
     * Shallow copy: the stages list reference is shared with the source, so adding or removing
     * stages through either object shows in both, while the boxed numbers are immutable.
     */
    public TournamentMetaData(TournamentMetaData that) {
        super(that);

        this.currentRound = that.currentRound;
        this.currentOrder = that.currentOrder;
        this.stages = that.stages;
        this.tournaments_album_id = that.tournaments_album_id;
        this.tournaments_post_album_id = that.tournaments_post_album_id;
        this.challenge_album_id = that.challenge_album_id;
        this.challenge_post_album_id = that.challenge_post_album_id;
    }

    /**
     * Java serialization checks this id when reading an instance back; changing it breaks loading
     * data written with the old id.
     */
    private static final long serialVersionUID = 8576631493384057703L;

    protected Integer currentRound;
    protected Integer currentOrder;
    /**
     * Its elements must be parcelable through TournamentStageResponse.CREATOR, which the parcel
     * constructor uses to rebuild them.
     */
    protected List<TournamentStageResponse> stages;
    protected Long tournaments_album_id;
    protected Long tournaments_post_album_id;
    protected Long challenge_album_id;
    protected Long challenge_post_album_id;

    public Integer getCurrentRound() {
        // Unlike getCurrentOrder, which uses internalGetCount, this passes -1 as the second
        // argument to internalGetInteger.
        return this.internalGetInteger(currentRound, -1);
    }

    public void setCurrentRound(Integer currentRound) {
        this.currentRound = currentRound;
    }

    public List<TournamentStageResponse> getStages() {
        // Reads through the inherited internalGetList helper instead of handing out the field
        // directly.
        return internalGetList(stages);
    }

    public void setStages(List<TournamentStageResponse> stages) {
        this.stages = stages;
    }

    public Integer getCurrentOrder() {
        return this.internalGetCount(this.currentOrder);
    }

    public void setCurrentOrder(Integer currentOrder) {
        this.currentOrder = currentOrder;
    }

    public Long getTournaments_album_id() {
        return this.internalGetId(tournaments_album_id);
    }

    public void setTournaments_album_id(Long tournaments_album_id) {
        this.tournaments_album_id = tournaments_album_id;
    }

    public Long getTournaments_post_album_id() {
        return this.internalGetId(tournaments_post_album_id);
    }

    public void setTournaments_post_album_id(Long tournaments_post_album_id) {
        this.tournaments_post_album_id = tournaments_post_album_id;
    }

    public Long getChallenge_album_id() {
        return this.internalGetId(challenge_album_id);
    }

    public void setChallenge_album_id(Long challenge_album_id) {
        this.challenge_album_id = challenge_album_id;
    }

    public Long getChallenge_post_album_id() {
        return this.internalGetId(challenge_post_album_id);
    }

    public void setChallenge_post_album_id(Long challenge_post_album_id) {
        this.challenge_post_album_id = challenge_post_album_id;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, matching super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
        // writeValue records a type marker, so a null Integer or Long survives the round trip as
        // null.
        dest.writeValue(this.currentRound);
        dest.writeValue(this.currentOrder);
        // writeTypedList writes the size and then each element through its own writeToParcel; a
        // null list is written as -1 and createTypedArrayList reads that back as null.
        dest.writeTypedList(this.stages);
        dest.writeValue(this.tournaments_album_id);
        dest.writeValue(this.tournaments_post_album_id);
        dest.writeValue(this.challenge_album_id);
        dest.writeValue(this.challenge_post_album_id);
    }

    protected TournamentMetaData(Parcel in) {
        super(in);
        this.currentRound = (Integer) in.readValue(Integer.class.getClassLoader());
        this.currentOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        // Must run between currentOrder and the album ids, exactly where writeToParcel put the
        // list, or the Long reads that follow would start at the wrong position.
        this.stages = in.createTypedArrayList(TournamentStageResponse.CREATOR);
        this.tournaments_album_id = (Long) in.readValue(Long.class.getClassLoader());
        this.tournaments_post_album_id = (Long) in.readValue(Long.class.getClassLoader());
        this.challenge_album_id = (Long) in.readValue(Long.class.getClassLoader());
        this.challenge_post_album_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<TournamentMetaData> CREATOR = new Parcelable.Creator<TournamentMetaData>() {
        @Override
        public TournamentMetaData createFromParcel(Parcel source) {
            return new TournamentMetaData(source);
        }

        @Override
        public TournamentMetaData[] newArray(int size) {
            return new TournamentMetaData[size];
        }
    };
}
