/*
 * Holds the full record of a scheduled notification on top of the fields inherited from
 * ScheduledNotificationShortResponse, and carries it between Android components through a Parcel
 * or through Java serialization. The Parcel constructor and writeToParcel read and write the
 * superclass part first and then this class's fields in one fixed order, because a Parcel is read
 * by position. Enum fields travel as ordinals, with -1 standing for null. Getters do not return
 * fields directly; each hands its field to an inherited internalGet helper chosen by the field's
 * kind. Setters store what they are given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.Conduits;
import com.altazo.sdk.enums.ScheduledNotificationTemplateType;
import com.altazo.sdk.enums.Visibility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both Serializable and Parcelable, so an instance can travel either way; equals and
 * hashCode cover the superclass state plus every field declared here.
 */
public class ScheduledNotificationResponse  extends ScheduledNotificationShortResponse implements Serializable, Parcelable {

	/**
	 * Pinned so Java serialization keeps accepting earlier streams after the class changes; a
	 * different value makes older serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4090468978182423678L;

	/**
	 * Android looks up this static CREATOR by name to rebuild instances, so it must stay public,
	 * static and named CREATOR.
	 */
	public static final Parcelable.Creator<ScheduledNotificationResponse> CREATOR = new Parcelable.Creator<ScheduledNotificationResponse>() {

        @Override
        public ScheduledNotificationResponse createFromParcel(Parcel in) {
	         // Delegates to the protected Parcel constructor, which reads fields in the order
	         // writeToParcel wrote them.
	         return new ScheduledNotificationResponse(in);
	         }

	         @Override
	         public ScheduledNotificationResponse[] newArray(int size) {
	         // Returns an array of the requested size with every slot null; Android fills it
	         // afterwards.
	         return new ScheduledNotificationResponse[size];
	         }
	         };

