package com.altazo.common.api;

import android.location.Location;
import android.text.TextUtils;

import com.altazo.common.R;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AccountLoginResponse;
import com.altazo.sdk.responses.AccountReferralResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.ProfileSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.UserLocationSearchResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Performs Account API calls.
 *
 */
public class AccountApiHelper extends BaseApiHelper {
    public static final String defaultPassword = "p@$$w0rd";

    /************************************************************************************/
    /**
     * The constructor.
     * @param apiHelper the apiHelper.
     */
    public AccountApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }


    /************************************************************************************/
    /**
     * Initialize account creator object for easy manipulation of create account params.
     *
     * @return the AccountCreator object.
     */
    public AccountCreator performCreateAccount(){
        return new AccountCreator(altazoApiHelper);
    }

    /**
     * Perform account creation.
     * Obtain account creator object through call to performCreateAccount().
     *
     * @param accountCreator the AccountCreator object.
     * @param listener the completion listener.
     */
    public void performCreateAccount(AccountCreator accountCreator, IOnFinished<AccountLoginResponse> listener){
        if (isRunning()) return;

        add("name", accountCreator.getName());
        add("prefixName", accountCreator.getPrefixName());
        add("firstName", accountCreator.getFirstName());
        add("middleName", accountCreator.getMiddleName());
        add("lastName", accountCreator.getLastName());
        add("suffixName", accountCreator.getSuffixName());
        add("title", accountCreator.getTitle());
        add("username", accountCreator.getUsername());
        add("password", accountCreator.getPassword());
        add("assetId", accountCreator.getAssetId());
        add("streetAddress", accountCreator.getStreetAddress());
        add("zipcode", accountCreator.getZipcode());
        add("gender", accountCreator.getGender());
        add("birthday", accountCreator.getBirthday());
        add("homePhone", accountCreator.getHomePhone());
        add("cellPhone", accountCreator.getCellPhone());
        add("cellPhoneCarrier", accountCreator.getCellPhoneCarrier());
        add("businessPhone", accountCreator.getBusinessPhone());
        add("role", accountCreator.getRole());

        add("platforms", accountCreator.getPlatforms());
        add("tags", accountCreator.getTags());
        add("gameExperience", accountCreator.getGameExperience());

        add("hometown", accountCreator.getHometown());
        add("height", accountCreator.getHeight());
        add("heightIndex", accountCreator.getHeightIndex());

        add("ethnicity", accountCreator.getEthnicity());
        add("bodyType", accountCreator.getBodyType());
        add("maritalStatus", accountCreator.getMaritalStatus());
        add("children", accountCreator.getChildren());
        add("religion", accountCreator.getReligion());
        add("education", accountCreator.getEducation());
        add("educationIndex", accountCreator.getEducationIndex());
        add("smoke", accountCreator.getSmoke());
        add("drink", accountCreator.getDrink());
        add("companionship", accountCreator.getCompanionship());
        add("companionshipIndex", accountCreator.getCompanionshipIndex());

        add("preferredMinAge", accountCreator.getPreferredMinAge());
        add("preferredMaxAge", accountCreator.getPreferredMaxAge());
        add("preferredMinHeight", accountCreator.getPreferredMinHeight());
        add("preferredMaxHeight", accountCreator.getPreferredMaxHeight());
        add("preferredGender", accountCreator.getPreferredGender());
        add("preferredEducation", accountCreator.getPreferredEducation());
        add("preferredEducationIndex", accountCreator.getPreferredEducationIndex());
        add("preferredBodyType", accountCreator.getPreferredBodyType());
        add("preferredEthnicity", accountCreator.getPreferredEthnicity());
        add("preferredLocation", accountCreator.getPreferredLocation());
        add("preferredLocationRange", accountCreator.getPreferredLocationRange());

        add("location", accountCreator.getLocation());
        add("acceptedTerms", accountCreator.getAcceptedTerms());
        add("appKey", accountCreator.getAppKey());
        add("appVersion", accountCreator.getAppVersion());
        if (TextUtils.isEmpty(accountCreator.getResponseType()))
            add("responseType", "AccountResponse");
        else
            add("responseType", accountCreator.getResponseType());
        add("emailAddress", accountCreator.getEmailAddress());
        add("sendValidation", accountCreator.getSendValidation());

        processCommonParams();
        processApiCall(altazo().api().accountApi().createAccount(params()), listener);
    }
	
	/************************************************************************************/
    /**
     * Peforms get profile call.
     * Obtains profile details.
     * 
     * Requires login.
     * 
     * @param listener the IOnFinished listener.
     */
    public void performGetProfile(IOnFinished<ProfileResponse> listener)
    {
    	if (isRunning()) return;
    	
        add("accountId", accountId());

        // build response filters
        List<ProfileFilters> filters = new LinkedList<ProfileFilters>(Arrays.asList(ProfileFilters.values()));
        filters.remove(ProfileFilters.NULL);
        filters.remove(ProfileFilters.APPS_ACHIEVEMENTS);
        add("responseFilters", filters);
        add("appKey", altazo().getAppKey());
        add("location", getLocation());
        
        processCommonParams();
        processApiCall(altazo().api().accountApi().getProfile(params()), listener);
    }

    /**
     * Completes login.
     *
     * @param username the username.
     * @param password the password.
     * @param listener the IOnFinished listener.
     */
    public void performLogin(String username, String password, IOnFinished<ProfileResponse> listener)
    {
        if (isRunning()) return;

        add("username", username);
        add("password", password);
        add("location", getLocation());
        add("appKey", altazo().getAppKey());
        add("returnProfile", true);

        // build response filters
        List<ProfileFilters> filters = new LinkedList<ProfileFilters>(Arrays.asList(ProfileFilters.values()));
        filters.remove(ProfileFilters.NULL);
        filters.remove(ProfileFilters.APPS_ACHIEVEMENTS);
        add("responseFilters", filters);

        processCommonParams();
        processApiCall(altazo().api().accountApi().login(params()), listener);
    }

    /**
     * Registers a guest account and logs in.
     * 
     * @param listener the IOnFinished listener or null.
     */
    public void performLoginAsGuest(IOnFinished<AltazoResponse> listener){
        performLoginAsGuest("Guest-" + (new Random(new Date().getTime()).nextInt()%10000000), altazo().getDeviceId()+"@platform.example", AccountType.GUEST, listener);
    }

    /**
     * Complete login/create guest account.
     * 
     * @param name            the internal name being given to the account.
     * @param username        the username of the logged in/created account.
     * @param accountType     the role assigned to this account.
     * @param listener the IOnFinished listener.
     */
    public void performLoginAsGuest(String name, final String username, AccountType accountType, final IOnFinished<AltazoResponse> listener) {
        if (isRunning()) return;

        add("name", name);
        add("username", username);
        add("password", defaultPassword);
        add("responseType", "AccountResponse");
        add("role", accountType);

        processCommonParams();
        processApiCall(altazo().api().accountApi().createAccount(params()), (status, response, exception, extra) -> {

                switch (status) {
                    case Valid:
                    case Invalid:
                        AppHelp.analytic(R.string.anal_sign_in_skip);

                        // default response filters..
                        params().clear();
                        List<ProfileFilters> filters = new ArrayList<ProfileFilters>();
                        filters.add(ProfileFilters.PROFILE);
                        filters.add(ProfileFilters.PROFILE_CONTACT);
                        filters.add(ProfileFilters.PROFILE_PERSONAL);
                        filters.add(ProfileFilters.PROFILE_POSTAL_LOCATION);
                        filters.add(ProfileFilters.SETTINGS);
                        filters.add(ProfileFilters.AUDIENCES);
                        filters.add(ProfileFilters.AUDIENCE_IDS);
                        filters.add(ProfileFilters.APPS);

                        altazoApiHelper.addParam("responseFilters", filters);

                        performLogin(username, defaultPassword, (resultStatus, result, resultException, resultExtra) -> {
                                if (listener != null) listener.onFinished(resultStatus, result, resultException);
                        });
                        break;
                    case Null:
                    case Unknown:
                    case Exception:
                        // something broke, cannot continue
                        if (listener != null) listener.onFinished(status, response, exception);
                        break;
                    default:
                        break;
                }
        });
    }

    /**
     * Logs in using delegated account.
     * 
     * @param accessToken			the access token.
     * @param accessTokenSecret		the access token secret.
     * @param delegatedAccountId	the delegated account ID.
     * @param delegatedUsername		the delegated username.
     * @param networkUID			the network UID.
     * @param ageRestriction		the age restriction, or NULL.
     * @param location				the location.
     * @param listener the completion listener.
     */
    public void performLoginDelegate(
    		String accessToken, 
    		String accessTokenSecret,
    		Long delegatedAccountId, 
    		String delegatedUsername, 
    		String networkUID, 
    		Integer ageRestriction,
    		List<ProfileFilters> filters,
    		Location location,
    		IOnFinished<ProfileResponse> listener) {
    	
    	if (isRunning()) return;
    	
        add("accessToken", accessToken);
        add("accessTokenSecret", accessTokenSecret);
        add("delegatedAccountId", delegatedAccountId);
        add("delegatedUsername", delegatedUsername);
        add("networkUID", networkUID);
        add("appKey", altazo().getAppKey());
        add("ageRestriction", ageRestriction);
        add("responseFilters", filters);
        add("location", location);
        
        processCommonParams();
        processApiCall(altazo().api().accountApi().loginDelegate(params()), listener);
    }

    /**
     * Complete login via network UID creating an implicit account if needed.
     *
     * @param networkAccessToken 	the network access token.
     * @param networkAccessSecret 	the network access secret.
     * @param networkUID   the network UID.
     * @param listener     the completion listener.
     */
    public void performLoginViaToken(String networkAccessToken, String networkAccessSecret, String networkUID, IOnFinished<ProfileResponse> listener) {
        if (isRunning()) return;

        add("accessToken", networkAccessToken);
        add("accessTokenSecret", networkAccessSecret);
        add("networkUID", networkUID);
        add("location", getLocation());
        add("appKey", altazo().getAppKey());

        // build response filters
        List<ProfileFilters> filters = new LinkedList<ProfileFilters>(Arrays.asList(ProfileFilters.values()));
        filters.remove(ProfileFilters.NULL);
        filters.remove(ProfileFilters.APPS_ACHIEVEMENTS);
        add("responseFilters", filters);

        processCommonParams();
        processApiCall(altazo().api().accountApi().loginViaToken(params()), listener);
    }
	
	/************************************************************************************/
    /**
     * Perform logout.
     * 
     * Requires login.
     * 
     * @param listener the IOnFinished listener.
     */
    public void performLogout(IOnFinished<AltazoResponse> listener)
    {
    	if (isRunning()) return;
    	
        add("accountId", accountId());
        processCommonParams();
        processApiCall(altazo().api().accountApi().logout(params()), listener);
    }

    /************************************************************************************/
    /**
     * Performs change password.
     * 
     * Requires login.
     * 
     * @param oldPassword		old password.
     * @param newPassword		new password.
     * @param confirmPassword	confirm new password.
     * @param listener the IOnFinished listener.
     */
    public void performPasswordChange(
    		String oldPassword, 
			String newPassword, 
			String confirmPassword,
			IOnFinished<AltazoResponse> listener
			){
    	
    	if (isRunning()) return;
    	
    	add("accountId", accountId());
    	add("oldPassword", oldPassword);
    	add("newPassword", newPassword);
    	add("confirmPassword", confirmPassword);
    	
    	processCommonParams();
    	processApiCall(altazo().api().accountApi().passwordChange(params()), listener);
    }
    
    /**
     * Request for Password Reset.
     * 
     * @param email		the email address.
     * @param referer	the referer, or empty for the default one.
     * @param listener the IOnFinished listener.
     */
    public void performPasswordResetRequest(
    		String email, 
    		String referer,
    		IOnFinished<AltazoResponse> listener
    		){

    	if (isRunning()) return;

    	add("email", email);
    	add("referer", TextHelp.replaceIfEmpty(referer, "http://www.platform.example/resetpassword"));

    	processCommonParams();
    	processApiCall(altazo().api().accountApi().passwordResetRequest(params()), listener);
    }
    
    
    /**
     * Request for account validation.
     * 
     * @param listener the IOnFinished listener.
     */
    public void performRequestValidateAccount(IOnFinished<AltazoResponse> listener){

    	if (isRunning()) return;

    	processCommonParams();
    	processApiCall(altazo().api().accountApi().requestValidateAccount(params()), listener);
    }
    
    /************************************************************************************/
    /**
     * Search for accounts.
     * 
     * @param keyword		the keyword.
     * @param startIndex	the result start index.
     * @param limit			the limit.
     * @param activeOnly	true if active Accounts only.
     * @param listener		the IOnFinished listener.
     */
    public void performSearchAccounts(
    		String keyword, 
    		Integer startIndex, 
    		Integer limit, 
    		Boolean activeOnly,
    		IOnFinished<ProfileSearchResponse> listener){
    	
    	if (isRunning()) return;
    	
    	add("accountId", accountId());
        add("keyword", keyword);
        add("start", startIndex);
        add("limit", limit);
        add("activeOnly", activeOnly);
        
    	processCommonParams();
    	processApiCall(altazo().api().accountApi().searchAccounts(params()), listener);
    }
 
    /************************************************************************************/
    /**
     * Get account update objects.
     *
     * @return AccountUpdater object.
     */
    public AccountUpdater performUpdateAccount(){
        return new AccountUpdater(altazoApiHelper);
    }

    /**
     * Get account update objects.
     * @param profile the existing profile object response.
     *
     * @return AccountUpdater object.
     */
    public AccountUpdater performUpdateAccount(ProfileResponse profile){
        return new AccountUpdater(altazoApiHelper, profile);
    }

    /**
     * Performs account update.
     * Obtain accountUpdater object via performUpdateAccount()
     *
     * Requires login.
     *
     * @param accountUpdater the AccountUpdater object.
     * @param listener the completion listener.
     */
    public void performUpdateAccount(AccountUpdater accountUpdater, IOnFinished<ProfileResponse> listener){
        if (isRunning()) return;

        add("accountId", accountUpdater.getAccountId());
        add("assetId", accountUpdater.getAssetId());
        add("name", accountUpdater.getName());
        add("prefixName", accountUpdater.getPrefixName());
        add("firstName", accountUpdater.getFirstName());
        add("middleName", accountUpdater.getMiddleName());
        add("lastName", accountUpdater.getLastName());
        add("suffixName", accountUpdater.getSuffixName());
        add("aboutUs", accountUpdater.getAboutUs());
        add("title", accountUpdater.getTitle());
        add("gender", accountUpdater.getGender());
        add("age", accountUpdater.getAge());
        add("birthday", accountUpdater.getBirthday());
        add("homePhone", accountUpdater.getHomePhone());
        add("cellPhone", accountUpdater.getCellPhone());
        add("cellPhoneCarrier", accountUpdater.getCellPhoneCarrier());
        add("businessPhone", accountUpdater.getBusinessPhone());
        add("emailAddress", accountUpdater.getEmailAddress());
        add("streetAddress", accountUpdater.getStreetAddress());
        add("streetAddress2", accountUpdater.getStreetAddress2());
        add("city", accountUpdater.getCity());
        add("state", accountUpdater.getState());
        add("zipcode", accountUpdater.getZipcode());
        add("country", accountUpdater.getCountry());

        add("makeProfileInfoPublic", accountUpdater.makeProfileInfoPublic());
        add("makeGameInfoPublic", accountUpdater.makeGameInfoPublic());
        add("makeFriendsInfoPublic", accountUpdater.makeFriendsInfoPublic());

        add("hometown", accountUpdater.getHometown());
        add("height", accountUpdater.getHeight());
        add("heightIndex", accountUpdater.getHeightIndex());

        add("ethnicity", accountUpdater.getEthnicity());
        add("bodyType", accountUpdater.getBodyType());
        add("maritalStatus", accountUpdater.getMaritalStatus());
        add("children", accountUpdater.getChildren());
        add("religion", accountUpdater.getReligion());
        add("education", accountUpdater.getEducation());
        add("educationIndex", accountUpdater.getEducationIndex());
        add("smoke", accountUpdater.getSmoke());
        add("drink", accountUpdater.getDrink());
        add("companionship", accountUpdater.getCompanionship());
        add("companionshipIndex", accountUpdater.getCompanionshipIndex());

        add("preferredMinAge", accountUpdater.getPreferredMinAge());
        add("preferredMaxAge", accountUpdater.getPreferredMaxAge());
        add("preferredMinHeight", accountUpdater.getPreferredMinHeight());
        add("preferredMaxHeight", accountUpdater.getPreferredMaxHeight());
        add("preferredGender", accountUpdater.getPreferredGender());
        add("preferredEducation", accountUpdater.getPreferredEducation());
        add("preferredEducationIndex", accountUpdater.getPreferredEducationIndex());
        add("preferredBodyType", accountUpdater.getPreferredBodyType());
        add("preferredEthnicity", accountUpdater.getPreferredEthnicity());
        add("preferredLocation", accountUpdater.getPreferredLocation());
        add("preferredLocationRange", accountUpdater.getPreferredLocationRange());

        add("platforms", accountUpdater.getPlatforms());
        add("tags", accountUpdater.getTags());
        add("aboutUs", accountUpdater.getAboutUs());
        add("matchToken", accountUpdater.getMatchToken());
        add("categories", accountUpdater.getCategories());
        add("responseFilters", accountUpdater.getResponseFilters());
        add("showAsZipcode", accountUpdater.showAsZipcode());
        add("showExactLocation", accountUpdater.showExactLocation());
        add("showOthersExactLocation", accountUpdater.showOthersExactLocation());
        add("acceptedTerms", accountUpdater.getAcceptedTerms());

        add("appKey", accountUpdater.getAppKey());
        add("location", accountUpdater.getLocation());

        add("returnProfile", true);

        add("personalAudienceId", accountUpdater.getPersonalAudienceId());
        add("appBlob", accountUpdater.getAppBlob());
        add("audienceIdsToAdd", accountUpdater.getAudienceIdsToAdd());
        add("audienceIdsToRemove", accountUpdater.getAudienceIdsToRemove());

        processCommonParams();
        processApiCall(altazo().api().accountApi().updateAccount(params()), listener);
    }

    /**
     * Performs account update.
     * Obtains profile details.
     * 
     * Requires login.
     * 
     * @param assetId			the asset ID.
     * @param name				the name.
     * @param emailAddress		the email address.
     * @param listener the IOnFinished listener.
     */
    public void performUpdateAccount(
    		Long assetId,
    		String name,
    		String emailAddress,
			IOnFinished<ProfileResponse> listener
			){
    	if (isRunning()) return;

    	add("accountId", accountId());
        add("assetId", assetId);
        add("emailAddress", emailAddress);
        add("name", name);

        processCommonParams();
        processApiCall(altazo().api().accountApi().updateAccount(params()), listener);
    }

    /**
     * Performs account update including hometown.
     * Obtains profile details.
     * 
     * Requires login.
     * 
     * @param assetId			the asset ID.
     * @param name				the name.
     * @param emailAddress		the email address.
     * @param description		the description, sent as the hometown.
     * @param listener the IOnFinished listener.
     */
    public void performUpdateAccount(
    		Long assetId,
    		String name,
    		String emailAddress,
    		String description,
			IOnFinished<ProfileResponse> listener
			){
    	if (isRunning()) return;
    	
    	add("accountId", accountId());
        add("assetId", assetId);
        add("emailAddress", emailAddress);
        add("name", name);
        add("hometown", description);

        add("location", getLocation());
        
        processCommonParams();
        processApiCall(altazo().api().accountApi().updateAccount(params()), listener);
    }

    /**
     * Updates the account's location.
     *
     * @param location				    the coordinates.
     * @param listener						the IOnFinished listener.
     */
    public void performUpdateLocation(
            Location location,
            IOnFinished<AltazoResponse> listener
    ){
        if (isRunning()) return;

        //update location
        add("accountId", accountId());
        add("location", location);

        processCommonParams();
        processApiCall(altazo().api().accountApi().updateLocation(params()), listener);
    }

    /************************************************************************************/
    /**
     * Performs a search for connections by given range with name.
     *
     * Requires login.
     *
     * @param keyword			      the name keyword.
     * @param range					  the range in meters.
     * @param start					  the result start index.
     * @param limit					  the limit.
     * @param listener		the IOnFinished listener.
     */
    public void performUserSearchByRange(
            String keyword,
            Double range,
            int start,
            int limit,
            IOnFinished<UserLocationSearchResponse> listener)
    {
        if (isRunning()) return;

        add("accountId", accountId());

        // build response filters
        List<ConnectionApiMap> filters = new LinkedList<ConnectionApiMap>(Arrays.asList(ConnectionApiMap.values()));
        filters.remove(ConnectionApiMap.NULL);
        add("filters", filters);

        add("keyword", keyword);

        add("range", range);
        add("start", start);
        add("limit", limit);

        processCommonParams();
        processApiCall(altazo().api().accountApi().searchConnectionsByRangeAndName(params()), listener);

    }

    /************************************************************************************/
    /**
     * Shows the referral graph.
     * 
     * Requires login.
     * 
     * @param accountId						the accountId parameter.
     * @param retrieveType					the retrieved type.
     * @param levelLimit					the level limit.
     * @param ancestorLevelLimit			the ancestor level limit.
     * @param ancestorListStart				the ancestor list start.
     * @param ancestorListLimit				the ancestor list limit.
     * @param childrenLevelLimit			the children level limit.
     * @param childrenListStart				the children list start.
     * @param childrenListLimit				the children list limit.
     * @param childrenChildren				true to get children's children. false otherwise.
     * @param listener		the IOnFinished listener.
     */
    public void performReferralList(
    		Long accountId,
    		String retrieveType,
    		Integer levelLimit,
    		Integer ancestorLevelLimit,
    		Integer ancestorListStart,
    		Integer ancestorListLimit,
    		Integer childrenLevelLimit,
    		Integer childrenListStart,
    		Integer childrenListLimit,
    		Boolean childrenChildren,
    		IOnFinished<AccountReferralResponse> listener
    		){
    	
        if (isRunning()) return;
        
        add("accountId", accountId);
        add("retrieveType", retrieveType);
        add("levelLimit", levelLimit);
        add("ancestorLevelLimit", ancestorLevelLimit);
        add("ancestorListStart", ancestorListStart);
        add("ancestorListLimit", ancestorListLimit);
        add("childrenLevelLimit", childrenLevelLimit);
        add("childrenListStart", childrenListStart);
        add("childrenListLimit", childrenListLimit);
        add("childrenChildren", childrenChildren);

        processCommonParams();
        processApiCall(altazo().api().accountApi().getReferralList(params()), listener);
        
    }
    
    /************************************************************************************/
    /**
     * This API call will perform a cloud search for accounts around a certain location which have specific audience tags.
     *
     * Requires login.
     *
     * @param location			      the location.
     * @param range					  the range in meters.
     * @param audienceIds			  the audience IDs.
     * @param audienceOperator		  the audience operator.
     * @param listener		the IOnFinished listener.
     */
    public void performGetCountForAudienceTags(
            Location location,
            Double range,
            List<Long> audienceIds,
            AudienceOperator audienceOperator,
            IOnFinished<UserLocationSearchResponse> listener)
    {
        if (isRunning()) return;

        add("accountId", accountId());

        // blank filters
        add("filters", "");

        add("keyword", "");

        add("location", location);

        add("range", range);
        add("audienceIds", audienceIds);
        add("audienceOperator", audienceOperator);

        add("searchMode", SearchIndexMode.CLOUDINDEX);

        add("start", 0);
        add("limit", 1);

        processCommonParams();
        processApiCall(altazo().api().accountApi().searchConnectionsByRangeAndName(params()), listener);

    }
}
