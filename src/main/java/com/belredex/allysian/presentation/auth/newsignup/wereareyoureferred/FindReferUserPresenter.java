package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ReferRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.ui.tags.edit.UserAdapter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ConnectionListResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FindReferUserPresenter extends Presenter<FindReferUserPresenter.View> {
    private ServerAPI serverAPI;
    private boolean isNext;
    private int searchSeq;
    private List<UserEntity> userList;
    private List<UserEntity> userListSelected = new ArrayList<>();

    FindReferUserPresenter() {
        serverAPI = Dependencies.getServerAPI();
        userList = new ArrayList<>();
    }

    public interface View extends MvpView, UserAdapter.Listener, EndlessRecyclerAdapterContacts
            .RequestToLoadMoreListener {
        void showContentUsersUi(List<UserEntity> users, Boolean isNext);

        void savedUserRefer();

        void showLoading();

        void hideLoading();
        void setupBrandingColor(String color);
    }

    /**
     * Queries shorter than 2 characters clear the list and make no network call.
     */
    void searchAllUser(String text, final int pageIndex) {
        View view = view();
        final int seq = ++searchSeq;
        if (text.length() < 2) {
            userList.clear();
            if (view != null) {
                view.showContentUsersUi(userList, false);
            }
        } else {
            if (view != null) {
                view.showLoading();
            }
            // Page size is 100; page 1 maps to offset 0, page 3 to offset 200, and page values of
            // 0 or less clamp to 0.
            AltazoApiHelper.set(view != null ? view.getContext() : null).connectionApi().performUserSearch(text.toString(),
                    Math.max(0, pageIndex - 1) * 100, 100, Altazo.getInstance().getAppKey(), new IOnFinished<ConnectionListResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, ConnectionListResponse connectionListResponse, AltazoException e, Object... objects) {
                            if (seq != searchSeq) {
                                return;
                            }
                            switch (status) {
                                case Valid:
                                    // Only the first page replaces earlier results, even when
                                    // empty; later pages are appended. An empty page ends paging.
                                    if (pageIndex == 1) {
                                        userList.clear();
                                    }
                                    if (connectionListResponse.getConnections().size() > 0 && text.length() >= 2) {
                                        collectionData(AltazoProxy.connectionsToUsersList(connectionListResponse.getConnections()));
                                        isNext = connectionListResponse.hasMoreResults();
                                    } else {
                                        isNext = false;
                                    }
                                    if (view != null) {
                                        view.hideLoading();
                                        view.showContentUsersUi(userList, isNext);
                                    }

                                    break;
                                default:
                                    if (view != null) {
                                        view.hideLoading();
                                        Toast.makeText(view.getContext(), R.string.error_search_user, Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        }
                    });
        }
    }

    void saveUserRefer(String referId, String userId) {
        // The view is captured before the request, so callbacks go to that view even if it was
        // unbound meanwhile.
        View view = view();
        ReferRequest referRequest = new ReferRequest(referId, userId);
        if (view != null)
            view.showLoading();
        subscriptions.add(serverAPI.saveUserRefer(referRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (view != null) {
                        view.hideLoading();
                        view.savedUserRefer();
                    }
                }, throwable -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
                        view.hideLoading();
                    }
                }));
    }

    private void collectionData(List<UserEntity> users) {
        for (UserEntity user : users) {
            // Selection is restored by equals, so users equal to the chosen referrer come back
            // marked selected on a new page.
            user.isSelected = (userListSelected.size() > 0 && (userListSelected.contains(user)));
        }
        userList.addAll(users);
    }

    UserEntity getReferUserSelected() {
        UserEntity user;
        try {
            // At most one referrer is kept; an empty list yields null.
            user = userListSelected.get(0);
        } catch (Exception e) {
            user = null;
        }
        return user;
    }

    void setReferUserSelected(UserEntity userEntity) {
        // Selecting replaces any earlier choice, keeping a single referrer.
        userListSelected.clear();
        userListSelected.add(userEntity);
    }

    public void getIntentUsers(Intent dataIntent) {
        View view = view();
        if (view != null) {
            Bundle bundle = dataIntent.getExtras();
            if (bundle != null && bundle.containsKey("arg_user_obj")) {
                List<UserEntity> userEntities = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
                if (userEntities != null) {
                    for (UserEntity user : userEntities) {
                        // Only users already in the list are replaced; returned users not present
                        // are ignored.
                        int index = userList.indexOf(user);
                        if (index != -1)
                            userList.set(index, user);
                    }
                }
                view.showContentUsersUi(userList, false);
            }
        }
    }

    public List<UserEntity> getUserListSelected(List<UserEntity> userList) {
        List<UserEntity> userListSelected = new ArrayList<>();
        for (UserEntity user : userList) {
            if (user.isSelected)
                userListSelected.add(user);
        }
        return userListSelected;
    }

    public String getUserId() {
        return UserDBEntity.get().user_id;
    }

    void setReferUserUnSelect(UserEntity userEntity) {
        if (userListSelected.size() > 0) {
            userListSelected.remove(userEntity);
        }
    }

    void clearReferUserSelect() {
        userListSelected.clear();
    }
}
