package com.belredex.allysian.ui.common.liker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.top_user.TopUserAdapter;
import com.belredex.allysian.utils.Navigator;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The users who liked a post (the "activity_id" extra); pulling down reloads them and a user's
 * chat icon opens a one-to-one chat.
 */
public class LikerActivity extends BaseActivity implements LikerPresenter.View {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_ACTIVITY_ID = "activity_id";

    @Inject
    LikerPresenter likerPresenter;

    private RecyclerView rvUsers;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar pgUser;
    private TopUserAdapter topUserAdapter;
    private String activityId;

    public static Intent buildIntent(Context context, String userId, String activityId) {
        return new Intent(context, LikerActivity.class)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_ACTIVITY_ID, activityId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likers);
        SkylabApplication.getAppComponent().getLikerComponent().inject(this);
        rvUsers = findViewById(R.id.liker_rv_users);
        refreshLayout = findViewById(R.id.liker_refresh_layout);
        pgUser = findViewById(R.id.pgUser);
        AppCompatTextView tvTitle = findViewById(R.id.tvTitle);
        ImageButton ivBack = findViewById(R.id.liker_back);
        ivBack.setOnClickListener(v -> onBackPressed());
        tvTitle.setText(R.string.legacy_a_likes_title);
        activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);

        topUserAdapter = new TopUserAdapter(getLayoutInflater(), R.layout.item_liker, null);
        rvUsers.setAdapter(topUserAdapter);
        rvUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        topUserAdapter.setOnChatClickListener(this);
        refreshLayout.setOnRefreshListener(() -> likerPresenter.loadLikers(activityId));

        likerPresenter.bindView(this);
        likerPresenter.loadLikers(activityId);
        setColorFilterWhiteLabel(ivBack);
    }

    @Override
    protected void onDestroy() {
        likerPresenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingUi() {
        refreshLayout.post(() -> refreshLayout.setRefreshing(true));
    }

    @Override
    public void showContentUi(List<UserEntity> users) {
        refreshLayout.setRefreshing(false);
        topUserAdapter.setDataSource(users);
    }

    @Override
    public void showErrorUi() {
        refreshLayout.setRefreshing(false);
        Toast.makeText(this, R.string.error_get_like, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openChatRoom(ChatRoomItem chatRoomItem) {
        if (chatRoomItem != null) {
            Navigator.openConversation(this, chatRoomItem);
        }
    }

    @Override
    public void showChatErrorMessage() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        likerPresenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(user));
    }

    @Override
    public void showLoadingUserUi() {
        pgUser.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingUserUi() {
        pgUser.setVisibility(View.GONE);
    }
}
