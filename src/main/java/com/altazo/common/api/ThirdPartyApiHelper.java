/*
 * Sends third-party credential requests: create, delete, get, update, search and sendMFAChallenge.
 * Each method returns at once when isRunning() is true; otherwise it calls processCommonParams(),
 * adds its own values and passes params() with the callback to the matching thirdPartyApi() call.
 * The create, get and update calls also attach a responseFilters list made of every ProfileFilters
 * value except NULL and APPS_ACHIEVEMENTS. Delete, sendMFAChallenge and search send no such list.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse;
import com.altazo.sdk.responses.ThirdPartyProfileResponse;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ThirdPartyApiHelper extends BaseApiHelper {

    public ThirdPartyApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    /**
     * Creates a credential. The third-party id, name, token and network UID are forwarded
     * unchanged, and the app key is added after them.
     */
    public void performCreateCredential(String pThirdPartyId,
                                        String pThirdPartyName,
                                        String pThirdPartyToken,
                                        String pNetworkUid,
                                        IOnFinished<ThirdPartyProfileResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("thirdPartyId", pThirdPartyId);
        add("thirdPartyName", pThirdPartyName);
        add("thirdPartyToken", pThirdPartyToken);
        add("networkUID", pNetworkUid);
        add("appKey", altazo().getAppKey());
        // The LinkedList copy is required. Arrays.asList returns a fixed-size list whose remove
        // throws UnsupportedOperationException when it finds the element, so removing NULL and
        // APPS_ACHIEVEMENTS directly from it would fail.
        List<ProfileFilters> filterList = new LinkedList<>(Arrays.asList(ProfileFilters.values()) );
        filterList.remove(ProfileFilters.NULL);
        filterList.remove(ProfileFilters.APPS_ACHIEVEMENTS);
        add("responseFilters", filterList);
        processApiCall(altazo().api().thirdPartyApi().createCredential(params()), pCallback);
    }

    public void performDeleteCredential(String pNetworkUID, String pThirdPartyId,
                                        IOnFinished<AltazoResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("networkUID", pNetworkUID);
        add("thirdPartyId", pThirdPartyId);
        add("appKey", altazo().getAppKey());
        processApiCall(altazo().api().thirdPartyApi().deleteCredential(params()), pCallback);
    }

    public void performGetCredential(String pThirdPartyToken,
                                     Long pThirdPartyCredentialId,
                                     String pThirdPartySecret,
                                     String pNetworkUID, Boolean pCreateNewAccount,
                                     IOnFinished<ThirdPartyProfileResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("thirdPartyToken", pThirdPartyToken);
        add("thirdPartyCredentialId", pThirdPartyCredentialId);
        add("thirdPartySecret", pThirdPartySecret);
        add("networkUID", pNetworkUID);
        add("appKey", altazo().getAppKey());
        // This is the same filter list as in performCreateCredential, rebuilt on each call, so
        // changing the excluded values means editing all three copies.
        List<ProfileFilters> filterList = new LinkedList<>(Arrays.asList(ProfileFilters.values()) );
        filterList.remove(ProfileFilters.NULL);
        filterList.remove(ProfileFilters.APPS_ACHIEVEMENTS);
        add("responseFilters", filterList);
        // createNewAccount is the only value in this class added with the flag-taking add form.
        add("createNewAccount", pCreateNewAccount, true);
        processApiCall(altazo().api().thirdPartyApi().getCredential(params()), pCallback);
    }

    /**
     * Sends the challenge for a credential given by token, credential id and network UID, with no
     * response filters.
     */
    public void performSendMFAChallenge(String pThirdPartyToken,
                                        Long pThirdPartyCredentialId, String pNetworkUID,
                                        IOnFinished<ThirdPartyProfileResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("thirdPartyToken", pThirdPartyToken);
        add("thirdPartyCredentialId", pThirdPartyCredentialId);
        add("networkUID", pNetworkUID);
        add("appKey", altazo().getAppKey());
        processApiCall(altazo().api().thirdPartyApi().sendMFAChallenge(params()), pCallback);
    }

    /**
     * Updates a credential. The callback receives a ProfileResponse rather than the
     * ThirdPartyProfileResponse used by create and get.
     */
    public void performUpdateCredential(String pNetworkUID, String pThirdPartyId,
                                        String pThirdPartyName, String pThirdPartyToken,
                                        IOnFinished<ProfileResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("networkUID", pNetworkUID);
        add("thirdPartyId", pThirdPartyId);
        add("thirdPartyName", pThirdPartyName);
        add("thirdPartyToken", pThirdPartyToken);
        add("appKey", altazo().getAppKey());
        List<ProfileFilters> filterList = new LinkedList<>(Arrays.asList(ProfileFilters.values()) );
        filterList.remove(ProfileFilters.NULL);
        filterList.remove(ProfileFilters.APPS_ACHIEVEMENTS);
        add("responseFilters", filterList);
        processApiCall(altazo().api().thirdPartyApi().updateCredential(params()), pCallback);
    }

    /**
     * Search is the only method here that adds no app key explicitly. The keyword, network UID and
     * paging values are sent as given.
     */
    public void performSearchCredentials(String pKeyword, String pNetworkUID, Boolean pDescending,
                                         Integer pStart,
                                         Integer pLimit,
                                         IOnFinished<ThirdPartyCredentialSearchResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("keyword", pKeyword);
        add("networkUID" , pNetworkUID);
        add("descending", pDescending);
        add("start", pStart);
        add("limit", pLimit);
        processApiCall(altazo().api().thirdPartyApi().searchCredentials(params()), pCallback);
    }

}
