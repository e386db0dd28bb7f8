/*
 * Carries one notification message as sixteen nullable fields, one of them the sender, held as a
 * nested AccountShortResponse. Objects cross Android component boundaries as Parcelables:
 * writeToParcel writes the base fields and then this class's fields in a fixed order, and the
 * Parcel constructor must read them back in that same order. Gson's @Since marks conduit and
 * deepLinkURI as belonging to versions 3.15 and later. The copy constructor, equals, hashCode and
 * the Parcel methods each handle all sixteen fields. Getters return each field through a
 * base-class helper chosen by the field's kind.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;

/**
 * This class represents a notification message.
 */
public class NotificationMessageResponse extends AltazoResponse implements Serializable, Parcelable {

    protected String actionCategory;

    /**
     * Gson skips this field in both directions when its Gson instance is built with setVersion
     * below 3.15; with no version set, the field is always included.
     */
    @Since(3.15)
    protected String conduit;

    protected Long contentId;

    protected String contentName;

    protected String contentType;

    protected String coverURL;

    protected Long created;

    @Since(3.15)
    protected String deepLinkURI;

    protected String event;

    protected Boolean hasRead;

    protected String notificationMessage;

    protected Long notificationMessageId;

    protected Long parentId;

    protected String parentType;

    /**
     * Written with writeParcelable, so AccountShortResponse must implement Parcelable; the copy
     * constructor shares this same instance.
     */
    protected AccountShortResponse sender;

    protected String thumbnailURL;

    /**
     * Must stay fixed while the serialized field layout stays compatible, or Java deserialization
     * of older streams fails.
     */
    private static final long serialVersionUID = -5590031279234650006L;

    @SuppressWarnings("unused")
    protected NotificationMessageResponse(Parcel in) {
        // super(in) must come first, matching super.writeToParcel at the start of writeToParcel.
        super(in);
        actionCategory = in.readString();
        conduit = in.readString();
        // readValue gives back the boxed Long, or null exactly where writeValue wrote null, so a
        // missing id stays null instead of becoming 0.
        contentId = (Long) in.readValue(Long.class.getClassLoader());
        contentName = in.readString();
        contentType = in.readString();
        coverURL = in.readString();
        created = (Long) in.readValue(Long.class.getClassLoader());
        event = in.readString();
        hasRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
        notificationMessage = in.readString();
        notificationMessageId = (Long) in.readValue(Long.class.getClassLoader());
        parentId = (Long) in.readValue(Long.class.getClassLoader());
        parentType = in.readString();
        // The AccountShortResponse class loader is needed to locate its CREATOR; a null sender
        // written by writeParcelable reads back as null.
        sender = in.readParcelable(AccountShortResponse.class.getClassLoader());
        thumbnailURL = in.readString();
        // Read last although declared earlier, because writeToParcel writes it last; a new field
        // must go at the same position on both sides.
        deepLinkURI = in.readString();
    }

    /**
     * Leaves every field null; unlike the list responses, there is no collection to allocate up
     * front.
     */
    public NotificationMessageResponse() {
    }

    /**
     * Strings and boxed numbers are immutable, so sharing them is harmless, but sender is the very
     * same object as src.sender.
     */
    public NotificationMessageResponse(NotificationMessageResponse src) {
        super(src);
        this.actionCategory = src.actionCategory;
        this.conduit = src.conduit;
        this.contentId = src.contentId;
        this.contentName = src.contentName;
        this.contentType = src.contentType;
        this.coverURL = src.coverURL;
        this.created = src.created;
        this.event = src.event;
        this.hasRead = src.hasRead;
        this.notificationMessage = src.notificationMessage;
        this.notificationMessageId = src.notificationMessageId;
        this.parentId = src.parentId;
        this.parentType = src.parentType;
        this.sender = src.sender;
        this.thumbnailURL = src.thumbnailURL;
        this.deepLinkURI = src.deepLinkURI;
    }

