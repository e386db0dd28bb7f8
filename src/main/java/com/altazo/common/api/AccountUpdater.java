/*
 * Collects optional account-profile values through chained setters and hands the whole object to
 * the account API to send an update. Either constructor fills in the account id, the last known
 * location and the app key from the helper, and every other field stays null until its setter
 * runs. A caller builds one instance, sets only the values it wants to change, then calls execute
 * with a callback that receives a ProfileResponse. Because execute passes this same object rather
 * than a snapshot, all setters should run before execute is called.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.CellPhoneCarrierMap;
import com.altazo.sdk.enums.PlatformType;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.services.LocationService;

import java.util.List;

/**
 * Fields are boxed types, so each one can be null, and null is the state of every field a caller
 * never set.
 */
public class AccountUpdater {

    /**
     * Preset by either constructor, so a caller only needs setAccountId to target a different
     * account than the helper's or profile's.
     */
    private Long mAccountId;
    private Integer mAge;
    /**
     * The list setters below store the caller's list reference as given, so edits the caller makes
     * to that list afterwards are visible through the getter.
     */
    private List<Long> mCategories;
    private String mCity;
    private String mCountry;
    private String mEmailAddress;
    private String mMatchToken;
    private List<ProfileFilters> mResponseFilters;
    private String mState;
    private String mStreetAddress2;
    private String aboutUs;
    private Boolean acceptedTerms;
    private Long assetId;
    private Long birthday;
    private String bodyType;
    private String businessPhone;
    private String cellPhone;
    private CellPhoneCarrierMap cellPhoneCarrier;
    private String children;
    private String companionship;
    private Integer companionshipIndex;
    private String drink;
    private String education;
    private Integer educationIndex;
    private String ethnicity;
    private String firstName;
    private AudienceGender gender;
    private String height;
    private Integer heightIndex;
    private String homePhone;
    private String hometown;
    private String lastName;
    private String maritalStatus;
    private String middleName;
    private List<PlatformType> platforms;
    private String preferredBodyType;
    private String preferredEducation;
    private Integer preferredEducationIndex;
    private String preferredEthnicity;
    private AudienceGender preferredGender;
    private Double preferredLocationRange;
    private String preferredLocation;
    private Integer preferredMaxAge;
    private Integer preferredMaxHeight;
    private Integer preferredMinAge;
    private Integer preferredMinHeight;
    private String prefixName;
    private String religion;
    private String smoke;
    private String streetAddress;
    private String suffixName;
    private List<String> tags;
    private String title;
    private Boolean mMakeFriendsInfoPublic;
    private String zipcode;
    /**
     * Preset from LocationService.getLastLocation() at construction time, not at execute time;
     * call setLocation to send a different value.
     */
    private Location location;
    private Boolean mMakeGameInfoPublic;
    private Boolean mMakeProfileInfoPublic;
    private Boolean mShowAsZipcode;
    private String appBlob;
    /**
     * Separate add and remove lists let one update join some audiences and leave others in the
     * same request.
     */
    private List<Long> audienceIdsToAdd;
    private List<Long> audienceIdsToRemove;
    /**
     * Preset from the helper's altazo().getAppKey(), so most callers never call setAppKey.
     */
    private String appKey;
    private String name;
    private Boolean mShowExactLocation;
    private Boolean mShowOthersExactLocation;
    private Long personalAudienceId;

    /**
     * The helper supplies the default account id and app key at construction and the account API
     * used by execute.
     */
    private AltazoApiHelper mAltazoApiHelper;

    /**
     * Uses the helper's own accountId, so this form updates the account the helper is tied to.
     */
    public AccountUpdater(AltazoApiHelper altazoApiHelper) {
        mAltazoApiHelper = altazoApiHelper;
        mAccountId = altazoApiHelper.accountId;
        // Read once here; if no location is known yet, whatever getLastLocation returns is what is
        // kept unless setLocation replaces it.
        location = LocationService.getLastLocation();
        appKey = altazoApiHelper.altazo().getAppKey();
    }

    /**
     * Takes only the account id from the profile's info; no other profile value is copied into the
     * fields, so unchanged values are not pre-filled.
     */
    public AccountUpdater(AltazoApiHelper altazoApiHelper, ProfileResponse profileResponse){
        mAltazoApiHelper = altazoApiHelper;
        mAccountId = profileResponse.getProfileInfo().getAccountId();
        location = LocationService.getLastLocation();
        appKey = altazoApiHelper.altazo().getAppKey();
    }

