/*
 * Shows the badges of one group in a grid. onCreate reads the hash key, user id and title from the
 * launch intent. It builds the repositories and use cases by hand, hands them to a presenter and
 * starts the first load. The presenter calls back through renderBadgeList, which replaces the
 * list, or appendBadgeList, which adds a page. Both recompute the cell widths and the last-row
 * column count from the item total before the adapter sees the data. The scroll listener asks the
 * presenter for the next page, and onDestroy tears the presenter down.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.DeviceUtils;
import com.belredex.allysian.ui.home.contests.badges.Badge;

import java.util.ArrayList;
import java.util.List;

public class BadgeGroupActivity extends BaseActivity implements BadgeGroupView {

  /**
   * Extra keys shared by getCallingIntent and onCreate; both must use the same strings or onCreate
   * reads null.
   */
  private static final String INTENT_EXTRA_PARAM_TITLE = "title";
  private static final String INTENT_EXTRA_PARAM_HASH_KEY = "hash_key";
  private static final String INTENT_EXTRA_PARAM_USER_ID = "user_id";
  @BindView(R.id.badge_group_recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.badge_group_swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.badge_group_progress_bar_view)
  ProgressBar progressBar;
  @BindView(R.id.badge_group_arrow_image_button)
  ImageButton backButton;
  @BindView(R.id.badge_group_title_text_view)
  TextView titleTextView;

  private BadgeGroupPresenter presenter;
  private BadgeGroupAdapter badgeAdapter;
  private PreCachingGridLayoutManager gridLayoutManager;

  /**
   * Launch intent carrying the three extras onCreate reads; the title must be non-null because
   * onCreate upper-cases it.
   */
  public static Intent getCallingIntent(Context context, String hashKey, String userId, String title) {
    Intent intent = new Intent(context, BadgeGroupActivity.class);
    intent.putExtra(INTENT_EXTRA_PARAM_HASH_KEY, hashKey);
    intent.putExtra(INTENT_EXTRA_PARAM_TITLE, title);
    intent.putExtra(INTENT_EXTRA_PARAM_USER_ID, userId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_badge_group);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // Binding must follow setContentView, because the views it looks up exist only after
    // inflation, and must precede the titleTextView use below.
    ButterKnife.bind(this);
    String hashKey = getIntent().getStringExtra(INTENT_EXTRA_PARAM_HASH_KEY);
    String title = getIntent().getStringExtra(INTENT_EXTRA_PARAM_TITLE);
    String userId = getIntent().getStringExtra(INTENT_EXTRA_PARAM_USER_ID);
    titleTextView.setText(title.toUpperCase());
    WhiteLabelDataRepository whiteLabelDataRepository =
        new WhiteLabelDataRepository(getApplicationContext());
    BadgeDataStoreFactory badgeDataStoreFactory = new BadgeDataStoreFactory(getApplicationContext());
    GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository,
        new JobExecutor(), new UIThread());
    BadgesDataRepository badgeRepository =
        new BadgesDataRepository(badgeDataStoreFactory);
    GetAllBadgeByGroup getAllBadgeByGroup =
        new GetAllBadgeByGroup(badgeRepository, new JobExecutor(), new UIThread());
    // Params go into the use case before the presenter is built and initialize runs, so the first
    // request already targets this group and user.
    getAllBadgeByGroup.setParams(hashKey, userId, title);
    presenter = new BadgeGroupPresenter(getAllBadgeByGroup, getBrandingColor);
    presenter.setView(this);
    presenter.initialize();
    gridLayoutManager = new PreCachingGridLayoutManager(getContext(), 3);
    gridLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(this));
    badgeAdapter = new BadgeGroupAdapter(getLayoutInflater(), true, this);
    // An empty list gives the adapter a data source before any render callback arrives.
    badgeAdapter.setDataSource(new ArrayList<>());
    recyclerView.setAdapter(badgeAdapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Loads more once the last adapter item is completely visible.
        if (gridLayoutManager.findLastCompletelyVisibleItemPosition() == badgeAdapter.getItemCount() - 1) {
          presenter.loadMore();
        }
      }
    });
  }

  /**
   * Width of one cell in a three-column row, leaving 20 pixels of the screen width unused; a 1080
   * px screen gives (1080 - 20) / 3 = 353.
   */
  private int getDefaultWidth() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    return (displayMetrics.widthPixels - 20) / 3;
  }

  /**
   * Width for items in the last row: remainder 0 gives a third of the screen, 2 gives two thirds
   * and 1 keeps the full width. The compound division by 1.5 truncates back to int, so 1080 px
   * gives 720.
   */
  private int getWidth(int numOfItem) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int pixels = displayMetrics.widthPixels;
    int mod = (numOfItem % 3);
    if (mod == 0) {
      pixels /= 3;
    } else if (mod == 2) {
      pixels /= 1.5;
    }
    return pixels;
  }

  private int getColumns(int numOfItem) {
    int columns = 3;
    // Column count follows the item count modulo 3: 0 gives 3, 1 gives 1, 2 gives 2. An empty
    // list counts as remainder 0.
    int mod = (numOfItem % 3);
    if (mod == 0) {
      columns = 3;
    } else if (mod == 1) {
      columns = 1;
    } else if (mod == 2) {
      columns = 2;
    }
    return columns;
  }

  @Override
  public void appendBadgeList(List<BadgeEntity> badgeEntityList) {
    // Widths and columns come from the total in the adapter once this batch is added.
    int numberOfItem = badgeAdapter.getItemCount() + badgeEntityList.size();
    // setWidth runs before appendItems so the new items bind with widths for the new total; 6 held
    // plus 2 new gives 8, remainder 2, so two columns.
    badgeAdapter.setWidth(getDefaultWidth(), getWidth(numberOfItem), getColumns(numberOfItem));
    recyclerView.setLayoutManager(gridLayoutManager);
    badgeAdapter.appendItems(badgeEntityList);
  }

  @Override
  public void onBadgeClicked(BadgeEntity badgeEntity) {
    Badge badge = new Badge(badgeEntity);
    DialogFactory.showBadgeDetailDialog(badge, getSupportFragmentManager());
  }

  @OnClick(R.id.badge_group_arrow_image_button)
  public void onBackClick() {
    onBackPressed();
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
  public void showRetry() {
  }

  @Override
  public void hideRetry() {
  }

  @Override
  public void showError(String message) {
  }

  /**
   * Reloads the group through the presenter after the base redeem handling.
   */
  @Override
  public void redeemClicked() {
    super.redeemClicked();
    presenter.initialize();
  }

  @Override
  public Context context() {
    return getApplicationContext();
  }

  @Override
  public void renderBadgeList(List<BadgeEntity> badgeEntities) {
    int numberOfItem = badgeEntities.size();
    // A full replace sizes by the new list alone, ignoring what the adapter held; 7 badges give
    // remainder 1, so one column and a full-width last item.
    badgeAdapter.setWidth(getDefaultWidth(), getWidth(numberOfItem), getColumns(numberOfItem));
    recyclerView.setLayoutManager(gridLayoutManager);
    badgeAdapter.setDataSource(badgeEntities);
  }

  @Override
  public void setBrandingColor(String backgroundColor) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    backButton.setColorFilter(Color.parseColor(backgroundColor));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter was given this activity through setView, so it is destroyed along with the
    // activity.
    presenter.destroy();
  }
}
