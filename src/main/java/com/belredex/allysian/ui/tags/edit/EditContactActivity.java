/*
 * Shows a paged, searchable list of contacts for one tag, lets the user tick or untick them, and
 * submits the change through EditContactPresenter. onCreate builds the presenter, reads the tag
 * and the preselected users from the launching intent, then requests page 1 with an empty search.
 * The presenter calls back through the View methods here to fill the list, toggle the progress bar
 * and finish the screen. Typing restarts the search at page 1, and the load-more callback asks for
 * the next page only while the last response reported one. The count label mirrors the size of the
 * presenter's selection list.
 */
package com.belredex.allysian.ui.tags.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import java.util.List;

public class EditContactActivity extends BaseActivity implements EditContactPresenter.View {

    @BindView(R.id.recyclerUsers)
    RecyclerView recyclerUsers;
    @BindView(R.id.pgUser)
    ProgressBar pgUser;
    @BindView(R.id.edtSearch)
    TextView edtSearch;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.lnEditText)
    LinearLayout lnEditText;
    @BindView(R.id.txtCountPerson)
    TextView txtCountPerson;

    /**
     * Renders the user rows; it sits inside adapter, so row data is set here while paging signals
     * go to the wrapper.
     */
    private EditContactsAdapter editContactsAdapter;
    private List<UserEntity> users;
    private EditContactPresenter editContactPresenter;

    //Load more
    private int currentPage = 1;
    private EndlessRecyclerAdapterContacts adapter;
    /**
     * Last value the presenter reported for whether another page exists; onLoadMoreRequested
     * ignores requests while it is false.
     */
    private boolean isNext;

    private int numUserSelected = 0;

    /**
     * Current query, reused for every later page so that page 2 onward matches the same search;
     * empty until the user types.
     */
    private String key_search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact);
        // The recycler and both adapters must exist before the presenter starts, because its
        // callbacks write into editContactsAdapter.
        setupRecyclerView();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        TagsDataRepository tagsRepository = new TagsDataRepository(serverAPI);
        editContactPresenter = new EditContactPresenter(tagsRepository);
        editContactPresenter.bindView(this);
        showLoadingUserUi();
        // Must run before searchTabs, which reads the tag id that this call takes from the intent
        // extras.
        editContactPresenter.getIntentData(getIntent());
        editContactPresenter.searchTabs(currentPage, key_search);
        // Starts the label at the number of users preselected in the intent, for example "3" when
        // three users were passed in.
        txtCountPerson.setText(String.valueOf(editContactPresenter.getUserSelected().size()));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerUsers.setLayoutManager(layoutManager);
        editContactsAdapter = new EditContactsAdapter(getLayoutInflater(), this);
        adapter = new EndlessRecyclerAdapterContacts(this, editContactsAdapter, this);
        recyclerUsers.setAdapter(adapter);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnTextChanged(R.id.edtSearch)
    public void onTextChanged(CharSequence text) {
        try {
            new Thread();
            Thread.sleep(100);
        } catch (InterruptedException err) {
            err.printStackTrace();
        }
        // Signals the wrapping adapter that no next page is pending until the new page 1 arrives
        // and showContentSearchUsersUi passes the real flag.
        adapter.onDataReady(false);
        currentPage = 1;
        key_search = text.toString();
        editContactPresenter.searchTabs(currentPage, key_search);
        recyclerUsers.scrollToPosition(0);
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEditText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(EditContactActivity.this, edtSearch);
    }

    @OnClick(R.id.txtCountPerson)
    public void onClickCountPerson() {
        // Hands the presenter's current selection list to the screen that shows the chosen users.
        Navigator.openFriendContactsNewTag(this, editContactPresenter.getUserSelected());
    }

    @OnClick(R.id.txtDone)
    public void onClick() {
        // The presenter compares the current ticks against the selection recorded at first load
        // and sends add and remove requests.
        editContactPresenter.callEditTagUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 14 is handled; the presenter merges the
        // returned users and then calls showContentUsersUi.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 14:
                    editContactPresenter.getIntentUsers(data);
                    break;
            }
        }
    }

    @Override
    public void showContentUsersUi(List<UserEntity> userList) {
        // These fields are cleared when the bindings are released, so a late callback does nothing
        // instead of touching a null view.
        if (edtSearch != null && pgUser != null && editContactsAdapter != null) {
            txtCountPerson.setVisibility(editContactPresenter.getUserSelected().size() > 0 ? View.VISIBLE : View.GONE);
            edtSearch.setEnabled(true);
            pgUser.setVisibility(View.GONE);
            editContactsAdapter.setDataSource(userList);
        }
    }

    @Override
    public void showContentSearchUsersUi(List<UserEntity> items, boolean isNext) {
        showHideProgressUserUi();
        // Stored before updating the adapters so that a load-more request fired by onDataReady
        // sees the new flag.
        this.isNext = isNext;
        editContactsAdapter.setDataSource(items);
        adapter.onDataReady(isNext);
    }

    @Override
    public void showLoadingUserUi() {
        if (edtSearch != null && pgUser != null) {
            edtSearch.setEnabled(false);
            pgUser.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHideProgressUserUi() {
        if (edtSearch != null && pgUser != null) {
            edtSearch.setEnabled(true);
            pgUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingEditTagName() {
        // Blocks taps on the main container while the tag edit is in flight;
        // hiddeLoadingEditTagName restores it.
        llMain.setClickable(false);
        runOnUiThread(() -> pgUser.setVisibility(View.VISIBLE));
    }

    @Override
    public void showDoneEditTag() {
        hiddeLoadingEditTagName();
        // Passes the final selection back through the navigator once every request has reported
        // success.
        Navigator.openResultUsers(EditContactActivity.this, editContactPresenter.getUserSelected());
    }

    @Override
    public void hiddeLoadingEditTagName() {
        if (llMain != null)
            llMain.setClickable(true);
        runOnUiThread(() -> {
            if (pgUser != null)
                pgUser.setVisibility(View.GONE);
        });
    }

    @Override
    public void showErrorUsersUi(Throwable error) {
        pgUser.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUserClick(UserEntity user, boolean isChecked) {
        // A ticked row adds the user to the selection, an unticked one removes it; with two users
        // selected and one unticked, the label shows "1", and at 0 it is hidden.
        if (isChecked) {
            editContactPresenter.setUserListSelected(user);
        } else {
            editContactPresenter.unUserSelect(user);
        }

        int counter = editContactPresenter.getUserSelected().size();

        txtCountPerson.setText(String.valueOf(counter));
        txtCountPerson.setVisibility(counter > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // With isNext true and currentPage 2, this requests page 3 with the same query; when false
        // the call is dropped, which ends paging.
        if (isNext) {
            currentPage = currentPage + 1;
            editContactPresenter.searchTabs(currentPage, key_search);
        }
    }
}
