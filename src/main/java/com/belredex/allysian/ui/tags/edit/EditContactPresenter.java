/*
 * Holds the state and server calls behind the tag contact editor: it loads pages of the user's
 * contacts for one tag, marks which are selected, and turns the selection into assign and unassign
 * requests. getIntentData must run first to supply the tag and the preselected users, then
 * searchTabs fills userList page by page while recording, per user, whether they were selected on
 * first load. callEditTagUser compares that record with each loaded user's current isSelected
 * flag, sends one assign request for the new ticks, then one unassign request per removed tick,
 * and reports completion through the View. Results and errors come back on the main thread and are
 * pushed to whatever view is bound.
 */
package com.belredex.allysian.ui.tags.edit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.api.models.UnassignTagRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.utils.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class EditContactPresenter extends Presenter<EditContactPresenter.View> {

    private TagsRepository tagsRepository;

    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Current selection, seeded from the intent and changed by row clicks and by getIntentUsers;
     * membership uses UserEntity equality.
     */
    private List<UserEntity> userSelected = new ArrayList<>();
    /**
     * Ids that were selected when each user first loaded; this is the baseline that
     * callEditTagUser diffs against.
     */
    private List<String> selectedUserIds = new ArrayList<>();
    /**
     * Every user seen across all pages, one entry per equal user, so the diff also covers pages
     * scrolled past.
     */
    private List<UserEntity> loadedUsers = new ArrayList<>();
    private boolean isNext;
    /**
     * Page size sent to the search call.
     */
    private static final int limit_user = 10;
    private Tags tags;

    public EditContactPresenter(TagsRepository tagsRepository) {
        this.tagsRepository = tagsRepository;
    }

    public void callEditTagUser() {
        View view = view();
        if (view != null)
            view.showLoadingEditTagName();

        // Offline submissions stop here with a toast, and the loading state is undone before
        // returning.
        if (view != null && !CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
            view.hiddeLoadingEditTagName();
            return;
        }

        List<String> addUserIds = new ArrayList<>();
        List<String> deleteUserIds = new ArrayList<>();
        // A user whose id is in the baseline but now unticked is removed, and one outside it but
        // now ticked is added; for example A selected at load and then unticked goes to
        // deleteUserIds, while B unselected at load and then ticked goes to addUserIds.
        for (UserEntity user : loadedUsers) {
            if (selectedUserIds.contains(user.user_id)) {
                if (!user.isSelected) {
                    deleteUserIds.add(user.user_id);
                }
            } else if (user.isSelected) {
                addUserIds.add(user.user_id);
            }
        }

        // Emits a single null, so it serves as the first stage when nothing is added and as the
        // follow-up stage when nothing is deleted.
        Observable<Void> result = Observable.create(s -> s.onNext(null));
        Observable<Void> request = result;

        // Create request for user add to tag
        if (!addUserIds.isEmpty()) {
            ArrayList<Long> tags_ids = new ArrayList<>();
            tags_ids.add(tags.tagId);
            AssignTagRequest assignTagRequest = new AssignTagRequest(addUserIds, tags_ids);
            Timber.d(assignTagRequest.toFormRequest());
            request = tagsRepository.callAssignTag(assignTagRequest).map(body -> (Void) null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        // A one-element array, because the subscriber lambda can only update a final variable
        // through its contents.
        final int[] counter =  {0};

        // The assign call finishes first; each delete then runs as its own unassign request,
        // merged by flatMap.
        request.flatMap(s -> {
            if (deleteUserIds.isEmpty()) {
                return result;
            }
            return Observable.from(deleteUserIds)
                    .flatMap(deleteUserId -> {
                        UnassignTagRequest unassignTagRequest = new UnassignTagRequest(deleteUserId, tags.tagId);
                        Timber.d(unassignTagRequest.toFormRequest());
                        return tagsRepository.callUnassignTag(unassignTagRequest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    });
        }).subscribe(s -> {
            // Each emission is counted; with two deletions the view finishes on the second, and
            // with none the single emission from result gives 1 >= 0 and finishes at once.
            counter[0] = counter[0] + 1;

            if (counter[0] >= deleteUserIds.size() && view != null) {
                view.hiddeLoadingEditTagName();
                view.showDoneEditTag();
            }
        }, throwable -> {
            if (view != null) {
                view.hiddeLoadingEditTagName();
                if (throwable instanceof HttpException) {
                    // The server's error body is parsed as JSON and the message is read under the
                    // key named by the title_popup_error string resource.
                    ResponseBody responseBodyUser = ((HttpException) throwable).response().errorBody();
                    try {
                        JSONObject object = new JSONObject(responseBodyUser.string());
                        String error = object.getString(view.getContext().getString(R.string.title_popup_error));
                        if (error != null)
                            Toast.makeText(view.getContext(), error, Toast.LENGTH_SHORT).show();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void searchTabs(int cur_page, String key_search) {
        View view = view();
        // With no stored logged-in user, no request is made and the view keeps its current state.
        if (getUserId() == null) {
            return;
        }

        tagsRepository.searchUserInContacts(getUserId(), String.valueOf(tags.tagId), limit_user, cur_page, key_search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    if (view != null && results != null && results.results != null) {
                        // A non-null next link means another page exists; this flag drives
                        // load-more in the activity.
                        isNext = results.next != null;
                        for (UserEntity user : results.results) {
                            user.isSelected = false;
                        }
                        collectionData(results.results, cur_page);
                        view.showContentSearchUsersUi(userList, isNext);
                    }
                }, error -> {
                    showDefaultError(error, R.string.message_error_load_user);
                });
    }

    private void showDefaultError(Throwable error, int resMessageId) {
        View view = view();
        if (view != null) {
            Toast.makeText(view.getContext(), view.getContext().getString(resMessageId), Toast.LENGTH_SHORT).show();
            view.showErrorUsersUi(error);
        }
    }

    public void getIntentData(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("arg_user_obj")) {
                // Replaces the whole selection list with the one unwrapped from the intent.
                userSelected = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
            }

            if (bundle.containsKey("arg_tag_obj")) {
                tags = Parcels.unwrap(bundle.getParcelable("arg_tag_obj"));
            }
        }
    }

    public void getIntentUsers(Intent data) {
        View view = view();
        if (view != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("arg_user_obj")) {
                    List<UserEntity> results = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
                    //Replace data
                    if (userList != null && results != null) {
                        for (UserEntity user : results) {
                            // Each user returned by the other screen is dropped from the selection
                            // and its new object replaces the equal entry in both lists.
                            userSelected.remove(user);

                            int index = userList.indexOf(user);
                            if (index != -1) {
                                userList.set(index, user);
                            }
                            int loadedIndex = loadedUsers.indexOf(user);
                            if (loadedIndex != -1) {
                                loadedUsers.set(loadedIndex, user);
                            }
                        }
                        view.showContentUsersUi(userList);
                    }
                }
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it; initial ids are recorded only when a
     * user first loads.
     */
    private void collectionData(List<UserEntity> results, int curPage) {
        for (UserEntity user : results) {
            user.isSelected = false;
            // A user stays ticked across pages and searches because the flag is rebuilt from
            // userSelected on every load.
            if (userSelected != null && userSelected.size() > 0 && userSelected.contains(user)) {
                user.isSelected = true;
            }
        }
        if (curPage == 1) {
            // Page 1 takes the response list itself, so a new search drops earlier rows; later
            // pages append.
            userList = results;

            trackLoadedUsers(results);
        } else {
            userList.addAll(results);

            trackLoadedUsers(results);
        }
    }

    private void trackLoadedUsers(List<UserEntity> results) {
        for (UserEntity user : results) {
            // A user already seen gets the fresher object, but its baseline entry in
            // selectedUserIds is left as first recorded.
            int index = loadedUsers.indexOf(user);
            if (index != -1) {
                loadedUsers.set(index, user);
            } else {
                loadedUsers.add(user);
                if (user.isSelected) {
                    selectedUserIds.add(user.user_id);
                }
            }
        }
    }

    public List<UserEntity> getUserList() {
        return userList;
    }

    public void setUserListSelected(UserEntity user) {
        // Skips users already present, so repeated ticks never add a duplicate.
        if (!userSelected.contains(user)) {
            userSelected.add(user);
        }
    }

    public void unUserSelect(UserEntity user) {
        if (userSelected.size() > 0 && userSelected.contains(user)) {
            userSelected.remove(user);
        }
    }

    public List<UserEntity> getUserSelected() {
        return userSelected;
    }

    private String getUserId() {
        UserDBEntity user = UserDBEntity.get();
        if (user == null) return null;
        return user.user_id;
    }

    /**
     * Callbacks the activity implements; it also receives row clicks and load-more requests from
     * the two adapters.
     */
    interface View extends MvpView, EditContactsAdapter.Listener,
            EndlessRecyclerAdapterContacts.RequestToLoadMoreListener {
        void showContentUsersUi(List<UserEntity> items);

        void showContentSearchUsersUi(List<UserEntity> items, boolean isNext);

        void showLoadingUserUi();

        void showHideProgressUserUi();

        void showLoadingEditTagName();

        void showDoneEditTag();

        void hiddeLoadingEditTagName();

        void showErrorUsersUi(Throwable error);
    }
}
