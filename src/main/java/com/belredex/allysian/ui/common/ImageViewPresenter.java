/*
 * Reports content to the server's flag service, deletes content, and tells the attached View how
 * each request ended. Every action method first reads the current view and returns silently if
 * none is attached. It then builds an API helper from the view's context and the logged-in account
 * id, and handles the result in an asynchronous callback: success goes to a View method, failure
 * to a short error toast. getUser prefers a user passed in the launching activity's intent and
 * otherwise falls back to the stored user.
 */
package com.belredex.allysian.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.ImageHighlightReponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;

import org.parceler.Parcels;

class ImageViewPresenter extends Presenter<ImageViewPresenter.View> {

    /**
     * These are the callbacks the presenter drives. Flag outcomes are split by kind of content so
     * the view can react differently to each.
     */
    public interface View extends MvpView {

        void showErrorCommentUi(Throwable e);
        void showFlagContentSuccessSelfie();
        void showFlagContentSuccessImageHighlight(ImageHighlightReponse imageHighlightReponse);
        void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse avatarHighlightReponse);
        void showDeleteContentSuccess();
    }

    private UserActivitiesRepository userActivitiesRepository;
    private UserProfileRepository userProfileRepository;


    ImageViewPresenter(UserActivitiesRepository userActivitiesRepository,
                       UserProfileRepository userProfileRepository) {
        this.userActivitiesRepository = userActivitiesRepository;
        this.userProfileRepository = userProfileRepository;
    }

    /**
     * Flags an account. contactId must be a decimal long, otherwise Long.parseLong throws before
     * any request is sent.
     */
    void reportUserImageUpload(String contactId) {
        ImageViewPresenter.View view = view();
        if (view == null) {return;}
        // The lambda captures the view read at call time, so the result goes to that view even if
        // the presenter is later attached elsewhere.
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).flagApi().performCreateFlag(
                ClassNameApiMap.ACCOUNT, Long.parseLong(contactId), null, (status, altazoResponse, e, o) -> {
                    switch (status) {
                        case Valid:
                            if (view != null) {
                                // The view receives a new, empty response object, not data from
                                // the server.
                                view.showFlagContentSuccessAvatarHighlight(new AvatarHighlightReponse());
                            }
                            break;
                        default:
                            if (view != null) {
                                Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                });

    }

    /**
     * Flags an album. activityId must parse as a long, as in reportUserImageUpload.
     */
    public void reportActivity(String activityId) {
        ImageViewPresenter.View view = view();
        if (view == null) {return;}
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).flagApi().performCreateFlag(
                ClassNameApiMap.ALBUM, Long.parseLong(activityId), null, (status, altazoResponse, e, o) -> {
                    switch (status) {
                        case Valid:
                            if (view != null) {
                                // CardDetailsActivity.contentReport is read when the response
                                // arrives, not when the request is made. "user_highlight" selects
                                // the image-highlight callback, and any other value selects the
                                // selfie callback.
                                if(CardDetailsActivity.contentReport.equals("user_highlight")) {
                                    view.showFlagContentSuccessImageHighlight(new ImageHighlightReponse());
                                } else {
                                    view.showFlagContentSuccessSelfie();
                                }
                            }
                            break;
                        default:
                            if (view != null) {
                                Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                });

    }

    /**
     * A note id takes precedence over the asset id. For example, assetId 7 with noteId 3 flags
     * NOTE 3, while assetId 7 with noteId null flags ASSET 7.
     */
    public void reportMedia(Long assetId, Long noteId, Long notableId, String notableType) {
        ImageViewPresenter.View view = view();
        if (view == null) {return;}
        ClassNameApiMap className = ClassNameApiMap.ASSET;
        Long id = assetId;
        if(noteId != null) {
            className = ClassNameApiMap.NOTE;
            id = noteId;
        }
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).flagApi().performCreateFlag(
                className, id, null, (status, altazoResponse, e, o) -> {
                    // Any status other than Valid counts as failure. The toast goes through
                    // ToastHelp, which needs no view context.
                    if(status.equals(AltazoApiCall.Status.Valid)) {
                        view.showFlagContentSuccessImageHighlight(new ImageHighlightReponse());
                    } else {
                        ToastHelp.textShort(R.string.message_error_report_activity);
                    }
                });

    }

    /**
     * Deletes the album whose id is parsed from activityId. A non-numeric id throws before the
     * request.
     */
    void deleteActivity(String activityId) {
        ImageViewPresenter.View view = view();
        if (view == null) {return;}
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performDeleteAlbum(
                Long.parseLong(activityId), (status, albumResponse, e, o) -> {
                    switch (status) {
                        case Valid:
                            view.showDeleteContentSuccess();
                            break;
                        default:
                            ToastHelp.textShort(R.string.message_error_delete_activity);
                            break;

                    }
                });

    }

    /**
     * Picks the target the same way reportMedia does: NOTE with noteId when it is non-null,
     * otherwise ASSET with assetId.
     */
    void deleteMedia(Long assetId, Long noteId, Long notableId, String notableType) {
        ImageViewPresenter.View view = view();
        if (view == null) {return;}
        ClassNameApiMap className = ClassNameApiMap.ASSET;
        Long id = assetId;
        if(noteId != null) {
            className = ClassNameApiMap.NOTE;
            id = noteId;
        }
        // One callback serves whichever delete request is sent below, so success and failure
        // handling stay identical across content types.
        IOnFinished finished = (IOnFinished<AltazoResponse>) (status, altazoResponse, e, o) -> {
            if(status.equals(AltazoApiCall.Status.Valid)) {
                view.showDeleteContentSuccess();
            } else {
                ToastHelp.textShort(R.string.message_error_delete_activity);
            }
        };
        AltazoApiHelper helper = AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId());
        if(className.equals(ClassNameApiMap.ASSET)) {
            // For assets, notableId is passed first, with Boolean.TRUE only when notableId is
            // non-null and null otherwise. The chosen asset id goes in a later position.
            helper.assetApi().performDeleteAsset(notableId, null, null, notableId != null ? Boolean.TRUE : null,
                    id,null,finished);
        } else if(className.equals(ClassNameApiMap.NOTE)) {
            helper.noteApi().performDeleteNote(id,finished);
        } else if(className.equals(ClassNameApiMap.ALBUM)) {
            helper.albumApi().performDeleteAlbum(id,finished);
        }

    }

    /**
     * Copies the intent's user field by field into a new UserDBEntity instead of returning a
     * stored row. getUserIntent runs twice: once as a null check and once for the value. If the
     * extra exists but does not unwrap to a UserEntity, this returns an entity with default fields
     * rather than the stored user.
     */
    public UserDBEntity getUser() {
        if (getUserIntent() != null) {
            UserEntity user = getUserIntent();
            if (user != null) {
                UserDBEntity loggedUser = new UserDBEntity();
                loggedUser.user_id = user.user_id;
                loggedUser.last_name = user.last_name;
                loggedUser.first_name = user.first_name;
                loggedUser.image_path = user.image_path;
                loggedUser.image_name = user.image_name;
                loggedUser.country = user.country;
                loggedUser.state = user.state;
                loggedUser.city = user.city;
                loggedUser.gender = user.gender;
                loggedUser.generation = user.generation;
                loggedUser.phone = user.phone;
                loggedUser.shares = user.shares;
                loggedUser.sign_ups = user.sign_ups;
                loggedUser.ripples = user.ripples;
                return loggedUser;
            }
        }

        // This fallback covers three cases: no view is attached, there are no extras, or the
        // "arg_user_obj" key is missing.
        return UserDBEntity.get();
    }
    private UserEntity getUserIntent() {
        ImageViewPresenter.View view = view();
        if (view != null) {
            // The view's context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) view.getContext();
            Bundle args = activity.getIntent().getExtras();
            if (args != null && args.containsKey("arg_user_obj")) {
                // The unwrapped object's fields are copied into a fresh entity. When the object is
                // not a UserEntity, this empty entity is returned as is.
                UserEntity userEntity = new UserEntity();
                Object userObj = Parcels.unwrap(args.getParcelable("arg_user_obj"));
                if (userObj instanceof UserEntity) {
                    UserEntity item = (UserEntity) userObj;
                    userEntity.user_id = item.user_id;
                    userEntity.last_name = item.last_name;
                    userEntity.first_name = item.first_name;
                    userEntity.image_path = item.image_path;
                    userEntity.image_name = item.image_name;
                    userEntity.country = item.country;
                    userEntity.state = item.state;
                    userEntity.city = item.city;
                    userEntity.gender = item.gender;
                    userEntity.generation = item.generation;
                    userEntity.phone = item.phone;
                    userEntity.shares = item.shares;
                    userEntity.sign_ups = item.sign_ups;
                    userEntity.ripples = item.ripples;
                }
                return userEntity;
            }
        }
        return null;
    }
}
