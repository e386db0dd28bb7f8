/*
 * Lists the tagged users passed in through the intent extras. It binds its views, sets up a
 * vertical list backed by a user adapter, and passes the extras to a presenter. The presenter
 * answers through the View callbacks with either the user list or an error. Tapping a user's chat
 * icon asks the presenter to open a one-to-one chat. The presenter is unbound in onDestroy, so
 * callbacks that arrive later find no view.
 */
package com.belredex.allysian.ui.common.tagged;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.top_user.TopUserAdapter;
import com.belredex.allysian.utils.Navigator;

import java.util.Collections;
import java.util.List;

public class TaggedActivity extends BaseActivity implements TaggedPresenter.View {

    @BindView(R.id.liker_rv_users)
    RecyclerView rvUsers;

    @BindView(R.id.liker_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    protected TaggedPresenter taggedPresenter;
    private TopUserAdapter topUserAdapter;

    @BindView(R.id.pgUser)
    ProgressBar pgUser;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    @BindView(R.id.liker_back)
    ImageButton ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because binding looks the fields up in
        // this layout.
        setContentView(R.layout.activity_likers);
        ButterKnife.bind(this);

        tvTitle.setText(R.string.tagged_user);
        topUserAdapter = new TopUserAdapter(getLayoutInflater(), R.layout.item_liker, null);

        rvUsers.setAdapter(topUserAdapter);
        rvUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvUsers.setHasFixedSize(true);
        // Chat-icon taps in the list come back to this activity through onChatIconClick.
        topUserAdapter.setOnChatClickListener(this);

        // Bound before loadUsers, since loadUsers returns early when no view is bound.
        taggedPresenter = new TaggedPresenter();
        taggedPresenter.bindView(this);

        taggedPresenter.loadUsers(getIntent().getExtras());
        setColorFilterWhiteLabel(ivBack);
    }

    @Override
    public void showLoadingUi() {
        // Hops to the main thread and posts to the layout, so the call works from any thread; the
        // second null check covers the field being cleared before the posted task runs.
        runOnUiThread(() -> {
            if (refreshLayout != null) {
                refreshLayout.post(() -> {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    public void showContentUi(List<UserEntity> users) {
        // Runs on the caller's thread, unlike showLoadingUi, so the presenter must call it from
        // the main thread.
        refreshLayout.setRefreshing(false);
        topUserAdapter.setDataSource(users);
    }

    @Override
    public void showErrorUi() {
        Toast.makeText(TaggedActivity.this, R.string.error_get_like, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openChatRoom(ChatRoomItem chatRoomItem) {
        if (chatRoomItem != null) {
            Navigator.openConversation(TaggedActivity.this, chatRoomItem);
        }
    }

    @Override
    public void showChatErrorMessage() {
        Toast.makeText(TaggedActivity.this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        // Wraps the single user in a list; the presenter uses only its first element.
        taggedPresenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(user));
    }

    @OnClick(R.id.liker_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unbound before super so that presenter callbacks after destruction find no view.
        taggedPresenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public void showLoadingUserUi() {
        // Any exception here, such as a null pgUser after the bindings are cleared, is ignored, so
        // the call does nothing instead of crashing.
        try {
            pgUser.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

    }

    @Override
    public void hideLoadingUserUi() {
        try {
            pgUser.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the refresh spinner so it is not left showing when the screen comes back.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }
}
