package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The self-tagging onboarding step: loads the tags to choose from (for onboarding or for changing
 * ecosystems), saves the chosen tags with their groups, and checks a tag's verification code.
 */
public class WhoAreYouPresenter {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private TagsDataRepository tagsDataRepository;
    private ServerAPI serverAPI;
    private WhoAreYouView view;

    public WhoAreYouPresenter() {
        this(new TagsDataRepository(Dependencies.getServerAPI()));
    }

    public WhoAreYouPresenter(TagsDataRepository arg0) {
        this.tagsDataRepository = arg0;
        this.serverAPI = Dependencies.getServerAPI();
    }

    private Object requiredTagsSelection;

    private Object showOnboarding;

    public void bindView(Object arg0) {
        this.view = (WhoAreYouView) arg0;
    }

    public void setShowOnboarding(Object arg0) {
        this.showOnboarding = arg0;
    }

    public void setRequiredTagsSelection(Object arg0) {
        this.requiredTagsSelection = arg0;
    }

    /** The self-tagging tags of onboarding. */
    public void loadOnboardingSelfTagging() {
        loadSelfTaggingTags();
    }

    /** The same tags, offered again to change the user's ecosystems. */
    public void loadListTagChangeEcosystems() {
        loadSelfTaggingTags();
    }

    private void loadSelfTaggingTags() {
        if (view != null) view.showLoadingUI();
        subscriptions.add(tagsDataRepository.getOnboardingSelfTaggingForEditProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<TagForSignUp> tags = response != null && response.results != null ? response.results : new ArrayList<>();
                    if (view != null) {
                        view.hideLoadingUI();
                        view.showListTagForSelfTagging(tags);
                    }
                }, e -> {
                    if (view != null) {
                        view.showErrorLoadingUI(e);
                    }
                }));
    }

    /** Saves the chosen tags (arg0) and their groups (arg1); the user then no longer has to fill tags. */
    @SuppressWarnings("unchecked")
    public void saveTagsList(List<Long> arg0, Object arg1) {
        if (view != null) view.showLoadingUI();
        subscriptions.add(serverAPI.editAssignSelfTagging(new AssignTagRequestForSignUp(arg0, (List<Long>) arg1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    UserDBEntity user = UserDBEntity.get();
                    if (user != null) {
                        user.required_fill_tag = false;
                        user.save();
                    }
                    if (view != null) {
                        view.hideLoadingUI();
                        view.showSuccessUpdate();
                        view.assignedSelftTags();
                    }
                }, e -> {
                    if (view != null) {
                        view.hideLoadingUI();
                        view.showErrorAssigned();
                        view.showErrorLoadingUI(e);
                    }
                }));
    }

    /** Checks the code of a tag; the answer goes to the multiple- or single-choice handler. */
    public void verifyTagCode(VerifyTagRequest arg0, boolean arg1) {
        subscriptions.add(serverAPI.verifyTag(arg0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    boolean verified = response != null && response.verified;
                    if (view != null) {
                        if (arg1) view.showResultVerifyCodeForMultiple(verified);
                        else view.showResultVerifyCodeForNotMultiple(verified);
                    }
                }, e -> {
                    if (view != null) {
                        view.showErrorLoadingUI(e);
                    }
                }));
    }

    public void unbindView(Object arg0) {
        if (this.view == arg0) {
            subscriptions.clear();
            this.view = null;
        }
    }
}
