/*
 * Runs the login screen's logic: password login through the account API, lookup of server
 * environments by secret code, password reset, loading of the white-label login screen, and a
 * third-party login that opens a browser URL and then polls for credentials. A password login goes
 * from callLogin through UserDBEntity.processLoggedInUser, then getConfigurationAndOpenNextStep
 * and checkVerifiedEmail, which picks the next screen. The third-party login keeps its state in
 * fields: onAuthLogin sets the URL, network UID, client id, redirect URI and a fresh session id,
 * and openThirdPartyWebUrl and performThirdPartyGet read them later, so getUser3dparty has to
 * follow onAuthLogin. Callbacks fetch the View again or test it for null because the screen may
 * detach while a request is running.
 */
package com.belredex.allysian.presentation.auth.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.RetrofitException;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ServerEnv;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.services.RegistrationIntentService;
import com.belredex.allysian.share.DefaultBranchAppShareImpl;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoSettings;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ErrorCode;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.ThirdPartyProfileResponse;
import com.altazo.utils.AutoAddFriendsUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.helpers.GeneralHelper;

/**
 * Activity-scoped, so one instance and its third-party fields last as long as the login activity.
 */
@ActivityScope
public class LoginPresenter extends Presenter<LoginPresenter.View> {
    /**
     * Used together with the one-second delay below, starting at 30 gives up to 30 credential
     * requests, each failure followed by a 1000 ms wait, so polling stops after about 30 seconds
     * plus request time.
     */
    private static final int TPC_GET_MAXIMUM_RETRIES = 30;
    private static final int TPC_GET_RETRY_DELAY_IN_MILLI = 1000;

    private UserDBEntity userTemp;
    /**
     * Starts as the shared ServerAPI instance; setServerEnvironment replaces it, and getServerList
     * and getConfiguration use whatever instance is current.
     */
    private ServerAPI serverAPI = Dependencies.getServerAPI();
    private UserLogOut userLogOut;
    private GetLoginScreen getLoginScreen;
    private IOAuthSessionIdentifierProvider oauthSessionIdentifierProvider;
    /**
     * onAuthLogin sets this and the four fields below, and openThirdPartyWebUrl,
     * performThirdPartyGet and getUser3dparty read them later, so they keep the values from the
     * most recent onAuthLogin call.
     */
    private String third_party_url;
    private String third_party_networkuid;
    private String third_party_client_id;
    private String third_party_redirect_uri;
    private String sessionId;

    @Inject
    public LoginPresenter(GetLoginScreen getLoginScreen,
                          IOAuthSessionIdentifierProvider oauthSessionIdentifierProvider) {
        this.getLoginScreen = getLoginScreen;
        this.oauthSessionIdentifierProvider = oauthSessionIdentifierProvider;
    }

    /**
     * Dependencies rebuilds the shared API for the new base URL, but this field still holds the
     * old instance, so it is read again on the next line.
     */
    public void setServerEnvironment(final Application application, String url) {
        Dependencies.rebuildServerAPIWithUrl(application, url);
        serverAPI = Dependencies.getServerAPI();
    }

