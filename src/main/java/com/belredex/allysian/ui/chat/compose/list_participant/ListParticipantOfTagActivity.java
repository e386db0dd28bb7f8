package com.belredex.allysian.ui.chat.compose.list_participant;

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
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.details.group.ParticipantAdapterNew;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.utils.Navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The people the picked tags reach (shown before a tag-based chat is created), with their count;
 * a user's avatar opens their profile and the chat icon a one-to-one chat.
 */
public class ListParticipantOfTagActivity extends BaseActivity implements ListParticipantOfTagPresenter.View {

    public static final String EXTRA_TAG_IDS = "tag_ids";
    public static final String EXTRA_OPERATOR = "tag_operator";
    public static final String EXTRA_NON_FRIEND_RESTRICT = "non_friend_restrict";

    @Inject
    ListParticipantOfTagPresenter presenter;

    private ParticipantAdapterNew adapter;
    private ProgressBar pbParticipants;
    private TextView tvParticipantsCount;
    private List<Long> tagIds;
    private String operator;
    private boolean nonFriendRestrict;
    private int page = 1;

    @SuppressWarnings("unchecked")
    public static Intent buildIntent(Context context, List<Long> tagIds, String operator, boolean nonFriendRestrict) {
        return new Intent(context, ListParticipantOfTagActivity.class)
                .putExtra(EXTRA_TAG_IDS, (Serializable) new ArrayList<>(tagIds == null ? new ArrayList<Long>() : tagIds))
                .putExtra(EXTRA_OPERATOR, operator)
                .putExtra(EXTRA_NON_FRIEND_RESTRICT, nonFriendRestrict);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_participants);
        SkylabApplication.getAppComponent().getParticipantTagComponent().inject(this);
        tagIds = (List<Long>) getIntent().getSerializableExtra(EXTRA_TAG_IDS);
        operator = getIntent().getStringExtra(EXTRA_OPERATOR);
        nonFriendRestrict = getIntent().getBooleanExtra(EXTRA_NON_FRIEND_RESTRICT, false);
        findViewById(R.id.ivParticipantsBack).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvParticipantsTitle)).setText(R.string.legacy_a_participants);
        findViewById(R.id.tvParticipantsDone).setVisibility(View.GONE);
        tvParticipantsCount = findViewById(R.id.tvParticipantsCount);
        pbParticipants = findViewById(R.id.pbParticipants);
        RecyclerView rvParticipants = findViewById(R.id.rvParticipants);
        rvParticipants.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParticipantAdapterNew(getLayoutInflater(), this, this, false);
        rvParticipants.setAdapter(adapter);
        presenter.bindView(this);
        presenter.loadUsers(tagIds, operator, nonFriendRestrict, page);
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateParticipantList(List<UserEntity> users, boolean hasNext, int total) {
        tvParticipantsCount.setText(String.valueOf(total));
        adapter.setDataSource(users);
        adapter.onDataReady(hasNext);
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
    }

    @Override
    public void onLoadMore() {
        presenter.loadUsers(tagIds, operator, nonFriendRestrict, ++page);
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        ChatManagerV3.getInstance().openOneToOneChat(null, user);
    }
}
