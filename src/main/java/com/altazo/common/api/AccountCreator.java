/*
 * Collects the values for a new account in one mutable object and then sends it through the
 * helper's account API. The constructor fills in a few defaults from the helper and
 * LocationService, and every other field stays null until its setter runs. Each setter stores its
 * argument and returns the same instance, so calls can be chained and end with execute. execute
 * hands the whole object and the caller's callback to performCreateAccount. Numeric, date and flag
 * fields use boxed types, so null marks a value that was never set and must be checked before
 * unboxing.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.CellPhoneCarrierMap;
import com.altazo.sdk.enums.PlatformType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AccountLoginResponse;
import com.altazo.sdk.services.LocationService;

import java.util.List;

/**
 * Silences unused-member warnings, since most getters and setters here have no caller inside this
 * class.
 */
@SuppressWarnings("unused")
public class AccountCreator {

    //Contact information
    private String cellPhone;
    /**
     * Typed as the CellPhoneCarrierMap enum rather than free text, so only constants of that enum
     * or null can be stored.
     */
    private CellPhoneCarrierMap cellPhoneCarrier;
    private String emailAddress;

    //Name
    private String firstName;
    private String lastName;
    private String middleName;
    private String name;
    private String prefixName;
    private String suffixName;
    private String title;

    //Location
    private String hometown;
    private String streetAddress;
    private String zipcode;

    //Birthday
    private Long birthday;

    //Gender
    private AudienceGender gender;

    //Profile properties
    private String bodyType;
    private String children;
    private String companionship;
    /**
     * Each index field (companionshipIndex, educationIndex, heightIndex, preferredEducationIndex)
     * is kept apart from its text partner. No setter here writes the other field, so a caller that
     * wants both must set both, and nothing keeps them in agreement.
     */
    private Integer companionshipIndex;
    private String drink;
    private String education;
    private Integer educationIndex;
    private String ethnicity;
    private String gameExperience;
    private String height;
    private Integer heightIndex;
    private String maritalStatus;
    private String preferredBodyType;
    private String preferredEducation;
    private Integer preferredEducationIndex;
    private String preferredEthnicity;

    /**
     * The four preferred height and age bounds are stored exactly as passed. Nothing in this class
     * checks their range or that a minimum is not above its maximum.
     */
    private Integer preferredMaxHeight;
    private Integer preferredMinHeight;
    private Integer preferredMinAge;
    private Integer preferredMaxAge;


    private String religion;
    private String smoke;

    //tags - each tag is a single string
    private List<String> tags;

    //Account role
    private AccountType role;

    private String businessPhone;
    private String homePhone;

    private AppVersion appVersion;

    private String preferredLocation;

    /**
     * Boxed so that a range that was never set stays null rather than reading as 0.0.
     */
    private Double preferredLocationRange;

    private AudienceGender preferredGender;

    private String username;
    private String password;

    /**
     * Has three states: true, false, or null when setAcceptedTerms was never called. Unboxing the
     * null case throws NullPointerException.
     */
    private Boolean acceptedTerms;

    private List<PlatformType> platforms;

    /**
     * Seeded once in the constructor from LocationService and replaced only through setLocation.
     */
    private Location location;

    /**
     * Seeded from the helper's configuration at construction; setAppKey overrides it for this
     * object only.
     */
    private String appKey;

    private Long assetId;

    private Boolean sendValidation;

    /**
     * Starts as "AccountResponse" from the constructor and keeps that value unless setResponseType
     * overwrites it.
     */
    private String responseType;

    /**
     * Set only in the constructor, with no setter. The constructor reads the app key through it,
     * and execute reaches the account API through it.
     */
    private AltazoApiHelper mAltazoApiHelper;

    /**
     * Defaults are captured once, here. The location is the last one LocationService held at
     * construction, so a newer fix is not seen unless setLocation is called before execute. The
     * app key comes from the helper's altazo() configuration at this moment.
     */
    public AccountCreator(AltazoApiHelper altazoApiHelper){
        // Assigned first because the app-key lookup below reads through this field. A null helper
        // fails there with NullPointerException before the object is usable.
        this.mAltazoApiHelper = altazoApiHelper;
        // Stores whatever LocationService returns at this moment, including null if it has no
        // location, and does not update later.
        this.location = LocationService.getLastLocation();
        this.appKey = mAltazoApiHelper.altazo().getAppKey();
        // Set here so that getResponseType has a value even when setResponseType is never called.
        this.responseType = "AccountResponse";

    }



