package com.belredex.allysian.ui.tournament.tournaments.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.UIUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.ClassNameApiMap;

import java.util.ArrayList;
import java.util.List;

/**
 * One tournament (a channel of tournament posts): its header (title, summary, follow or
 * subscribe, subscriber count) above the list of its posts. A post opens its detail, can be liked
 * and shared; pulling down reloads the tournament. The screen layout is the channel screen's.
 */
public class TournamentDetailsActivity extends BaseActivity implements TournamentDetailPresenter.View,
        TournamentDetailAdapter.OnItemClickListener, TournamentDetailsHeaderLayout.OnFollowClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String EXTRA_TOURNAMENT_ID = "tournamentid";
    public static final String EXTRA_HOME = "home";

    private TournamentDetailPresenter presenter;
    private TournamentDetailAdapter adapter;
    private TournamentDetailsHeaderLayout headerLayout;
    private SwipeRefreshLayout swipeChannelDetails;
    private ProgressBar pbChannelDetails;
    private TextView tvTitle;
    private List<Post2> posts = new ArrayList<>();
    private int showWidth;
    private int showHeight;

    public static Intent buildIntent(Context context, String tournamentId) {
        Intent intent = new Intent(context, TournamentDetailsActivity.class);
        intent.putExtra(EXTRA_TOURNAMENT_ID, tournamentId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_channel_details);
        ImageView back = findViewById(R.id.ivChannelDetailsBack);
        back.setOnClickListener(v -> onBackPressed());
        tvTitle = findViewById(R.id.tvChannelDetailsTitle);
        pbChannelDetails = findViewById(R.id.pbChannelDetails);
        swipeChannelDetails = findViewById(R.id.swipeChannelDetails);
        swipeChannelDetails.setOnRefreshListener(this);
        RecyclerView rvChannelDetails = findViewById(R.id.rvChannelDetails);
        rvChannelDetails.setLayoutManager(new LinearLayoutManager(this));

        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        showWidth = UIUtils.getScreenWidth(getApplicationContext());

        adapter = new TournamentDetailAdapter(getLayoutInflater());
        headerLayout = (TournamentDetailsHeaderLayout) getLayoutInflater()
                .inflate(R.layout.legacy_ui_tournament_details_header, rvChannelDetails, false);
        headerLayout.setOnFollowListener(this);
        adapter.setTournamentDetailsHeaderLayout(headerLayout);
        adapter.setOnItemClickListener(this);
        rvChannelDetails.setAdapter(adapter);

        ServerAPI serverAPI = Dependencies.getServerAPI();
        presenter = new TournamentDetailPresenter(new TaskDataRepository(serverAPI), new ChannelDataRepository(serverAPI));
        presenter.bindView(this);
        presenter.getIntentData();
        findViewById(R.id.llChannelDetailsBar).setVisibility(presenter.isHome() ? View.GONE : View.VISIBLE);
        presenter.getChannelDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.updateOpenStatusChannel();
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
    public void onRefresh() {
        presenter.getChannelDetail();
    }

    @Override
    public void onFollowClicked() {
        presenter.onFollowClicked();
    }

    @Override
    public void showLoadingContentUi() {
        pbChannelDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentUi(ChannelDetail channelDetail) {
        pbChannelDetails.setVisibility(View.GONE);
        swipeChannelDetails.setRefreshing(false);
        tvTitle.setText(channelDetail.title);
        headerLayout.setData(channelDetail);
        headerLayout.hideTitle(channelDetail.hide_title);
        headerLayout.hideFollowers(channelDetail.hide_follows);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHeaderChannelFollowUi(ChannelDetail channelDetail) {
        pbChannelDetails.setVisibility(View.GONE);
        headerLayout.setData(channelDetail);
    }

    @Override
    public void showErrorHeaderChannelFollowUi() {
        pbChannelDetails.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingHeaderChannelFollowUi() {
        pbChannelDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingChannelPostUi() {
        swipeChannelDetails.setRefreshing(true);
    }

    @Override
    public void showChannelPostUi(List<Post2> channelPosts) {
        swipeChannelDetails.setRefreshing(false);
        posts = channelPosts == null ? new ArrayList<>() : channelPosts;
        adapter.setDataSource(posts);
    }

    @Override
    public void showErrorChannelPostUi() {
        swipeChannelDetails.setRefreshing(false);
        Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialogConfirmWithPriceUi(ChannelDetail channelDetail) {
        DialogFactory.createConfirmDialog(this,
                getString(R.string.confirm_submission),
                getString(R.string.confirm_subscribe),
                getString(R.string.cancel),
                getString(R.string.subscribe)).show();
    }

    @Override
    public void showChannelDetailFail() {
        pbChannelDetails.setVisibility(View.GONE);
        swipeChannelDetails.setRefreshing(false);
        Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View v, int position) {
        if (position >= 0 && position < posts.size()) {
            presenter.openTournamentPostDetail(position);
        }
    }

    @Override
    public void onLike(int position) {
        if (position < 0 || position >= posts.size()) {
            return;
        }
        Post2 item = posts.get(position);
        if (!CommonUtils.isNetworkOnline(this)) {
            Toast.makeText(this, getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        if (item.liked) {
            AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId()).likeApi()
                    .performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(item.id), (stage, object, error, extra) -> {
                        if (stage == com.altazo.sdk.api.AltazoApiCall.Status.Valid) {
                            item.liked = false;
                            item.like_count = Math.max(0, item.like_count - 1);
                        }
                        adapter.notifyDataSetChanged();
                    });
        } else {
            AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId()).likeApi()
                    .performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(item.id), null, null, true, (stage, object, error, extra) -> {
                        if (stage == com.altazo.sdk.api.AltazoApiCall.Status.Valid) {
                            item.liked = true;
                            item.like_count += 1;
                        }
                        adapter.notifyDataSetChanged();
                    });
        }
    }

    @Override
    public void onShare(int position) {
        if (position < 0 || position >= posts.size()) {
            return;
        }
        Post2 post = posts.get(position);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, post.title);
        startActivity(Intent.createChooser(share, getString(R.string.app_name)));
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView, float ratio) {
        AWSUtils.displayImageWithSize(this, imageView, imageUrl, showWidth, showHeight);
    }
}
