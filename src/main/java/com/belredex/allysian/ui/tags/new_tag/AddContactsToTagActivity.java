/*
 * Screen for picking contacts and turning them into a new tag, with the logic in
 * AddContactsToTagPresenter and the list drawn by UserAdapter. onCreate builds the repositories
 * and presenter, binds itself as the presenter's view, then asks for contacts and the Intent's tag
 * data. The presenter answers through the View callbacks, several of which post to the UI thread.
 * Row clicks recount the selection and switch between the search bar and the selection bar. Done
 * creates the tag, and showDoneUi or the chat-room callbacks then leave this screen for the next
 * one.
 */
package com.belredex.allysian.ui.tags.new_tag;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.tags.edit.UserAdapter;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class AddContactsToTagActivity extends BaseActivity implements AddContactsToTagPresenter.View {

    @BindView(R.id.recyclerUsers)
    RecyclerView recyclerUsers;
    @BindView(R.id.pgUser)
    ProgressBar pgUser;
    @BindView(R.id.edtSearch)
    TextView edtSearch;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtCount)
    TextView txtCount;
    @BindView(R.id.txtCountPerson)
    TextView txtCountPerson;
    @BindView(R.id.txtCountUsers)
    TextView txtCountUsers;
    @BindView(R.id.lnBottomBar)
    LinearLayout lnBottomBar;

    private AddContactsToTagPresenter addContactsToTagPresenter;

    private UserAdapter userAdapter;

    /**
     * title, users and tagsList are captured in onClickDone so showDoneUi can hand them to the tag
     * details screen once the presenter reports success.
     */
    private String title;
    private List<UserEntity> users;
    private List<Tags> tagsList;
    /**
     * Created once in onCreate; showing and hiding both go through runOnUiThread.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contacts_to_tag);
        setupRecyclerView();
        // The dialog exists before the presenter is bound, so the method reference in
        // showLoadingDialog has a dialog to capture.
        loadingDialog = DialogFactory.createSimpleLoadingDialog(this);
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContactsDataRepository contactsRepository = new ContactsDataRepository(serverAPI);
        TagsDataRepository tagsRepository = new TagsDataRepository(serverAPI);
        addContactsToTagPresenter = new AddContactsToTagPresenter(contactsRepository, tagsRepository);
        // The view is bound before callContacts and getIntentTag so their callbacks have a target.
        addContactsToTagPresenter.bindView(this);
        addContactsToTagPresenter.callContacts();
        addContactsToTagPresenter.getIntentTag();
    }

    private void setupRecyclerView() {

        // Each search key goes to the presenter; the listener reads the presenter field only when
        // text changes, so creating it before the presenter exists works.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                addContactsToTagPresenter.searchUsers(key);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerUsers.setLayoutManager(linearLayoutManager);
        userAdapter = new UserAdapter(getLayoutInflater(), this);
        recyclerUsers.setAdapter(userAdapter);
    }

    @OnClick(R.id.txtCountPerson)
    public void onClickCountPerson() {
        // Opens the selected-contacts screen with the users the presenter reports as selected from
        // its full list.
        Navigator.openFriendContactsNewTag(this, addContactsToTagPresenter.getUserListSelected(addContactsToTagPresenter.getUserList()));
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(VISIBLE);
        lnSearch.setVisibility(GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtDone)
    public void onClickDone() {
        title = txtTitle.getText().toString();
        // Selected users come from the adapter's current data, not from the presenter's full list
        // used by onClickCountPerson.
        users = addContactsToTagPresenter.getUserListSelected(userAdapter.getDataSource());
        tagsList = addContactsToTagPresenter.getTagsList();
        addContactsToTagPresenter.createNewTag(title, users, null);
    }

    @OnClick(R.id.lnBottomBar)
    public void onClickGroupChat() {
    }

    @Override
    public void showContentUsersUi(List<UserEntity> userEntities) {
        userAdapter.setDataSource(userEntities);
    }

    @Override
    public void showLoadingUserUi() {
        // Posted to the UI thread so a caller on another thread can use it; the null check covers
        // pgUser being cleared by the binding's unbind.
        runOnUiThread(() -> {
            if (pgUser != null)
                pgUser.setVisibility(VISIBLE);
        });

    }

    @Override
    public void hideLoadingUserUi() {
        runOnUiThread(() -> {
            if (pgUser != null)
                pgUser.setVisibility(GONE);
        });
    }

    @Override
    public void showErrorUsersUi(Throwable throwable) {
        // Errors only hide the spinner; no message is shown here.
        hideLoadingUserUi();
    }

    @Override
    public void showDataIntentUi(String data) {
        txtTitle.setText(data);
    }

    @Override
    public void openChatRoomWith(ChatRoomItem data) {
        if (data != null) {
            List<Tags> selectedTags = new ArrayList<>();
            // Marks the room dynamic with tag operator "OR" and attaches a fresh selected-tags
            // list, which gets the presenter's new tag when one exists.
            data.dynamic_status = true;
            data.selectedTags = selectedTags;
            data.tag_operator = "OR";

            if (addContactsToTagPresenter != null
                    && addContactsToTagPresenter.newTags != null) {
                selectedTags.add(addContactsToTagPresenter.newTags);
                // The participant count is one more than the tag's user count, e.g. a tag with 4
                // users gives 5.
                data.total_participants = addContactsToTagPresenter.newTags.userCount + 1;
            }

            Navigator.openConversation(this, data);
            // finish removes this screen, so going back from the conversation skips it.
            finish();
        }
    }

    @Override
    public void openChatRoom(ChatRoomItem data) {
        if (data != null) {
            Navigator.openConversation(this, data);
            finish();
        }
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        runOnUiThread(() -> Toast.makeText(AddContactsToTagActivity.this, R.string.message_error_occur, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showDoneUi(Tags tags) {
        // Tag details open only if the tag and both values captured in onClickDone exist; the
        // screen is closed in either case.
        if (tags != null && users != null && tagsList != null) {
            Navigator.openTagDetails(this, users, tags, tagsList);
        }

        runOnUiThread(() -> onBackPressed());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 14: result of the user selection screen
        if (resultCode == RESULT_OK && requestCode == 14) {
            // The presenter reads the chosen users and tags from the result Intent.
            addContactsToTagPresenter.getIntentUsers(data);
        }
    }

    @Override
    public void onUserClick(UserEntity userEntity, boolean checkedView) {
        // Counts selection over the presenter's whole user list rather than the clicked row, so
        // the total stays right while filtered; e.g. 3 picks set all three counters to "3".
        int countSelect = 0;
        for (UserEntity userEntityData : addContactsToTagPresenter.getUserList()) {
            if (userEntityData.isSelected) {
                countSelect += 1;
            }
        }
        txtCount.setText(String.valueOf(countSelect));
        txtCountPerson.setText(String.valueOf(countSelect));
        // With zero picks the search bar shows and the count button, edit field and bottom bar
        // hide; any pick flips all four.
        txtCountPerson.setVisibility(countSelect > 0 ? VISIBLE : GONE);
        txtCountUsers.setText(String.valueOf(countSelect));
        lnSearch.setVisibility(countSelect > 0 ? GONE : VISIBLE);
        lnEdiText.setVisibility(countSelect > 0 ? VISIBLE : GONE);
        lnBottomBar.setVisibility(countSelect > 0 ? VISIBLE : GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }


}
