package com.belredex.allysian.ui.user.setting.user_interest;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The interest editor: its white-label colours, the self-tagging interests to choose from (those
 * already tagged are the selected ones), the user's identity tags, saving the choice and verifying
 * a tag's code.
 */
public class UserEditInterestPresenter extends Presenter<UserEditInterestView> {

    public List<TagForSignUp> tagsListSelected = new ArrayList<>();
    public List<Tags> listSelectedIdentity = new ArrayList<>();

    private final GetUserEditInterest getUserEditInterest;
    private final TagsDataRepository tagsDataRepository;
    private final UserProfileDataRepository userProfileDataRepository;
    private final ServerAPI serverAPI;

    public UserEditInterestPresenter(GetUserEditInterest getUserEditInterest, TagsDataRepository tagsDataRepository,
                                     UserProfileDataRepository userProfileDataRepository) {
        this.getUserEditInterest = getUserEditInterest;
        this.tagsDataRepository = tagsDataRepository;
        this.userProfileDataRepository = userProfileDataRepository;
        this.serverAPI = Dependencies.getServerAPI();
    }

    /** The colours first; then the interests are loaded. */
    public void getColorFromWhiteLabelSetting(boolean isOpenInterestsByMain) {
        getUserEditInterest.execute(new DefaultSubscriber<UserEditInterestWL>() {
            @Override
            public void onNext(UserEditInterestWL wl) {
                UserEditInterestView view = view();
                if (view != null) {
                    view.getColorFromWhiteLabelSetting(wl);
                }
                getTagsInterests(isOpenInterestsByMain);
            }

            @Override
            public void onError(Throwable e) {
                UserEditInterestView view = view();
                if (view != null) {
                    view.getColorFromWhiteLabelSetting(null);
                }
                getTagsInterests(isOpenInterestsByMain);
            }
        });
    }

    public void getTagsInterests(boolean isOpenInterestsByMain) {
        UserEditInterestView view = view();
        if (view != null) view.showLoadingTagsUI();
        subscriptions.add(tagsDataRepository.getOnboardingSelfTaggingForEditProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<TagForSignUp> tags = response != null && response.results != null ? response.results : new ArrayList<>();
                    tagsListSelected = new ArrayList<>();
                    for (TagForSignUp tag : tags) {
                        if (tag.tagged) {
                            tagsListSelected.add(tag);
                        }
                    }
                    UserEditInterestView v = view();
                    if (v != null) {
                        v.hideLoadingTagsUI();
                        v.showContentTagsUI(tags);
                    }
                }, e -> {
                    UserEditInterestView v = view();
                    if (v != null) {
                        v.hideLoadingTagsUI();
                        v.showErrorLoadingUI(e);
                    }
                }));
    }

    /** The user's identity tags (kept in listSelectedIdentity). */
    public void loadTagList() {
        UserDBEntity user = UserDBEntity.get();
        if (user == null) {
            return;
        }
        subscriptions.add(tagsDataRepository.getIdentityTags(user.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    listSelectedIdentity = response != null && response.results != null ? response.results : new ArrayList<>();
                    UserEditInterestView v = view();
                    if (v != null) {
                        v.showSuccessLoadTagList();
                    }
                }, e -> {
                    UserEditInterestView v = view();
                    if (v != null) {
                        v.showErrorLoadingUI(e);
                    }
                }));
    }

    public void editAssignSelfTagging(List<Long> tagIds, List<Long> tagGroupIds, boolean isOpenInterestsByMain) {
        UserEditInterestView view = view();
        if (view != null) view.showLoadingTagsUI();
        subscriptions.add(serverAPI.editAssignSelfTagging(new AssignTagRequestForSignUp(tagIds, tagGroupIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    UserDBEntity user = UserDBEntity.get();
                    if (user != null) {
                        user.required_fill_tag = false;
                        user.save();
                    }
                    UserEditInterestView v = view();
                    if (v != null) {
                        v.hideLoadingTagsUI();
                    }
                }, e -> {
                    UserEditInterestView v = view();
                    if (v != null) {
                        v.hideLoadingTagsUI();
                        v.showErrorLoadingUI(e);
                    }
                }));
    }

    public void verifyTagCode(VerifyTagRequest verifyTagRequest) {
        subscriptions.add(serverAPI.verifyTag(verifyTagRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    UserEditInterestView v = view();
                    if (v != null && response != null) {
                        v.showResultVerifyCodeForMultiple(response.verified);
                    }
                }, e -> {
                    UserEditInterestView v = view();
                    if (v != null) {
                        v.showErrorLoadingUI(e);
                    }
                }));
    }
}
