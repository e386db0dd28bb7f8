package com.belredex.allysian.ui.user.profile.friends;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.contacts.ContactsAdapter;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends (connections) of a user, page by page, filtered by the search key of the friends
 * screen. A row can be opened, blocked or deleted.
 */
public class FriendsListFragment extends Fragment implements FriendFragmentPresenter.View {

    private static final String ARG_USER_ID = "user_id";

    private Long userId;
    private FriendFragmentPresenter presenter;
    private ContactsAdapter adapter;
    private EndlessRecyclerViewAdapter endlessAdapter;
    private final List<UserEntity> users = new ArrayList<>();
    private String searchKey = "";
    private int currentPage = 1;
    private boolean isNext;

    public static FriendsListFragment newInstance(Long userId) {
        FriendsListFragment fragment = new FriendsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_USER_ID, userId);
        fragment.setArguments(args);
        fragment.userId = userId;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ContactsAdapter(inflater, this, this, ContactsAdapter.Type.FRIENDS);
        endlessAdapter = new EndlessRecyclerViewAdapter(inflater.getContext(), adapter, this);
        recyclerView.setAdapter(endlessAdapter);
        presenter = new FriendFragmentPresenter();
        presenter.bindView(this);
        if (getArguments() != null) {
            userId = (Long) getArguments().getSerializable(ARG_USER_ID);
        }
        presenter.setUserId(userId);
        presenter.getFriendsList(currentPage);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.unbindView();
        }
        super.onDestroyView();
    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public void showLoadingUserUi() {
    }

    @Override
    public void hideLoadingUserUi() {
    }

    @Override
    public void showContentUsersUi(List<UserEntity> userList, Integer userCount, boolean isNext) {
        this.isNext = isNext;
        if (currentPage <= 1) {
            users.clear();
        }
        if (userList != null) {
            users.addAll(userList);
        }
        if (adapter != null) {
            adapter.setIsNext(isNext);
            if (userCount != null) {
                adapter.setTotalItem(userCount);
            }
            adapter.setDataSource(new ArrayList<>(users));
        }
        if (endlessAdapter != null) {
            endlessAdapter.onDataReady(isNext);
        }
    }

    @Override
    public void friendDeleted(UserEntity userEntity) {
        users.remove(userEntity);
        if (adapter != null) {
            adapter.setDataSource(new ArrayList<>(users));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (isNext && presenter != null) {
            currentPage++;
            presenter.getFriendsList(currentPage);
        }
    }

    @Override
    public void searchText(String key) {
        searchKey = key != null ? key : "";
        onRefresh();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        if (presenter != null) {
            presenter.getFriendsList(currentPage);
        }
    }

    @Override
    public void hideLayout() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void isAllItemsSelected() {
    }

    @Override
    public void onClickAvatar(Context context, UserEntity data) {
        Navigator.openUserProfile(context, data.user_id);
    }

    @Override
    public void onBlock(UserEntity data) {
        presenter.performBlockUser(data);
    }

    @Override
    public void onDelete(UserEntity data) {
        presenter.callDeleteContacts(data);
    }

    @Override
    public void onTag(UserEntity data) {
    }

    @Override
    public boolean authorizedToSwipe(UserEntity data) {
        return userId != null && userId.equals(com.belredex.allysian.data.database.user.UserDBEntity.loggedInId());
    }

    @Override
    public void showImage(String urlAvatar, ImageView ivAvatar, float size) {
        if (ivAvatar != null && isAdded()) {
            Glide.with(this).load(urlAvatar).into(ivAvatar);
        }
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        Navigator.openUserProfile(getContext(), user.user_id);
    }

    @Override
    public void onApproveClick(UserEntity user) {
    }
}
