package com.belredex.allysian.ui.tags.details;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen of one tag: its title, how many users carry it and the list of those users (paged from
 * the server, or given in the intent), with a search over the loaded list and a button that opens
 * a group chat with the tag's users. TagDetailsPresenter holds the state; this class mirrors it.
 */
public class TagDetailsActivity extends BaseActivity implements TagDetailsPresenter.View, TagsUserAdapter.ContactListener {

    @Inject
    TagDetailsPresenter tagDetailsPresenter;

    private TextView txtTagTitle;
    private TextView txtCountPerson;
    private EditText edtSearch;
    private RecyclerView recyclerUsers;
    private ProgressBar pgUser;
    private View btnChatWithTag;

    private TagsUserAdapter tagsUserAdapter;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_details);
        SkylabApplication.getAppComponent().getTagDetailsComponent().inject(this);

        txtTagTitle = findViewById(R.id.txtTagTitle);
        txtCountPerson = findViewById(R.id.txtCountPerson);
        edtSearch = findViewById(R.id.edtSearch);
        recyclerUsers = findViewById(R.id.recyclerUsers);
        pgUser = findViewById(R.id.pgUser);
        btnChatWithTag = findViewById(R.id.btnChatWithTag);
        loadingDialog = DialogFactory.createSimpleLoadingDialog(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerUsers.setLayoutManager(layoutManager);
        tagsUserAdapter = new TagsUserAdapter(getLayoutInflater(), this);
        recyclerUsers.setAdapter(tagsUserAdapter);
        recyclerUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for when the last row shows and no search filters the list.
                if (dy > 0 && edtSearch.getText().length() == 0
                        && layoutManager.findLastVisibleItemPosition() >= tagsUserAdapter.getItemCount() - 1) {
                    tagDetailsPresenter.loadMoreUsers();
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tagDetailsPresenter.searchTabs(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        btnChatWithTag.setOnClickListener(v -> onClickChatWithTag());

        tagDetailsPresenter.bindView(this);
        tagDetailsPresenter.getIntentData(getIntent());
        // Users given in the intent are shown as they are; otherwise they are loaded by tag.
        if (tagDetailsPresenter.getUsers() == null || tagDetailsPresenter.getUsers().isEmpty()) {
            tagDetailsPresenter.callUsers();
        }
    }

    @Override
    protected void onDestroy() {
        tagDetailsPresenter.unbindView();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void onClickChatWithTag() {
        Tags tags = tagDetailsPresenter.getTags();
        List<UserEntity> users = tagDetailsPresenter.getUsers();
        if (tags == null || users == null || users.isEmpty()) return;
        List<Long> tagIds = tags.tagId != null ? Collections.singletonList(tags.tagId) : new ArrayList<>();
        tagDetailsPresenter.checkExistRoomWith(users, RoomMode.GROUP.getValue(), tags.title, tagIds, "OR");
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        tagDetailsPresenter.openOneToOneChat(user);
    }

    @Override
    public void showDataIntentEditTagUi(List<UserEntity> userList, String titleStr) {
        if (titleStr != null && !titleStr.isEmpty()) txtTagTitle.setText(titleStr);
        updateUsersCount(userList.size());
        showContentUsersUi(userList);
    }

    @Override
    public void showContentEditTagNameUi() {
        Tags tags = tagDetailsPresenter.getTags();
        if (tags != null) txtTagTitle.setText(tags.title);
    }

    @Override
    public void showDoneAddTag() {
        tagDetailsPresenter.removeTagFromList();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showTagsUi(Tags tags) {
        txtTagTitle.setText(tags.title);
        updateUsersCount(tags.userCount);
    }

    @Override
    public void updateUsersCount(int count) {
        txtCountPerson.setText(String.valueOf(count));
    }

    @Override
    public void showLoadingUserUi() {
        pgUser.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentUsersUi(List<UserEntity> users) {
        pgUser.setVisibility(View.GONE);
        btnChatWithTag.setVisibility(users != null && !users.isEmpty() ? View.VISIBLE : View.GONE);
        tagsUserAdapter.setDataSource(users);
    }

    @Override
    public void showErrorUsersUi(Throwable error) {
        pgUser.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {
        runOnUiThread(loadingDialog::show);
    }

    @Override
    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void openChatRoom(ChatRoomItem chatRoomItem) {
        Navigator.openConversation(this, chatRoomItem);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
