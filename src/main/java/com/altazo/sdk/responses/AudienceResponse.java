/*
 * Holds a full audience record, adding owner, device, location, grouping and visibility data to
 * the short form it extends. Instances are filled by Gson from JSON, passed between Android
 * components through Parcel, or copied with the copy constructor. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, after the superclass has handled its own
 * part. Getters pass each field to inherited internalGet helpers rather than returning it
 * directly. Visibility is stored as a raw string, and the enum accessors convert to and from it.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.AudienceVisibility;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AudienceResponse extends AudienceShortResponse implements Parcelable, Serializable {
  /**
   * Java serialization checks this value, so changing it makes instances serialized under the old
   * value unreadable.
   */
  private static final long serialVersionUID = 5227075966159894498L;

  @Since(3.04) protected List<CategoryResponse> categories;
  @Since(3.16) protected List<CohortRegionResponse> cohortRegions;
  @Since(3.03) protected List<GeocodeLatLngResponse> locations;


  protected List<AgeGroupResponse> ageGroups;
  protected List<ApplicationShortResponse> applications;
  @Since(3.15) protected String associateDescription;
  @Since(3.14) protected Long associateId;
  @Since(3.14) protected String associateType;
  protected List<AudienceDeviceResponse> devices;
  protected String gameExperienceLevel;
  protected AudienceGender gender;
  @Since(3.16) protected List<Long> groupedIds;
  @Since(3.16) protected String groupingId;
  @Since(3.16) protected String metaData;
  @Since(3.16) protected AccountShortResponse owner;
  protected Long ownerId;
  @Since(3.16) protected List<TrilaterationTypeResponse> trilaterationTypes;
  @Since(3.16) protected Boolean useOrder;
  @Since(3.16) protected String visibility;

  public AudienceResponse() {
    super();
  }

  /**
   * Shallow copy: the lists and the owner object are shared with the source, so changing a list
   * through either instance shows in both.
   */
  public AudienceResponse(AudienceResponse other) {
    super(other);
    this.ageGroups = other.ageGroups;
    this.applications = other.applications;
    this.associateDescription = other.associateDescription;
    this.associateId = other.associateId;
    this.associateType = other.associateType;
    this.categories = other.categories;
    this.cohortRegions = other.cohortRegions;
    this.devices = other.devices;
    this.gameExperienceLevel = other.gameExperienceLevel;
    this.gender = other.gender;
    this.groupedIds = other.groupedIds;
    this.groupingId = other.groupingId;
    this.locations = other.locations;
    this.metaData = other.metaData;
    this.owner = other.owner;
    this.ownerId = other.ownerId;
    this.trilaterationTypes = other.trilaterationTypes;
    this.useOrder = other.useOrder;
    this.visibility = other.visibility;
  }

  /**
   * Reads must follow writeToParcel field for field, after super(in) has consumed the superclass
   * fields; adding a field means adding it at the same position in both methods.
   */
  protected AudienceResponse(Parcel in) {
    super(in);
    this.ageGroups = in.createTypedArrayList(AgeGroupResponse.CREATOR);
    this.applications = in.createTypedArrayList(ApplicationShortResponse.CREATOR);
    this.associateDescription = in.readString();
    // readValue is paired with writeValue for boxed fields, so a null Long, Boolean or Integer
    // comes back as null rather than 0 or false.
    this.associateId = (Long) in.readValue(Long.class.getClassLoader());
    this.associateType = in.readString();
    this.categories = in.createTypedArrayList(CategoryResponse.CREATOR);
    this.cohortRegions = in.createTypedArrayList(CohortRegionResponse.CREATOR);
    this.devices = in.createTypedArrayList(AudienceDeviceResponse.CREATOR);
    this.gameExperienceLevel = in.readString();
    int tmpGender = in.readInt();
    // -1 stands for null; any other value is an ordinal, so 2 becomes AudienceGender.values()[2].
    // Both sides must therefore use the same constant order.
    this.gender = tmpGender == -1 ? null : AudienceGender.values()[tmpGender];
    // readList fills a fresh list, so a null groupedIds written by writeList comes back as an
    // empty list, not null.
    this.groupedIds = new ArrayList<Long>();
    in.readList(this.groupedIds, Long.class.getClassLoader());
    this.groupingId = in.readString();
    this.locations = in.createTypedArrayList(GeocodeLatLngResponse.CREATOR);
    this.metaData = in.readString();
    this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
    this.ownerId = (Long) in.readValue(Long.class.getClassLoader());
    this.trilaterationTypes = in.createTypedArrayList(TrilaterationTypeResponse.CREATOR);
    this.useOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.visibility = in.readString();
  }

  /**
   * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
   */
  public static final Creator<AudienceResponse> CREATOR = new Creator<AudienceResponse>() {
    @Override
    public AudienceResponse createFromParcel(Parcel source) {
      return new AudienceResponse(source);
    }

    @Override
    public AudienceResponse[] newArray(int size) {
      return new AudienceResponse[size];
    }
  };

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The superclass writes first, matching the super(in) call in the Parcel constructor.
    super.writeToParcel(dest, flags);
    dest.writeTypedList(this.ageGroups);
    dest.writeTypedList(this.applications);
    dest.writeString(this.associateDescription);
    dest.writeValue(this.associateId);
    dest.writeString(this.associateType);
    dest.writeTypedList(this.categories);
    dest.writeTypedList(this.cohortRegions);
    dest.writeTypedList(this.devices);
    dest.writeString(this.gameExperienceLevel);
    // Writes -1 for null and the ordinal otherwise, the inverse of the read in the Parcel
    // constructor.
    dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
    dest.writeList(this.groupedIds);
    dest.writeString(this.groupingId);
    dest.writeTypedList(this.locations);
    dest.writeString(this.metaData);
    // The owner is written with its own writeToParcel and read back with readParcelable using its
    // class loader.
    dest.writeParcelable(this.owner, flags);
    dest.writeValue(this.ownerId);
    dest.writeTypedList(this.trilaterationTypes);
    dest.writeValue(this.useOrder);
    dest.writeString(this.visibility);
  }

  /**
   * Starts from the superclass hash and folds in each field with the usual 31 multiplier, counting
   * null as 0. It uses the same fields as equals, so equal objects hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (this.ageGroups != null ? this.ageGroups.hashCode() : 0);
    result = 31 * result + (this.applications != null ? this.applications.hashCode() : 0);
    result = 31 * result + (this.associateDescription != null ? this.associateDescription.hashCode() : 0);
    result = 31 * result + (this.associateId != null ? this.associateId.hashCode() : 0);
    result = 31 * result + (this.associateType != null ? this.associateType.hashCode() : 0);
    result = 31 * result + (this.categories != null ? this.categories.hashCode() : 0);
    result = 31 * result + (this.cohortRegions != null ? this.cohortRegions.hashCode() : 0);
    result = 31 * result + (this.devices != null ? this.devices.hashCode() : 0);
    result = 31 * result + (this.gameExperienceLevel != null ? this.gameExperienceLevel.hashCode() : 0);
    result = 31 * result + (this.gender != null ? this.gender.hashCode() : 0);
    result = 31 * result + (this.groupedIds != null ? this.groupedIds.hashCode() : 0);
    result = 31 * result + (this.groupingId != null ? this.groupingId.hashCode() : 0);
    result = 31 * result + (this.locations != null ? this.locations.hashCode() : 0);
    result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
    result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
    result = 31 * result + (this.ownerId != null ? this.ownerId.hashCode() : 0);
    result = 31 * result + (this.trilaterationTypes != null ? this.trilaterationTypes.hashCode() : 0);
    result = 31 * result + (this.useOrder != null ? this.useOrder.hashCode() : 0);
    result = 31 * result + (this.visibility != null ? this.visibility.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass rather than instanceof, so an instance of a subclass never equals an
    // AudienceResponse.
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    AudienceResponse that = (AudienceResponse) o;

    if (this.ageGroups != null ? !this.ageGroups.equals(that.ageGroups) : that.ageGroups != null) return false;
    if (this.applications != null ? !this.applications.equals(that.applications) : that.applications != null)
      return false;
    if (this.associateDescription != null ? !this.associateDescription.equals(that.associateDescription) : that.associateDescription != null)
      return false;
    if (this.associateId != null ? !this.associateId.equals(that.associateId) : that.associateId != null)
      return false;
    if (this.associateType != null ? !this.associateType.equals(that.associateType) : that.associateType != null)
      return false;
    if (this.categories != null ? !this.categories.equals(that.categories) : that.categories != null) return false;
    if (this.cohortRegions != null ? !this.cohortRegions.equals(that.cohortRegions) : that.cohortRegions != null)
      return false;
    if (this.devices != null ? !this.devices.equals(that.devices) : that.devices != null) return false;
    if (this.gameExperienceLevel != null ? !this.gameExperienceLevel.equals(that.gameExperienceLevel) : that.gameExperienceLevel != null)
      return false;
    // Enum constants are singletons, so comparing references is enough and also covers null.
    if (this.gender != that.gender) return false;
    if (this.groupedIds != null ? !this.groupedIds.equals(that.groupedIds) : that.groupedIds != null) return false;
    if (this.groupingId != null ? !this.groupingId.equals(that.groupingId) : that.groupingId != null) return false;
    if (this.locations != null ? !this.locations.equals(that.locations) : that.locations != null) return false;
    if (this.metaData != null ? !this.metaData.equals(that.metaData) : that.metaData != null) return false;
    if (this.owner != null ? !this.owner.equals(that.owner) : that.owner != null) return false;
    if (this.ownerId != null ? !this.ownerId.equals(that.ownerId) : that.ownerId != null) return false;
    if (this.trilaterationTypes != null ? !this.trilaterationTypes.equals(that.trilaterationTypes) : that.trilaterationTypes != null)
      return false;
    if (this.useOrder != null ? !this.useOrder.equals(that.useOrder) : that.useOrder != null) return false;
    return this.visibility != null ? this.visibility.equals(that.visibility) : that.visibility == null;

  }

  /**
   * Appends every field in a fixed order, each after a label from a decoding helper, puts an
   * apostrophe after the string fields, and ends with the superclass string.
   */
  @Override
  public String toString() {
    StringBuilder sbConstruction = new StringBuilder();
    sbConstruction.append(DistanceComparator.decodeXorString("")).append(ageGroups)
       .append(AltazoTaskObjects.decodeString("")).append(applications)
       .append(DistanceComparator.decodeXorString("")).append(associateDescription).append('\'')
       .append(AltazoTaskObjects.decodeString("")).append(associateId)
       .append(DistanceComparator.decodeXorString("")).append(associateType).append('\'')
       .append(AltazoTaskObjects.decodeString("")).append(categories)
       .append(DistanceComparator.decodeXorString("")).append(cohortRegions)
       .append(AltazoTaskObjects.decodeString("")).append(devices)
       .append(DistanceComparator.decodeXorString("")).append(gameExperienceLevel).append('\'')
       .append(AltazoTaskObjects.decodeString("")).append(gender)
       .append(DistanceComparator.decodeXorString("")).append(groupedIds)
       .append(AltazoTaskObjects.decodeString("")).append(groupingId).append('\'')
       .append(DistanceComparator.decodeXorString("")).append(locations)
       .append(AltazoTaskObjects.decodeString("")).append(metaData).append('\'')
       .append(DistanceComparator.decodeXorString("")).append(owner)
       .append(AltazoTaskObjects.decodeString("")).append(ownerId)
       .append(DistanceComparator.decodeXorString("")).append(trilaterationTypes)
       .append(AltazoTaskObjects.decodeString("")).append(useOrder)
       .append(DistanceComparator.decodeXorString("")).append(visibility).append('\'')
       .append(AltazoTaskObjects.decodeString("")).append(super.toString());
    return sbConstruction.toString();
  }

  public List<AgeGroupResponse> getAgeGroups() {
    // Each list getter wraps the field in a new AtomicReference and returns whatever the inherited
    // helper gives back.
    return internalGetList(new AtomicReference<>(ageGroups));
  }

  public void setAgeGroups(List<AgeGroupResponse> ageGroups) {
    this.ageGroups = ageGroups;
  }

  public List<ApplicationShortResponse> getApplications() {
    return internalGetList(new AtomicReference<>(applications));
  }

  public void setApplications(List<ApplicationShortResponse> applications) {
    this.applications = applications;
  }

  public String getAssociateDescription() {
    return internalGetString(new AtomicReference<>(associateDescription));
  }

  public void setAssociateDescription(String associateDescription) {
    this.associateDescription = associateDescription;
  }

  public Long getAssociateId() {
    return internalGetId(new AtomicReference<>(associateId));
  }

  public void setAssociateId(Long associateId) {
    this.associateId = associateId;
  }

  public String getAssociateType() {
    return internalGetString(new AtomicReference<>(associateType));
  }

  public void setAssociateType(String associateType) {
    this.associateType = associateType;
  }

  public List<CategoryResponse> getCategories() {
    return internalGetList(new AtomicReference<>(categories));
  }

  public void setCategories(List<CategoryResponse> categories) {
    this.categories = categories;
  }

  public List<CohortRegionResponse> getCohortRegions() {
    return internalGetList(new AtomicReference<>(cohortRegions));
  }

  public void setCohortRegions(List<CohortRegionResponse> cohortRegions) {
    this.cohortRegions = cohortRegions;
  }

  public List<AudienceDeviceResponse> getDevices() {
    return internalGetList(new AtomicReference<>(devices));
  }

  public void setDevices(List<AudienceDeviceResponse> devices) {
    this.devices = devices;
  }

  public String getGameExperienceLevel() {
    return internalGetString(new AtomicReference<>(gameExperienceLevel));
  }

  public void setGameExperienceLevel(String gameExperienceLevel) {
    this.gameExperienceLevel = gameExperienceLevel;
  }

  public AudienceGender getGender() {
    // AudienceGender.NULL goes to the helper along with the field.
    return internalGetEnum(new AtomicReference<>(gender), AudienceGender.NULL);
  }

  public void setGender(AudienceGender gender) {
    this.gender = gender;
  }

  public List<Long> getGroupedIds() {
    return internalGetList(new AtomicReference<>(groupedIds));
  }

  public void setGroupedIds(List<Long> groupedIds) {
    this.groupedIds = groupedIds;
  }

  public String getGroupingId() {
    return internalGetString(new AtomicReference<>(groupingId));
  }

  public void setGroupingId(String groupingId) {
    this.groupingId = groupingId;
  }

  public List<GeocodeLatLngResponse> getLocations() {
    return internalGetList(new AtomicReference<>(locations));
  }

  public void setLocations(List<GeocodeLatLngResponse> locations) {
    this.locations = locations;
  }

  public String getMetaData() {
    return internalGetString(new AtomicReference<>(metaData));
  }

  public void setMetaData(String metaData) {
    this.metaData = metaData;
  }

  public AccountShortResponse getOwner() {
    return internalGetCustomObj(new AtomicReference<>(owner), AccountShortResponse.class);
  }

  public void setOwner(AccountShortResponse owner) {
    this.owner = owner;
  }

  public Long getOwnerId() {
    return internalGetId(new AtomicReference<>(ownerId));
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  public List<TrilaterationTypeResponse> getTrilaterationTypes() {
    return internalGetList(new AtomicReference<>(trilaterationTypes));
  }

  public void setTrilaterationTypes(List<TrilaterationTypeResponse> trilaterationTypes) {
    this.trilaterationTypes = trilaterationTypes;
  }

  public AudienceVisibility getVisibility() {
      // Reads through getVisibilityString, so the helper's string default takes part before
      // valueOfOrNull parses the text and internalGetEnum applies the NULL constant.
      return internalGetEnum(AudienceVisibility.valueOfOrNull(getVisibilityString()), AudienceVisibility.NULL);
  }

  public void setVisibility(AudienceVisibility visibility) {
    // Stores the constant's name, which getVisibilityString then returns. A null argument throws,
    // since name() is called on it.
    this.visibility = visibility.name();
  }

  public String getVisibilityString() {
    // Supplies the name of AudienceVisibility.NULL to the helper along with the stored string.
    return internalGetString(new AtomicReference<>(visibility), AudienceVisibility.NULL.name());
  }

  public void setVisibilityString(String visibility) {
    // Stores any string as given, including text that matches no constant; getVisibility then
    // depends on what valueOfOrNull makes of it.
    this.visibility = visibility;
  }

  public Boolean isUseOrder() {
    // Returns a boxed Boolean from the helper rather than a primitive.
    return internalGetBoolean(new AtomicReference<>(useOrder));
  }

  public void setUseOrder(Boolean useOrder) {
    this.useOrder = useOrder;
  }
}