    /**
     * Passes this object itself, not a copy, together with the callback. The result arrives as an
     * AccountLoginResponse through the callback instead of being returned. Calling execute again
     * calls performCreateAccount again with the same object and its current field values.
     */
    public void execute(IOnFinished<AccountLoginResponse> callback){
        mAltazoApiHelper.accountApi().performCreateAccount(this, callback);
    }

    /**
     * Returns null until setAcceptedTerms has been called.
     */
    public Boolean getAcceptedTerms() {
        return acceptedTerms;
    }

    /**
     * Passing null puts the flag back into the unset state.
     */
    public AccountCreator setAcceptedTerms(Boolean acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Only this field changes; the configuration the default came from is left as it was.
     */
    public AccountCreator setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public AccountCreator setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public Long getAssetId() {
        return assetId;
    }

    /**
     * Stored as given with no lookup or check; null clears it.
     */
    public AccountCreator setAssetId(Long assetId) {
        this.assetId = assetId;
        return this;
    }

    public Long getBirthday() {
        return birthday;
    }

    /**
     * Kept as a raw Long with no conversion or validation here; null means no birthday was given.
     */
    public AccountCreator setBirthday(Long birthday) {
        this.birthday = birthday;
        return this;
    }

    public String getBodyType() {
        return bodyType;
    }

    public AccountCreator setBodyType(String bodyType) {
        this.bodyType = bodyType;
        return this;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public AccountCreator setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
        return this;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public AccountCreator setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
        return this;
    }

    public CellPhoneCarrierMap getCellPhoneCarrier() {
        return cellPhoneCarrier;
    }

    public AccountCreator setCellPhoneCarrier(CellPhoneCarrierMap cellPhoneCarrier) {
        this.cellPhoneCarrier = cellPhoneCarrier;
        return this;
    }

    public String getChildren() {
        return children;
    }

    public AccountCreator setChildren(String children) {
        this.children = children;
        return this;
    }

    public String getCompanionship() {
        return companionship;
    }

    public AccountCreator setCompanionship(String companionship) {
        this.companionship = companionship;
        return this;
    }

    public Integer getCompanionshipIndex() {
        return companionshipIndex;
    }

    /**
     * Accepts any Integer, including negatives and null; no bounds are applied.
     */
    public AccountCreator setCompanionshipIndex(Integer companionshipIndex) {
        this.companionshipIndex = companionshipIndex;
        return this;
    }

    public String getDrink() {
        return drink;
    }

    public AccountCreator setDrink(String drink) {
        this.drink = drink;
        return this;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public AccountCreator setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        return this;
    }

    public String getEducation() {
        return education;
    }

    public AccountCreator setEducation(String education) {
        this.education = education;
        return this;
    }

    public Integer getEducationIndex() {
        return educationIndex;
    }

    public AccountCreator setEducationIndex(Integer educationIndex) {
        this.educationIndex = educationIndex;
        return this;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public AccountCreator setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public AccountCreator setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getGameExperience() {
        return gameExperience;
    }

    public AccountCreator setGameExperience(String gameExperience) {
        this.gameExperience = gameExperience;
        return this;
    }

    public AudienceGender getGender() {
        return gender;
    }

    public AccountCreator setGender(AudienceGender gender) {
        this.gender = gender;
        return this;
    }

    public String getHeight() {
        return height;
    }

    public AccountCreator setHeight(String height) {
        this.height = height;
        return this;
    }

    public Integer getHeightIndex() {
        return heightIndex;
    }

    /**
     * Like the other index setters, it does not update the text height field.
     */
    public AccountCreator setHeightIndex(Integer heightIndex) {
        this.heightIndex = heightIndex;
        return this;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public AccountCreator setHomePhone(String homePhone) {
        this.homePhone = homePhone;
        return this;
    }

    public String getHometown() {
        return hometown;
    }

    public AccountCreator setHometown(String hometown) {
        this.hometown = hometown;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public AccountCreator setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * Returns the held Location instance itself, so mutating it through its own setters changes
     * the value this object carries.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Replaces the snapshot taken at construction. Null is accepted and clears the location.
     */
    public AccountCreator setLocation(Location location) {
        this.location = location;
        return this;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public AccountCreator setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
        return this;
    }

    public String getMiddleName() {
        return middleName;
    }

    public AccountCreator setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public String getName() {
        return name;
    }

    public AccountCreator setName(String name) {
        this.name = name;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public AccountCreator setPassword(String password) {
        this.password = password;
        return this;
    }

    public List<PlatformType> getPlatforms() {
        return platforms;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getPlatforms.
     */
    public AccountCreator setPlatforms(List<PlatformType> platforms) {
        this.platforms = platforms;
        return this;
    }

    public String getPreferredBodyType() {
        return preferredBodyType;
    }

    public AccountCreator setPreferredBodyType(String preferredBodyType) {
        this.preferredBodyType = preferredBodyType;
        return this;
    }

    public String getPreferredEducation() {
        return preferredEducation;
    }

    public AccountCreator setPreferredEducation(String preferredEducation) {
        this.preferredEducation = preferredEducation;
        return this;
    }

    public Integer getPreferredEducationIndex() {
        return preferredEducationIndex;
    }

    /**
     * Independent of setPreferredEducation; setting one leaves the other unchanged.
     */
    public AccountCreator setPreferredEducationIndex(Integer preferredEducationIndex) {
        this.preferredEducationIndex = preferredEducationIndex;
        return this;
    }

    public String getPreferredEthnicity() {
        return preferredEthnicity;
    }

    public AccountCreator setPreferredEthnicity(String preferredEthnicity) {
        this.preferredEthnicity = preferredEthnicity;
        return this;
    }

    public AudienceGender getPreferredGender() {
        return preferredGender;
    }

    public AccountCreator setPreferredGender(AudienceGender preferredGender) {
        this.preferredGender = preferredGender;
        return this;
    }

    public String getPreferredLocation() {
        return preferredLocation;
    }

    public AccountCreator setPreferredLocation(String preferredLocation) {
        this.preferredLocation = preferredLocation;
        return this;
    }

    public Double getPreferredLocationRange() {
        return preferredLocationRange;
    }

    /**
     * Any Double is accepted, including negative values and NaN, since no check is made here.
     */
    public AccountCreator setPreferredLocationRange(Double preferredLocationRange) {
        this.preferredLocationRange = preferredLocationRange;
        return this;
    }

    public Integer getPreferredMaxAge() {
        return preferredMaxAge;
    }

    /**
     * No comparison with preferredMinAge happens; the two bounds are set and read separately.
     */
    public AccountCreator setPreferredMaxAge(Integer preferredMaxAge) {
        this.preferredMaxAge = preferredMaxAge;
        return this;
    }

    public Integer getPreferredMaxHeight() {
        return preferredMaxHeight;
    }

    public AccountCreator setPreferredMaxHeight(Integer preferredMaxHeight) {
        this.preferredMaxHeight = preferredMaxHeight;
        return this;
    }

    public Integer getPreferredMinAge() {
        return preferredMinAge;
    }

    public AccountCreator setPreferredMinAge(Integer preferredMinAge) {
        this.preferredMinAge = preferredMinAge;
        return this;
    }

    public Integer getPreferredMinHeight() {
        return preferredMinHeight;
    }

    /**
     * Stored as passed; a minimum larger than preferredMaxHeight is not rejected here.
     */
    public AccountCreator setPreferredMinHeight(Integer preferredMinHeight) {
        this.preferredMinHeight = preferredMinHeight;
        return this;
    }

    public String getPrefixName() {
        return prefixName;
    }

    public AccountCreator setPrefixName(String prefixName) {
        this.prefixName = prefixName;
        return this;
    }

    public String getReligion() {
        return religion;
    }

    public AccountCreator setReligion(String religion) {
        this.religion = religion;
        return this;
    }

    public String getResponseType() {
        return responseType;
    }

    /**
     * Overwrites the constructor's "AccountResponse" default. Passing null leaves the field null
     * instead of restoring the default.
     */
    public AccountCreator setResponseType(String responseType) {
        this.responseType = responseType;
        return this;
    }

    public AccountType getRole() {
        return role;
    }

    /**
     * Holds an AccountType constant or null; there is no default role in this class.
     */
    public AccountCreator setRole(AccountType role) {
        this.role = role;
        return this;
    }

    public Boolean getSendValidation() {
        return sendValidation;
    }

    /**
     * Null until called, giving the same three-state behaviour as the terms flag.
     */
    public AccountCreator setSendValidation(Boolean sendValidation) {
        this.sendValidation = sendValidation;
        return this;
    }

    public String getSmoke() {
        return smoke;
    }

    public AccountCreator setSmoke(String smoke) {
        this.smoke = smoke;
        return this;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public AccountCreator setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
        return this;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public AccountCreator setSuffixName(String suffixName) {
        this.suffixName = suffixName;
        return this;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list itself, so entries added or removed later are visible through
     * getTags.
     */
    public AccountCreator setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AccountCreator setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Stored as given; no trimming, case change or uniqueness check happens in this class.
     */
    public AccountCreator setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * Held as a String, so leading zeros and letters stay exactly as the caller supplied them.
     */
    public AccountCreator setZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }

}
