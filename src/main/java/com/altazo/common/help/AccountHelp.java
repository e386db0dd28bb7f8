/*
 * Keeps track of who is signed in and which profiles are known on this device, using two files in
 * the internal profile directory and two SharedPreferences keys. The signed-in profile and the
 * profile list are loaded from disk into static fields on first read and reused after that, so
 * every write path changes the cached object and then saves it. The no-argument type checks read
 * through profile(), while accountId() prefers the stored preference over the profile.
 * updateProfile, removeUser and removeSignedInStatus keep the cache, files and preferences in
 * step, and an optional IAccountHelp listener is told about profile changes and sign-out requests.
 */
package com.altazo.common.help;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.altazo.common.interfaces.IAccountHelp;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.responses.AssetShortResponse;
import com.altazo.sdk.responses.ProfileInfoResponse;
import com.altazo.sdk.responses.ProfileResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountHelp {

	/**
	 * There is a single listener: setInterface replaces any previous one, and while it is null,
	 * profile updates and sign-out requests reach nobody.
	 */
	private static IAccountHelp mInterface;
	/**
	 * Cached profile list. Null means it has not yet been read from the list file; after that,
	 * updateProfile and removeUser change this same list instance and save it again.
	 */
	private static List<ProfileResponse> mUsers;
	/**
	 * Cached signed-in profile. Null means the next profile() call reads it again from the
	 * signed-in file.
	 */
	private static ProfileResponse mSignedInUser;

	private static final String PROFILE_DIRECTORY = "profileData";
	private static final String PROFILE_SIGNED_IN_FILE_NAME = "signedInUser.dat";
	private static final String PROFILE_LIST_FILE_NAME = "profiles.dat";
	/**
	 * The account id is stored as a long, and -1 read back means absent. The status flag is
	 * written and removed but never read in this class.
	 */
	private static final String SS_key_account_id = "SS_key_account_id";
	private static final String SS_key_signed_in_status = "SS_key_signed_in_status";

	//-------------------------------------------------------------------------
	// BASE GETTERS
	//-------------------------------------------------------------------------

	// GETTERS: DISPLAY
	//-------------------------------------------------------------------------

	public static String signedInUserDisplay() {
		// A missing profile and a guest profile both show the guest text. A profile that exists
		// but is not valid still shows its display name, because isGuest requires isSignedIn.
		if(profile() != null) {
			if(isGuest()) {
				return AppHelp.stringByName("text_guest");
			}else {
				return profile().getProfileInfo().getDisplay();
			}

		}else {
			return AppHelp.stringByName("text_guest");
		}
	}

	// GETTERS: SAFETY
	//-------------------------------------------------------------------------

	public static Long accountId() {
		SharedPreferences preferences = AppHelp.preferences();
		// The stored preference wins over the cached profile, so after setSignedInStatus(…, 7)
		// this returns 7 even if the cached profile holds another id. A missing preferences object
		// counts as no stored id.
		long accountIdSS = (preferences != null) ? preferences.getLong(SS_key_account_id, -1L) : -1L;
		if(accountIdSS != -1L) {
			return accountIdSS;

		}else {
			// With no stored id, fall back to the profile's id, or to null when there is no
			// profile.
			ProfileResponse profile = profile();
			if(profile != null) {
				return profile.getProfileInfo().getAccountId();

			}else {
				return null;
			}
		}
	}

	public static long accountIdSafe() {
		Long accountId = accountId();
		// Maps the null case to -1 so callers always get a primitive.
		return (accountId != null) ? accountId : -1L;
	}

	public static AccountType accountType() {
		// Signed-out or invalid profiles report NULL instead of reading type data from the
		// profile.
		if(isSignedIn()) {
			return profile().getProfileInfo().getAccountType();
		}else {
			return AccountType.NULL;
		}
	}

	// GETTERS: IS
	//-------------------------------------------------------------------------

	public static boolean isAgent() {
		// Each no-argument check short-circuits on isSignedIn, so it is false when no valid
		// profile is signed in. The overloads that take a profile test it without checking
		// validity.
		return isSignedIn() && accountType().equals(AccountType.AGENT);
	}

	public static boolean isAgent(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.AGENT));
	}

	public static boolean isDeveloper() {
		return isSignedIn() && accountType().equals(AccountType.DEVELOPER);
	}

	public static boolean isDeveloper(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.DEVELOPER));
	}

	public static boolean isExecutive() {
		return isSignedIn() && accountType().equals(AccountType.EXECUTIVE);
	}

	public static boolean isExecutive(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.EXECUTIVE));
	}

	public static boolean isGuest() {
		return isSignedIn() && accountType().equals(AccountType.GUEST);
	}

	public static boolean isGuest(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.GUEST));
	}

	public static boolean isMember() {
		return isSignedIn() && accountType().equals(AccountType.MEMBER);
	}

	public static boolean isMember(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.MEMBER));
	}

	public static boolean isNotGuest() {
		// Excludes NULL as well as GUEST, so only the other account types pass.
		return isSignedIn() && !accountType().equals(AccountType.NULL) && !accountType().equals(AccountType.GUEST);
	}

	public static boolean isNotGuest(ProfileResponse pp) {
		return (pp != null && !pp.getProfileInfo().getAccountType().equals(AccountType.NULL) && !pp.getProfileInfo().getAccountType().equals(AccountType.GUEST));
	}

	public static boolean isPartner() {
		return isSignedIn() && accountType().equals(AccountType.PARTNER);
	}

	public static boolean isPartner(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.PARTNER));
	}

	public static boolean isPremiumMember() {
		return isSignedIn() && accountType().equals(AccountType.PREMIUM_MEMBER);
	}

	public static boolean isPremiumMember(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.PREMIUM_MEMBER));
	}

	public static boolean isRetailer() {
		return isSignedIn() && accountType().equals(AccountType.RETAILER);
	}

	public static boolean isRetailer(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.RETAILER));
	}

	public static boolean isRetailerGroup() {
		return isSignedIn() && accountType().equals(AccountType.RETAILER_GROUP);
	}

	public static boolean isRetailerGroup(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.RETAILER_GROUP));
	}

	public static boolean isRetailerLimited() {
		return isSignedIn() && accountType().equals(AccountType.RETAILER_LIMITED);
	}

	public static boolean isRetailerLimited(ProfileResponse pp) {
		return (pp != null && pp.getProfileInfo().getAccountType().equals(AccountType.RETAILER_LIMITED));
	}

	// IS: ACCOUNT STATUS
	//-------------------------------------------------------------------------

	public static boolean isSignedIn() {
		// Signed in means a cached or stored profile exists and reports itself valid. Because
		// profile() caches, the second call here does not read the file again.
		return (profile() != null && profile().isValid());
	}

	public static boolean isSignedInAccountId(long accountId) {
		ProfileResponse profile = profile();
		// The long argument is boxed before equals, so the id is compared by value.
		return  (profile != null && profile.isValid() && profile.getProfileInfo().getAccountId().equals(accountId));
	}

	public static boolean isSignedOut() {
		// Exact negation of isSignedIn.
		return (profile() == null || !profile().isValid());
	}

	//-------------------------------------------------------------------------
	// PROFILE GETTERS
	//-------------------------------------------------------------------------

	// GETTERS: BASE
	//-------------------------------------------------------------------------

	public static ProfileResponse profile() {
		// The file is read only while nothing is cached; if reading yields null, each later call
		// tries again.
		if(mSignedInUser == null) {
			mSignedInUser = ProfileResponse.getObject(FileHelp.getInternalAppDirectory(
				PROFILE_DIRECTORY), PROFILE_SIGNED_IN_FILE_NAME, ProfileResponse.class);
		}
		return mSignedInUser;
	}

	// GETTERS: USERS
	//-------------------------------------------------------------------------

	public static List<ProfileResponse> getUsers(){
		if(mUsers == null) {
			mUsers = ProfileResponse.getObjectList(FileHelp.getInternalAppDirectory(PROFILE_DIRECTORY), PROFILE_LIST_FILE_NAME, ProfileResponse.class);
			// When no list can be read, start empty and save it so the file exists for later
			// reads. The returned list is the cached instance, so a caller's changes reach disk
			// only once the list is saved.
			if(mUsers == null) {
				mUsers = new ArrayList<ProfileResponse>();
				ProfileResponse.saveObjectList(mUsers, FileHelp.getInternalAppDirectory(PROFILE_DIRECTORY), PROFILE_LIST_FILE_NAME, ProfileResponse.class);
			}
		}
		return mUsers;
	}

	public static List<ProfileResponse> getUsersOmitTypes(AccountType ...accountTypes){
		List<ProfileResponse> users = new ArrayList<ProfileResponse>();

		List<AccountType> accountTypesOmit = null;
		// A null array means no filter, and an empty array also keeps every non-null profile.
		// Example: omitting GUEST from [MEMBER, GUEST, AGENT] gives [MEMBER, AGENT].
		if(accountTypes != null) {
			accountTypesOmit = Arrays.asList(accountTypes);
		}

		for(ProfileResponse pp : getUsers()) {
			if(pp != null) {
				if(accountTypesOmit != null) {
					if(!accountTypesOmit.contains(pp.getProfileInfo().getAccountType())) {
						users.add(pp);
					}
				}else {
					users.add(pp);
				}
			}
		}
		return users;
	}

	public static List<ProfileResponse> getUsersIncludeTypes(AccountType ...accountTypes){
		List<ProfileResponse> users = new ArrayList<ProfileResponse>();

		List<AccountType> accountTypesInclude = null;
		if(accountTypes != null) {
			accountTypesInclude = Arrays.asList(accountTypes);
		}

		for(ProfileResponse pp : getUsers()) {
			if(pp != null) {
				// Unlike the omit variant, a null or empty type list gives an empty result, since
				// nothing can match.
				if(accountTypesInclude != null && accountTypesInclude.contains(pp.getProfileInfo().getAccountType())) {
					users.add(pp);
				}
			}
		}
		return users;
	}

	//-------------------------------------------------------------------------
	// CRUD FUNCTIONS
	//-------------------------------------------------------------------------

	public static boolean removeUser(Long accountId) {
		ProfileResponse found = null;
		// Only the first profile with this id is found and removed, so a duplicate would stay in
		// the list.
		for(ProfileResponse pp : getUsers()) {
			if(pp.getProfileInfo().getAccountId().equals(accountId)) {
				found = pp;
				break;
			}
		}
		// Signs out synchronously when the id is the current account, even if no stored profile
		// has that id, and does so before the list is changed.
		if(accountId() != null && accountId().equals(accountId)) {
			removeSignedInStatus(true);
		}
		if(found != null) {
			getUsers().remove(found);
			// The list is saved only when a profile was removed. The return value reports that
			// removal, not the sign-out.
			ProfileResponse.saveObjectList(getUsers(), FileHelp.getInternalAppDirectory(PROFILE_DIRECTORY), PROFILE_LIST_FILE_NAME, ProfileResponse.class);
			return true;
		}else {
			return false;
		}
	}

	public static boolean removeAllUsers() {
		// Both caches are dropped so the next reads reload from disk. The result reflects only the
		// deletion of the list file.
		mSignedInUser = null;
		mUsers = null;
		removeSignedInStatus(true);
		return ProfileResponse.deleteObject(FileHelp.getInternalAppDirectory(PROFILE_DIRECTORY), PROFILE_LIST_FILE_NAME);
	}

	public static void removeSignedInStatus(boolean wait) {
		// Clearing the cache first makes profile() read the file again, and that file is deleted
		// below even when preferences are unavailable.
		mSignedInUser = null;
		SharedPreferences preferences = AppHelp.preferences();
		if(preferences != null) {
			SharedPreferences.Editor edit = preferences.edit();

			//EDIT SIGNED IN STATUS
			edit.remove(SS_key_signed_in_status);

			//EDIT ACCOUNT ID
			edit.remove(SS_key_account_id);

			// commit blocks until the change is written to disk; apply returns at once and writes
			// in the background.
			if(wait) {
				edit.commit();
			}else {
				edit.apply();
			}
		}
		ProfileResponse.deleteObject(FileHelp.getInternalAppDirectory(PROFILE_DIRECTORY), PROFILE_SIGNED_IN_FILE_NAME);
	}

	//-------------------------------------------------------------------------
	// INTERFACE
	//-------------------------------------------------------------------------

	public static void setInterface(IAccountHelp iAccountHelp) {
		mInterface = iAccountHelp;
	}

	//-------------------------------------------------------------------------
	// OTHER FUNCTIONS
	//-------------------------------------------------------------------------

	public static void setSignedInStatus(boolean wait, long accountId) {
		// Writes only preferences. For isSignedIn to be true, the profile itself must be saved
		// through updateProfile(…, true).
		SharedPreferences preferences = AppHelp.preferences();
		if(preferences != null) {
			SharedPreferences.Editor edit = preferences.edit();

			//EDIT SIGNED IN STATUS
			edit.putBoolean(SS_key_signed_in_status, true);

			//EDIT ACCOUNT ID
			edit.putLong(SS_key_account_id, accountId);

			if(wait) {
				edit.commit();
			}else {
				edit.apply();
			}
		}
	}

	public static void updateProfile(ProfileInfoResponse profileInfo, boolean signedInUser) {
		// Wraps the info in a new ProfileResponse, so the stored entry with the same account id is
		// replaced as a whole, not merged.
		ProfileResponse profileResponse = new ProfileResponse();
		profileResponse.setProfileInfo(profileInfo);
		updateProfile(profileResponse, signedInUser);
	}

	public static void updateProfile(ProfileResponse profile, boolean signedInUser) {
		if(signedInUser) {
			// The listener receives the old value read straight from the field, which may be null,
			// and the new profile, before the cache is replaced.
			if(mInterface != null) {
				mInterface.onProfileUpdated(mSignedInUser, profile);
			}

			mSignedInUser = profile;
			ProfileResponse.saveObject(mSignedInUser, FileHelp.getInternalAppDirectory(PROFILE_DIRECTORY), PROFILE_SIGNED_IN_FILE_NAME, ProfileResponse.class);
		}

		// Upserts by account id whether or not this is the signed-in user: a match is replaced in
		// place, otherwise the profile is appended, and the list is saved either way.
		boolean found = false;
		List<ProfileResponse> users = getUsers();
		int index = -1;
		for(int i=0; i<users.size(); i++) {
			if(users.get(i).getProfileInfo().getAccountId().equals(profile.getProfileInfo().getAccountId())) {
				index = i;
				found = true;
				break;
			}
		}
		if(found) {
			users.set(index, profile);
		}else {
			users.add(profile);
		}

		ProfileResponse.saveObjectList(users, FileHelp.getInternalAppDirectory(PROFILE_DIRECTORY), PROFILE_LIST_FILE_NAME, ProfileResponse.class);
	}

	public static void performSignOut(FragmentActivity fragmentActivity, Fragment callback) {
		// Sign-out is left entirely to the listener; without one, this does nothing.
		if(mInterface != null) {
			mInterface.onPerformSignOut(fragmentActivity, callback);
		}
	}

	public static AssetShortResponse signedInUserProfilePhoto() {
		// Returns an empty asset instead of null when there is no profile.
		if(profile() != null) {
			return profile().getProfileInfo().getProfileAvatar();
		}else {
			return new AssetShortResponse();
		}
	}
}
