/*
 * Loads a user's identity, location and behavior tags from the tags repository into three lists
 * and shows the chosen category's list in the attached view. It also sends the checked tag ids to
 * the server to request target users. getTags fills the lists, and filterTags then switches among
 * them. The exception is the location category, which polls the local store until tags arrive. All
 * subscriptions go into the inherited subscriptions collection; the polling one is also held in a
 * field so a category switch can stop it. Each public entry point returns early when no user
 * record exists.
 */
package com.belredex.allysian.ui.channel.createchannel;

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

public class CreateEditChannelPresenter extends Presenter<CreateEditChannelView> {

    private final GetBrandingColor getBrandingColor;
    private final ServerAPI serverAPI;
    private final TagsRepository tagsRepository;
    List<Tags> tagsList;
    private List<Tags> tagsLocation;
    private List<Tags> tagsIdentity;
    private List<Tags> tagsPerformance;
    /**
     * The current location poll. Every filterTags call stops it first, so at most one poll runs at
     * a time.
     */
    private Subscription subscription;

    /**
     * The three lists start empty, so filterTags can hand them to the view before getTags has
     * delivered anything. The server API comes from the global Dependencies holder rather than the
     * constructor.
     */
    public CreateEditChannelPresenter(GetBrandingColor getBrandingColor, TagsRepository tagsRepository) {
        tagsLocation = new ArrayList<>();
        tagsIdentity = new ArrayList<>();
        tagsPerformance = new ArrayList<>();
        serverAPI = Dependencies.getServerAPI();
        this.tagsRepository = tagsRepository;
        this.getBrandingColor = getBrandingColor;
    }

    /**
     * Runs when identity tags arrive. It ends the loading state and shows identity tags as the
     * default list, with an empty category string.
     */
    private void initTags() {
        CreateEditChannelView view = view();
        if (view != null) {
            view.hideLoadingTagsUI();
            view.showContentTagsUI(tagsIdentity, "");
        }
    }

    /**
     * Picks the list for category and shows it. Any name other than "Identity" or "Location" falls
     * to the behavior list, so "Performance" or an unknown string both show tagsPerformance.
     */
    void filterTags(String category) {
        CreateEditChannelView view = view();
        List<Tags> data = null;
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) {
            return;
        }

        if (view == null) return;

        // A null category throws NullPointerException at this switch.
        switch (category) {
            case "Identity":
                data = tagsIdentity;
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                break;
            default:
                data = tagsPerformance;
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                break;
            case "Location":
                // This empty list is what the view shows right away at the end of the method; the
                // real location tags come later from the poll.
                data = new ArrayList<>();

                // Poll local tags every second until some arrive, then show them
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                // Each second, the poll re-queries local tags into tagsLocation. Once that list is
                // non-empty, the subscriber stops itself and the unsubscribe hook shows the tags.
                // If getTags already filled tagsLocation, the first tick after one second ends the
                // poll and shows them.
                subscription = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        tagsRepository.getLocalTags(userDBEntity.user_id)
                            .subscribe(responseData -> tagsLocation = responseData.results, Throwable::printStackTrace);

                    })
                    .doOnUnsubscribe(() -> {
                        // The hook runs on any unsubscribe, including a switch to another
                        // category. It shows tags only when some exist, so an empty result leaves
                        // the progress indicator untouched.
                        if (tagsLocation.size() > 0) {
                            view.showContentTagsUI(tagsLocation, category);
                            view.hideLoadingTagsProgressUI();
                        }
                    })
                    .subscribe(aLong -> {
                        if (tagsLocation.size() > 0) {
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                        }
                    }, Throwable::printStackTrace);
                // Also registered with the inherited collection, so it is released along with the
                // presenter's other subscriptions.
                subscriptions.add(subscription);
                break;
        }
        view.showContentTagsUI(data, category);
    }

    public void getBrandingColor() {
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    /**
     * Starts three independent loads on the io scheduler, each delivering on the main thread. Only
     * the identity load ends the loading state or reports an error to the user. Location and
     * behavior results are just stored for filterTags, and their errors are only printed.
     */
    public void getTags() {
        // The callbacks use this captured view, so they act on the view that was attached when the
        // call was made.
        CreateEditChannelView view = view();
        if (view != null) view.showLoadingTagsUI();
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) {
            return;
        }
        subscriptions.add(tagsRepository.getIdentityTags(userDBEntity.user_id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseData -> {
                tagsIdentity = responseData.results;
                if (view != null) {
                    try {
                        initTags();
                    } catch (Exception e) {
                        Log.d("TAG", "getTags: " + e.toString());
                    }
                }
            }, e -> {
                if (view != null) {
                    Toast.makeText(view.getContext(), R.string.error_get_tags, Toast.LENGTH_SHORT).show();
                    view.showErrorLoadingUI(e);
                }
            }));

        subscriptions.add(tagsRepository.getLocalTags(userDBEntity.user_id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseData -> tagsLocation = responseData.results, Throwable::printStackTrace));

        subscriptions.add(tagsRepository.getBehaviorTags(userDBEntity.user_id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseData -> tagsPerformance = responseData.results, Throwable::printStackTrace));
    }

    /**
     * Joins the checked tags' ids with commas in list order; checked ids 3 and 7 give "3,7", and
     * no checked tags give an empty string. isFilter sends "AND" instead of "OR", and
     * needAllowNoFriend is sent as 1 or 0.
     */
    void getTargetUsers(List<Tags> tagsList, boolean isFilter, boolean needAllowNoFriend) {
        CreateEditChannelView view = view();
        if (view != null) view.showLoadingTagsUI();
        StringBuilder tagsSelectedId = new StringBuilder();
        for (Tags tags : tagsList) {
            if (tags.isChecked) {
                // The first id gets no leading comma.
                if (tagsSelectedId.length() == 0) {
                    tagsSelectedId.append(tags.tagId);
                } else {
                    tagsSelectedId.append(",").append(tags.tagId);
                }
            }
        }

        Timber.d("tag Ids: %s", tagsSelectedId.toString());

        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) {
            return;
        }
        subscriptions.add(serverAPI.getTargetUsers(userDBEntity.user_id, tagsSelectedId.toString(), isFilter ? "AND" : "OR", 0, needAllowNoFriend ? 1 : 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
            }, e -> {
            }));
    }

    /**
     * Both callbacks pass through to DefaultSubscriber.
     */
    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override
        public void onNext(String response) {
            super.onNext(response);
            CreateEditChannelView view = view();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
