package com.belredex.allysian.ui.chat.details.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.utils.Navigator;

import java.util.List;

import javax.inject.Inject;

/**
 * Edit the participants of a chat: the room's participants (or the users handed in through the
 * shared UserChatResultList) are listed with a remove control; Done stores the kept ones back in
 * UserChatResultList and returns RESULT_OK.
 */
public class EditParticipantActivity extends BaseActivity implements EditParticipantPresenter.View {

    public static final String EXTRA_ROOM_ID = "room_id";

    @Inject
    EditParticipantPresenter editParticipantPresenter;

    private ParticipantAdapterNew adapter;
    private ProgressBar pbParticipants;
    private TextView tvParticipantsCount;

    public static Intent buildIntent(Context context, ChatRoomItem chatRoomItem, List<UserEntity> users) {
        UserChatResultList.getInstance().setData(users);
        Intent intent = new Intent(context, EditParticipantActivity.class);
        if (chatRoomItem != null) {
            intent.putExtra(EXTRA_ROOM_ID, chatRoomItem.room_id);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_participants);
        SkylabApplication.getAppComponent().getEditParticipantsComponent().inject(this);
        findViewById(R.id.ivParticipantsBack).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvParticipantsTitle)).setText(R.string.legacy_a_participants);
        TextView tvDone = findViewById(R.id.tvParticipantsDone);
        tvDone.setText(R.string.legacy_a_done);
        tvDone.setOnClickListener(v -> {
            UserChatResultList.getInstance().setData(editParticipantPresenter.getParticipants());
            setResult(RESULT_OK);
            finish();
        });
        tvParticipantsCount = findViewById(R.id.tvParticipantsCount);
        pbParticipants = findViewById(R.id.pbParticipants);
        RecyclerView rvParticipants = findViewById(R.id.rvParticipants);
        rvParticipants.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParticipantAdapterNew(getLayoutInflater(), this, this, false);
        rvParticipants.setAdapter(adapter);
        editParticipantPresenter.bindView(this);

        String roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        List<UserEntity> given = UserChatResultList.getInstance().getData();
        if (given != null && !given.isEmpty()) {
            editParticipantPresenter.setParticipants(given);
        } else if (roomId != null) {
            editParticipantPresenter.loadParticipants(roomId);
        } else {
            editParticipantPresenter.setParticipants(null);
        }
    }

    @Override
    protected void onDestroy() {
        editParticipantPresenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showParticipants(List<UserEntity> users) {
        tvParticipantsCount.setText(String.valueOf(users.size()));
        adapter.setDataSource(users);
    }

    @Override
    public void showLoadingProgress() {
        pbParticipants.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingProgress() {
        pbParticipants.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingContactsError(Throwable throwable) {
        Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickAvatar(Context context, UserEntity user) {
        Navigator.openUserProfile(context, user.user_id);
    }

    @Override
    public void onRemoveParticipant(UserEntity user) {
        editParticipantPresenter.removeParticipant(user);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        ChatManagerV3.getInstance().openOneToOneChat(null, user);
    }
}
