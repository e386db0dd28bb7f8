/*
 * Holds a list of NotificationRecipientResponseSearchResult items together with paging values,
 * audience and group counters, per-key audience and group tallies, sums and a more-results flag,
 * all as nullable boxed values on top of the AltazoResponse state. An instance is filled through
 * setters, copied from another instance, or rebuilt from an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same sequence, each after the
 * superclass's own fields. equals and hashCode cover every field plus the superclass state.
 * Getters hand each field to a helper inherited from the superclass rather than returning it
 * directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.utils.CancelableCallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parcelable, so the field layout written by writeToParcel is also the layout the Parcel
 * constructor and CREATOR expect to read back.
 */
public class NotificationRecipientResponseListResponse extends AltazoResponse implements Parcelable {

    /**
     * Page of result entries; it travels through the parcel with writeList and readList, so each
     * element must itself be writable to a Parcel.
     */
    protected List<NotificationRecipientResponseSearchResult> items;
    /**
     * Boxed Integer while most counters are Long; the Parcel constructor casts each read value to
     * the matching box type, so changing a field's type here also requires changing its cast
     * there, or reading throws ClassCastException.
     */
    protected Integer count;
    protected Integer startIndexAudiences;
    protected Integer startIndexGroups;
    protected Long total;
    protected Long countAudiences;
    protected Long countGroups;
    protected Long countAudiencesAndGroups;
    protected Long countBothAudiencesAndGroups;
    protected Long countNotAudiencesAndGroups;
    protected Long numberOfAudiences;
    protected Long numberOfGroups;
    /**
     * String keys mapped to Long tallies; the parcel format keeps a null map apart from an empty
     * one by writing -1 instead of a size.
     */
    protected Map<String, Long> mapAudiences;
    protected Map<String, Long> mapGroups;
    protected Long totalAudiencesSum;
    protected Long totalGroupsSum;
    protected Long totalSum;
    protected Boolean hasMoreResults;

    public NotificationRecipientResponseListResponse() {
        super();
    }

    /**
     * Copies field references, not contents: items, mapAudiences and mapGroups are the same
     * objects in both instances, so mutating the list or a map through one is visible through the
     * other.
     */
    public NotificationRecipientResponseListResponse(NotificationRecipientResponseListResponse res) {
        super(res);
        items = res.items;
        count = res.count;
        startIndexAudiences = res.startIndexAudiences;
        startIndexGroups = res.startIndexGroups;
        total = res.total;
        countAudiences = res.countAudiences;
        countGroups = res.countGroups;
        countAudiencesAndGroups = res.countAudiencesAndGroups;
        countBothAudiencesAndGroups = res.countBothAudiencesAndGroups;
        countNotAudiencesAndGroups = res.countNotAudiencesAndGroups;
        numberOfAudiences = res.numberOfAudiences;
        numberOfGroups = res.numberOfGroups;
        mapAudiences = res.mapAudiences;
        mapGroups = res.mapGroups;
        totalAudiencesSum = res.totalAudiencesSum;
        totalGroupsSum = res.totalGroupsSum;
        totalSum = res.totalSum;
        hasMoreResults = res.hasMoreResults;
    }

