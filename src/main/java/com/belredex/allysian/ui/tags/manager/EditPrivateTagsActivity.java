package com.belredex.allysian.ui.tags.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's private tags (given under "arg_tag_obj"), each checkable; the checked ones can be
 * deleted. The search field filters the list by title.
 */
public class EditPrivateTagsActivity extends BaseActivity implements EditPrivateTagsPresenter.View {

    private EditPrivateTagsPresenter presenter;
    private final List<Tags> shown = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_ui_activity_edit_private_tags);
        RecyclerView recyclerView = findViewById(R.id.recyclerTags);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CheckBox row = new CheckBox(parent.getContext());
                row.setPadding(24, 24, 24, 24);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Tags tag = shown.get(position);
                CheckBox row = (CheckBox) holder.itemView;
                row.setOnCheckedChangeListener(null);
                row.setText(tag.title);
                row.setChecked(tag.isChecked);
                row.setOnCheckedChangeListener((button, isChecked) -> {
                    tag.isChecked = isChecked;
                    if (isChecked) {
                        presenter.addTagsSelected(tag);
                    } else {
                        presenter.removeTagsSelected(tag);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        };
        recyclerView.setAdapter(adapter);

        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.txtCancel).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.txtDone).setOnClickListener(v -> finish());
        findViewById(R.id.txtDelete).setOnClickListener(v -> {
            if (!presenter.getTagsSelected().isEmpty()) {
                presenter.callDeleteTag();
            }
        });
        findViewById(R.id.txtAssign).setVisibility(View.GONE);
        EditText edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.searchTabs(s);
            }
        });

        presenter = new EditPrivateTagsPresenter(new TagsDataRepository(Dependencies.getServerAPI()));
        presenter.bindView(this);
        if (getIntent() != null) {
            presenter.getIntentData(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showContentUi(List<Tags> tagsList) {
        shown.clear();
        if (tagsList != null) {
            shown.addAll(tagsList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingUserUi() {
    }

    @Override
    public void showErrorUsersUi(Throwable throwable) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTextIntentUi(String data) {
        setTitle(data);
    }
}
