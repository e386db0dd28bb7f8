/*
 * Builds a deep-link web URL for an account as a chain of RxJava Observables. execute first
 * resolves a landing page URL: the application-wide one, then the cached one, then one fetched
 * from the application API. It then resolves a third-party credential: the cached one, one found
 * by search, or one created with a random UUID token. Finally generateUrl parses the deep-link
 * path into WebUrlParameters, picks a format string resource by DeepLinkType, fills it in, and
 * appends the token. The instance caches the landing page URL and the credential across calls, and
 * changing the account id clears the credential. A null emission signals that no URL could be
 * built.
 */
package com.altazo.utils;

import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.altazo.AltazoManager;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.ThirdPartyCredentialResponse;

import java.util.Objects;
import java.util.UUID;

import rx.Observable;

public class DeepLinkUrlGenerator
{
    private static final String TAG = "DeepLinkUrlGenerator";
    /**
     * The same constant is passed as the network id to both the credential search and the
     * credential create call, so both calls target the same credential group.
     */
    private static final String ALTAZO_API_NETWORK_UID = "TOKEN";
    /**
     * The cached credential. acquireThirdPartyCredentialResponse returns it without a network call
     * while it is non-null. setAccountId resets it when the account changes.
     */
    private ThirdPartyCredentialResponse thirdPartyCredentialResponse;
    private Long accountId;
    private String deepLink;
    private String thirdPartyName;
    /**
     * Written by execute after a successful lookup. acquireLandingPageUrl prefers it over a
     * network fetch, but not over the application-wide URL.
     */
    private String landingPageUrl;
    /**
     * Turns string resource ids into format strings. execute requires it, and without it
     * getFormatedUrlFor yields null.
     */
    private IStringResourceFetcher stringResourceFetcher;

    public Observable<String > execute()
    {
        // These checks throw NullPointerException as soon as execute is called, before anyone
        // subscribes. The Observable reads the getters again at subscribe time, so setter changes
        // made in between take effect. The landing page URL is not required because it can be
        // fetched.
        Objects.requireNonNull(getStringResourceFetcher(), "The parameter 'stringResourceFetcher' must be set before calling execute().");
        Objects.requireNonNull(getAccountId(), "The parameter 'accountId' must be set before calling execute().");
        Objects.requireNonNull(getDeepLink(), "The parameter 'deepLink' must be set before calling execute().");
        Objects.requireNonNull(getThirdPartyName(), "The parameter 'thirdPartyName' must be set before calling execute().");

        return Observable.create(subscriber -> {
            // An account id of -1 counts as no account: the stream emits null and completes
            // without any network call.
            if (null == getAccountId() || -1 == getAccountId())
            {
                subscriber.onNext(null);
                subscriber.onCompleted();
            }else {
                // Third party name is missing, nothing to create.
                if (TextUtils.isEmpty(getThirdPartyName()))
                {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }else // Third party name is valid, move on.
                {
                    //The accountId is valid. make sure we have the landing page url.
                    acquireLandingPageUrl(getAccountId(), getLandingPageUrl()).subscribe(landingPageUrl -> {

                        // If a landing page url error occurred then do not create a url.
                        if (TextUtils.isEmpty(landingPageUrl))
                        {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }else {
                            // Set the Landing Page Url.
                            setLandingPageUrl(landingPageUrl);

                            // acquire the ThirdPartyCredentialResponse.
                            acquireThirdPartyCredentialResponse(getAccountId(), getThirdPartyName()).subscribe(thirdPartyCredentialResponse -> {

                                // If the TPC does NOT exist then create one.
                                if (null == thirdPartyCredentialResponse)
                                {
                                    // Create the ThirdPartyCredential.
                                    createThirdPartyCredential(getAccountId(), generateThirdPartyToken()).subscribe(response -> {
                                        // Caches the created credential, or null on failure, so a
                                        // later execute for the same account can reuse it through
                                        // acquireThirdPartyCredentialResponse.
                                        setThirdPartyCredentialResponse(response);

                                        // If it failed, then notify the client.
                                        if (null == response)
                                        {
                                            subscriber.onNext(null);
                                            subscriber.onCompleted();
                                        }
                                    });

                                } else // If the TPC did exist, then generate the url.
                                {
                                    // Caches the found credential, so repeated executes skip the
                                    // search.
                                    setThirdPartyCredentialResponse(thirdPartyCredentialResponse);

                                    // The landing page URL comes from the field set just above,
                                    // not from the lambda argument, so both hold the same value
                                    // here.
                                    generateUrl(getLandingPageUrl(), getThirdPartyCredentialResponse(), getDeepLink()).subscribe(url -> {
                                        subscriber.onNext(url);
                                        subscriber.onCompleted();
                                    });

                                }
                            });
                        }
                    });
                }
            }
        });

    }