    // watch out for order
    protected NotificationRecipientResponseListResponse(Parcel in) {
        // The superclass reads its own fields first, matching super.writeToParcel running first in
        // writeToParcel; reordering either side shifts every later read onto the wrong data.
        super(in);
        // readList adds into the list it is given, so a fresh list must exist before the call.
        items = new ArrayList();
        in.readList(items, NotificationRecipientResponseSearchResult.class.getClassLoader());
        // readValue returns null where writeValue wrote null, so unset counters stay null after
        // the round trip.
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        startIndexAudiences = (Integer) in.readValue(Integer.class.getClassLoader());
        startIndexGroups = (Integer) in.readValue(Integer.class.getClassLoader());
        total = (Long) in.readValue(Long.class.getClassLoader());
        countAudiences = (Long) in.readValue(Long.class.getClassLoader());
        countGroups = (Long) in.readValue(Long.class.getClassLoader());
        countAudiencesAndGroups = (Long) in.readValue(Long.class.getClassLoader());
        countBothAudiencesAndGroups = (Long) in.readValue(Long.class.getClassLoader());
        countNotAudiencesAndGroups = (Long) in.readValue(Long.class.getClassLoader());
        numberOfAudiences = (Long) in.readValue(Long.class.getClassLoader());
        numberOfGroups = (Long) in.readValue(Long.class.getClassLoader());
        // A size of -1 means the map was null when written; 0 means an empty map. For {"a"=3} the
        // stream holds 1, then "a", then 3.
        int mapAudiencesSize = in.readInt();
        mapAudiences = mapAudiencesSize < 0 ? null : new HashMap(mapAudiencesSize);
        // With a negative size the loop body never runs, so put is never called on the null map.
        for (int i = 0; i < mapAudiencesSize; i++) {
            String k = in.readString();
            Long v = (Long) in.readValue(Long.class.getClassLoader());
            mapAudiences.put(k, v);
        }
        // Same size-then-entries layout as mapAudiences, read only after every audience entry has
        // been consumed.
        int mapGroupsSize = in.readInt();
        mapGroups = mapGroupsSize < 0 ? null : new HashMap(mapGroupsSize);
        for (int i = 0; i < mapGroupsSize; i++) {
            String k = in.readString();
            Long v = (Long) in.readValue(Long.class.getClassLoader());
            mapGroups.put(k, v);
        }
        // The last four fields follow both maps, in the same order writeToParcel writes them.
        totalAudiencesSum = (Long) in.readValue(Long.class.getClassLoader());
        totalGroupsSum = (Long) in.readValue(Long.class.getClassLoader());
        totalSum = (Long) in.readValue(Long.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first; the Parcel constructor relies on this by calling super(in)
        // before reading anything else.
        super.writeToParcel(dest, flags);
        // Written before the scalar fields because the constructor reads the list first.
        dest.writeList(items);
        dest.writeValue(count);
        dest.writeValue(startIndexAudiences);
        dest.writeValue(startIndexGroups);
        dest.writeValue(total);
        dest.writeValue(countAudiences);
        dest.writeValue(countGroups);
        dest.writeValue(countAudiencesAndGroups);
        dest.writeValue(countBothAudiencesAndGroups);
        dest.writeValue(countNotAudiencesAndGroups);
        dest.writeValue(numberOfAudiences);
        dest.writeValue(numberOfGroups);
        // The size marker must come before the entries so the reader knows how many key/value
        // pairs follow; -1 stands for a null map.
        dest.writeInt(mapAudiences == null ? -1 : mapAudiences.size());
        // Keys go out with writeString and values with writeValue, so a null Long value survives
        // the round trip.
        if (mapAudiences != null) for (Map.Entry<String, Long> e : mapAudiences.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeValue(e.getValue());
        }
        dest.writeInt(mapGroups == null ? -1 : mapGroups.size());
        if (mapGroups != null) for (Map.Entry<String, Long> e : mapGroups.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeValue(e.getValue());
        }
        // These four writes must stay last and in this order to match the final four reads in the
        // Parcel constructor.
        dest.writeValue(totalAudiencesSum);
        dest.writeValue(totalGroupsSum);
        dest.writeValue(totalSum);
        dest.writeValue(hasMoreResults);
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<NotificationRecipientResponseListResponse> CREATOR = new Parcelable.Creator<NotificationRecipientResponseListResponse>() {
        @Override
        public NotificationRecipientResponseListResponse createFromParcel(Parcel in) {
            return new NotificationRecipientResponseListResponse(in);
        }

        @Override
        public NotificationRecipientResponseListResponse[] newArray(int size) {
            // Only allocates the array; its slots start null.
            return new NotificationRecipientResponseListResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an instance of this class, which keeps equals symmetric.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass state is checked before any field here, so two responses with equal fields
        // but different inherited state are unequal.
        if (!super.equals(o)) return false;

        NotificationRecipientResponseListResponse that = (NotificationRecipientResponseListResponse) o;

        // Each check treats two nulls as equal and null against non-null as unequal; list and map
        // comparison goes by contents through their own equals.
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (startIndexAudiences != null ? !startIndexAudiences.equals(that.startIndexAudiences) : that.startIndexAudiences != null)
            return false;
        if (startIndexGroups != null ? !startIndexGroups.equals(that.startIndexGroups) : that.startIndexGroups != null)
            return false;
        if (total != null ? !total.equals(that.total) : that.total != null) return false;
        if (countAudiences != null ? !countAudiences.equals(that.countAudiences) : that.countAudiences != null)
            return false;
        if (countGroups != null ? !countGroups.equals(that.countGroups) : that.countGroups != null)
            return false;
        if (countAudiencesAndGroups != null ? !countAudiencesAndGroups.equals(that.countAudiencesAndGroups) : that.countAudiencesAndGroups != null)
            return false;
        if (countBothAudiencesAndGroups != null ? !countBothAudiencesAndGroups.equals(that.countBothAudiencesAndGroups) : that.countBothAudiencesAndGroups != null)
            return false;
        if (countNotAudiencesAndGroups != null ? !countNotAudiencesAndGroups.equals(that.countNotAudiencesAndGroups) : that.countNotAudiencesAndGroups != null)
            return false;
        if (numberOfAudiences != null ? !numberOfAudiences.equals(that.numberOfAudiences) : that.numberOfAudiences != null)
            return false;
        if (numberOfGroups != null ? !numberOfGroups.equals(that.numberOfGroups) : that.numberOfGroups != null)
            return false;
        if (mapAudiences != null ? !mapAudiences.equals(that.mapAudiences) : that.mapAudiences != null)
            return false;
        if (mapGroups != null ? !mapGroups.equals(that.mapGroups) : that.mapGroups != null)
            return false;
        if (totalAudiencesSum != null ? !totalAudiencesSum.equals(that.totalAudiencesSum) : that.totalAudiencesSum != null)
            return false;
        if (totalGroupsSum != null ? !totalGroupsSum.equals(that.totalGroupsSum) : that.totalGroupsSum != null)
            return false;
        if (totalSum != null ? !totalSum.equals(that.totalSum) : that.totalSum != null) return false;
        // The final flag comparison returns the result directly instead of falling through to a
        // true.
        return hasMoreResults != null ? hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults == null;
    }

    @Override
    public String toString() {
        // Joins every field value in declaration order, each preceded by a decoded label from one
        // of two helpers in turn, and ends with the superclass's text.
        return DataReader.decode("") + items +
                CancelableCallable.decode("") + count +
                DataReader.decode("") + startIndexAudiences +
                CancelableCallable.decode("") + startIndexGroups +
                DataReader.decode("") + total +
                CancelableCallable.decode("") + countAudiences +
                DataReader.decode("") + countGroups +
                CancelableCallable.decode("") + countAudiencesAndGroups +
                DataReader.decode("") + countBothAudiencesAndGroups +
                CancelableCallable.decode("") + countNotAudiencesAndGroups +
                DataReader.decode("") + numberOfAudiences +
                CancelableCallable.decode("") + numberOfGroups +
                DataReader.decode("") + mapAudiences +
                CancelableCallable.decode("") + mapGroups +
                DataReader.decode("") + totalAudiencesSum +
                CancelableCallable.decode("") + totalGroupsSum +
                DataReader.decode("") + totalSum +
                CancelableCallable.decode("") + hasMoreResults +
                DataReader.decode("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash so that, together with equals, instances that compare
        // equal also hash equal.
        int result = super.hashCode();
        // Each step multiplies the running value by 31 and adds the field's hash, or 0 for null;
        // with every field null the result is super.hashCode() times 31 to the 18th, wrapping on
        // int overflow.
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (startIndexAudiences != null ? startIndexAudiences.hashCode() : 0);
        result = 31 * result + (startIndexGroups != null ? startIndexGroups.hashCode() : 0);
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (countAudiences != null ? countAudiences.hashCode() : 0);
        result = 31 * result + (countGroups != null ? countGroups.hashCode() : 0);
        result = 31 * result + (countAudiencesAndGroups != null ? countAudiencesAndGroups.hashCode() : 0);
        result = 31 * result + (countBothAudiencesAndGroups != null ? countBothAudiencesAndGroups.hashCode() : 0);
        result = 31 * result + (countNotAudiencesAndGroups != null ? countNotAudiencesAndGroups.hashCode() : 0);
        result = 31 * result + (numberOfAudiences != null ? numberOfAudiences.hashCode() : 0);
        result = 31 * result + (numberOfGroups != null ? numberOfGroups.hashCode() : 0);
        // Map hashes depend on their entries, so changing a map after the response is stored in a
        // hash-based collection changes its hash and can make it unfindable there.
        result = 31 * result + (mapAudiences != null ? mapAudiences.hashCode() : 0);
        result = 31 * result + (mapGroups != null ? mapGroups.hashCode() : 0);
        result = 31 * result + (totalAudiencesSum != null ? totalAudiencesSum.hashCode() : 0);
        result = 31 * result + (totalGroupsSum != null ? totalGroupsSum.hashCode() : 0);
        result = 31 * result + (totalSum != null ? totalSum.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        // The value returned is whatever the inherited internalGetCount produces from the field,
        // so it may differ from what setCount stored.
        return internalGetCount(count);
    }

    public void setCount(Integer count) {
        // Setters store the argument as given, including null, with no validation or copying.
        this.count = count;
    }

    public Long getCountAudiences() {
        return internalGetCount(countAudiences);
    }

    public void setCountAudiences(Long countAudiences) {
        this.countAudiences = countAudiences;
    }

    public Long getCountAudiencesAndGroups() {
        return internalGetCount(countAudiencesAndGroups);
    }

    public void setCountAudiencesAndGroups(Long countAudiencesAndGroups) {
        this.countAudiencesAndGroups = countAudiencesAndGroups;
    }

    public Long getCountBothAudiencesAndGroups() {
        return internalGetCount(countBothAudiencesAndGroups);
    }

    public void setCountBothAudiencesAndGroups(Long countBothAudiencesAndGroups) {
        this.countBothAudiencesAndGroups = countBothAudiencesAndGroups;
    }

    public Long getCountGroups() {
        return internalGetCount(countGroups);
    }

    public void setCountGroups(Long countGroups) {
        this.countGroups = countGroups;
    }

    public Long getCountNotAudiencesAndGroups() {
        return internalGetCount(countNotAudiencesAndGroups);
    }

    public void setCountNotAudiencesAndGroups(Long countNotAudiencesAndGroups) {
        this.countNotAudiencesAndGroups = countNotAudiencesAndGroups;
    }

    public Boolean getHasMoreResults() {
        // Boolean field routed through the superclass boolean helper rather than the count helper.
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public List<NotificationRecipientResponseSearchResult> getItems() {
        // Returns whatever internalGetList gives for the field; setItems stores the caller's list
        // reference, so later changes by the caller show up here.
        return internalGetList(items);
    }

    public void setItems(List<NotificationRecipientResponseSearchResult> items) {
        this.items = items;
    }

    public Map<String, Long> getMapAudiences() {
        // Passes the field through internalGetMap; setMapAudiences keeps the caller's map
        // reference rather than a copy.
        return internalGetMap(mapAudiences);
    }

    public void setMapAudiences(Map<String, Long> mapAudiences) {
        this.mapAudiences = mapAudiences;
    }

    public Map<String, Long> getMapGroups() {
        // Same handling as getMapAudiences, applied to the group map.
        return internalGetMap(mapGroups);
    }

    public void setMapGroups(Map<String, Long> mapGroups) {
        this.mapGroups = mapGroups;
    }

    public Long getNumberOfAudiences() {
        return internalGetCount(numberOfAudiences);
    }

    public void setNumberOfAudiences(Long numberOfAudiences) {
        this.numberOfAudiences = numberOfAudiences;
    }

    public Long getNumberOfGroups() {
        return internalGetCount(numberOfGroups);
    }

    public void setNumberOfGroups(Long numberOfGroups) {
        this.numberOfGroups = numberOfGroups;
    }

    public Integer getStartIndexAudiences() {
        // Unlike the counters, the start indexes use the two-argument integer helper with 0 passed
        // as its second argument.
        return internalGetInteger(startIndexAudiences, 0);
    }

    public void setStartIndexAudiences(Integer startIndexAudiences) {
        this.startIndexAudiences = startIndexAudiences;
    }

    public Integer getStartIndexGroups() {
        // Same handling as getStartIndexAudiences, applied to the group start index.
        return internalGetInteger(startIndexGroups, 0);
    }

    public void setStartIndexGroups(Integer startIndexGroups) {
        this.startIndexGroups = startIndexGroups;
    }

    public Long getTotal() {
        // Goes through the same count helper as the other Long counters.
        return internalGetCount(total);
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getTotalAudiencesSum() {
        return internalGetCount(totalAudiencesSum);
    }

    public void setTotalAudiencesSum(Long totalAudiencesSum) {
        this.totalAudiencesSum = totalAudiencesSum;
    }

    public Long getTotalGroupsSum() {
        return internalGetCount(totalGroupsSum);
    }

    public void setTotalGroupsSum(Long totalGroupsSum) {
        this.totalGroupsSum = totalGroupsSum;
    }

    public Long getTotalSum() {
        // Like every other getter here, it reads through a superclass helper while its setter
        // writes the field directly.
        return internalGetCount(totalSum);
    }

    public void setTotalSum(Long totalSum) {
        this.totalSum = totalSum;
    }
}