    /**
     * Saves the credentials, shows the loading state and starts an account login; the result
     * arrives asynchronously in the status switch, where each failure replaces the loading state
     * with an invalid-login message.
     */
    public void callLogin(final String identity, String password, Context context) {
        final View view = view();
        if (view == null) return;

        try {
            // Identity and password are encrypted before storage under the keys UN and UNPS; if
            // encryption or storage throws, the error is printed and the login still goes ahead.
            PreferencesManager.setPreferenceByKey(view.getContext(), "UN", GeneralHelper.getInstance().encrypt(identity));
            PreferencesManager.setPreferenceByKey(view.getContext(), "UNPS", GeneralHelper.getInstance().encrypt(password));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String token = com.belredex.allysian.Constants.kClientId + ":" + com.belredex.allysian.Constants.kClientSecret;
        // NO_WRAP keeps the Base64 output free of line breaks, so the id:secret pair stays one
        // unbroken token.
        token = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);

        Calendar tz = Calendar.getInstance();
        String timeZone = tz.getTimeZone().getID();

        view.showLoadingLoginUi();

        // These filters choose which profile sections the login response includes;
        // checkVerifiedEmail sends the same eight.
        List<ProfileFilters> filters = new ArrayList<>();
        filters.add(ProfileFilters.PROFILE);
        filters.add(ProfileFilters.PROFILE_CONTACT);
        filters.add(ProfileFilters.PROFILE_PERSONAL);
        filters.add(ProfileFilters.PROFILE_POSTAL_LOCATION);
        filters.add(ProfileFilters.SETTINGS);
        filters.add(ProfileFilters.AUDIENCES);
        filters.add(ProfileFilters.AUDIENCE_IDS);
        filters.add(ProfileFilters.APPS);

        AltazoApiHelper.set(view.getContext())
                .addParam("responseFilters", filters)
                .accountApi()
                .performLogin(identity, password, (
                        (status, object, errors, field) -> {
                            // The view was checked for null before the request, so the null checks
                            // in these branches test the same captured reference.
                            switch (status) {
                                case Exception:
                                    errors.printStackTrace();
                                    if (view != null) {
                                        view.showInvalidLogin(errors.getMessage());
                                    }
                                    break;
                                case Invalid:
                                    // Error code _1005 is shown as a local password-mismatch
                                    // message. Any other invalid result shows the server message
                                    // only when it is non-empty; if it is empty, no message is
                                    // shown and the loading state stays.
                                    if (object.getErrorCode().equals(ErrorCode._1005.getCode())) {
                                        if (view != null) {
                                            view.showInvalidLogin(view.getContext().getString(R.string.message_password_not_match));
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(object.getMessage())) {
                                            if (view != null) {
                                                view.showInvalidLogin(object.getMessage());
                                            }
                                        }
                                    }
                                    break;
                                // A Null status is reported to the user as a lost internet
                                // connection.
                                case Null:
                                    if (view != null) {
                                        view.showInvalidLogin(view.getContext().getString(R.string.no_internet_connection));
                                    }
                                    break;
                                case Valid:
                                    AltazoManager.getInstance().sendAnalytics("Login","","");
                                    // processLoggedInUser gets the typed identity and password and
                                    // true; the steps after login run in its callback, so they
                                    // start only after the user has been processed.
                                    UserDBEntity.processLoggedInUser(view.getContext(), object, identity, password, null,
                                            true, ((status1, object1, errors1, field1) -> {
                                                Intent intent = new Intent(view.getContext(), RegistrationIntentService.class);
                                                // Queues the registration service as background work
                                                // before the configuration request begins.
                                                RegistrationIntentService.enqueueWork(view.getContext(), intent);
                                                // The referral id can be null or -1;
                                                // updateProfileForReferral returns early for both.
                                                Long branchReferralId = DefaultBranchAppShareImpl.getReferralId();
                                                updateProfileForReferral(branchReferralId);
                                                getConfigurationAndOpenNextStep(null);
                                            }));

                                    break;
                            }
                        }
                ));
    }

    /**
     * Sends the referral account id to the account-update API for the logged-in account. The id
     * sent is read again from DefaultBranchAppShareImpl rather than taken from the argument. The
     * result is only logged on success and is not shown to the user.
     */
    private void updateProfileForReferral(Long branchReferralId) {
        if (branchReferralId == null || branchReferralId.equals(-1L)) return;

        AltazoApiHelper.noContext()
                .addParam("referralAccountId", DefaultBranchAppShareImpl.getReferralId())
                .addParam("appKey", Altazo.getInstance().getAppKey())
                .accountId(UserDBEntity.loggedInId())
                .accountApi()
                .performUpdateAccount()
                .execute((status, object1, errors1, field1) -> {
                    if (AltazoApiCall.Status.Valid.equals(status)) {
                        LogCat.d(getClass().getSimpleName(), "Update Successful");
                    }
                });
    }