    /**
     * Each missing input (empty landing page URL, empty deep link, no credential or empty token)
     * emits null and completes. Otherwise it parses the deep link and emits the composed URL, or
     * null when the first path segment names no DeepLinkType.
     */
    private Observable<String> generateUrl(String landingPageUrl, ThirdPartyCredentialResponse tpc, String deepLink)
    {
        return Observable.create(subscriber -> {
            if ( TextUtils.isEmpty(landingPageUrl))
            {
                subscriber.onNext(null);
                subscriber.onCompleted();
            }else if (TextUtils.isEmpty(deepLink))
            {
                subscriber.onNext(null);
                subscriber.onCompleted();
            }else if (null == tpc || TextUtils.isEmpty(tpc.getThirdPartyToken()))
            {
                subscriber.onNext(null);
                subscriber.onCompleted();
            }else
            {
                final DeepLinkUrlGenerator.WebUrlParameters webUrlParams = new DeepLinkUrlGenerator.WebUrlParameters(deepLink);
                if ( webUrlParams.isValid() )
                {
                    // The three steps form a chain: each returns null when its input is null or
                    // empty, so any failure ends in a null URL. For example, deepLink
                    // "membership/42", landing page "L" and token "abc" give MEMBERSHIP with id
                    // 42. The membership format is filled with "L" and 42, and then "?token=abc"
                    // is appended.
                    final String formattedUrl = getFormatedUrlFor( webUrlParams, getStringResourceFetcher() );
                    final String urlWithParams = applyParametersToFormatedUrl(formattedUrl, landingPageUrl, webUrlParams);
                    final String completeUrl = applyQueryParameters(urlWithParams, tpc.getThirdPartyToken(), webUrlParams);

                    subscriber.onNext(completeUrl);
                }else
                {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }

        });
    }

    private String applyQueryParameters(final String url, final String thirdPartyToken, final WebUrlParameters webUrlParams)
    {
        // Returns null when the parameters are invalid or when the formatted URL is empty. The URL
        // is empty, for example, when the membership id is missing or no format string was found.
        if (null != webUrlParams && webUrlParams.isValid() && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(thirdPartyToken))
        {
            return applyTpcToken(url, thirdPartyToken);
        }

        return null;
    }

    private String applyTpcToken( final String url, final String tpcToken )
    {
        if ( !TextUtils.isEmpty( url ) )
        {
            if ( !TextUtils.isEmpty( tpcToken ) )
            {
                // The token is appended as the only query parameter, with "?" and without URL
                // encoding. The format string must therefore produce a URL with no query string of
                // its own. A UUID token needs no encoding.
                return url + "?token=" + tpcToken;
            }
        }

        return null;
    }

    /**
     * Fills the resource format string with String.format. WALLET and PAYMENT_METHOD pass one
     * argument (the landing page URL), and MEMBERSHIP passes the landing page URL and then the
     * membership id. Each resource string must have the matching placeholders, or String.format
     * throws or leaves the extra arguments unused.
     */
    private String applyParametersToFormatedUrl(final String formattedUrl, final String landingPageUrl, final WebUrlParameters webUrlParams)
    {
        if (null != webUrlParams && webUrlParams.isValid() && !TextUtils.isEmpty(formattedUrl) && !TextUtils.isEmpty(landingPageUrl))
        {
            String urlWithParametersApplied = null;
            switch (webUrlParams.getDeepLinkType())
            {
                case WALLET:
                    urlWithParametersApplied = String.format(formattedUrl, landingPageUrl);
                    break;
                case MEMBERSHIP:
                    // A membership link without a numeric id leaves the result null, so no URL is
                    // produced.
                    if (webUrlParams.isMembershipParametersReady()) {
                        urlWithParametersApplied = String.format(formattedUrl, landingPageUrl, webUrlParams.membershipId);
                    }
                    break;
                case PAYMENT_METHOD:
                    urlWithParametersApplied = String.format(formattedUrl, landingPageUrl);
                    break;
            }

            return urlWithParametersApplied;
        }

        return null;
    }

    /**
     * Gets the formatted URL for the given parameter.
     *
     * @param webUrlParams
     * A valid WebUrlParams object.
     * @param stringFetcher
     * A valid {@link IStringResourceFetcher}.
     * @return
     * The formatted url for the given {@link DeepLinkType}.
     */
    private String getFormatedUrlFor(final WebUrlParameters webUrlParams, final IStringResourceFetcher stringFetcher)
    {
        // Returns null when the parameters have no type or no fetcher is set. The switch covers
        // every DeepLinkType, so a valid type always reaches a resource lookup.
        if (null != webUrlParams && webUrlParams.isValid() && null != stringFetcher)
        {
            switch (webUrlParams.getDeepLinkType())
            {
                case WALLET:
                    return stringFetcher.getStringResource( R.string.wallet_url_formatted );
                case MEMBERSHIP:
                    return stringFetcher.getStringResource( R.string.membership_url_formatted );
                case PAYMENT_METHOD:
                    return stringFetcher.getStringResource( R.string.paymentmethod_url_formatted );
            }
        }

        // return null for all other scenarios.
        return null;
    }

    /**
     * Sends a create request with the generated token. The account and owner id both come from the
     * logged-in user in UserDBEntity, and the name comes from the thirdPartyName field, not from
     * the arguments. Every status emits once and then completes.
     */
    private Observable<ThirdPartyCredentialResponse> createThirdPartyCredential(final Long accountId, final String generatedToken) {
        return Observable.create(subscriber -> AltazoApiHelper
                .noContext()
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .thirdPartyApi()
                .performCreateCredential(UserDBEntity.loggedInIdString(), thirdPartyName, generatedToken, ALTAZO_API_NETWORK_UID, (status, data, altazoException, correlationId) -> {
                    ThirdPartyCredentialResponse response;
                    switch (status) {
                        case Valid:
                            if (data.getThirdPartyCredential() != null) {
                                subscriber.onNext(thirdPartyCredentialResponse);
                                response = thirdPartyCredentialResponse;

                            }
                            else
                            {
                                response = null;
                                subscriber.onNext(response);
                            }
                            break;
                        default:
                            response = null;
                            // Picks the error text in order of preference: the response body
                            // message first, then the exception message, then a fixed fallback.
                            String errorMessage = (data != null) ? data.getMessage() : ((altazoException != null) ? altazoException.getMessage() : "General issue attempting creating ThirdPartyCredentials.");

                            Log.e(TAG, errorMessage);
                            subscriber.onNext(response);
                            break;
                    }
                    subscriber.onCompleted();
                }));
    }

    private Observable<ThirdPartyCredentialResponse> acquireThirdPartyCredentialResponse(final Long accountId, final String thirdPartyName)
    {
        // Checks the cache first, then searches the account's credentials under the network id. A
        // count of zero chains into creating a new credential. Otherwise it selects the item whose
        // third-party name matches, or the first item when no name is given.
        return Observable.create(subscriber -> {

            // this thirdPartyResponse is good as-is, no work to be done here!
            if ( null != getThirdPartyCredentialResponse() )
            {
                subscriber.onNext( getThirdPartyCredentialResponse() );
                subscriber.onCompleted();
                return;
            }

            AltazoApiHelper.noContext()
                    .displayUi(false)
                    .displayErrorUi(false)
                    .accountId(accountId)
                    .thirdPartyApi()
                    .performSearchCredentials(null, ALTAZO_API_NETWORK_UID, false, 0, 10,
                            (altazoApiStatus, data, altazoException, correlationId) -> {

                                ThirdPartyCredentialResponse response;
                                switch (altazoApiStatus) {
                                    case Valid:
                                        // Did the user already have a TPC, or do we need to create one?
                                        if (0 == data.getCount())
                                        {
                                            // Create One!
                                            createThirdPartyCredential(accountId, generateThirdPartyToken()).subscribe( createdResponse -> {
                                                subscriber.onNext(createdResponse);
                                                subscriber.onCompleted();
                                            });

                                        }else // The ThirdParty Credential exists, lets use it.
                                        {

                                            // If a third party name was specified, then find the associated ThirdPartyCredentialResponse.
                                            if ( !TextUtils.isEmpty( thirdPartyName ))
                                            {
                                                response = null;

                                                // Attempt to locate the TPC associated with the given third party name.
                                                for ( ThirdPartyCredentialResponse tpcResponse : data.getItems() )
                                                {
                                                    // Calling equals on the requested name copes with
                                                    // items whose name is null, since such items simply
                                                    // do not match.
                                                    if ( thirdPartyName.equals( tpcResponse.getThirdPartyName() ))
                                                    {
                                                        response = tpcResponse;
                                                        break;
                                                    }
                                                }

                                                // Only emit when a matching TPC was found.
                                                if ( null != response )
                                                {
                                                    subscriber.onNext(response);
                                                }
                                            }else // just give back the first one on the list.
                                            {
                                                // The reported count is non-zero here, and the code
                                                // relies on the item list holding at least one
                                                // entry.
                                                subscriber.onNext(data.getItems().get(0));
                                            }
                                        }
                                        break;
                                    default:
                                        String errorMessage = (data != null) ? data.getMessage() : ((altazoException != null) ? altazoException.getMessage() : "General issue attempting to search ThirdPartyCredentials.");

                                        // A failed search emits null, which execute takes to mean
                                        // that no credential exists and one must be created.
                                        Log.e(TAG, errorMessage);
                                        response = null;
                                        subscriber.onNext(response);
                                        break;
                                }
                                subscriber.onCompleted();
                            });
        });
    }

    private Observable<String> acquireLandingPageUrl(final Long accountId, final String currentLandingPageUrl)
    {
        // Resolves in order of preference: the application-wide URL from AltazoManager, then the
        // URL passed in, then the application API. An API failure emits null, and execute then
        // emits null for the whole chain.
        return Observable.create(subscriber -> {

            if (!TextUtils.isEmpty(AltazoManager.getApplicationLandingPageUrl()))
            {
                subscriber.onNext(AltazoManager.getApplicationLandingPageUrl());
                subscriber.onCompleted();
            }else if (!TextUtils.isEmpty(currentLandingPageUrl))
            {
                subscriber.onNext(currentLandingPageUrl);
                subscriber.onCompleted();
            }else {
                AltazoApiHelper.noContext()
                        .displayUi(false)
                        .displayErrorUi(false)
                        .accountId(accountId)
                        .applicationApi()
                        .performGetApp((altazoApiStatus, data, altazoException, correlationId) -> {
                            String surl;
                            switch (altazoApiStatus) {
                                case Valid:
                                    // The API may return an empty or null URL on success. execute
                                    // treats that the same as a failure.
                                    surl = data.getLandingPageUrl();
                                    subscriber.onNext(surl);
                                    break;
                                default:
                                    surl = null;
                                    subscriber.onNext(surl);
                                    break;
                            }
                            subscriber.onCompleted();
                        });
            }
        });
    }

    public String generateThirdPartyToken()
    {
        // A random version-4 UUID in its standard 36-character text form, used as the token of a
        // newly created credential.
        return UUID.randomUUID().toString();
    }

    public ThirdPartyCredentialResponse getThirdPartyCredentialResponse() {
        return thirdPartyCredentialResponse;
    }

    public DeepLinkUrlGenerator setThirdPartyCredentialResponse(ThirdPartyCredentialResponse thirdPartyCredentialResponse) {
        this.thirdPartyCredentialResponse = thirdPartyCredentialResponse;
        return this;
    }

    public Long getAccountId() {
        return accountId;
    }

    public DeepLinkUrlGenerator setAccountId(Long accountId) {

        // Objects.equals handles null on both sides, so the cached credential is cleared only on a
        // real change. Setting 5 and then 5 keeps the cache, while setting 5 and then 6 clears it.
        if ( !Objects.equals( this.accountId, accountId ) ) {
            this.accountId = accountId;
            this.setThirdPartyCredentialResponse( null );
        }

        return this;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public DeepLinkUrlGenerator setDeepLink(String deepLink) {
        this.deepLink = deepLink;
        return this;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    /**
     * Unlike the other setters, it returns void and cannot be chained. execute calls it to cache a
     * fetched URL.
     */
    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public String getThirdPartyName() {
        return thirdPartyName;
    }

    public DeepLinkUrlGenerator setThirdPartyName(String thirdPartyName) {
        this.thirdPartyName = thirdPartyName;
        return this;
    }

    /**
     * Each constant is tied to the lowercase word that must appear as the first non-empty path
     * segment of a deep link. toString returns that word, and getByValue matches against it.
     */
    public enum DeepLinkType
    {
        WALLET("wallet"),
        MEMBERSHIP("membership"),
        PAYMENT_METHOD("paymentmethod");

        private String deepLinkPrefix;

        DeepLinkType(String deepLinkPrefix)
        {
            this.deepLinkPrefix = deepLinkPrefix;
        }

        @Override
        public String toString()
        {
            return deepLinkPrefix;
        }

        public static DeepLinkType getByValue(final String deepLinkPrefix)
        {
            // The match is exact and case-sensitive, so "Wallet" yields null, and a null input
            // also yields null because equals(null) is false.
            DeepLinkType matchingDeepLinkType = null;
            for (DeepLinkType type : DeepLinkType.values())
            {
                if (type.toString().equals(deepLinkPrefix))
                {
                    matchingDeepLinkType = type;
                    break;
                }
            }

            return matchingDeepLinkType;
        }
    }

    /**
     * Parses the deep link once, in its constructor. The type comes from the first non-empty path
     * segment, and a membership id comes from a digits-only segment directly after a "membership"
     * segment.
     */
    class WebUrlParameters
    {
        private String api;
        private Long membershipId;
        private String orginalDeepLink;
        private DeepLinkType deepLinkType;

        public WebUrlParameters(final String origianlDeepLink)
        {
            this.orginalDeepLink = origianlDeepLink;

            generateParameters(this.orginalDeepLink);
        }

        private void generateParameters(final String deepLink)
        {
            if (null == deepLink)
            {
                return;
            }

            // Splitting on "/" gives empty segments for leading, trailing or doubled slashes. For
            // "/membership/123" the parts are "", "membership" and "123". The empty part is
            // skipped, "membership" sets the type and becomes previousParam, and "123" becomes the
            // membership id.
            final String[] deepLinkParams = deepLink.split("/");
            if (null == deepLinkParams)
            {
                return;
            }

            String previousParam = null;

            for(int deepLinkIndex = 0; deepLinkIndex < deepLinkParams.length; deepLinkIndex++)
            {
                final String deepLinkParam = deepLinkParams[deepLinkIndex];
                if (TextUtils.isEmpty(deepLinkParam))
                {
                    // : if the incoming data is null or empty, just move on ..
                    continue;
                }

                // Only the first non-empty segment sets the api and the type. An unknown word
                // leaves the type null, which makes isValid false.
                if (TextUtils.isEmpty(api))
                {
                    api = deepLinkParam;
                    setDeepLinkType(DeepLinkType.getByValue(api));
                }
                else if (TextUtils.isDigitsOnly(deepLinkParam))
                {
                    if (!TextUtils.isEmpty(previousParam))
                    {
                        final DeepLinkType tempDeepLinkType = DeepLinkType.getByValue(previousParam);
                        if (null != tempDeepLinkType)
                        {
                            switch (tempDeepLinkType)
                            {
                                case MEMBERSHIP:
                                    // let's assign the membership id.
                                    try {
                                        // A digits-only segment can still overflow a long; a
                                        // 20-digit segment, for example, makes parseLong throw.
                                        // The id then stays null, and isMembershipParametersReady
                                        // returns false.
                                        this.setMembershipId(Long.parseLong(deepLinkParam));
                                    }catch (Exception e)
                                    {
                                        // a value that does not parse into a Long is ignored.
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // the digit data is consumed, so no previous param remains.
                    previousParam = null;
                    // Clearing previousParam means that a second number, as in "membership/1/2",
                    // does not replace the first id.
                    continue;
                }

                // Any non-digit segment becomes the previous one. In "membership/x/5", the number
                // follows "x", so no id is set.
                previousParam = deepLinkParam;
            }
        }

        private void setMembershipId(final Long membershipId)
        {
            this.membershipId = membershipId;
        }

        /**
         * The type of deep link parsed.
         *
         * @return
         * A {@link DeepLinkType}, or null if no Type was set.
         */
        public DeepLinkType getDeepLinkType() {
            return deepLinkType;
        }

        /**
         * Sets the {@link DeepLinkType}.
         *
         * @param deepLinkType
         * The WebUrlParameters.DeepLinkType.
         */
        public void setDeepLinkType(DeepLinkType deepLinkType) {
            this.deepLinkType = deepLinkType;
        }

        public boolean isValid()
        {
            // Validity only requires a recognized type. A membership link without an id is still
            // valid here and fails later, in applyParametersToFormatedUrl.
            return deepLinkType != null;
        }

        public boolean isWalletParametersReady()
        {
            return DeepLinkType.WALLET.equals(deepLinkType);
        }

        public boolean isMembershipParametersReady()
        {
            // Both the type and a parsed id are needed before the membership format can be filled.
            return membershipId != null && DeepLinkType.MEMBERSHIP.equals(deepLinkType);
        }

        public boolean isPaymentMethodParametersReady()
        {
            return DeepLinkType.PAYMENT_METHOD.equals(deepLinkType);
        }
    }

    /**
     * Supplied by the caller, typically backed by Android resources, so this class needs no
     * Context to read the format strings.
     */
    public interface IStringResourceFetcher
    {
        String getStringResource(int resource);
    }

    public DeepLinkUrlGenerator setStringResourceFetcher(IStringResourceFetcher stringResourceFetcher) {
        this.stringResourceFetcher = stringResourceFetcher;
        return this;
    }

    public IStringResourceFetcher getStringResourceFetcher() {
        return stringResourceFetcher;
    }

}
