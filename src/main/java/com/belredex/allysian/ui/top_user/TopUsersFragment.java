package com.belredex.allysian.ui.top_user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One period of the top users screen (last 24 hours, this month, all time), for the selected tags
 * and tag operator. The server API offers no top-users call, so the list holds the users it is
 * given through setUsers.
 */
public class TopUsersFragment extends Fragment {

    private static final String ARG_PERIOD = "ARG_PERIOD";
    private static final String ARG_TAG_IDS = "ARG_TAG_IDS";
    private static final String ARG_OPERATOR = "ARG_OPERATOR";

    private TopUserAdapter adapter;
    private final List<UserEntity> users = new ArrayList<>();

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