    /**
     * Fetches the server environments on an IO thread and delivers them on the main thread; the
     * subscription goes into subscriptions, so it ends with the presenter's other subscriptions.
     */
    void getServerList(String secretCode) {
        View view = view();
        if (view != null) view.showLoadingLoginUi();

        subscriptions.add(serverAPI.getServerList(secretCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ArrayList<ServerEnv> response) -> {
                    if (view != null) {
                        view.showServerList(response);
                    }

                }, (Throwable error) -> {
                    try {
                        // Reads the error body as ServerListErrorResponse to show its message as
                        // an invalid secret code. If the error is not a RetrofitException, the
                        // cast throws; that and any parsing failure are caught, and the generic
                        // error UI is shown instead.
                        ServerListErrorResponse errorResponse = ((RetrofitException) error).getErrorBodyAs(ServerListErrorResponse.class);
                        if (view != null) {
                            view.showInvalidSecretCode(errorResponse.error);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showErrorLoginUi(error);
                        }
                    }
                }));
    }

    /**
     * Loads the white-label configuration and, on success with the screen still attached, starts
     * the onboarding auto-friend step and moves on to checkVerifiedEmail. Each failure status
     * shows the error UI, and Exception passes the underlying cause.
     */
    private void getConfigurationAndOpenNextStep(UserDBEntity dbEntity) {
        View view = view();
        // The view is captured before the asynchronous configuration request, so the callback uses
        // the same reference that was read here.
        AltazoManager.getInstance().getWhiteLabel(true, (status, object, errors, field) -> {
            switch (status) {
                case Valid:
                    if (view != null) {
                        // For getting Onboard auto add Friends from Array Setting
                        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(view.getContext());
                        Observable<List<String>> listOnboardingAutoFriends = whiteLabelDataRepository.getOnboardingUsersAddedAsFriends();
                        // Subscribes to the onboarding list and adds each network UID it emits as
                        // a friend of the logged-in account; nothing waits on it before the email
                        // check.
                        listOnboardingAutoFriends.subscribe(networkUIDs -> AutoAddFriendsUtil.autoAddUsersAsFriends(UserDBEntity.loggedInId(), networkUIDs));
                        checkVerifiedEmail();
                    } else {
                        Timber.d("Failed to get or parse configurations");
                        if (view != null) {
                            view.showErrorLoginUi(null);
                        }
                    }
                    break;
                case Invalid:
                    Timber.d("Failed to get configurations");
                    if (view != null) {
                        view.showErrorLoginUi(null);
                    }
                    break;
                case Null:
                    Timber.d("Failed to get configurations");
                    if (view != null) {
                        view.showErrorLoginUi(null);
                    }
                    break;
                case Exception:
                    Timber.d(errors, "Cannot get configurations");
                    if (view != null) {
                        view.showErrorLoginUi(errors.getCause());
                    }
                    break;
            }
        });
    }

    /**
     * Chooses the screen after login from the fetched profile. A validated profile is processed
     * locally and leads to the sign-up-complete step; an unvalidated profile or any failure opens
     * the verification screen with the email stored under email_login in the ENVIRONMENT
     * preferences, or an empty string if none is stored.
     */
    private void checkVerifiedEmail() {
        View view = view();
        if (view == null) return;
        SharedPreferences sharedPrefs = view.getContext().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        String savedEmail = sharedPrefs.getString("email_login", "");

        List<ProfileFilters> filters = new ArrayList<>();
        filters.add(ProfileFilters.PROFILE);
        filters.add(ProfileFilters.PROFILE_CONTACT);
        filters.add(ProfileFilters.PROFILE_PERSONAL);
        filters.add(ProfileFilters.PROFILE_POSTAL_LOCATION);
        filters.add(ProfileFilters.SETTINGS);
        filters.add(ProfileFilters.AUDIENCES);
        filters.add(ProfileFilters.AUDIENCE_IDS);
        filters.add(ProfileFilters.APPS);

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("responseFilters", filters)
                .accountApi()
                .performGetProfile(((status, object, errors, field) -> {
                    switch (status) {
                        // default is grouped with the failure cases, so any status not listed here
                        // also leads to the verification screen.
                        default:
                        case Exception:
                        case Invalid:
                        case Null:
                            view.navigateToVerificationScreen(savedEmail);
                            break;
                        case Valid:
                            if (object.isValidated()) {
                                // Null credentials and false are passed here, unlike in callLogin;
                                // the friend list and the navigation run in the callback, after
                                // processing.
                                UserDBEntity.processLoggedInUser(view.getContext(), object, null, null,
                                        null, false, ((status1, object1, errors1, field1) -> {
                                            WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository((Context) view);
                                            Observable<List<String>> listOnboardingAutoFriends = whiteLabelDataRepository.getOnboardingUsersAddedAsFriends();
                                            listOnboardingAutoFriends.subscribe(networkUIDs -> AutoAddFriendsUtil.autoAddUsersAsFriends(UserDBEntity.loggedInId(), networkUIDs));
                                            view.navigateToSignUpCompleteStep();
                                        }));
                            } else {
                                view.navigateToVerificationScreen(savedEmail);
                            }
                            break;
                    }
                }));
    }

    /**
     * Asks the account API to send a password-reset email with the configured referrer. The result
     * goes to the user through a long toast and an analytics event, not through the View, so the
     * screen's loading state is not changed here.
     */
    void recoverPassword(String email) {
        View view = view();
        if (view == null) return;
        AltazoApiHelper.set(view.getContext())
                .accountApi()
                .performPasswordResetRequest(email, AltazoSettings.passwordResetReferrer(), (status, object, errors, field) -> {
                    switch (status) {
                        default:
                        case Exception:
                        case Invalid:
                        case Null:
                            AppHelp.analytic("Forgot_Password_Failure", null);
                            ToastHelp.textLong(R.string.failed_to_request_password_reset_please_try_again);
                            break;
                        case Valid:
                            AppHelp.analytic("Forgot_Password_Success", null);
                            ToastHelp.textLong(R.string.success_please_check_your_email_to_reset_password);
                            break;
                    }
                });
    }

    /**
     * The use case emits the white-label login screen model to GetLoginScreenSubscriber, which
     * renders it if the screen is still attached.
     */
    void loadWLLoginScreen() {
        getLoginScreen.execute(new GetLoginScreenSubscriber());
    }

    public void loginChat(UserDBEntity dbEntity) {

    }

    public void logout() {

    }

    /**
     * Starts a third-party login: saves the endpoint details in fields, creates a session id, and
     * then, on a background thread, clears the stored Auth, gets a code challenge if needed and
     * builds the browser URL.
     */
    public void onAuthLogin(String netWorkUrl, String networkUID, String client_id, String authorizedScope, String redirectUri) {
        View view = view();
        if (view == null) return;
        third_party_url = netWorkUrl;
        // An empty or null networkUID becomes NEWAGE, which selects the code-challenge path below
        // and in openThirdPartyWebUrl.
        third_party_networkuid = TextUtils.isEmpty(networkUID) ? "NEWAGE" : networkUID;
        third_party_client_id = client_id;
        // A new random UUID on each call; it is the state value in the browser URL and the session
        // id that getUser3dparty later polls with.
        sessionId = UUID.randomUUID().toString();

        // Fills the {networkUID} and {sessionId} placeholders in the redirect; when redirectUri is
        // null the field keeps its earlier value.
        if (redirectUri != null) {
            this.third_party_redirect_uri = redirectUri.replace("{networkUID}", this.third_party_networkuid)
                    .replace("{sessionId}", sessionId);
        }

        view.showLoadingLoginUi();
        // The blocking HTTP request must not run on the Android main thread, so the work runs on a
        // scheduler thread; the View updates reached from here happen off the main thread unless
        // they are posted back.
        Observable.just(netWorkUrl).observeOn(Schedulers.computation()).subscribeOn(Schedulers.io())
                .subscribe(netWorkUrlString -> {
                    // Deletes any saved Auth record before the new login starts.
                    Auth auth = Auth.get();
                    if (auth != null) {
                        auth.delete();
                    }

                    try {
                        // On the NEWAGE path the challenge comes first: a form POST of the session
                        // id as uuid, whose JSON response carries code_challenge for the browser
                        // URL.
                        if (third_party_networkuid.equals("NEWAGE")) {
                            //1. Request code challenge
                            //Create URL
                            URL url = new URL("https://oauth.provider.example/oauth/generatechallenge");
                            //Create connection
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("POST");
                            connection.setDoOutput(true);
                            //Create parameters
                            Map<String, String> parameters = new HashMap<>();
                            parameters.put("uuid", sessionId);
                            //Create string with parameters
                            StringBuilder stringBuilder = new StringBuilder();
                            // The counter adds & between pairs but not after the last one; with
                            // the single uuid entry, the body is uuid=<sessionId> with no
                            // separator.
                            int paramsIndex = 0;
                            for (Map.Entry<String, String> param : parameters.entrySet()) {
                                stringBuilder.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                                stringBuilder.append("=");
                                stringBuilder.append(URLEncoder.encode(param.getValue(), "UTF-8"));
                                paramsIndex++;
                                if (paramsIndex < parameters.entrySet().size()) {
                                    stringBuilder.append("&");
                                }
                            }

                            // The body is turned into UTF-8 bytes so the fixed streaming length
                            // below counts bytes, not characters.
                            byte[] postDataBytes = stringBuilder.toString().getBytes(StandardCharsets.UTF_8);

                            //Set header
                            connection.setFixedLengthStreamingMode(postDataBytes.length);
                            connection.setRequestProperty("Content-Type",
                                    "application/x-www-form-urlencoded; charset=UTF-8");
                            // Headers and streaming mode have to be set before connect; the body
                            // is written after it, and the try-with-resources closes the stream.
                            connection.connect();

                            //Fill output stream
                            try (OutputStream os = connection.getOutputStream()) {
                                os.write(postDataBytes);
                            }

                            //Get response
                            StringBuilder sb;
                            // Reads the whole response body line by line into one string before
                            // parsing it as JSON.
                            try (BufferedReader br = new BufferedReader(
                                    new InputStreamReader(connection.getInputStream()))) {
                                sb = new StringBuilder();
                                String line;
                                while ((line = br.readLine()) != null) {
                                    sb.append(line).append(System.lineSeparator());
                                }
                            }

                            String responseString = sb.toString();
                            LogCat.e("LoginPresenter", "Response string: " + responseString);
                            JsonElement jsonElement = new JsonParser().parse(responseString);
                            JsonObject response = jsonElement.getAsJsonObject();
                            // getAsJsonPrimitive returns null when the key is missing, so
                            // codeChallenge is null in that case.
                            JsonPrimitive codeChallengeElement = response.getAsJsonPrimitive("code_challenge");
                            String codeChallenge = codeChallengeElement != null ? codeChallengeElement.getAsString() : null;

                            //2. Open web view with URL including code challenge
                            openThirdPartyWebUrl(sessionId, authorizedScope, codeChallenge);
                        } else {
                            openThirdPartyWebUrl(sessionId, authorizedScope, null);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        showThirdPartyLoginError(e);
                    } catch (ProtocolException e) {
                        e.printStackTrace();
                        showThirdPartyLoginError(e);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showThirdPartyLoginError(e);
                    }
                }, error -> {
                    // Throwables not caught above, such as a JSON parsing failure, arrive here and
                    // are only printed, so the screen is not told.
                    if (error != null) {
                        error.printStackTrace();
                    }
                });
    }

    /**
     * Posts to the main-thread handler because the caller runs on a background scheduler; the view
     * is read when the post runs, so a screen that detached in the meantime gets nothing.
     */
    private void showThirdPartyLoginError(Throwable e) {
        AppHelp.getHandler().post(() -> {
            View view = view();
            if (view != null) {
                view.showErrorLoginUi(e);
            }
        });
    }

    /**
     * Null becomes an empty string; other values are percent-encoded by Uri.encode so they can go
     * in a query string.
     */
    private static String encodeParam(String value) {
        return value == null ? "" : Uri.encode(value);
    }

    /**
     * Builds the authorization URL and asks the view to open it; when third_party_url is empty,
     * nothing is opened and the loading state stays.
     */
    private void openThirdPartyWebUrl(String sessionId, String authorizedScope, String codeChallenge) {
        View view = view();
        if (view == null) return;
        if (!TextUtils.isEmpty(third_party_url)) {
            String third_party_endpoint = third_party_url;
            // NEWAGE gets an OAuth PKCE-style query with the S256 method, the fetched challenge
            // and the session id as state; no redirect URI or scope is added here.
            if (third_party_networkuid.equals("NEWAGE")) {
                third_party_endpoint +=
                        "?response_type=code&client_id=YOUR_OAUTH_CLIENT_ID&code_challenge_method=S256&code_challenge="
                                + codeChallenge
                                + "&state=" + sessionId;
            } else {
                // The other networks use a template whose placeholders are filled by plain string
                // replacement. Client id, scope and redirect URI are percent-encoded; the session
                // id, a UUID of hex digits and hyphens, is inserted unencoded as both
                // client_instance and state.
                third_party_endpoint = (third_party_endpoint + "?response_type=code&client_id={client_id}&redirect_uri={redirect_uri}&client_instance={client_instance}&client_name={client_name}&scope={scope}&state={state}")
                        .replace("{client_id}", encodeParam(third_party_client_id))
                        .replace("{client_instance}", sessionId)
                        .replace("{client_name}", "com.example.clientapp")
                        .replace("{state}", sessionId)
                        .replace("{scope}", encodeParam(authorizedScope));
                third_party_endpoint = third_party_endpoint.replace("{redirect_uri}", encodeParam(third_party_redirect_uri));
            }
            LogCat.e("LoginPresenter", "Loading third party url: " + third_party_endpoint);
            view.open3rdPartyLogin(third_party_endpoint);
        }
    }

    /**
     * Polls the third-party credential endpoint with the session id. On success it persists the
     * session id and finishes the login; on failure it schedules itself again after one second
     * with one fewer retry left.
     */
    private void performThirdPartyGet(String sessionId, final int retriesRemaining) {
        View view = view();
        if (view == null) {
            return;
        }
        // When the retries run out, the loading dialog is hidden and the method returns without
        // showing an error message.
        if (retriesRemaining <= 0) {
            view.hideLoadingDialog();
            return;
        }

        AltazoApiHelper.set(view.getContext())
                .addParam("referralAccountId", DefaultBranchAppShareImpl.getReferralId())
                .addParam("appKey", Altazo.getInstance().getAppKey())
                .addParam("sessionId", sessionId)
                .thirdPartyApi()
                .performGetCredential(null, null, null,
                        third_party_networkuid, null, (status, object, errors, field) -> {
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                // Persistence reports its result asynchronously, and the result is
                                // only logged; afterLogIn is called straight after, without
                                // waiting for it.
                                oauthSessionIdentifierProvider.persistSessionId(sessionId, new IOAuthSessionIdentifierProvider.PersistCallback() {
                                    @Override
                                    public void onSessionIdPersisted(boolean isPersisted, String sessionId) {
                                        if (isPersisted) {
                                            LogCat.d("LoginPresenter", "Session ID persisted!");
                                        } else {
                                            LogCat.d("LoginPresenter", "Session ID not persisted!");
                                        }
                                    }
                                });
                                LogCat.e("LoginPresenter", "Successfully got user profile!");
                                afterLogIn(object);
                            } else {
                                // Retry after a delay until the retries run out
                                AppHelp.getHandler().postDelayed(() -> LoginPresenter.this.performThirdPartyGet(
                                        sessionId,
                                        retriesRemaining - 1),
                                        TPC_GET_RETRY_DELAY_IN_MILLI);
                            }
                        });
    }

    /**
     * Finishes a third-party login like the password path's Valid branch, but passes no identity
     * or password. In the callback it calls getConfiguration instead of
     * getConfigurationAndOpenNextStep, so no email verification check happens on this path.
     */
    private void afterLogIn(ThirdPartyProfileResponse object) {
        View view = view();
        if (view == null) return;
        AltazoManager.getInstance().sendAnalytics("Login","","");
        UserDBEntity.processLoggedInUser(view.getContext(), object, null, null, null,
                true, ((status1, object1, errors1, field1) -> {
                    Intent intent = new Intent(view.getContext(), RegistrationIntentService.class);
                    RegistrationIntentService.enqueueWork(view.getContext(), intent);
                    getConfiguration(view);
                    WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(view.getContext());
                    Observable<List<String>> listOnboardingAutoFriends = whiteLabelDataRepository.getOnboardingUsersAddedAsFriends();
                    listOnboardingAutoFriends.subscribe(networkUIDs -> AutoAddFriendsUtil.autoAddUsersAsFriends(UserDBEntity.loggedInId(), networkUIDs));
                }));
    }

    /**
     * If subscriptions or serverAPI is null, it returns before any request, so the loading dialog
     * stays visible. Otherwise the dialog is hidden for every result status, and only Valid tells
     * the view that the configuration is loaded.
     */
    private void getConfiguration(View view) {
        if (subscriptions == null || serverAPI == null) return;

        AltazoManager.getInstance().getWhiteLabel(true, (status, object, errors, field) -> {
            view.hideLoadingDialog();
            switch (status) {
                case Exception:
                    Timber.d(errors, "Cannot get configurations");
                    break;
                case Invalid:
                    Timber.d("Failed to get configurations");
                    break;
                case Null:
                    Timber.d("Failed to get configurations");
                    break;
                case Valid:
                    view.onConfigurationLoaded();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Starts credential polling with the full retry budget and the sessionId from the last
     * onAuthLogin call; if onAuthLogin has not run, the session id passed is null.
     */
    public void getUser3dparty() {
        View view = view();
        if (view == null) return;
        view.showLoadingLoginUi();

        Calendar tz = Calendar.getInstance();
        String timeZone = tz.getTimeZone().getID();

        performThirdPartyGet(sessionId, TPC_GET_MAXIMUM_RETRIES);
    }

    /**
     * The contract the login screen implements; the presenter drives navigation, loading states,
     * error messages and white-label rendering through these calls.
     */
    public interface View extends MvpView {
        void navigateToSignUpCompleteStep();

        void navigateToVerificationScreen(String email);

        void showInvalidLogin(String message);

        void showInvalidSecretCode(String message);

        void showErrorSentMail();

        void showSentMailSuccessful();

        void navigateToPhoneTwoFactorAuth();

        void showContentLoginUi(UserDBEntity userEntity);

        void showErrorLoginUi(Throwable e);

        void showLoadingLoginUi();

        void showServerList(ArrayList<ServerEnv> response);

        void open3rdPartyLogin(String url);

        void hideLoadingDialog();

        void hideSoftKeyboard();

        void onConfigurationLoaded();

        void renderWL(LoginScreenModel model);

        void open3rdPartyRegistration();
    }

    /**
     * Delivers the white-label login model to the screen, skipping the render if the view has
     * detached; errors are left to DefaultSubscriber's handling.
     */
    private class GetLoginScreenSubscriber extends DefaultSubscriber<LoginScreenModel> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(LoginScreenModel loginScreenModel) {
            super.onNext(loginScreenModel);

            View view = view();
            if (view == null) return;
            view.renderWL(loginScreenModel);
        }
    }
}
