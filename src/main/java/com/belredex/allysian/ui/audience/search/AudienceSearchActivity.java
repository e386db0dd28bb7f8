package com.belredex.allysian.ui.audience.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick the account's handle. Started by the profile editor for a result, with the
 * account id and, when the account has a handle, the handle's id.
 */
public class AudienceSearchActivity extends BaseActivity implements AudienceSearchContract.View {

    public static final String PARAMETER_USER_ACCOUNT_ID = "PARAMETER_USER_ACCOUNT_ID";
    public static final String PARAMETER_USER_HANDLE_ID = "PARAMETER_USER_HANDLE_ID";

    @Inject
    public AudienceSearchContract.Presenter presenter;

    @Inject
    public AudienceSearchContract.Adapter adapter;

    private EditText etHandle;
    private TextView tvStatus;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getAudienceComponent().inject(this);
        setContentView(R.layout.activity_audience_search);

        etHandle = findViewById(R.id.etAudienceSearchHandle);
        tvStatus = findViewById(R.id.tvAudienceSearchStatus);
        progressBar = findViewById(R.id.pbAudienceSearch);
        Button btnSave = findViewById(R.id.btnAudienceSearchSave);
        RecyclerView recyclerView = findViewById(R.id.rvAudienceSearchResults);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(PARAMETER_USER_ACCOUNT_ID)) {
                presenter.setAccountId(extras.getLong(PARAMETER_USER_ACCOUNT_ID));
            }
            if (extras.containsKey(PARAMETER_USER_HANDLE_ID)) {
                presenter.setHandleId(extras.getLong(PARAMETER_USER_HANDLE_ID));
            }
        }
        presenter.bindView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter.getBaseAdapter());
        adapter.setOnItemClickListener(item -> etHandle.setText(item.getName()));

        etHandle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.search(s.toString());
            }
        });
        btnSave.setOnClickListener(v -> presenter.saveHandle(etHandle.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showResults(List<AudienceSearchContract.DataModel> results) {
        adapter.setItems(results);
    }

    @Override
    public void showHandleAvailability(boolean available) {
        tvStatus.setText(available ? R.string.audience_search_available : R.string.audience_search_unavailable);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleSaved() {
        setResult(RESULT_OK);
        finish();
    }
}
