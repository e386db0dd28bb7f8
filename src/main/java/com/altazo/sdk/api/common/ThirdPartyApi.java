package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.ThirdPartyAttemptSearchResponse;
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse;
import com.altazo.sdk.responses.ThirdPartyProfileResponse;
import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse;
import java.util.Map;

/**
 * ThirdPartyApi. Routes found in the ThirdParty controller.
 */

public class ThirdPartyApi extends AltazoApi {

    public ThirdPartyApi(Altazo altazo) {
        super(altazo);

        TAG = "ThirdPartyApi";
    }

    /**
     * Calls /thirdparty/attempt/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedThirdPartyAttemptResponse> createAttempt(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/attempt/create",
                RequestType.POST,
                WrappedThirdPartyAttemptResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("appKey", String.class)
                            .isRequired();
                    paramBuilder.buildParam("networkUID", String.class)
                            .isRequired();
                    paramBuilder.buildParam("thirdPartyToken", String.class)
                            .isRequired();
                    paramBuilder.buildParam("blacklisted", Boolean.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/credential/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ThirdPartyProfileResponse> createCredential(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/credential/create",
                RequestType.POST,
                ThirdPartyProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("thirdPartyId", String.class);
                    paramBuilder.buildParam("thirdPartyName", String.class);
                    paramBuilder.buildParam("thirdPartyToken", String.class);
                    paramBuilder.buildParam("networkUID", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("sessionId", String.class);
                    paramBuilder.buildParam("emailAddress", String.class);
                    paramBuilder.buildParam("signinOnlyMode", Boolean.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("thirdPartyRefreshToken", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/attempt/delete.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> deleteAttempt(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/attempt/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("thirdPartyAttemptId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/credential/delete.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> deleteCredential(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/credential/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("networkUID", String.class);
                    paramBuilder.buildParam("thirdPartyId", String.class);
                    paramBuilder.buildParam("appKey", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/attempt/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedThirdPartyAttemptResponse> getAttempt(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/attempt/get",
                RequestType.POST,
                WrappedThirdPartyAttemptResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("thirdPartyAttemptId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/credential/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ThirdPartyProfileResponse> getCredential(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/credential/get",
                RequestType.POST,
                ThirdPartyProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("sessionId", String.class);
                    paramBuilder.buildParam("thirdPartyCredentialId", Long.class);
                    paramBuilder.buildParam("thirdPartyToken", String.class);
                    paramBuilder.buildParam("thirdPartySecret", String.class);
                    paramBuilder.buildParam("createNewAccount", Boolean.class);
                    paramBuilder.buildParam("networkUID", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("referralAccountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/attempts/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ThirdPartyAttemptSearchResponse> searchAttempts(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/attempts/search",
                RequestType.POST,
                ThirdPartyAttemptSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("networkUID", String.class);
                    paramBuilder.buildParam("filter", String.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/credentials/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ThirdPartyCredentialSearchResponse> searchCredentials(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/credentials/search",
                RequestType.POST,
                ThirdPartyCredentialSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("networkUID", String.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/credential/mfa/send.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ThirdPartyProfileResponse> sendMFAChallenge(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/credential/mfa/send",
                RequestType.POST,
                ThirdPartyProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("thirdPartyToken", String.class);
                    paramBuilder.buildParam("thirdPartyCredentialId", Long.class);
                    paramBuilder.buildParam("networkUID", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/attempt/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedThirdPartyAttemptResponse> updateAttempt(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/attempt/update",
                RequestType.POST,
                WrappedThirdPartyAttemptResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("thirdPartyAttemptId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("thirdPartyToken", String.class)
                            .isRequired();
                    paramBuilder.buildParam("blacklisted", Boolean.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /thirdparty/credential/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ProfileResponse> updateCredential(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/thirdparty/credential/update",
                RequestType.POST,
                ProfileResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("networkUID", String.class);
                    paramBuilder.buildParam("thirdPartyId", String.class);
                    paramBuilder.buildParam("thirdPartyName", String.class);
                    paramBuilder.buildParam("thirdPartyToken", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("responseFilters", ProfileFilters.class)
                            .isList();
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("thirdPartyRefreshToken", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