	protected ApplicationMiniResponse application;
	@Since(3.15)
	protected ApprovalStatus approvalStatus;
	/**
	 * The deprecated audience and audienceId fields are still copied, parceled, compared and
	 * hashed like the others, so removing them means editing all of those places together.
	 */
	@Deprecated
	protected AudienceResponse audience;
	@Deprecated
	protected Long audienceId;
	protected BillableEntityShortResponse billableEntity;
	protected String conditionalInput;
	/**
	 * The Parcel constructor always sets this to a list, never null; connectionGroups, read with
	 * createTypedArrayList, can come back null.
	 */
	protected List<Long> connectionAccountIds;
	protected List<com.altazo.sdk.responses.ConnectionGroupShortResponse> connectionGroups;
	protected Long contentId;
	protected String contentName;
	protected String contentType;
	protected Long created;
	protected String cronExpression;
	@Since(3.15)
	protected String deepLinkURI;
	protected Long deliverCount;
	protected Long deliverEstimate;
	protected Long deliverFailed;
	protected Long deliverTotal;
	protected String endpointURL;
	@Since(3.15)
	protected List<Conduits> groupedTypes;
	@Since(3.15)
	protected String metaData;
	protected AccountShortResponse owner;
	protected Long parentId;
	protected String parentType;
	protected String payload;
	protected Long processingTime;
	protected Long sendingTime;
	protected Long targetId;
	protected String targetName;
	protected String targetParams;
	protected String targetType;
	@Since(3.15)
	protected ScheduledNotificationTemplateType templateType;
	protected Long updated;
	@Since(3.15)
	protected Visibility visibility;
	@Since(3.15)
	protected Boolean sendToAll;
	/**
	 * Leaves every field declared here null; the getters then decide what a caller sees.
	 */
	public ScheduledNotificationResponse() {
		super();
	}
	/**
	 * Shallow copy: lists and nested response objects are shared with obj, so changing a list
	 * through one instance changes what the other sees. A new field has to be added here by hand
	 * or copies will silently drop it.
	 */
	public ScheduledNotificationResponse(ScheduledNotificationResponse obj) {
		super(obj);
		this.application = obj.application;
		this.approvalStatus = obj.approvalStatus;
		this.audience = obj.audience;
		this.audienceId = obj.audienceId;
		this.billableEntity = obj.billableEntity;
		this.conditionalInput = obj.conditionalInput;
		this.connectionAccountIds = obj.connectionAccountIds;
		this.connectionGroups = obj.connectionGroups;
		this.contentId = obj.contentId;
		this.contentName = obj.contentName;
		this.contentType = obj.contentType;
		this.created = obj.created;
		this.cronExpression = obj.cronExpression;
		this.deepLinkURI = obj.deepLinkURI;
		this.deliverCount = obj.deliverCount;
		this.deliverEstimate = obj.deliverEstimate;
		this.deliverFailed = obj.deliverFailed;
		this.deliverTotal = obj.deliverTotal;
		this.endpointURL = obj.endpointURL;
		this.groupedTypes = obj.groupedTypes;
		this.metaData = obj.metaData;
		this.owner = obj.owner;
		this.parentId = obj.parentId;
		this.parentType = obj.parentType;
		this.payload = obj.payload;
		this.processingTime = obj.processingTime;
		this.sendToAll = obj.sendToAll;
		this.sendingTime = obj.sendingTime;
		this.targetId = obj.targetId;
		this.targetName = obj.targetName;
		this.targetParams = obj.targetParams;
		this.targetType = obj.targetType;
		this.templateType = obj.templateType;
		this.updated = obj.updated;
		this.visibility = obj.visibility;
	}


	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override public int describeContents() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	protected ScheduledNotificationResponse(Parcel in) {
		// The superclass state has to be read first, since writeToParcel calls super.writeToParcel
		// before writing anything of its own.
		super(in);
		this.application = in.readParcelable(ApplicationMiniResponse.class.getClassLoader());
		int tmpApprovalStatus = in.readInt();
		// The int is an ordinal or -1 for null; for example 2 selects values()[2]. Reordering
		// ApprovalStatus constants changes what a stored ordinal means, and an ordinal outside the
		// current values() array throws ArrayIndexOutOfBoundsException.
		this.approvalStatus = tmpApprovalStatus == -1 ? null : ApprovalStatus.values()[tmpApprovalStatus];
		this.audience = in.readParcelable(AudienceResponse.class.getClassLoader());
		// readValue pairs with writeValue, which stores a type tag before the value, so a null
		// Long written on one side comes back as null here.
		this.audienceId = (Long) in.readValue(Long.class.getClassLoader());
		this.billableEntity = in.readParcelable(BillableEntityShortResponse.class.getClassLoader());
		this.conditionalInput = in.readString();
		// readList adds items to the list it is given, so a list has to exist first; if the
		// writing side had a null list, this field ends up as an empty list rather than null.
		this.connectionAccountIds = new ArrayList<Long>();
		in.readList(this.connectionAccountIds, Long.class.getClassLoader());
		// createTypedArrayList returns null when the writer passed a null list, and otherwise
		// rebuilds each element through ConnectionGroupShortResponse.CREATOR.
		this.connectionGroups = in.createTypedArrayList(com.altazo.sdk.responses.ConnectionGroupShortResponse.CREATOR);
		this.contentId = (Long) in.readValue(Long.class.getClassLoader());
		this.contentName = in.readString();
		this.contentType = in.readString();
		this.created = (Long) in.readValue(Long.class.getClassLoader());
		this.cronExpression = in.readString();
		this.deepLinkURI = in.readString();
		this.deliverCount = (Long) in.readValue(Long.class.getClassLoader());
		this.deliverEstimate = (Long) in.readValue(Long.class.getClassLoader());
		this.deliverFailed = (Long) in.readValue(Long.class.getClassLoader());
		this.deliverTotal = (Long) in.readValue(Long.class.getClassLoader());
		this.endpointURL = in.readString();
		// Conduits is read through its own CREATOR, matching writeTypedList on the write side.
		this.groupedTypes = in.createTypedArrayList(Conduits.CREATOR);
		this.metaData = in.readString();
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.parentId = (Long) in.readValue(Long.class.getClassLoader());
		this.parentType = in.readString();
		this.payload = in.readString();
		this.processingTime = (Long) in.readValue(Long.class.getClassLoader());
		this.sendingTime = (Long) in.readValue(Long.class.getClassLoader());
		this.targetId = (Long) in.readValue(Long.class.getClassLoader());
		this.targetName = in.readString();
		this.targetParams = in.readString();
		this.targetType = in.readString();
		int tmpTemplateType = in.readInt();
		// Same ordinal scheme as approvalStatus: -1 gives null, any other value indexes
		// ScheduledNotificationTemplateType.values().
		this.templateType = tmpTemplateType == -1 ? null : ScheduledNotificationTemplateType.values()[tmpTemplateType];
		this.updated = (Long) in.readValue(Long.class.getClassLoader());
		int tmpVisibility = in.readInt();
		this.visibility = tmpVisibility == -1 ? null : Visibility.values()[tmpVisibility];
		// Read last because writeToParcel writes it last; sendToAll sits at the end of both
		// methods even though it is declared before templateType in the copy constructor and
		// equals.
		this.sendToAll = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}
	/**
	 * The order of writes here must match the reads in the Parcel constructor exactly. A field
	 * inserted in one method but not at the same place in the other shifts every later read, so
	 * later fields get the wrong values or the read throws.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.application, flags);
		// Null is written as -1 so that the reader can tell it apart from ordinal 0.
		dest.writeInt(this.approvalStatus == null ? -1 : this.approvalStatus.ordinal());
		dest.writeParcelable(this.audience, flags);
		dest.writeValue(this.audienceId);
		dest.writeParcelable(this.billableEntity, flags);
		dest.writeString(this.conditionalInput);
		// writeList writes each element with writeValue, so the Long elements keep their type; a
		// null list is read back as an empty list.
		dest.writeList(this.connectionAccountIds);
		dest.writeTypedList(this.connectionGroups);
		dest.writeValue(this.contentId);
		dest.writeString(this.contentName);
		dest.writeString(this.contentType);
		dest.writeValue(this.created);
		dest.writeString(this.cronExpression);
		dest.writeString(this.deepLinkURI);
		dest.writeValue(this.deliverCount);
		dest.writeValue(this.deliverEstimate);
		dest.writeValue(this.deliverFailed);
		dest.writeValue(this.deliverTotal);
		dest.writeString(this.endpointURL);
		// writeTypedList writes a null list as a marker that createTypedArrayList turns back into
		// null.
		dest.writeTypedList(this.groupedTypes);
		dest.writeString(this.metaData);
		dest.writeParcelable(this.owner, flags);
		dest.writeValue(this.parentId);
		dest.writeString(this.parentType);
		dest.writeString(this.payload);
		dest.writeValue(this.processingTime);
		dest.writeValue(this.sendingTime);
		dest.writeValue(this.targetId);
		dest.writeString(this.targetName);
		dest.writeString(this.targetParams);
		dest.writeString(this.targetType);
		dest.writeInt(this.templateType == null ? -1 : this.templateType.ordinal());
		dest.writeValue(this.updated);
		// Visibility uses the same -1-for-null ordinal encoding as the other two enum fields.
		dest.writeInt(this.visibility == null ? -1 : this.visibility.ordinal());
		dest.writeValue(this.sendToAll);
	}

	/**
	 * Compares the superclass state first, then every field declared here; a null field equals
	 * only a null field.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass() rather than instanceof: an instance of a subclass is never equal to a plain
		// ScheduledNotificationResponse, even with the same field values.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		ScheduledNotificationResponse that = (ScheduledNotificationResponse) o;
		if (application != null ? !application.equals(that.application) : that.application != null) return false;
		// Enum constants are single instances, so != is enough for approvalStatus, templateType
		// and visibility.
		if (approvalStatus != that.approvalStatus) return false;
		if (audience != null ? !audience.equals(that.audience) : that.audience != null) return false;
		if (audienceId != null ? !audienceId.equals(that.audienceId) : that.audienceId != null) return false;
		if (billableEntity != null ? !billableEntity.equals(that.billableEntity) : that.billableEntity != null)
			return false;
		if (conditionalInput != null ? !conditionalInput.equals(that.conditionalInput) : that.conditionalInput != null)
			return false;
		// Uses List.equals, which compares elements in order, so the same ids in a different order
		// are not equal. A list read back from a Parcel as empty does not equal a null list.
		if (connectionAccountIds != null ? !connectionAccountIds.equals(that.connectionAccountIds) : that.connectionAccountIds != null)
			return false;
		if (connectionGroups != null ? !connectionGroups.equals(that.connectionGroups) : that.connectionGroups != null)
			return false;
		if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null) return false;
		if (contentName != null ? !contentName.equals(that.contentName) : that.contentName != null) return false;
		if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null) return false;
		if (created != null ? !created.equals(that.created) : that.created != null) return false;
		if (cronExpression != null ? !cronExpression.equals(that.cronExpression) : that.cronExpression != null)
			return false;
		if (deepLinkURI != null ? !deepLinkURI.equals(that.deepLinkURI) : that.deepLinkURI != null) return false;
		if (deliverCount != null ? !deliverCount.equals(that.deliverCount) : that.deliverCount != null) return false;
		if (deliverEstimate != null ? !deliverEstimate.equals(that.deliverEstimate) : that.deliverEstimate != null)
			return false;
		if (deliverFailed != null ? !deliverFailed.equals(that.deliverFailed) : that.deliverFailed != null)
			return false;
		if (deliverTotal != null ? !deliverTotal.equals(that.deliverTotal) : that.deliverTotal != null) return false;
		if (endpointURL != null ? !endpointURL.equals(that.endpointURL) : that.endpointURL != null) return false;
		if (groupedTypes != null ? !groupedTypes.equals(that.groupedTypes) : that.groupedTypes != null) return false;
		if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) return false;
		if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
		if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null) return false;
		if (parentType != null ? !parentType.equals(that.parentType) : that.parentType != null) return false;
		if (payload != null ? !payload.equals(that.payload) : that.payload != null) return false;
		if (processingTime != null ? !processingTime.equals(that.processingTime) : that.processingTime != null)
			return false;
		if (sendToAll != null ? !sendToAll.equals(that.sendToAll) : that.sendToAll != null) return false;
		if (sendingTime != null ? !sendingTime.equals(that.sendingTime) : that.sendingTime != null) return false;
		if (targetId != null ? !targetId.equals(that.targetId) : that.targetId != null) return false;
		if (targetName != null ? !targetName.equals(that.targetName) : that.targetName != null) return false;
		if (targetParams != null ? !targetParams.equals(that.targetParams) : that.targetParams != null) return false;
		if (targetType != null ? !targetType.equals(that.targetType) : that.targetType != null) return false;
		if (templateType != that.templateType) return false;
		if (updated != null ? !updated.equals(that.updated) : that.updated != null) return false;
		return visibility == that.visibility;

	}

	/**
	 * Concatenates values returned by decode calls on MachTimer and PFLog, alternating between the
	 * two, each followed by one field's value. A closing quote character is appended after each
	 * String field, and the superclass's toString comes last. A null field shows as "null" through
	 * string concatenation.
	 */
	@Override
	public String toString() {
		return MachTimer.decode("") +
				application +
				PFLog.decode("") + approvalStatus +
				MachTimer.decode("") + audience +
				PFLog.decode("") + audienceId +
				MachTimer.decode("") + billableEntity +
				PFLog.decode("") + conditionalInput + '\'' +
				MachTimer.decode("") + connectionAccountIds +
				PFLog.decode("") + connectionGroups +
				MachTimer.decode("") + contentId +
				PFLog.decode("") + contentName + '\'' +
				MachTimer.decode("") + contentType + '\'' +
				PFLog.decode("") + created +
				MachTimer.decode("") + cronExpression + '\'' +
				PFLog.decode("") + deepLinkURI + '\'' +
				MachTimer.decode("") + deliverCount +
				PFLog.decode("") + deliverEstimate +
				MachTimer.decode("") + deliverFailed +
				PFLog.decode("") + deliverTotal +
				MachTimer.decode("") + endpointURL + '\'' +
				PFLog.decode("") + groupedTypes +
				MachTimer.decode("") + metaData + '\'' +
				PFLog.decode("") + owner +
				MachTimer.decode("") + parentId +
				PFLog.decode("") + parentType + '\'' +
				MachTimer.decode("") + payload + '\'' +
				PFLog.decode("") + processingTime +
				MachTimer.decode("") + sendToAll +
				PFLog.decode("") + sendingTime +
				MachTimer.decode("") + targetId +
				PFLog.decode("") + targetName + '\'' +
				MachTimer.decode("") + targetParams + '\'' +
				PFLog.decode("") + targetType + '\'' +
				MachTimer.decode("") + templateType +
				PFLog.decode("") + updated +
				MachTimer.decode("") + visibility +
				PFLog.decode("") + super.toString();
	}

