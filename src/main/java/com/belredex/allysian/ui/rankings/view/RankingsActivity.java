package com.belredex.allysian.ui.rankings.view;

import com.belredex.allysian.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.rankings.adapter.RankingsAdapter;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.presenter.RankingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rankings of the app (or of one group album): one card a ranking; a card opens its details.
 */
public class RankingsActivity extends BaseActivity implements IRankingsView, RankingsAdapter.Callback {

    public static final String ARG_GROUP_ALBUM = "arg_group_album";

    private RankingsPresenter presenter;
    private final RankingsAdapter adapter = new RankingsAdapter();
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private final List<FilterModel> experienceFilters = new ArrayList<>();

    public static Intent buildIntent(Context context, AlbumFullResponse groupAlbum) {
        Intent intent = new Intent(context, RankingsActivity.class);
        if (groupAlbum != null) {
            intent.putExtra(ARG_GROUP_ALBUM, (java.io.Serializable) groupAlbum);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rankings);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.addCallback(this);
        recyclerView.setAdapter(adapter);
        AlbumFullResponse groupAlbum = null;
        if (getIntent() != null && getIntent().hasExtra(ARG_GROUP_ALBUM)) {
            groupAlbum = (AlbumFullResponse) getIntent().getSerializableExtra(ARG_GROUP_ALBUM);
        }
        presenter = new RankingsPresenter(this, groupAlbum);
        presenter.bindView(this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.unbindView();
        }
        dismissLoadingProgress();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoadingProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void updateMainColor(String mainColor) {
        if (mainColor != null && !mainColor.isEmpty() && recyclerView != null) {
            try {
                recyclerView.setBackgroundColor(Color.WHITE);
                getWindow().setStatusBarColor(Color.parseColor(mainColor));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    public void updateRankingsData(List<RankingItemModel> rankings, boolean filtersApplied) {
        adapter.setItems(rankings);
    }

    @Override
    public void setExperienceFilters(List<FilterModel> filters) {
        experienceFilters.clear();
        if (filters != null) {
            experienceFilters.addAll(filters);
        }
    }

    @Override
    public void onItemClick(RankingItemModel model) {
        startActivity(RankingsDetailActivity.buildIntent(this, model.getPeriodCode(), presenter.getAppliedFilters(), presenter.getTagOperator(), model, model.getStatisticId()));
    }
}