    /**
     * Android looks up this field by name to unparcel instances and arrays of them.
     */
    @SuppressWarnings("unused")
    public static final Creator<NotificationMessageResponse> CREATOR = new Creator<NotificationMessageResponse>() {
        @Override
        public NotificationMessageResponse createFromParcel(Parcel in) {
            return new NotificationMessageResponse(in);
        }

        @Override
        public NotificationMessageResponse[] newArray(int size) {
            return new NotificationMessageResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor reads back field by field.
        super.writeToParcel(dest, flags);
        dest.writeString(actionCategory);
        dest.writeString(conduit);
        dest.writeValue(contentId);
        dest.writeString(contentName);
        dest.writeString(contentType);
        dest.writeString(coverURL);
        dest.writeValue(created);
        dest.writeString(event);
        dest.writeValue(hasRead);
        dest.writeString(notificationMessage);
        dest.writeValue(notificationMessageId);
        dest.writeValue(parentId);
        dest.writeString(parentType);
        // Passes the same flags on, so the nested sender is written under the same write
        // conditions as this object.
        dest.writeParcelable(sender, flags);
        dest.writeString(thumbnailURL);
        dest.writeString(deepLinkURI);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means an instance of a subclass is never equal to an instance of this
        // class, whatever its fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NotificationMessageResponse that = (NotificationMessageResponse) o;

        if (actionCategory != null ? !actionCategory.equals(that.actionCategory) : that.actionCategory != null)
            return false;
        if (conduit != null ? !conduit.equals(that.conduit) : that.conduit != null) return false;
        if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null)
            return false;
        if (contentName != null ? !contentName.equals(that.contentName) : that.contentName != null)
            return false;
        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null)
            return false;
        if (coverURL != null ? !coverURL.equals(that.coverURL) : that.coverURL != null)
            return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (event != null ? !event.equals(that.event) : that.event != null) return false;
        if (hasRead != null ? !hasRead.equals(that.hasRead) : that.hasRead != null) return false;
        if (notificationMessage != null ? !notificationMessage.equals(that.notificationMessage) : that.notificationMessage != null)
            return false;
        if (notificationMessageId != null ? !notificationMessageId.equals(that.notificationMessageId) : that.notificationMessageId != null)
            return false;
        if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null)
            return false;
        if (parentType != null ? !parentType.equals(that.parentType) : that.parentType != null)
            return false;
        // Sender equality is whatever AccountShortResponse.equals defines.
        if (sender != null ? !sender.equals(that.sender) : that.sender != null) return false;
        if (thumbnailURL != null ? !thumbnailURL.equals(that.thumbnailURL) : that.thumbnailURL != null)
            return false;
        return deepLinkURI != null ? deepLinkURI.equals(that.deepLinkURI) : that.deepLinkURI == null;

    }

    @Override
    public int hashCode() {
        // Covers the same sixteen fields as equals, and each null field adds 0. For example, super
        // hash 1 and actionCategory "a" (hash 97) give 1*31+97=128 after the first step, and each
        // later null field then only multiplies by 31.
        int result = super.hashCode();
        result = 31 * result + (actionCategory != null ? actionCategory.hashCode() : 0);
        result = 31 * result + (conduit != null ? conduit.hashCode() : 0);
        result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
        result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (coverURL != null ? coverURL.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (event != null ? event.hashCode() : 0);
        result = 31 * result + (hasRead != null ? hasRead.hashCode() : 0);
        result = 31 * result + (notificationMessage != null ? notificationMessage.hashCode() : 0);
        result = 31 * result + (notificationMessageId != null ? notificationMessageId.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (parentType != null ? parentType.hashCode() : 0);
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + (thumbnailURL != null ? thumbnailURL.hashCode() : 0);
        result = 31 * result + (deepLinkURI != null ? deepLinkURI.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field and then the base toString, with strings from the decode
        // helpers between them and a quote character after each String field.
        return CompatibilityComparator.decode("") + actionCategory + '\'' +
                DistanceComparator.decode("") + conduit + '\'' +
                CompatibilityComparator.decode("") + contentId + DistanceComparator.decode("") + contentName + '\'' +
                CompatibilityComparator.decode("") + contentType + '\'' +
                DistanceComparator.decode("") + coverURL + '\'' +
                CompatibilityComparator.decode("") + created + DistanceComparator.decode("") + event + '\'' +
                CompatibilityComparator.decode("") + hasRead + DistanceComparator.decode("") + notificationMessage + '\'' +
                CompatibilityComparator.decode("") + notificationMessageId + DistanceComparator.decode("") + parentId +
                CompatibilityComparator.decode("") + parentType + '\'' +
                DistanceComparator.decode("") + sender + CompatibilityComparator.decode("") + thumbnailURL + '\'' +
                DistanceComparator.decode("") + deepLinkURI + '\'' +
                CompatibilityComparator.decode("") + super.toString();
    }

    public String getActionCategory() {
        // Helpers vary by kind: internalGetString for text, internalGetId for ids,
        // internalGetTimestamp for created, internalGetBoolean for hasRead and
        // internalGetCustomObj for sender.
        return internalGetString(actionCategory);
    }

    /**
     * Setters assign directly with no checks, so passing null clears a field.
     */
    public void setActionCategory(String actionCategory) {
        this.actionCategory = actionCategory;
    }

    public String getConduit() {
        return internalGetString(conduit);
    }

    public void setConduit(String conduit) {
        this.conduit = conduit;
    }

    public Long getContentId() {
        return internalGetId(contentId);
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return internalGetString(contentName);
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentType() {
        return internalGetString(contentType);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCoverURL() {
        return internalGetString(coverURL);
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public Long getCreated() {
        // Goes through internalGetTimestamp rather than internalGetId, although created is a Long
        // like the id fields.
        return internalGetTimestamp(created);
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public String getDeepLinkURI() {
        return internalGetString(deepLinkURI);
    }

    public void setDeepLinkURI(String deepLinkURI) {
        this.deepLinkURI = deepLinkURI;
    }

    public String getEvent() {
        return internalGetString(event);
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getNotificationMessage() {
        return internalGetString(notificationMessage);
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public Long getNotificationMessageId() {
        return internalGetId(notificationMessageId);
    }

    public void setNotificationMessageId(Long notificationMessageId) {
        this.notificationMessageId = notificationMessageId;
    }

    public Long getParentId() {
        return internalGetId(parentId);
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getParentType() {
        return internalGetString(parentType);
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public AccountShortResponse getSender() {
        // Unlike the other getters, this one also hands the helper the AccountShortResponse class
        // along with the field.
        return internalGetCustomObj(sender,AccountShortResponse.class);
    }

    public void setSender(AccountShortResponse sender) {
        this.sender = sender;
    }

    public String getThumbnailURL() {
        return internalGetString(thumbnailURL);
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    /**
     * Named as a query rather than getHasRead, while the matching setter keeps the set prefix.
     */
    public Boolean hasRead() {
        return internalGetBoolean(hasRead);
    }

    public void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }
}