	/**
	 * Folds in the same fields that equals compares, so equal objects get equal hashes. Each step
	 * is result = 31 * result + fieldHash, with 0 for null. For example, if the superclass gives 7
	 * and application is null, the first step yields 217.
	 */
	@Override public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (application != null ? application.hashCode() : 0);
		result = 31 * result + (approvalStatus != null ? approvalStatus.hashCode() : 0);
		result = 31 * result + (audience != null ? audience.hashCode() : 0);
		result = 31 * result + (audienceId != null ? audienceId.hashCode() : 0);
		result = 31 * result + (billableEntity != null ? billableEntity.hashCode() : 0);
		result = 31 * result + (conditionalInput != null ? conditionalInput.hashCode() : 0);
		result = 31 * result + (connectionAccountIds != null ? connectionAccountIds.hashCode() : 0);
		result = 31 * result + (connectionGroups != null ? connectionGroups.hashCode() : 0);
		result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
		result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
		result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
		result = 31 * result + (created != null ? created.hashCode() : 0);
		result = 31 * result + (cronExpression != null ? cronExpression.hashCode() : 0);
		result = 31 * result + (deepLinkURI != null ? deepLinkURI.hashCode() : 0);
		result = 31 * result + (deliverCount != null ? deliverCount.hashCode() : 0);
		result = 31 * result + (deliverEstimate != null ? deliverEstimate.hashCode() : 0);
		result = 31 * result + (deliverFailed != null ? deliverFailed.hashCode() : 0);
		result = 31 * result + (deliverTotal != null ? deliverTotal.hashCode() : 0);
		result = 31 * result + (endpointURL != null ? endpointURL.hashCode() : 0);
		result = 31 * result + (groupedTypes != null ? groupedTypes.hashCode() : 0);
		result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
		result = 31 * result + (owner != null ? owner.hashCode() : 0);
		result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
		result = 31 * result + (parentType != null ? parentType.hashCode() : 0);
		result = 31 * result + (payload != null ? payload.hashCode() : 0);
		result = 31 * result + (processingTime != null ? processingTime.hashCode() : 0);
		result = 31 * result + (sendToAll != null ? sendToAll.hashCode() : 0);
		result = 31 * result + (sendingTime != null ? sendingTime.hashCode() : 0);
		result = 31 * result + (targetId != null ? targetId.hashCode() : 0);
		result = 31 * result + (targetName != null ? targetName.hashCode() : 0);
		result = 31 * result + (targetParams != null ? targetParams.hashCode() : 0);
		result = 31 * result + (targetType != null ? targetType.hashCode() : 0);
		result = 31 * result + (templateType != null ? templateType.hashCode() : 0);
		result = 31 * result + (updated != null ? updated.hashCode() : 0);
		result = 31 * result + (visibility != null ? visibility.hashCode() : 0);
		return result;
	}


	public ApplicationMiniResponse getApplication() {
		// Passes the class literal along with the field so the inherited helper knows which type
		// it is handling.
		return internalGetCustomObj(application, ApplicationMiniResponse.class);
	}


	/**
	 * Stores the given reference as is; there is no copy and no null check.
	 */
	public void setApplication(ApplicationMiniResponse Object) {
		this.application = Object;
	}

	public com.altazo.sdk.enums.ApprovalStatus getApprovalStatus() {
		// Passes the field together with the ApprovalStatus.NULL constant to the inherited helper,
		// which decides what a null field turns into; the setter still stores a plain null.
		return internalGetEnum(approvalStatus, ApprovalStatus.NULL);
	}


	public void setApprovalStatus(com.altazo.sdk.enums.ApprovalStatus approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	@Deprecated
	public AudienceResponse getAudience() {
		return internalGetCustomObj(audience, AudienceResponse.class);
	}

	@Deprecated
	public void setAudience(AudienceResponse Object) {
		this.audience = Object;
	}

	@Deprecated
	public Long getAudienceId() {
		// Like every other id field here, this getter goes through internalGetId.
		return internalGetId(audienceId);
	}

	@Deprecated
	public void setAudienceId(Long id) {
		this.audienceId = id;
	}

	public BillableEntityShortResponse getBillableEntity() {
		return internalGetCustomObj(billableEntity, BillableEntityShortResponse.class);
	}


	public void setBillableEntity(BillableEntityShortResponse Object) {
		this.billableEntity = Object;
	}

	public String getConditionalInput() {
		// Every String getter goes through internalGetString, so what a caller sees for a null
		// string is decided there, not here.
		return internalGetString(conditionalInput);
	}


	public void setConditionalInput(String s) {
		this.conditionalInput = s;
	}

	public List<Long> getConnectionAccountIds() {
		// Reads go through internalGetList, while setConnectionAccountIds stores the caller's list
		// itself, so later changes to that list show through this object.
		return internalGetList(connectionAccountIds);
	}


	public void setConnectionAccountIds(List<Long> idList) {
		this.connectionAccountIds = idList;
	}

	public List<com.altazo.sdk.responses.ConnectionGroupShortResponse> getConnectionGroups() {
		return internalGetList(connectionGroups);
	}


	/**
	 * Stores the list by reference, just like setConnectionAccountIds.
	 */
	public void setConnectionGroups(List<com.altazo.sdk.responses.ConnectionGroupShortResponse> shortObjList) {
		this.connectionGroups = shortObjList;
	}

	public Long getContentId() {
		return internalGetId(contentId);
	}


	public void setContentId(Long id) {
		this.contentId = id;
	}

	public String getContentName() {
		return internalGetString(contentName);
	}

	public void setContentName(String s) {
		this.contentName = s;
	}

	public String getContentType() {
		return internalGetString(contentType);
	}

	public void setContentType(String s) {
		this.contentType = s;
	}

	public Long getCreated() {
		// The created, processingTime, sendingTime and updated fields are all read through
		// internalGetTimestamp, and their setters take the raw Long.
		return internalGetTimestamp(created);
	}


	public void setCreated(Long timeMillis) {
		this.created = timeMillis;
	}

	public String getCronExpression() {
		return internalGetString(cronExpression);
	}

	public void setCronExpression(String s) {
		this.cronExpression = s;
	}

	public String getDeepLinkURI() {
		return internalGetString(deepLinkURI);
	}

	public void setDeepLinkURI(String s) {
		this.deepLinkURI = s;
	}

	public Long getDeliverCount() {
		// deliverCount and deliverTotal go through internalGetCount, while deliverEstimate and
		// deliverFailed go through internalGetLong; switching a field to the other helper may
		// change what a caller gets for a null value.
		return internalGetCount(deliverCount);
	}

	public void setDeliverCount(Long aLong) {
		this.deliverCount = aLong;
	}

	public Long getDeliverEstimate() {
		// Uses internalGetLong, not the internalGetCount helper used by deliverCount.
		return internalGetLong(deliverEstimate);
	}

	public void setDeliverEstimate(Long aLong) {
		this.deliverEstimate = aLong;
	}

	public Long getDeliverFailed() {
		return internalGetLong(deliverFailed);
	}

	public void setDeliverFailed(Long aLong) {
		this.deliverFailed = aLong;
	}

	public Long getDeliverTotal() {
		return internalGetCount(deliverTotal);
	}

	public void setDeliverTotal(Long aLong) {
		this.deliverTotal = aLong;
	}

	public String getEndpointURL() {
		return internalGetString(endpointURL);
	}

	public void setEndpointURL(String s) {
		this.endpointURL = s;
	}

	public List<Conduits> getGroupedTypes() {
		// Like the other list getters, goes through internalGetList; the setter stores the
		// caller's list by reference.
		return internalGetList(groupedTypes);
	}

	public void setGroupedTypes(List<com.altazo.sdk.enums.Conduits> groupedTypes) {
		this.groupedTypes = groupedTypes;
	}

	public String getMetaData() {
		return internalGetString(metaData);
	}

	public void setMetaData(String s) {
		this.metaData = s;
	}

	public AccountShortResponse getOwner() {
		// Uses the same internalGetCustomObj route as application, audience and billableEntity,
		// with the class literal passed along.
		return internalGetCustomObj(owner, AccountShortResponse.class);
	}


	public void setOwner(AccountShortResponse Object) {
		this.owner = Object;
	}

	public Long getParentId() {
		return internalGetId(parentId);
	}


	public void setParentId(Long id) {
		this.parentId = id;
	}

	public String getParentType() {
		return internalGetString(parentType);
	}

	public void setParentType(String s) {
		this.parentType = s;
	}

	public String getPayload() {
		return internalGetString(payload);
	}

	public void setPayload(String s) {
		this.payload = s;
	}

	public Long getProcessingTime() {
		return internalGetTimestamp(processingTime);
	}


	public void setProcessingTime(Long timeMillis) {
		this.processingTime = timeMillis;
	}

	public Boolean getSendToAll() {
		// The only Boolean field; it is read through internalGetBoolean and parceled with
		// writeValue/readValue, so null survives a Parcel round trip.
		return internalGetBoolean(sendToAll);
	}

	public void setSendToAll(Boolean aBoolean) {
		this.sendToAll = aBoolean;
	}

	public Long getSendingTime() {
		return internalGetTimestamp(sendingTime);
	}


	public void setSendingTime(Long timeMillis) {
		this.sendingTime = timeMillis;
	}

	public Long getTargetId() {
		return internalGetId(targetId);
	}


	public void setTargetId(Long id) {
		this.targetId = id;
	}

	public String getTargetName() {
		return internalGetString(targetName);
	}

	public void setTargetName(String s) {
		this.targetName = s;
	}

	public String getTargetParams() {
		return internalGetString(targetParams);
	}

	public void setTargetParams(String s) {
		this.targetParams = s;
	}

	public String getTargetType() {
		return internalGetString(targetType);
	}

	public void setTargetType(String s) {
		this.targetType = s;
	}

	public com.altazo.sdk.enums.ScheduledNotificationTemplateType getTemplateType() {
		// Passes ScheduledNotificationTemplateType.NULL to the inherited helper, in the same way
		// as getApprovalStatus.
		return internalGetEnum(templateType, ScheduledNotificationTemplateType.NULL);
	}

	public void setTemplateType(com.altazo.sdk.enums.ScheduledNotificationTemplateType templateType) {
		this.templateType = templateType;
	}

	public Long getUpdated() {
		return internalGetTimestamp(updated);
	}


	public void setUpdated(Long timeMillis) {
		this.updated = timeMillis;
	}

	public com.altazo.sdk.enums.Visibility getVisibility() {
		// Passes Visibility.NULL to internalGetEnum; the stored field itself can still be null,
		// and null is what writeToParcel encodes as -1.
		return internalGetEnum(visibility, Visibility.NULL);
	}

	public void setVisibility(com.altazo.sdk.enums.Visibility visibility) {
		// Accepts null, which is stored as is and later parceled as -1 and compared by identity in
		// equals.
		this.visibility = visibility;
	}

}
