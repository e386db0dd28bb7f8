/*
 * Runs the tag picker and audience lookup for the create/edit post screen. getTags fetches
 * identity, location and behavior tags for the stored user on an IO thread and stores each result
 * on the main thread. Only the identity result updates the screen. filterTags then swaps which
 * cached list the view shows, polling once a second for location tags while that list is still
 * empty. getTargetUsers joins the checked tag ids and sends them to ServerAPI. The three lists and
 * the single polling subscription are shared state, so filterTags only shows real tags after
 * getTags has filled them.
 */
package com.belredex.allysian.ui.channel.post;

import android.util.Log;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CreateEditPostPresenter extends Presenter<CreateEditPostView> {

    private final ServerAPI serverAPI;

    private final GetBrandingColor getBrandingColor;
    private final TagsRepository tagsRepository;

    List<Tags> tagsList;
    /**
     * The lists start empty rather than null, so the size() checks in filterTags are valid before
     * any fetch finishes; each response replaces a list wholesale.
     */
    private List<Tags> tagsLocation = new ArrayList<>();
    private List<Tags> tagsIdentity = new ArrayList<>();
    private List<Tags> tagsPerformance = new ArrayList<>();

    /**
     * Holds the one location polling stream; every filterTags branch cancels it first, so at most
     * one poll runs at a time.
     */
    private Subscription subscription;

    public CreateEditPostPresenter(GetBrandingColor getBrandingColor,
                                   TagsRepository tagsRepository) {

        this.serverAPI = Dependencies.getServerAPI();
        this.tagsRepository = tagsRepository;
        this.getBrandingColor = getBrandingColor;
    }

    public void getBrandingColor() {
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override
        public void onNext(String color) {
            super.onNext(color);
            CreateEditPostView view = view();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * If no user is stored, the loading UI shown here stays on screen because the method returns
     * before any request starts.
     */
    public void getTags() {
        CreateEditPostView view = view();
        if (view != null) {
            view.showLoadingTagsUI();
        }

        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) return;

        subscriptions.add(tagsRepository.getIdentityTags(userDBEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getProfileTagListResponse -> {
                    // The three requests are independent and may finish in any order; only this
                    // identity response hides the loading UI.
                    tagsIdentity = getProfileTagListResponse.results;
                    // The view captured at the start of getTags is checked, not the current one,
                    // so a view that attaches later is not updated here.
                    if (view != null) {
                        try {
                            initTags();
                        } catch (Exception ex) {
                            Log.d("TAG", "getTags: " + ex.toString());
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), R.string.error_get_tags,
                                Toast.LENGTH_SHORT).show();
                        view.showErrorLoadingUI(throwable);
                    }
                }));

        subscriptions.add(tagsRepository.getLocalTags(userDBEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getProfileTagListResponse -> {
                    // Location and behavior results are only cached; they are shown later by
                    // filterTags.
                    tagsLocation = getProfileTagListResponse.results;
                }, Throwable::printStackTrace));

        subscriptions.add(tagsRepository.getBehaviorTags(userDBEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getProfileTagListResponse -> {
                    tagsPerformance = getProfileTagListResponse.results;
                }, Throwable::printStackTrace));
    }

    private void initTags() {
        CreateEditPostView view = view();
        if (view != null) {
            view.hideLoadingTagsUI();
            view.showContentTagsUI(tagsIdentity, "");
        }
    }

    /**
     * The type strings "Identity" and "Location" are matched exactly; any other string, including
     * "", selects the behavior list.
     */
    void filterTags(String type) {
        CreateEditPostView view = view();
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) return;

        if (view == null) return;

        List<Tags> tagsToShow;
        switch (type) {
            case "Identity":
                tagsToShow = tagsIdentity;

                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                break;

            case "Location":

                // An empty list is shown at once as a placeholder while the poll below waits for
                // location tags.
                tagsToShow = new ArrayList<>();

                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }

                // Poll the location tags every second until some arrive, then show them
                subscription = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(x -> {
                            // Each one-second tick starts a new fetch whose result overwrites
                            // tagsLocation, so a slow reply from an earlier tick can replace a
                            // newer one.
                            tagsRepository.getLocalTags(userDBEntity.user_id)
                                    .subscribe(getProfileTagListResponse ->
                                                    tagsLocation = getProfileTagListResponse.results,
                                            Throwable::printStackTrace);
                        })
                        .doOnUnsubscribe(() -> {
                            if (tagsLocation.size() > 0) {
                                view.showContentTagsUI(tagsLocation, type);
                                view.hideLoadingTagsProgressUI();
                            }
                        })
                        .subscribe(x -> {
                            // Example: if the fetch from the 1 s tick lands before the 2 s tick,
                            // the 2 s tick sees a non-empty list and unsubscribes, which triggers
                            // the display above.
                            if (tagsLocation.size() > 0 && subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                        }, Throwable::printStackTrace);
                // Also tracking the poll in the shared subscriptions set lets it be cancelled
                // along with the other requests.
                subscriptions.add(subscription);

                break;

            default:
                tagsToShow = tagsPerformance;

                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                break;
        }

        view.showContentTagsUI(tagsToShow, type);
    }

    void getTargetUsers(List<Tags> tagsSelected, boolean restrictAtleastOne,
                        boolean allUsers) {

        CreateEditPostView view = view();
        if (view != null) {
            view.showLoadingTagsUI();
        }

        // Only checked tags are joined. For example, tags 4 (checked), 7 (unchecked) and 9
        // (checked) give "4,9", and no checked tags gives an empty string.
        StringBuilder tagListIds = new StringBuilder();
        for (Tags tags : tagsSelected) {
            if (tags.isChecked) {
                if (tagListIds.length() == 0) {
                    tagListIds.append(tags.tagId);
                } else {
                    tagListIds.append(",").append(tags.tagId);
                }
            }
        }

        Timber.d("tag Ids: %s", tagListIds.toString());

        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) return;

        // restrictAtleastOne picks "AND" over "OR" as the match mode, allUsers becomes 1 or 0, and
        // the fourth argument is always 0.
        subscriptions.add(serverAPI
                .getTargetUsers(userDBEntity.user_id, tagListIds.toString(),
                        restrictAtleastOne ? "AND" : "OR",
                        0,
                        allUsers ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getTargetUsersResponse -> {
                }, throwable -> {
                }));
    }
}
