/*
 * Lists a group chat's participants, one page at a time, and hands remove, message, profile and
 * edit actions to a presenter. onCreate reads the room id, group id and edit flag from the
 * launching intent, then asks the presenter for the channel info and page 1. The presenter answers
 * through the View methods. updateParticipantList drops the logged-in user, replaces or extends
 * the shared users list, and moves currentPage forward only when another page exists. A lock-chat
 * broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.broadcast.ListenerLockChat;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ParticipantListAvtivity extends BaseActivity implements ParticipantListPresenter.View {
    @BindView(R.id.swipeContainer) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvParts) RecyclerView rvParts;
    @BindView(R.id.tvEdit) TextView tvEdit;
    @BindView(R.id.ivBackArrow) ImageButton ivBackArrow;
    @BindView(R.id.txtNumOfParticipant) TextView txtNumOfParticipant;

    @Inject public ParticipantListPresenter participantListPresenter;
    /**
     * The page number the next request asks for; it starts at 1, grows after each page that
     * reports a next page, and goes back to 1 on reload.
     */
    private int currentPage = 1;
    private ParticipantAdapterNew adapter;
    /**
     * Shared with the adapter, which sorts it in place, and passed to the edit screen.
     */
    private List<UserEntity> users = new ArrayList<>();
    private String clientGroupId;
    private Integer groupId;
    private boolean isInvEditUser;

    private ListenerLockChat broadCast;
    private WhiteLabelRepository wlRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because bindView and the loads below use the injected
        // presenter.
        SkylabApplication.getAppComponent().getParticipantListComponent().inject(this);
        overridePendingTransition(R.anim.slide_in_right,  R.anim.slide_out_left );
        registerBroadcast();
        setContentView(R.layout.activity_list_participant);

        wlRepository = new WhiteLabelDataRepository(this);
        settingWhiteLabel();

        participantListPresenter.bindView(this);
        clientGroupId = getIntent().getStringExtra("roomid");
        // A missing group id arrives as 0.
        groupId = getIntent().getIntExtra("groupId", 0);
        participantListPresenter.getChannelInfo(groupId);
        // getExtras is assumed non-null; without the flag, editing is allowed.
        isInvEditUser = getIntent().getExtras().getBoolean("inv_edit_user", true);
        participantListPresenter.getListParticipant(clientGroupId, currentPage);

        if (!isInvEditUser) {
            tvEdit.setVisibility(View.GONE);
        }
    }

    // Receiver
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter("com.belredex.allysian.update.lockchat");
        if (broadCast == null) broadCast = new ListenerLockChat(this);
        // Registered through getContext, which is this activity, so it must be unregistered before
        // the activity goes away.
        getContext().registerReceiver(broadCast, filter);
    }
    private void unregisterBroadcast() {
        // The null check and reset make a second unregister a no-op instead of an error.
        if (broadCast != null){
            getContext().unregisterReceiver(broadCast);
            broadCast = null;
        }
    }
    // End Receiver

    private void settingWhiteLabel() {
        // If no white-label presenter or main colour exists, the default colours stay.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (colorMain != null) {
                tvEdit.setTextColor(Color.parseColor(colorMain));
                ivBackArrow.setColorFilter(Color.parseColor(colorMain));
            }

        }
    }

    @OnClick(R.id.tvEdit)
    public void onEditClick() {
        Navigator.openEditParticipant(this, null, users);
    }

    @OnClick(R.id.ivBackArrow)
    public void onBackClick() {
        Intent intentReturn = new Intent();
        // Always returns RESULT_OK, with an empty intent.
        setResult(RESULT_OK, intentReturn);
        finish();
    }

    @Override
    public void showLoadingProgress() {
        // The spinner is turned on through post so the change waits for the layout to be
        // processed; both null checks cover views that may already be unbound.
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    public void hideLoadingProgress() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void showLoadingContactsError(Throwable e) {
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void updateParticipantList(List<UserEntity> data, boolean isNextpage, int totalParticipants) {
        // Subtracts one to leave out the logged-in user; a total of 5 shows "4 participants".
        txtNumOfParticipant.setText((totalParticipants - 1) + " " + getString(R.string.txt_participants));

        List<UserEntity> usrs = new ArrayList<>();
        UserDBEntity userDB = UserDBEntity.get();
        for (UserEntity user : data) {
            // A row is kept only if a logged-in user exists and is not this user, so with no
            // logged-in user every row is dropped.
            if (userDB != null && !user.user_id.equals(userDB.user_id)) usrs.add(user);
        }
        // Page 1 replaces the list, which also covers the reload after onActivityResult; later
        // pages are appended.
        if (currentPage == 1) {
            users = usrs;
            adapter.setDataSource(users);
        } else {
            users.addAll(usrs);
            adapter.setDataSource(users);
        }
        adapter.onDataReady(isNextpage);
        // Example: page 1 returns with isNextpage true, so currentPage becomes 2 and the next
        // onLoadMore requests page 2; a last page leaves it unchanged.
        currentPage = isNextpage ? currentPage+1 : currentPage;
    }


    @Override
    public void openChatRoom(ChatRoomItem roomItem) {
        if (roomItem != null) {
            Navigator.openConversation(this, roomItem);
        }
    }

    @Override
    public void showErrorMessage(Throwable error) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        // Asks the presenter for a one-to-one room with only this user; openChatRoom opens it if
        // the result is not null.
        participantListPresenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(user));
    }

    @Override
    public void onRemoveParticipant(UserEntity user) {
        participantListPresenter.removeUserFromGroup(user, groupId, clientGroupId);
    }

    @Override
    public void onLoadMore() {
        // Requests currentPage, which updateParticipantList has already moved to the next page.
        participantListPresenter.getListParticipant(clientGroupId, currentPage);
    }

    @Override
    public void onClickAvatar(Context context, UserEntity user) {
        Navigator.openUserProfile(this, user.user_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a launched screen restarts paging and reloads page 1.
        if (resultCode == RESULT_OK) {
            currentPage = 1;
            participantListPresenter.getListParticipant(clientGroupId, currentPage);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the refresh spinner so it is not still running when the screen comes back.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onListener() { tvEdit.setVisibility(View.GONE);
    }

}
