/*
 * Holds one notification record as nullable boxed fields and lets it cross process and stream
 * boundaries. Its fields are flattened into an Android Parcel right after the parent
 * AltazoResponse state, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order, so the write list and the read list must always change together. Getters pass
 * each raw field through helpers inherited from AltazoResponse. equals, hashCode and toString
 * cover the same thirteen fields plus the parent's state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.BuildConfig;

import java.io.Serializable;

/**
 * The parent's state comes first in the Parcel and is folded into equals, hashCode and toString,
 * so changes to the parent affect all three here.
 */
public class NotificationMessageRouteResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Changing this number makes Java deserialization reject objects written with the old value.
     */
    private static final long serialVersionUID = 6629045595782199698L;
    /**
     * Every field is boxed so null can mark a missing value, but some setters take primitives and
     * cannot put null back.
     */
    protected Long contentId;
    protected String contentName;
    protected String contentType;
    protected Long created;
    protected String event;
    protected Long id;
    protected Boolean hasRead;
    protected String notificationMessage;
    protected Long parentId;
    protected String parentType;
    protected AccountShortResponse participant;
    protected String groupingId;
    protected AccountShortResponse sender;


    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel writer, int flags) {
        // The parent writes first, and the Parcel constructor calls super(in) first, so both sides
        // stay aligned at the same offset.
        super.writeToParcel(writer, flags);
        // writeValue stores a type tag with each value, so a null boxed Long or Boolean comes back
        // as null from readValue.
        writer.writeValue(id);
        // writeParcelable records the object's class so readParcelable can rebuild it with the
        // AccountShortResponse class loader.
        writer.writeParcelable(participant, flags);
        writer.writeValue(contentId);
        writer.writeString(contentName);
        writer.writeString(contentType);
        writer.writeValue(created);
        writer.writeString(event);
        writer.writeValue(hasRead);
        writer.writeString(notificationMessage);
        writer.writeValue(parentId);
        writer.writeString(parentType);
        writer.writeString(groupingId);
        writer.writeParcelable(sender, flags);
    }

    /**
     * Reads must follow writeToParcel exactly; swapping contentName and contentType on one side
     * would not fail, because both are strings, but would silently exchange their values.
     */
    protected NotificationMessageRouteResponse(Parcel in) {
        super(in);
        id = (Long) in.readValue(Long.class.getClassLoader());
        participant = (AccountShortResponse) in.readParcelable(AccountShortResponse.class.getClassLoader());
        contentId = (Long) in.readValue(Long.class.getClassLoader());
        contentName = in.readString();
        contentType = in.readString();
        created = (Long) in.readValue(Long.class.getClassLoader());
        event = in.readString();
        hasRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
        notificationMessage = in.readString();
        parentId = (Long) in.readValue(Long.class.getClassLoader());
        parentType = in.readString();
        groupingId = in.readString();
        sender = (AccountShortResponse) in.readParcelable(AccountShortResponse.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name to rebuild instances and to allocate typed
     * arrays of them.
     */
    public static final Creator<NotificationMessageRouteResponse> CREATOR = new Creator<NotificationMessageRouteResponse>() {
        @Override
        public NotificationMessageRouteResponse createFromParcel(Parcel source) {
            return new NotificationMessageRouteResponse(source);
        }

        @Override
        public NotificationMessageRouteResponse[] newArray(int size) {
            return new NotificationMessageRouteResponse[size];
        }
    };

    /**
     * Leaves every field, including those of the parent, at null.
     */
    public NotificationMessageRouteResponse() {

    }

    /**
     * Copies references, so the copy shares the same participant and sender objects with the
     * source.
     */
    public NotificationMessageRouteResponse(NotificationMessageRouteResponse event) {
        super(event);
        this.id = event.id;
        this.participant = event.participant;
        this.contentId = event.contentId;
        this.contentName = event.contentName;
        this.contentType = event.contentType;
        this.created = event.created;
        this.event = event.event;
        this.hasRead = event.hasRead;
        this.notificationMessage = event.notificationMessage;
        this.parentId = event.parentId;
        this.parentType = event.parentType;
        this.groupingId = event.groupingId;
        this.sender = event.sender;
    }

    /**
     * The raw field goes through the inherited internalGetId helper rather than being returned
     * directly.
     */
    public Long getContentId() {
        return internalGetId(contentId);
    }

    /**
     * The primitive argument is auto-boxed, so this setter can never clear contentId back to null.
     */
    public void setContentId(long value) {
        this.contentId = value;
    }

    public String getContentName() {
        return internalGetString(contentName);
    }
    public void setContentName(String value) {
        this.contentName = value;
    }

    public String getContentType() {
        return internalGetString(contentType);
    }
    public void setContentType(String value) {
        this.contentType = value;
    }

    /**
     * Uses the timestamp helper, unlike the id fields, which use internalGetId.
     */
    public Long getCreated() {
        return internalGetTimestamp(created);
    }
    public void setCreated(long value) {
        this.created = value;
    }

    public String getEvent() {
        return internalGetString(event);
    }
    public void setEvent(String value) {
        this.event = value;
    }

    public String getGroupingId() {
        return internalGetString(groupingId);
    }
    public void setGroupingId(String value) {
        this.groupingId = value;
    }

    public Long getId() {
        return internalGetId(id);
    }
    /**
     * Takes a boxed Long, so unlike setContentId and setParentId it can set the id back to null.
     */
    public void setId(Long value) {
        this.id = value;
    }

    public String getNotificationMessage() {
        return internalGetString(notificationMessage);
    }
    public void setNotificationMessage(String value) {
        this.notificationMessage = value;
    }

    public Long getParentId() {
        return internalGetId(parentId);
    }
    public void setParentId(long value) {
        this.parentId = value;
    }

    public String getParentType() {
        return internalGetString(parentType);
    }
    public void setParentType(String value) {
        this.parentType = value;
    }

    /**
     * The class token tells the inherited helper which type the object is.
     */
    public AccountShortResponse getParticipant() {
        return internalGetCustomObj(participant, AccountShortResponse.class);
    }
    public void setParticipant(AccountShortResponse value) {
        this.participant = value;
    }

    public AccountShortResponse getSender() {
        return internalGetCustomObj(sender, AccountShortResponse.class);
    }
    public void setSender(AccountShortResponse sender) {
        this.sender = sender;
    }

    /**
     * Named without a get prefix and returns the boxed value, so callers should expect a Boolean,
     * not a boolean.
     */
    public Boolean hasRead() {
        return internalGetBoolean(hasRead);
    }
    public void setHasRead(boolean value) {
        this.hasRead = value;
    }


    /**
     * Joins pieces returned by the g helpers with each field in turn, quotes string values with a
     * closing apostrophe, and ends with the parent's toString.
     */
    @Override
    public String toString() {
        return new StringBuilder().insert(0, TimedObjectHolder.g(""))
                .append(id).append(BuildConfig.g("")).append(participant)
                .append(TimedObjectHolder.g("")).append(contentId)
                .append(BuildConfig.g("")).append(contentName).append('\'')
                .append(TimedObjectHolder.g("")).append(contentType).append('\'')
                .append(BuildConfig.g("")).append(created)
                .append(TimedObjectHolder.g("")).append(event).append('\'')
                .append(BuildConfig.g("")).append(hasRead)
                .append(TimedObjectHolder.g("")).append(notificationMessage)
                .append('\'').append(BuildConfig.g("")).append(parentId)
                .append(TimedObjectHolder.g("")).append(parentType).append('\'')
                .append(BuildConfig.g("")).append(groupingId).append('\'')
                .append(TimedObjectHolder.g("")).append(sender).append(BuildConfig.g(""))
                .append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass makes equality exact: a subclass instance is never equal to this class, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NotificationMessageRouteResponse that = (NotificationMessageRouteResponse) o;

        // Each line treats two nulls as equal and a null against a non-null as unequal.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (participant != null ? !participant.equals(that.participant) : that.participant != null) return false;
        if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null) return false;
        if (contentName != null ? !contentName.equals(that.contentName) : that.contentName != null) return false;
        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null) return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (event != null ? !event.equals(that.event) : that.event != null) return false;
        if (hasRead != null ? !hasRead.equals(that.hasRead) : that.hasRead != null) return false;
        if (notificationMessage != null ? !notificationMessage.equals(that.notificationMessage) : that.notificationMessage != null)
            return false;
        if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null) return false;
        if (parentType != null ? !parentType.equals(that.parentType) : that.parentType != null) return false;
        if (groupingId != null ? !groupingId.equals(that.groupingId) : that.groupingId != null) return false;
        // The last field's comparison is the result, so all thirteen fields must match.
        return sender != null ? sender.equals(that.sender) : that.sender == null;

    }

    @Override
    public int hashCode() {
        // Each field folds in as 31 times the running value plus its hash, with 0 for null; if the
        // parent hash is h and all fields are null, the result is h times 31 to the 13th power,
        // wrapping in int.
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (participant != null ? participant.hashCode() : 0);
        result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
        result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (event != null ? event.hashCode() : 0);
        result = 31 * result + (hasRead != null ? hasRead.hashCode() : 0);
        result = 31 * result + (notificationMessage != null ? notificationMessage.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (parentType != null ? parentType.hashCode() : 0);
        result = 31 * result + (groupingId != null ? groupingId.hashCode() : 0);
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        return result;
    }
}