    /**
     * Hands this builder and the callback to accountApi().performUpdateAccount; the result reaches
     * the caller only through onFinished, not through a return value.
     */
    public void execute(IOnFinished<ProfileResponse> onFinished) {
        mAltazoApiHelper.accountApi().performUpdateAccount(this, onFinished);
    }

    public Long getAccountId() {
        return mAccountId;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * AccountUpdater(helper).setCity(c).setState(s).execute(cb).
     */
    public AccountUpdater setAccountId(Long mAccountId) {
        this.mAccountId = mAccountId;
        return this;
    }

    public Integer getAge() {
        return mAge;
    }

    public AccountUpdater setAge(Integer mAge) {
        this.mAge = mAge;
        return this;
    }

    public List<Long> getCategories() {
        return mCategories;
    }

    /**
     * Stores the list reference directly; passing null leaves the field unset again.
     */
    public AccountUpdater setCategories(List<Long> mCategories) {
        this.mCategories = mCategories;
        return this;
    }

    public String getCity() {
        return mCity;
    }

    public AccountUpdater setCity(String mCity) {
        this.mCity = mCity;
        return this;
    }

    public String getCountry() {
        return mCountry;
    }

    public AccountUpdater setCountry(String mCountry) {
        this.mCountry = mCountry;
        return this;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public AccountUpdater setEmailAddress(String mEmailAddress) {
        this.mEmailAddress = mEmailAddress;
        return this;
    }

    public String getMatchToken() {
        return mMatchToken;
    }

    public AccountUpdater setMatchToken(String mMatchToken) {
        this.mMatchToken = mMatchToken;
        return this;
    }

    public List<ProfileFilters> getResponseFilters() {
        return mResponseFilters;
    }

    /**
     * Filters are stored as given and handed on with the rest of the builder by execute.
     */
    public AccountUpdater setResponseFilters(List<ProfileFilters> mResponseFilters) {
        this.mResponseFilters = mResponseFilters;
        return this;
    }

    public String getState() {
        return mState;
    }

    public AccountUpdater setState(String mState) {
        this.mState = mState;
        return this;
    }

    public String getZipcode() {
        return zipcode;
    }

    public AccountUpdater setZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public AccountUpdater setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
        return this;
    }

    /**
     * Boxed Boolean, so there are three states: true, false, and null when never set.
     */
    public Boolean getAcceptedTerms() {
        return acceptedTerms;
    }

    public AccountUpdater setAcceptedTerms(Boolean acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
        return this;
    }

    public Long getAssetId() {
        return assetId;
    }

    public AccountUpdater setAssetId(Long assetId) {
        this.assetId = assetId;
        return this;
    }

    public Long getBirthday() {
        return birthday;
    }

    /**
     * Stored as a raw Long with no conversion or range check done here.
     */
    public AccountUpdater setBirthday(Long birthday) {
        this.birthday = birthday;
        return this;
    }

    public String getBodyType() {
        return bodyType;
    }

    public AccountUpdater setBodyType(String bodyType) {
        this.bodyType = bodyType;
        return this;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public AccountUpdater setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
        return this;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public AccountUpdater setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
        return this;
    }

    public CellPhoneCarrierMap getCellPhoneCarrier() {
        return cellPhoneCarrier;
    }

    public AccountUpdater setCellPhoneCarrier(CellPhoneCarrierMap cellPhoneCarrier) {
        this.cellPhoneCarrier = cellPhoneCarrier;
        return this;
    }

    public String getChildren() {
        return children;
    }

    public AccountUpdater setChildren(String children) {
        this.children = children;
        return this;
    }

    public String getCompanionship() {
        return companionship;
    }

    public AccountUpdater setCompanionship(String companionship) {
        this.companionship = companionship;
        return this;
    }

    public Integer getCompanionshipIndex() {
        return companionshipIndex;
    }

    /**
     * The index fields are stored independently of their matching string fields; setting one does
     * not set or check the other.
     */
    public AccountUpdater setCompanionshipIndex(Integer companionshipIndex) {
        this.companionshipIndex = companionshipIndex;
        return this;
    }

    public String getDrink() {
        return drink;
    }

    public AccountUpdater setDrink(String drink) {
        this.drink = drink;
        return this;
    }

    public String getEducation() {
        return education;
    }

    public AccountUpdater setEducation(String education) {
        this.education = education;
        return this;
    }

    public Integer getEducationIndex() {
        return educationIndex;
    }

    public AccountUpdater setEducationIndex(Integer educationIndex) {
        this.educationIndex = educationIndex;
        return this;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public AccountUpdater setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public AccountUpdater setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public AudienceGender getGender() {
        return gender;
    }

    public AccountUpdater setGender(AudienceGender gender) {
        this.gender = gender;
        return this;
    }

    public String getHeight() {
        return height;
    }

    public AccountUpdater setHeight(String height) {
        this.height = height;
        return this;
    }

    public Integer getHeightIndex() {
        return heightIndex;
    }

    public AccountUpdater setHeightIndex(Integer heightIndex) {
        this.heightIndex = heightIndex;
        return this;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public AccountUpdater setHomePhone(String homePhone) {
        this.homePhone = homePhone;
        return this;
    }

    public String getHometown() {
        return hometown;
    }

    public AccountUpdater setHometown(String hometown) {
        this.hometown = hometown;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public AccountUpdater setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public AccountUpdater setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
        return this;
    }

    public String getMiddleName() {
        return middleName;
    }

    public AccountUpdater setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public List<PlatformType> getPlatforms() {
        return platforms;
    }

    /**
     * The list reference is kept as is, with no copy and no check for duplicates.
     */
    public AccountUpdater setPlatforms(List<PlatformType> platforms) {
        this.platforms = platforms;
        return this;
    }

    public String getPreferredBodyType() {
        return preferredBodyType;
    }

    public AccountUpdater setPreferredBodyType(String preferredBodyType) {
        this.preferredBodyType = preferredBodyType;
        return this;
    }

    public String getPreferredEducation() {
        return preferredEducation;
    }

    public AccountUpdater setPreferredEducation(String preferredEducation) {
        this.preferredEducation = preferredEducation;
        return this;
    }

    public Integer getPreferredEducationIndex() {
        return preferredEducationIndex;
    }

    public AccountUpdater setPreferredEducationIndex(Integer preferredEducationIndex) {
        this.preferredEducationIndex = preferredEducationIndex;
        return this;
    }

    public String getPreferredEthnicity() {
        return preferredEthnicity;
    }

    public AccountUpdater setPreferredEthnicity(String preferredEthnicity) {
        this.preferredEthnicity = preferredEthnicity;
        return this;
    }

    public AudienceGender getPreferredGender() {
        return preferredGender;
    }

    public AccountUpdater setPreferredGender(AudienceGender preferredGender) {
        this.preferredGender = preferredGender;
        return this;
    }

    public Double getPreferredLocationRange() {
        return preferredLocationRange;
    }

    public AccountUpdater setPreferredLocationRange(Double preferredLocationRange) {
        this.preferredLocationRange = preferredLocationRange;
        return this;
    }

    public String getPreferredLocation() {
        return preferredLocation;
    }

    public AccountUpdater setPreferredLocation(String preferredLocation) {
        this.preferredLocation = preferredLocation;
        return this;
    }

    public Integer getPreferredMaxAge() {
        return preferredMaxAge;
    }

    /**
     * No check that the min value is at most the max value; each bound is stored as given.
     */
    public AccountUpdater setPreferredMaxAge(Integer preferredMaxAge) {
        this.preferredMaxAge = preferredMaxAge;
        return this;
    }

    public Integer getPreferredMaxHeight() {
        return preferredMaxHeight;
    }

    public AccountUpdater setPreferredMaxHeight(Integer preferredMaxHeight) {
        this.preferredMaxHeight = preferredMaxHeight;
        return this;
    }

    public Integer getPreferredMinAge() {
        return preferredMinAge;
    }

    public AccountUpdater setPreferredMinAge(Integer preferredMinAge) {
        this.preferredMinAge = preferredMinAge;
        return this;
    }

    public Integer getPreferredMinHeight() {
        return preferredMinHeight;
    }

    public AccountUpdater setPreferredMinHeight(Integer preferredMinHeight) {
        this.preferredMinHeight = preferredMinHeight;
        return this;
    }

    public String getPrefixName() {
        return prefixName;
    }

    public AccountUpdater setPrefixName(String prefixName) {
        this.prefixName = prefixName;
        return this;
    }

    public String getReligion() {
        return religion;
    }

    public AccountUpdater setReligion(String religion) {
        this.religion = religion;
        return this;
    }

    public String getSmoke() {
        return smoke;
    }

    public AccountUpdater setSmoke(String smoke) {
        this.smoke = smoke;
        return this;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public AccountUpdater setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
        return this;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public AccountUpdater setSuffixName(String suffixName) {
        this.suffixName = suffixName;
        return this;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Tags are kept as the caller's list, so later changes to it before execute are included.
     */
    public AccountUpdater setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AccountUpdater setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Replaces the key preset from the helper in the constructor.
     */
    public AccountUpdater setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /**
     * This getter and the overload below share a name and differ only by the parameter; the
     * one-argument form sets the value and returns this for chaining.
     */
    public Boolean makeFriendsInfoPublic() {
        return mMakeFriendsInfoPublic;
    }

    public AccountUpdater makeFriendsInfoPublic(Boolean makeFriendsInfoPublic) {
        this.mMakeFriendsInfoPublic = makeFriendsInfoPublic;
        return this;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Replaces the location captured at construction; passing null clears it.
     */
    public AccountUpdater setLocation(Location location) {
        this.location = location;
        return this;
    }

    public Boolean makeGameInfoPublic() {
        return mMakeGameInfoPublic;
    }

    public AccountUpdater makeGameInfoPublic(Boolean makeGameInfoPublic) {
        this.mMakeGameInfoPublic = makeGameInfoPublic;
        return this;
    }

    public Boolean makeProfileInfoPublic() {
        return mMakeProfileInfoPublic;
    }

    public AccountUpdater makeProfileInfoPublic(Boolean makeProfileInfoPublic) {
        this.mMakeProfileInfoPublic = makeProfileInfoPublic;
        return this;
    }

    /**
     * The setter name spells ZipCode with a capital C, so it is a different method from the getter
     * showAsZipcode() below, not an overload of it.
     */
    public AccountUpdater showAsZipCode(Boolean showAsZipcode) {
        this.mShowAsZipcode = showAsZipcode;
        return this;
    }

    public Boolean showAsZipcode() {
        return mShowAsZipcode;
    }

    public Boolean showExactLocation() {
        return mShowExactLocation;
    }

    /**
     * The boolean accessors in this group follow the same pattern: no-argument form reads,
     * one-argument form sets and returns this.
     */
    public AccountUpdater showExactLocation(Boolean showExactLocation) {
        this.mShowExactLocation = showExactLocation;
        return this;
    }

    public Boolean showOthersExactLocation() {
        return mShowOthersExactLocation;
    }

    public AccountUpdater showOthersExactLocation(Boolean showOthersExactLocation) {
        this.mShowOthersExactLocation = showOthersExactLocation;
        return this;
    }

    public String getName() {
        return name;
    }

    public AccountUpdater setName(String name) {
        this.name = name;
        return this;
    }

    public Long getPersonalAudienceId() {
        return personalAudienceId;
    }

    public AccountUpdater setPersonalAudienceId(Long personalAudienceId) {
        this.personalAudienceId = personalAudienceId;
        return this;
    }

    public String getAppBlob() {
        return appBlob;
    }

    public AccountUpdater setAppBlob(String appBlob) {
        this.appBlob = appBlob;
        return this;
    }

    public List<Long> getAudienceIdsToAdd() {
        return audienceIdsToAdd;
    }

    /**
     * Holds the ids to add as given; overlap with audienceIdsToRemove is not checked here.
     */
    public AccountUpdater setAudienceIdsToAdd(List<Long> audienceIdsToAdd) {
        this.audienceIdsToAdd = audienceIdsToAdd;
        return this;
    }

    public List<Long> getAudienceIdsToRemove() {
        return audienceIdsToRemove;
    }

    public AccountUpdater setAudienceIdsToRemove(List<Long> audienceIdsToRemove) {
        this.audienceIdsToRemove = audienceIdsToRemove;
        return this;
    }

    public String getStreetAddress2() {
        return mStreetAddress2;
    }

    /**
     * Unlike the other setters this returns nothing, so it has to be called as its own statement
     * rather than inside a chain.
     */
    public void setStreetAddress2(String mStreetAddress2) {
        this.mStreetAddress2 = mStreetAddress2;
    }
}
