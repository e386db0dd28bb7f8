package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.ui.tags.edit.ReferUserAdapter;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FindReferUserActivity extends BaseActivity implements FindReferUserPresenter.View, ReferUserAdapter.Listener {
    @BindView(R.id.rv_list_users)
    RecyclerView rv_list_users;
    @BindView(R.id.pb_search_refer)
    ProgressBar pb_search_refer;
    @BindView(R.id.et_search_refer)
    EditText et_search_refer;
    @BindView(R.id.tv_cancel_search)
    TextView tv_cancel_search;
    @BindView(R.id.tv_select_refer)
    TextView tv_select_refer;

    private EndlessRecyclerAdapterContacts endlessRecyclerAdapterContacts;
    private ReferUserAdapter referUserAdapter;
    private FindReferUserPresenter existingUserPresenter;

    /**
     * Stays null until the first results arrive, so onLoadMoreRequested before then would
     * unboxing-throw.
     */
    private Boolean isNext;
    private String text;
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Pages are 1-based; the presenter turns page 2 into offset 100.
     */
    private int currentPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_refer_user);
        setupRecyclerView();
        existingUserPresenter = new FindReferUserPresenter();
        existingUserPresenter.bindView(this);
        et_search_refer.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Handles hardware Enter on key-down only, so a single press does not act twice.
            boolean enterKeyDown = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_DONE || enterKeyDown) {
                handled = true;
                UIUtils.hideSoftKeyboard(FindReferUserActivity.this);
            }
            return handled;
        });
    }

    @OnTextChanged(R.id.et_search_refer)
    void onTextChanged(CharSequence text) {
        // This sleeps the main thread for 100 ms on every keystroke; the unstarted Thread has no
        // effect.
        try {
            new Thread();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.text = String.valueOf(text);
        // Each new query restarts paging from the first page.
        currentPage = 1;
        existingUserPresenter.searchAllUser(String.valueOf(text), currentPage);
    }

    @OnClick(R.id.tv_select_refer)
    public void onClickConfirm() {
        // Assumes a selection exists; if none is selected, referUser is null and the field reads
        // throw.
        UserEntity referUser = existingUserPresenter.getReferUserSelected();
        UserDBEntity userDBEntity = UserDBEntity.get();
        userDBEntity.referId = referUser.user_id;
        userDBEntity.refer_first_name = referUser.first_name;
        userDBEntity.refer_last_name = referUser.last_name;
        userDBEntity.refer_image_name = referUser.image_name;
        userDBEntity.refer_image_path = referUser.image_path;
        // The referrer is stored locally before the server call, so a failed request still leaves
        // it saved.
        userDBEntity.save();
        existingUserPresenter.saveUserRefer(userDBEntity.referId, userDBEntity.user_id);
    }

    @Override
    public void savedUserRefer() {
        whiteLabelSettingPresenter().bindView(this);
        // Navigation to the main screen happens only after white-label settings report finished.
        whiteLabelSettingPresenter().callWhiteLabelUserEnv((finish) -> {
            if (finish) {
                whiteLabelSettingPresenter().s3BucketWLSetting();
                Navigator.openMainOrSettingProfile(this, new Intent());
            }
        });
    }

    @Override
    public void showLoading() {
        pb_search_refer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pb_search_refer.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_cancel_search)
    public void onClickCancel() {
        finish();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_list_users.setLayoutManager(layoutManager);
        referUserAdapter = new ReferUserAdapter(getLayoutInflater(), this);
        endlessRecyclerAdapterContacts = new EndlessRecyclerAdapterContacts(getContext(), referUserAdapter, this);
        rv_list_users.setAdapter(endlessRecyclerAdapterContacts);
    }

    @Override
    public void onLoadMoreRequested() {
        if (isNext) {
            currentPage++;
            existingUserPresenter.searchAllUser(text, currentPage);
        }
    }

    @Override
    public void showContentUsersUi(List<UserEntity> userListResponse, Boolean isNext) {
        // An empty result hides the confirm button and drops the selection, so confirm cannot act
        // on a stale user.
        if (userListResponse.isEmpty()) {
            tv_select_refer.setVisibility(View.GONE);
            existingUserPresenter.clearReferUserSelect();
        }
        this.userList = userListResponse;
        this.isNext = isNext;
        // Items are both appended and reset as the data source; the order of these calls belongs
        // to the adapter contract.
        referUserAdapter.appendItems(userListResponse);
        referUserAdapter.setDataSource(userListResponse);
        endlessRecyclerAdapterContacts.onDataReady(isNext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 14 is the request code whose result carries updated users in "arg_user_obj".
        if (resultCode == RESULT_OK && requestCode == 14) {
            existingUserPresenter.getIntentUsers(data);
        }
    }

    @Override
    public void onUserClick(UserEntity user, boolean isSelected) {
        if (isSelected) existingUserPresenter.setReferUserSelected(user);
        else existingUserPresenter.setReferUserUnSelect(user);
    }

    @Override
    public void onUserClickRefresh() {
        // Re-binds the same list to redraw selection state, and shows confirm only while a user is
        // selected.
        if (userList != null) {
            referUserAdapter.setDataSource(userList);
            if (existingUserPresenter.getReferUserSelected() == null)
                tv_select_refer.setVisibility(View.GONE);
            else tv_select_refer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChangeFocus(boolean isFocus) {

    }

    @Override
    public void setupBrandingColor(String color) {
        tv_cancel_search.setTextColor(Color.parseColor(color));
    }

    @Override
    public Context getContext() {
        return this;
    }
}
