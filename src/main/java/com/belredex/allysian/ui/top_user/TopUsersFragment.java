package com.belredex.allysian.ui.top_user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.domain.interactor.leaderboard.TopUsersInteractor;
import com.belredex.allysian.data.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One period of the top users screen (last 24 hours, this month, all time), for the selected tags
 * and tag operator: the server's top users (ServerAPI.getTopUsers), or those given through setUsers.
 */
public class TopUsersFragment extends Fragment {

    private static final String ARG_PERIOD = "ARG_PERIOD";
    private static final String ARG_TAG_IDS = "ARG_TAG_IDS";
    private static final String ARG_OPERATOR = "ARG_OPERATOR";

    private TopUserAdapter adapter;
    private final List<UserEntity> users = new ArrayList<>();
    private Subscription loading;

    public static TopUsersFragment newInstance(String period, ArrayList<Integer> selectTagIds, String operator) {
        TopUsersFragment fragment = new TopUsersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PERIOD, period);
        args.putIntegerArrayList(ARG_TAG_IDS, selectTagIds);
        args.putString(ARG_OPERATOR, operator);
        fragment.setArguments(args);
        return fragment;
    }

    public String getPeriod() {
        return getArguments() != null ? getArguments().getString(ARG_PERIOD) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new TopUserAdapter(inflater, R.layout.item_liker, null);
        adapter.setDataSource(users);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TopUsersInteractor.TopUsersParams params = new TopUsersInteractor.TopUsersParams();
        params.period = getPeriod();
        params.tags = getArguments() != null ? getArguments().getIntegerArrayList(ARG_TAG_IDS) : null;
        params.tagOperator = getArguments() != null ? getArguments().getString(ARG_OPERATOR) : null;
        params.page = 1;
        params.limit = 50;
        loading = new TopUsersInteractor(Dependencies.getServerAPI()).buildObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setUsers, Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        if (loading != null) loading.unsubscribe();
        super.onDestroyView();
    }

    public void setUsers(List<UserEntity> topUsers) {
        users.clear();
        if (topUsers != null) {
            users.addAll(topUsers);
        }
        if (adapter != null) {
            adapter.setDataSource(users);
        }
    }
}
