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

    public WhoAreYouPresenter(TagsDataRepository tagsDataRepository) {
        this.tagsDataRepository = tagsDataRepository;
        this.serverAPI = Dependencies.getServerAPI();
    }

    private Object requiredTagsSelection;

    private Object showOnboarding;

    public void bindView(Object view) {
        this.view = (WhoAreYouView) view;
    }

    public void setShowOnboarding(Object showOnboarding) {
        this.showOnboarding = showOnboarding;
    }

    public void setRequiredTagsSelection(Object requiredTagsSelection) {
        this.requiredTagsSelection = requiredTagsSelection;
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

    /** Saves the chosen tags (tagIds) and their groups (groupTagIds); the user then no longer has to fill tags. */
    @SuppressWarnings("unchecked")
    public void saveTagsList(List<Long> tagIds, Object groupTagIds) {
        if (view != null) view.showLoadingUI();
        subscriptions.add(serverAPI.editAssignSelfTagging(new AssignTagRequestForSignUp(tagIds, (List<Long>) groupTagIds))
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
    public void verifyTagCode(VerifyTagRequest request, boolean multipleChoice) {
        subscriptions.add(serverAPI.verifyTag(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    boolean verified = response != null && response.verified;
                    if (view != null) {
                        if (multipleChoice) view.showResultVerifyCodeForMultiple(verified);
                        else view.showResultVerifyCodeForNotMultiple(verified);
                    }
                }, e -> {
                    if (view != null) {
                        view.showErrorLoadingUI(e);
                    }
                }));
    }

    public void unbindView(Object view) {
        if (this.view == view) {
            subscriptions.clear();
            this.view = null;
        }
    }
}
