package com.belredex.allysian.ui.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.contacts.find_existing_users.AddContactsActivity;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.GlideHelp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's contacts: a searchable list (paged from the server) where a contact can be opened,
 * chatted with, blocked or removed; the add button (when the white label allows it) opens the
 * search for existing users.
 */
public class ContactsActivity extends BaseActivity implements AllContactsPresenter.View,
        ContactsAdapter.Listener, ContactsAdapter.ContactListener {

    @Inject
    AllContactsPresenter allContactsPresenter;

    private ContactsAdapter adapter;
    private final List<UserEntity> contacts = new ArrayList<>();
    private LinearLayout layoutEditActions;
    private String userId;

    public static Intent calling(Context context) {
        return new Intent(context, ContactsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_contacts);
        SkylabApplication.getAppComponent().getAllContactsComponent().inject(this);
        UserDBEntity user = UserDBEntity.get();
        userId = user == null ? null : user.user_id;

        ImageButton ivBackArrow = findViewById(R.id.ivBackArrow);
        ImageView imgAdd = findViewById(R.id.imgAdd);
        TextView tvTitle = findViewById(R.id.tvTitle);
        EditText edtSearch = findViewById(R.id.edtSearch);
        AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
        AppCompatTextView txtSuccess = findViewById(R.id.txtSuccess);
        layoutEditActions = findViewById(R.id.layoutEditActions);
        RecyclerView rvContacts = findViewById(R.id.rvContacts);

        tvTitle.setText(R.string.legacy_a_contacts_title);
        txtCancel.setText(R.string.legacy_a_cancel);
        txtSuccess.setText(R.string.legacy_a_block);
        ivBackArrow.setOnClickListener(v -> onBackPressed());
        imgAdd.setOnClickListener(v -> startActivity(new Intent(this, AddContactsActivity.class)));
        txtCancel.setOnClickListener(v -> {
            adapter.selectAll(false);
            layoutEditActions.setVisibility(View.GONE);
        });
        txtSuccess.setOnClickListener(v -> {
            List<UserEntity> selected = adapter.getAllSelectedUsers();
            if (selected != null && !selected.isEmpty()) {
                allContactsPresenter.blockContacts(userId, selected);
            }
            layoutEditActions.setVisibility(View.GONE);
        });

        adapter = new ContactsAdapter(getLayoutInflater(), this, this, ContactsAdapter.Type.CONTACT);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(adapter);
        rvContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (dy > 0 && manager != null && manager.findLastVisibleItemPosition() >= contacts.size() - 1) {
                    allContactsPresenter.loadMore(userId);
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                allContactsPresenter.loadContacts(userId, s.toString());
            }
        });

        allContactsPresenter.bindView(this);
        allContactsPresenter.loadContacts(userId, "");
    }

    @Override
    protected void onDestroy() {
        allContactsPresenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showAddContacts(boolean show) {
        findViewById(R.id.imgAdd).setVisibility(show ? View.VISIBLE : View.GONE);
        ((View) findViewById(R.id.imgAdd).getParent()).setVisibility(show ? View.VISIBLE : View.GONE); // its word with it
    }

    @Override
    public void showContacts(List<UserEntity> users, boolean firstPage, boolean hasNext, int total) {
        if (firstPage) {
            contacts.clear();
        }
        contacts.addAll(users);
        adapter.setIsNext(hasNext);
        adapter.setTotalItem(total);
        adapter.setDataSource(new ArrayList<>(contacts));
    }

    @Override
    public void onContactsChanged() {
        allContactsPresenter.loadContacts(userId, ((EditText) findViewById(R.id.edtSearch)).getText().toString());
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void isAllItemsSelected() {
        layoutEditActions.setVisibility(adapter.isItemsSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickAvatar(Context context, UserEntity data) {
        Navigator.openUserProfile(context, data.user_id);
    }

    @Override
    public void onBlock(UserEntity data) {
        allContactsPresenter.blockContacts(userId, Collections.singletonList(data));
    }

    @Override
    public void onDelete(UserEntity data) {
        allContactsPresenter.unblockContact(userId, data);
    }

    @Override
    public void onTag(UserEntity data) {
        isAllItemsSelected();
    }

    @Override
    public boolean authorizedToSwipe(UserEntity data) {
        return data != null && (userId == null || !userId.equals(data.user_id));
    }

    @Override
    public void showImage(String urlAvatar, ImageView ivAvatar, float size) {
        if (GlideHelp.isValidContextForGlide(this)) {
            Glide.with(this).load(urlAvatar)
                    .apply(new RequestOptions().placeholder(R.drawable.user_image).error(R.drawable.user_image)
                            .centerCrop().apply(RequestOptions.circleCropTransform()))
                    .into(ivAvatar);
        }
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        Navigator.openUserProfile(this, user.user_id);
    }

    @Override
    public void onApproveClick(UserEntity user) {
        allContactsPresenter.unblockContact(userId, user);
    }
}
