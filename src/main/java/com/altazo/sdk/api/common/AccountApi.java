package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.CellPhoneCarrierMap;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.GameExperienceLevel;
import com.altazo.sdk.enums.PlatformType;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.enums.PurchaseType;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AccountLoginResponse;
import com.altazo.sdk.responses.AccountReferralResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.PaymentTypesResponse;
import com.altazo.sdk.responses.ProfileInfoResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.ProfileSearchResponse;
import com.altazo.sdk.responses.UserLocationSearchResponse;
import java.util.Map;

/**
 * AccountApi. Routes found in the Account controller.
 */

public class AccountApi extends AltazoApi {

    public AccountApi(Altazo altazo) {
        super(altazo);

        TAG = "AccountApi";
    }

    /**
     * Calls /account/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AccountLoginResponse> createAccount(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/create",
                RequestType.POST,
                AccountLoginResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("prefixName", String.class);
                    paramBuilder.buildParam("firstName", String.class);
                    paramBuilder.buildParam("middleName", String.class);
                    paramBuilder.buildParam("lastName", String.class);
                    paramBuilder.buildParam("suffixName", String.class);
                    paramBuilder.buildParam("title", String.class);
                    paramBuilder.buildParam("username", String.class);
                    paramBuilder.buildParam("password", String.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("streetAddress", String.class);
                    paramBuilder.buildParam("zipcode", String.class);
                    paramBuilder.buildParam("gender", AudienceGender.class);
                    paramBuilder.buildParam("birthday", Long.class);
                    paramBuilder.buildParam("homePhone", String.class);
                    paramBuilder.buildParam("cellPhone", String.class);
                    paramBuilder.buildParam("cellPhoneCarrier", CellPhoneCarrierMap.class);
                    paramBuilder.buildParam("businessPhone", String.class);
                    paramBuilder.buildParam("role", AccountType.class);
                    paramBuilder.buildParam("platforms", PlatformType.class)
                            .isList();
                    paramBuilder.buildParam("tags", String.class)
                            .isList();
                    paramBuilder.buildParam("gameExperience", String.class);
                    paramBuilder.buildParam("hometown", String.class);
                    paramBuilder.buildParam("height", String.class);
                    paramBuilder.buildParam("heightIndex", Integer.class);
                    paramBuilder.buildParam("ethnicity", String.class);
                    paramBuilder.buildParam("bodyType", String.class);
                    paramBuilder.buildParam("maritalStatus", String.class);
                    paramBuilder.buildParam("children", String.class);
                    paramBuilder.buildParam("religion", String.class);
                    paramBuilder.buildParam("education", String.class);
                    paramBuilder.buildParam("educationIndex", Integer.class);
                    paramBuilder.buildParam("smoke", String.class);
                    paramBuilder.buildParam("drink", String.class);
                    paramBuilder.buildParam("companionship", String.class);
                    paramBuilder.buildParam("companionshipIndex", Integer.class);
                    paramBuilder.buildParam("preferredMinAge", Integer.class);
                    paramBuilder.buildParam("preferredMaxAge", Integer.class);
                    paramBuilder.buildParam("preferredMinHeight", Integer.class);
                    paramBuilder.buildParam("preferredMaxHeight", Integer.class);
                    paramBuilder.buildParam("preferredGender", AudienceGender.class);
                    paramBuilder.buildParam("preferredEducation", String.class);
                    paramBuilder.buildParam("preferredEducationIndex", Integer.class);
                    paramBuilder.buildParam("preferredBodyType", String.class);
                    paramBuilder.buildParam("preferredEthnicity", String.class);
                    paramBuilder.buildParam("preferredLocation", String.class);
                    paramBuilder.buildParam("preferredLocationRange", Double.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("acceptedTerms", Boolean.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("appVersion", String.class);
                    paramBuilder.buildParam("responseType", String.class);
                    paramBuilder.buildParam("emailAddress", String.class);
                    paramBuilder.buildParam("sendValidation", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("aboutUs", String.class);
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("inviteToken", String.class);
                    paramBuilder.buildParam("referralAccountId", Long.class);
                    paramBuilder.buildParam("audienceIdsToAdd", Long.class)
                            .isList();
                    paramBuilder.buildParam("appBlob", String.class);
                    paramBuilder.buildParam("appEnablePush", Boolean.class);
                    paramBuilder.buildParam("appEnableSMS", Boolean.class);
                    paramBuilder.buildParam("appEnableEmail", Boolean.class);
                    paramBuilder.buildParam("locationVisibility", String.class);
                    paramBuilder.buildParam("homeLatitude", Double.class);
                    paramBuilder.buildParam("homeLongitude", Double.class);
                    paramBuilder.buildParam("appNickname", String.class);
                    paramBuilder.buildParam("personalAudienceId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/delete.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> deleteAccount(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/profile/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ProfileResponse> getProfile(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/profile/get",
                RequestType.POST,
                ProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("connectionAccountId", Long.class);
                    paramBuilder.buildParam("filters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("returnNulls", Boolean.class);
                    paramBuilder.buildParam("connectionAccountEmail", String.class);
                    paramBuilder.buildParam("purchaseType", PurchaseType.class);
                    paramBuilder.buildParam("updateViewedDate", Boolean.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/referral/list.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AccountReferralResponse> getReferralList(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/referral/list",
                RequestType.POST,
                AccountReferralResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("retrieveType", String.class);
                    paramBuilder.buildParam("childrenLevelLimit", Integer.class);
                    paramBuilder.buildParam("childrenListLimit", Integer.class);
                    paramBuilder.buildParam("childrenChildren", Boolean.class);
                    paramBuilder.buildParam("levelLimit", Integer.class);
                    paramBuilder.buildParam("ancestorLevelLimit", Integer.class);
                    paramBuilder.buildParam("ancestorListStart", Integer.class);
                    paramBuilder.buildParam("ancestorListLimit", Integer.class);
                    paramBuilder.buildParam("childrenListStart", Integer.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/login.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ProfileResponse> login(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/login",
                RequestType.POST,
                ProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("username", String.class);
                    paramBuilder.buildParam("password", String.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("returnProfile", Boolean.class);
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("app", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/login/delegate.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ProfileResponse> loginDelegate(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/login/delegate",
                RequestType.POST,
                ProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accessToken", String.class);
                    paramBuilder.buildParam("accessTokenSecret", String.class);
                    paramBuilder.buildParam("delegatedAccountId", Long.class);
                    paramBuilder.buildParam("delegatedUsername", String.class);
                    paramBuilder.buildParam("networkUID", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("ageRestriction", Integer.class);
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/login/short.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<PaymentTypesResponse> loginShort(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/login/short",
                RequestType.POST,
                PaymentTypesResponse.class,
                paramBuilder -> {


                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/login/token.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ProfileResponse> loginViaToken(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/login/token",
                RequestType.POST,
                ProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accessToken", String.class);
                    paramBuilder.buildParam("accessTokenSecret", String.class);
                    paramBuilder.buildParam("networkUID", String.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/logout.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> logout(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/logout",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/passwordchange.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> passwordChange(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/passwordchange",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("oldPassword", String.class);
                    paramBuilder.buildParam("newPassword", String.class);
                    paramBuilder.buildParam("confirmPassword", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/requestpasswordreset.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> passwordResetRequest(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/requestpasswordreset",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("email", String.class);
                    paramBuilder.buildParam("referer", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/requestvalidateaccount.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> requestValidateAccount(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/requestvalidateaccount",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ProfileSearchResponse> searchAccounts(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/search",
                RequestType.POST,
                ProfileSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("emailAddress", String.class);
                    paramBuilder.buildParam("phoneNumber", String.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("radius", Double.class);
                    paramBuilder.buildParam("roles", String.class)
                            .isList();
                    paramBuilder.buildParam("gender", AudienceGender.class);
                    paramBuilder.buildParam("gameExperience", String.class);
                    paramBuilder.buildParam("age", Integer.class);
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("returnNulls", Boolean.class);
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("purchaseType", PurchaseType.class);
                    paramBuilder.buildParam("sortField", String.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("flagCountMinimum", Long.class);
                    paramBuilder.buildParam("verifiedUserOnly", Boolean.class);
                    paramBuilder.buildParam("contentAdminOnly", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/search/range.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<UserLocationSearchResponse> searchConnectionsByRangeAndName(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/search/range",
                RequestType.POST,
                UserLocationSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("filter", ConnectionApiMap.class)
                            .isList();
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("postalCode", String.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("range", Double.class);
                    paramBuilder.buildParam("locationLastUpdated", Long.class);
                    paramBuilder.buildParam("gender", AudienceGender.class);
                    paramBuilder.buildParam("minAge", Integer.class);
                    paramBuilder.buildParam("maxAge", Integer.class);
                    paramBuilder.buildParam("companionshipIndex", Integer.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("searchMode", SearchIndexMode.class);
                    paramBuilder.buildParam("sortField", String.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("roles", String.class)
                            .isList();
                    paramBuilder.buildParam("tags", String.class);
                    paramBuilder.buildParam("experience", GameExperienceLevel.class);
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("audienceIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("audienceOperator", AudienceOperator.class);
                    paramBuilder.buildParam("updateCurrentLocation", Boolean.class);
                    paramBuilder.buildParam("updatePreferredSettings", Boolean.class);
                    paramBuilder.buildParam("showExactLocations", Boolean.class);
                    paramBuilder.buildParam("showConnectionToSearcher", Boolean.class);
                    paramBuilder.buildParam("flagCountMinimum", Long.class);
                    paramBuilder.buildParam("verifiedUserOnly", Boolean.class);
                    paramBuilder.buildParam("contentAdminOnly", Boolean.class);
                    paramBuilder.buildParam("filters", ConnectionApiMap.class)
                            .isList();
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/profile/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ProfileResponse> updateAccount(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/profile/update",
                RequestType.POST,
                ProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("personalAudienceId", Long.class);
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("returnProfile", Boolean.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("audienceIdsToAdd", Long.class)
                            .isList();
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("prefixName", String.class);
                    paramBuilder.buildParam("firstName", String.class);
                    paramBuilder.buildParam("middleName", String.class);
                    paramBuilder.buildParam("lastName", String.class);
                    paramBuilder.buildParam("suffixName", String.class);
                    paramBuilder.buildParam("aboutUs", String.class);
                    paramBuilder.buildParam("title", String.class);
                    paramBuilder.buildParam("gender", AudienceGender.class);
                    paramBuilder.buildParam("age", Integer.class);
                    paramBuilder.buildParam("birthday", Long.class);
                    paramBuilder.buildParam("homePhone", String.class);
                    paramBuilder.buildParam("cellPhone", String.class);
                    paramBuilder.buildParam("cellPhoneCarrier", CellPhoneCarrierMap.class);
                    paramBuilder.buildParam("businessPhone", String.class);
                    paramBuilder.buildParam("emailAddress", String.class);
                    paramBuilder.buildParam("streetAddress", String.class);
                    paramBuilder.buildParam("streetAddress2", String.class);
                    paramBuilder.buildParam("city", String.class);
                    paramBuilder.buildParam("state", String.class);
                    paramBuilder.buildParam("zipcode", String.class);
                    paramBuilder.buildParam("country", String.class);
                    paramBuilder.buildParam("makeProfileInfoPublic", Boolean.class);
                    paramBuilder.buildParam("makeGameInfoPublic", Boolean.class);
                    paramBuilder.buildParam("makeFriendsInfoPublic", Boolean.class);
                    paramBuilder.buildParam("hometown", String.class);
                    paramBuilder.buildParam("height", String.class);
                    paramBuilder.buildParam("heightIndex", Integer.class);
                    paramBuilder.buildParam("ethnicity", String.class);
                    paramBuilder.buildParam("bodyType", String.class);
                    paramBuilder.buildParam("maritalStatus", String.class);
                    paramBuilder.buildParam("children", String.class);
                    paramBuilder.buildParam("religion", String.class);
                    paramBuilder.buildParam("education", String.class);
                    paramBuilder.buildParam("educationIndex", Integer.class);
                    paramBuilder.buildParam("smoke", String.class);
                    paramBuilder.buildParam("drink", String.class);
                    paramBuilder.buildParam("companionship", String.class);
                    paramBuilder.buildParam("companionshipIndex", Integer.class);
                    paramBuilder.buildParam("preferredMinAge", Integer.class);
                    paramBuilder.buildParam("preferredMaxAge", Integer.class);
                    paramBuilder.buildParam("preferredMinHeight", Integer.class);
                    paramBuilder.buildParam("preferredMaxHeight", Integer.class);
                    paramBuilder.buildParam("preferredGender", AudienceGender.class);
                    paramBuilder.buildParam("preferredEducation", String.class);
                    paramBuilder.buildParam("preferredEducationIndex", Integer.class);
                    paramBuilder.buildParam("preferredBodyType", String.class);
                    paramBuilder.buildParam("preferredEthnicity", String.class);
                    paramBuilder.buildParam("preferredLocation", String.class);
                    paramBuilder.buildParam("preferredLocationRange", Double.class);
                    paramBuilder.buildParam("platforms", PlatformType.class)
                            .isList();
                    paramBuilder.buildParam("tags", String.class)
                            .isList();
                    paramBuilder.buildParam("matchToken", String.class);
                    paramBuilder.buildParam("categories", Long.class)
                            .isList();
                    paramBuilder.buildParam("showAsZipcode", Boolean.class);
                    paramBuilder.buildParam("showExactLocation", Boolean.class);
                    paramBuilder.buildParam("showOthersExactLocation", Boolean.class);
                    paramBuilder.buildParam("acceptedTerms", Boolean.class);
                    paramBuilder.buildParam("appBlob", String.class);
                    paramBuilder.buildParam("audienceIdsToRemove", Long.class)
                            .isList();
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("role", AccountType.class);
                    paramBuilder.buildParam("businessName", String.class);
                    paramBuilder.buildParam("gameExperience", String.class);
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("locationVisibility", String.class);
                    paramBuilder.buildParam("appEnablePush", Boolean.class);
                    paramBuilder.buildParam("appEnableSMS", Boolean.class);
                    paramBuilder.buildParam("appEnableEmail", Boolean.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("homeLatitude", Double.class);
                    paramBuilder.buildParam("homeLongitude", Double.class);
                    paramBuilder.buildParam("verifiedUser", Boolean.class);
                    paramBuilder.buildParam("contentAdmin", Boolean.class);
                    paramBuilder.buildParam("referralAccountId", Long.class);
                    paramBuilder.buildParam("appNickname", String.class);
                    paramBuilder.buildParam("nonGuestUsername", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/profile/update/short.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ProfileInfoResponse> updateAccountShort(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/profile/update/short",
                RequestType.POST,
                ProfileInfoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("personalAudienceId", Long.class);
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("returnProfile", Boolean.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("audienceIdsToAdd", Long.class)
                            .isList();
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("prefixName", String.class);
                    paramBuilder.buildParam("firstName", String.class);
                    paramBuilder.buildParam("middleName", String.class);
                    paramBuilder.buildParam("lastName", String.class);
                    paramBuilder.buildParam("suffixName", String.class);
                    paramBuilder.buildParam("aboutUs", String.class);
                    paramBuilder.buildParam("title", String.class);
                    paramBuilder.buildParam("gender", AudienceGender.class);
                    paramBuilder.buildParam("age", Integer.class);
                    paramBuilder.buildParam("birthday", Long.class);
                    paramBuilder.buildParam("homePhone", String.class);
                    paramBuilder.buildParam("cellPhone", String.class);
                    paramBuilder.buildParam("cellPhoneCarrier", CellPhoneCarrierMap.class);
                    paramBuilder.buildParam("businessPhone", String.class);
                    paramBuilder.buildParam("emailAddress", String.class);
                    paramBuilder.buildParam("streetAddress", String.class);
                    paramBuilder.buildParam("streetAddress2", String.class);
                    paramBuilder.buildParam("city", String.class);
                    paramBuilder.buildParam("state", String.class);
                    paramBuilder.buildParam("zipcode", String.class);
                    paramBuilder.buildParam("country", String.class);
                    paramBuilder.buildParam("makeProfileInfoPublic", Boolean.class);
                    paramBuilder.buildParam("makeGameInfoPublic", Boolean.class);
                    paramBuilder.buildParam("makeFriendsInfoPublic", Boolean.class);
                    paramBuilder.buildParam("hometown", String.class);
                    paramBuilder.buildParam("height", String.class);
                    paramBuilder.buildParam("heightIndex", Integer.class);
                    paramBuilder.buildParam("ethnicity", String.class);
                    paramBuilder.buildParam("bodyType", String.class);
                    paramBuilder.buildParam("maritalStatus", String.class);
                    paramBuilder.buildParam("children", String.class);
                    paramBuilder.buildParam("religion", String.class);
                    paramBuilder.buildParam("education", String.class);
                    paramBuilder.buildParam("educationIndex", Integer.class);
                    paramBuilder.buildParam("smoke", String.class);
                    paramBuilder.buildParam("drink", String.class);
                    paramBuilder.buildParam("companionship", String.class);
                    paramBuilder.buildParam("companionshipIndex", Integer.class);
                    paramBuilder.buildParam("preferredMinAge", Integer.class);
                    paramBuilder.buildParam("preferredMaxAge", Integer.class);
                    paramBuilder.buildParam("preferredMinHeight", Integer.class);
                    paramBuilder.buildParam("preferredMaxHeight", Integer.class);
                    paramBuilder.buildParam("preferredGender", AudienceGender.class);
                    paramBuilder.buildParam("preferredEducation", String.class);
                    paramBuilder.buildParam("preferredEducationIndex", Integer.class);
                    paramBuilder.buildParam("preferredBodyType", String.class);
                    paramBuilder.buildParam("preferredEthnicity", String.class);
                    paramBuilder.buildParam("preferredLocation", String.class);
                    paramBuilder.buildParam("preferredLocationRange", Double.class);
                    paramBuilder.buildParam("platforms", PlatformType.class)
                            .isList();
                    paramBuilder.buildParam("tags", String.class)
                            .isList();
                    paramBuilder.buildParam("matchToken", String.class);
                    paramBuilder.buildParam("categories", Long.class)
                            .isList();
                    paramBuilder.buildParam("showAsZipcode", Boolean.class);
                    paramBuilder.buildParam("showExactLocation", Boolean.class);
                    paramBuilder.buildParam("showOthersExactLocation", Boolean.class);
                    paramBuilder.buildParam("acceptedTerms", Boolean.class);
                    paramBuilder.buildParam("appBlob", String.class);
                    paramBuilder.buildParam("audienceIdsToRemove", Long.class)
                            .isList();
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("role", AccountType.class);
                    paramBuilder.buildParam("businessName", String.class);
                    paramBuilder.buildParam("gameExperience", String.class);
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("locationVisibility", String.class);
                    paramBuilder.buildParam("appEnablePush", Boolean.class);
                    paramBuilder.buildParam("appEnableSMS", Boolean.class);
                    paramBuilder.buildParam("appEnableEmail", Boolean.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("homeLatitude", Double.class);
                    paramBuilder.buildParam("homeLongitude", Double.class);
                    paramBuilder.buildParam("verifiedUser", Boolean.class);
                    paramBuilder.buildParam("contentAdmin", Boolean.class);
                    paramBuilder.buildParam("referralAccountId", Long.class);
                    paramBuilder.buildParam("appNickname", String.class);
                    paramBuilder.buildParam("nonGuestUsername", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /account/location/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> updateLocation(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/account/location/update",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }
}
