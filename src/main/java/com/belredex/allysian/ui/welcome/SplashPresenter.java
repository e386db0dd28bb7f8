/*
 * Presenter for the splash screen. When it is built, it refreshes the logged-in user's profile if
 * an email login is stored, and stores it locally once the server reports the email as validated.
 * updateInfoUser runs updateProfile, first putting it behind an OAuth session check when
 * third-party login is enabled. updateProfile stores the fetched profile, broadcasts an update
 * action, starts auto-adding onboarding friends and reports the outcome to the view. The splash
 * image comes from a locally cached file and is returned only when that file decodes as an image.
 */
package com.belredex.allysian.ui.welcome;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.event_bus.socket.SuspendedEvent;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.dialog.CheckedUpdateDialog;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.FileUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.utils.AutoAddFriendsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashPresenter extends Presenter<SplashPresenter.SplashView> {

  private UserLogOut userLogout;
  private ServerAPI serverAPI;
  private Context context;
  /**
   * Used only by validateOAuthSession. The provider supplies the stored session id, and the
   * verifier decides whether a check is needed and then runs it.
   */
  private IOAuthSessionIdentifierProvider iOAuthSessionIdentifierProvider;
  private IOAuthSessionVerifier iOAuthSessionVerifier;

  @Inject
  public SplashPresenter(Context context, IOAuthSessionIdentifierProvider iOAuthSessionIdentifierProvider,
      IOAuthSessionVerifier iOAuthSessionVerifier, UserLogOut userLogout) {
    this.context = context;
    this.serverAPI = Dependencies.getServerAPI();
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifier = iOAuthSessionVerifier;
    this.userLogout = userLogout;
    // Runs once per presenter instance, during construction and before any view is attached.
    // getVerifyEmailState never touches the view, so this is possible.
    getSuspendedStatus();
    getVerifyEmailState();

  }

  private void getVerifyEmailState() {
    // if the user has no email login or is logged out then return
    if (TextUtils.isEmpty(
        context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE)
            .getString("email_login", "")) || UserDBEntity.loggedInId() == null) {
      return;
    }
    // These are the same eight profile sections that updateProfile requests.
    List<ProfileFilters> responseFilters = new ArrayList<>();
    responseFilters.add(ProfileFilters.PROFILE);
    responseFilters.add(ProfileFilters.PROFILE_CONTACT);
    responseFilters.add(ProfileFilters.PROFILE_PERSONAL);
    responseFilters.add(ProfileFilters.PROFILE_POSTAL_LOCATION);
    responseFilters.add(ProfileFilters.SETTINGS);
    responseFilters.add(ProfileFilters.AUDIENCES);
    responseFilters.add(ProfileFilters.AUDIENCE_IDS);
    responseFilters.add(ProfileFilters.APPS);

    // Only a Valid status is handled. Any other status, and any exception, is ignored and leaves
    // the local user as it was.
    AltazoApiHelper
        .noContext()
        .addParam("responseFilters",responseFilters)
        .accountId(UserDBEntity.loggedInId())
        .accountApi()
        .performGetProfile((status,response,exception,responce2)->{
          switch (status) {
            case Valid:
              boolean isValidated = response.isValidated();
              // An unvalidated email does not trigger a local store, so the stored user keeps its
              // previous state until a later launch sees it validated.
              if (isValidated) {
                // The callback of processLoggedInUser only logs here, so nothing waits on the
                // store finishing.
                UserDBEntity.processLoggedInUser(context,response,null,null,null,false,(status1,response1,exception1,responce3)-> {
                  Timber.d("<-------SPLASH PRESENTER1 verifyEmailState ------>  " + response.isValidated());

                });
                }
              break;
          }
        });
  }

  private void getSuspendedStatus() {
  }

  /**
   * The request is not read. With a view attached, the view always hears: no message, no forced
   * update, not dismissible.
   */
  void checkUpdate(CheckUpdateRequest request) {

    SplashView view = view();
    if (view != null) {
      view.updateChecked(null,false,false);
    }

  }

  /**
   * Does nothing when no view is attached, so no profile fetch and no onUpdatedInfoUser callback
   * happen.
   */
  void updateInfoUser() {
    SplashView view = view();
    if (view == null) {
      return;
    }

    WhiteLabelSettingPresenter wlPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
    if (wlPresenter.isThirdPartyLoginEnabled()) {
      // With third-party login enabled, verify the session first before updating the user profile.
      validateOAuthSession(view, wlPresenter, () -> {
        updateProfile(view);
      });
    } else {
      updateProfile(view);
    }
  }

  /**
   * Fetches the profile and stores it. On success it broadcasts
   * "com.belredex.allysian.update.info.user", starts auto-adding onboarding friends, then reports
   * true. On any other status it reports false before broadcasting. The view must be a Context
   * because it is cast for the broadcast and for the repository.
   */
  void updateProfile(SplashView view) {

    List<ProfileFilters> responseFilters = new ArrayList<>();
    responseFilters.add(ProfileFilters.PROFILE);
    responseFilters.add(ProfileFilters.PROFILE_CONTACT);
    responseFilters.add(ProfileFilters.PROFILE_PERSONAL);
    responseFilters.add(ProfileFilters.PROFILE_POSTAL_LOCATION);
    responseFilters.add(ProfileFilters.SETTINGS);
    responseFilters.add(ProfileFilters.AUDIENCES);
    responseFilters.add(ProfileFilters.AUDIENCE_IDS);
    responseFilters.add(ProfileFilters.APPS);


    AltazoApiHelper
        .noContext()
        .accountId(UserDBEntity.loggedInId())
        .addParam("responseFilters",responseFilters)
        .accountApi()
        .performGetProfile((status,response,exception,responce2)->{
              switch (status) {
                case Valid:

                // On Valid, the broadcast, the friend auto-add and the success report all run
                // inside this store callback, so they follow the local store whatever status the
                // callback reports.
                UserDBEntity.processLoggedInUser(context,response,null,null,null,false,(status1,response_1,exception_2,responce2_ret)-> {

          Intent intent = new Intent();
          intent.setAction("com.belredex.allysian.update.info.user");
          if (view != null) ((Context) view).sendBroadcast(intent);
                    // Only an onNext handler is subscribed. Each emitted list of onboarding users
                    // is auto-added as friends of whoever is logged in when it arrives.
                    new WhiteLabelDataRepository((Context) view).getOnboardingUsersAddedAsFriends().subscribe(usersAddedAsFriends -> AutoAddFriendsUtil.autoAddUsersAsFriends(UserDBEntity.loggedInId(), usersAddedAsFriends));
          view.onUpdatedInfoUser(true);
              });
                break;
            default:
              view.onUpdatedInfoUser(false);
              Intent intent = new Intent();
              intent.setAction("com.belredex.allysian.update.info.user");
              if (view != null) ((Context) view).sendBroadcast(intent);
                break;
          }
        });
  }

  public void checkAltazoAccountId() {
  }

  public void loginChat(UserDBEntity user) {
  }

  /**
   * Returns null when the cached file is missing, when there is no context, or when the file does
   * not decode as an image.
   */
  public Bitmap getSplashScreenImage() {
    File file = getLocalImage("onboarding_mobile_screen_loading_screen_image");
    if (file != null) {
      BitmapFactory.Options bmOptions = new BitmapFactory.Options();
      Bitmap image = BitmapFactory.decodeFile(file.getPath(), bmOptions);
      return image;
    }
    return null;
  }

  /**
   * getLocalData is looked up twice on this path: once inside isImageExist and once here to return
   * the file.
   */
  private File getLocalImage(String name) {
    if (isImageExist(name)) {
      return getLocalData(name);
    }
    return null;
  }

  private boolean isImageExist(String name) {
    File file = getLocalData(name);
    if (file != null && file.exists()) {
      // Decode only the bounds to check that the file is a readable image
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getPath(), options);

      // BitmapFactory reports -1 for these dimensions when the bounds decode fails, so only a file
      // that parses as an image passes.
      if (options.outWidth != -1 && options.outHeight != -1) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns null when there is no context or when the path from FileUtils does not exist on disk.
   */
  private File getLocalData(String name) {
    File file;
    if (context != null) {
      file = FileUtils.getLocalImageFilePath(context, name);
      if (file.exists()) {
        return file;
      }
    }
    return null;
  }

  void removeBadgeCount() {
  }

   /**
    * Checks are chained: needToVerifyOAuthSession, then retrieveStoredSessionId, then
    * performSessionVerification. Each branch that finds nothing to check, or finds a trusted
    * session, calls the callback.
    */
   void validateOAuthSession(SplashView view,
      WhiteLabelSettingPresenter wlPresenter,
      ValidOAuthSessionCallback validOAuthSessionCallback) {
    // A missing white-label presenter skips every check and proceeds straight away.
    if (wlPresenter == null) {
      if (validOAuthSessionCallback != null) {
        validOAuthSessionCallback.onNext();
      }
      return;
    }
    // If third-party login is enabled but there is no verifier, control falls to the else-if below
    // and the callback runs without any check.
    if (wlPresenter.isThirdPartyLoginEnabled() && iOAuthSessionVerifier != null) {
      iOAuthSessionVerifier.needToVerifyOAuthSession(needed -> {
        if (needed) {
          iOAuthSessionIdentifierProvider.retrieveStoredSessionId(sessionId -> {
            // An empty stored session id counts as nothing to verify, so the flow proceeds.
            if (!TextUtils.isEmpty(sessionId)) {
              iOAuthSessionVerifier.performSessionVerification(wlPresenter.getThirdPartyLoginNetworkUID(),
                  sessionId, (sessionIsTrusted, responseJson) -> {
                    // If the session is not valid anymore, warn the user about it.
                    // If it is still valid, proceed with the original flow.
                    if (!sessionIsTrusted) {
                      // The callback is not called on this branch. Confirming the dialog logs the
                      // user out instead of continuing.
                      DialogFactory.showConfirmDialog(view.getContext(),
                          view.getContext().getString(R.string.dialog_oauth_session_expired_title),
                          view.getContext().getString(R.string.dialog_oauth_session_expired_message),
                          false, (DialogInterface dialog, int which) -> {
                            if (userLogout != null) {
                              userLogout.logOutUser();
                            }
                          }).show();
                    } else {
                      if (validOAuthSessionCallback != null) {
                        validOAuthSessionCallback.onNext();
                      }
                    }
                  });
            } else {
              if (validOAuthSessionCallback != null) {
                validOAuthSessionCallback.onNext();
              }
            }
          });
        } else {
          if (validOAuthSessionCallback != null) {
            validOAuthSessionCallback.onNext();
          }
        }
      });
    } else if (wlPresenter.isThirdPartyLoginEnabled()) {
      if (validOAuthSessionCallback != null) {
        validOAuthSessionCallback.onNext();
      }
    }
  }

  /**
   * Implementations must also be a Context, because updateProfile casts the view to send the
   * broadcast and to build the repository.
   */
  interface SplashView extends CheckedUpdateDialog.UpdateDialogListener {

    Context getContext();

    void onErrorUpdateChecked();

    void onUpdatedInfoUser(boolean success);

    void isSuspended(SuspendedEvent suspendedEvent);

    void updateChecked(String message, boolean isForUpdating, boolean isDismissible);
  }

  /**
   * Continuation that runs once the OAuth session has been judged usable or not in need of
   * checking.
   */
  public interface ValidOAuthSessionCallback {

    void onNext();
  }
}
