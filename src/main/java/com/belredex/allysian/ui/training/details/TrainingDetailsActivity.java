/*
 * Screen listing the published posts of one training tier, identified by a tier hash key in the
 * launch intent. Each onResume runs setup, which reads the tier from the local database; if it is
 * missing, performGetTrainingTier downloads and stores it, then runs setup again. With a tier
 * present, setup shows the cover and title, lists the posts already stored and asks the presenter
 * to refresh them from the server. The presenter then calls updateViewPosts, which rereads the
 * tier and rebinds the adapter, and hideLoadingView, which shows a no-lesson message when the list
 * is empty. A tap opens a post unless the device is offline or the post or tier is locked or
 * unpaid.
 */
package com.belredex.allysian.ui.training.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.TextHelp;
import com.altazo.responses.CuratedTrainingAlbumMetaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.ui.ListViewWithPosition;

/**
 * Description: Activity to show Training Details info
 */
public class TrainingDetailsActivity extends BaseActivity implements TrainingDetailPresenter.View
        , IDoubleTapMainTabIcon {

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.listView)
    ListViewWithPosition listView;

    @BindView(R.id.progressBar2)
    ProgressBar progressBar;

    @BindView(R.id.layoutImage)
    FrameLayout layoutImage;

    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;

    @BindView(R.id.imgCover)
    ImageView imgCover;

    @BindView(R.id.viewMidLayer)
    View viewMidLayer;

    @BindView(R.id.tv_NoLesson)
    TextView tv_NoLesson;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Reloaded from the database in setup and updateViewPosts; it stays null until the tier has
     * been stored locally.
     */
    private Tier tier;
    /**
     * Published posts in adapter order; list position p maps to index p - 1 because row 0 is the
     * header.
     */
    private List<TPost> TPostList;

    // Get hashkey from intent.
    private String hashKey;
    private String levelId;
    private TrainingDetailPresenter trainingDetailPresenter;
    private ScrollPositionObserver scrollPositionObserver;
    private TrainingDetailsAdapter adapter;
    /**
     * Set only from an optional "home" extra that getCallingIntent does not add; when true the app
     * bar is hidden.
     */
    private boolean isHome;
    /**
     * The extra keys must match the ones onCreate reads, "tierhash" and "level_id".
     */
    public static Intent getCallingIntent(Context context, String hashkey, String levelId){
        Intent intent = new Intent(context, TrainingDetailsActivity.class);
        intent.putExtra("tierhash", hashkey);
        intent.putExtra("level_id", levelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The entry animation slides in from the right; onPause sets the reverse pair for leaving.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // Get Init Hash data
        if (getIntent().getExtras() != null){
            hashKey = getIntent().getExtras().getString("tierhash");

            // setup repeats this lookup on every resume, so this value is replaced before it is
            // used.
            tier = Tier.getByHashKey(hashKey);

            levelId = getIntent().getExtras().getString("level_id");

            if (getIntent().getExtras().containsKey("home")) {
                isHome = getIntent().getExtras().getBoolean("home");
            }
        }
        // The layout must be set before ButterKnife.bind, or the bound view fields would have
        // nothing to find.
        setContentView(R.layout.activity_training_details);
        ButterKnife.bind(this);
        ServerAPI serverAPI = Dependencies.getServerAPI();
        List<String> badgeKeys = new ArrayList<>();
        badgeKeys.add("complete");
        setBadgeKeys(badgeKeys);

        trainingDetailPresenter = new TrainingDetailPresenter(new TrainingDataRepository(serverAPI));
        // Binding makes the presenter's view() return this activity, so its callbacks can update
        // the list and loading state.
        trainingDetailPresenter.bindView(this);

        // The observer gets the list and the header views so it can change the header as the list
        // scrolls.
        scrollPositionObserver = new ScrollPositionObserver(
                this,listView,layoutImage,imgCover,tvImageTitle,viewMidLayer);
        listView.getViewTreeObserver().addOnScrollChangedListener(scrollPositionObserver);

        setColorFilterWhiteLabel(btnBack);
        // The app bar is hidden when the screen is shown as the home tab.
        appBarLayout.setVisibility(isHome ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup runs on every resume, so returning from a post detail rereads the tier and
        // refreshes the posts and their flags.
        setup();
        Timber.e("TrainingDetailsActivity");
    }

    private void setup(){

        tier = Tier.getByHashKey(hashKey);

        // Without a locally stored tier there is nothing to show, so the server copy is loaded and
        // setup reruns once it is stored.
        if (tier == null){
            performGetTrainingTier();
            return;
        }

        scrollPositionObserver.setHideHeader(tier.hide_header);

        // Load Image
        AWSUtils.displayImage(this, imgCover, null,
                tier.image_path, tier.image_name_large);

        // Set OnItemClickListener
        listView.setOnItemClickListener(this);
        // get lesson(module/post)
        getModuleList();


    }

    // Loads the tier from the server when it is not in the local database
    private void performGetTrainingTier() {
        // The download happens on an io thread and the result is handled on the main thread;
        // errors are only printed.
        showLoadingView();
        new WhiteLabelDataRepository(this).getCuratedTrainings().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(whiteLabel -> {
                    // perform curated training album to get HideHeader and compose old response data
                    AltazoApiHelper.set(TrainingDetailsActivity.this)
                            .accountId(UserDBEntity.loggedInId())
                            .albumApi()
                            .performGetAlbum(whiteLabel.id, (status, response, e, o) -> {
                                // get tier album by tier id
                                AltazoApiHelper.set(TrainingDetailsActivity.this)
                                        .accountId(UserDBEntity.loggedInId())
                                        .albumApi()
                                        .performGetAlbum(Long.parseLong(hashKey), (status1, tierAlbum, exception, options) -> {
                                            boolean stored = false;
                                            switch (status1) {
                                                case Valid:
                                                    // Without the curated album (its call failed) the
                                                    // header is not hidden; the tier is still stored.
                                                    CuratedTrainingAlbumMetaData metaData = response != null
                                                            ? AltazoProxy.toCuratedTrainingMetaData(response.getMetaData(), response.getAlbumId()) : null;
                                                    // The first category of the tier album becomes the
                                                    // level, and hide_header is true only when the
                                                    // curated metadata was read and says so.
                                                    TrainingResponse.Level level = AltazoProxy.toTrainingLevel(tierAlbum.getCategories().get(0), metaData != null && metaData.hide_header);
                                                    TrainingResponse.Tier tier = AltazoProxy.toTrainingTier(level.id, tierAlbum);
                                                    level.tiers.add(tier);
                                                    // The level is stored as a single-item list holding
                                                    // just this tier, which lets the next setup find it
                                                    // by hash key.
                                                    DataMapper.parseTrainingLevel(Collections.singletonList(level), false);
                                                    stored = true;
                                                    break;
                                            }
                                            // This also runs on failure, but setup is called
                                            // again only when the tier was stored, so a failing
                                            // tier is not requested again and again.
                                            hideLoadingView();
                                            if (stored) {
                                                setup();
                                            }
                                        });
                            });
                }, Throwable::printStackTrace);
    }

    /**
     * The server refresh is requested before the stored posts are shown; since it answers later
     * through updateViewPosts, the stored list appears first and is then replaced.
     */
    private void getModuleList(){
        // Request an update of the tier's lessons / posts
        trainingDetailPresenter.getTrainingPosts(levelId, tier.tier_id, tier);

        tvImageTitle.setText(tier.title);

        // Get data from DB
        List<TPost> list = getPublishedPostsFromTier(tier);

        // Set list and bind it into adapter instance
        if (list != null) {
            // When the adapter already exists, it is given the new list before being notified.
            TPostList = list;

            // Bind list with Adapter instance
            if (adapter == null) {
                // The first load creates the adapter; later loads reuse it and only swap the list.
                adapter = new TrainingDetailsAdapter(this, TPostList, tier);
                listView.setAdapter(adapter);
            } else {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (!CommonUtils.isNetworkOnline(this)) {
            Toast.makeText(this, R.string.errors_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // Get Position
        // Because Position 0 is header
        if (position == 0 || position > TPostList.size()) {
            return;
        }

        TPost post = TPostList.get(position - 1);

        // Content or access locks take precedence over the payment message below.
        if (post.content_locked || post.access_locked) {
            DialogFactory.createDialogWithInfo(getContext(), null,
                    getContext().getString(R.string.message_content_is_locked))
                    .show();

            return;
        }

        // A paid item blocks the tap until it is purchased; for example, a post with price 2 and
        // purchased false is blocked, and an unpurchased tier with a price above 0 blocks every
        // one of its posts.
        if (post.isLocked || ((post.getPrice() > 0) && !post.purchased) || ((tier.getPrice() > 0) && !tier.purchased)) {
            DialogFactory.createDialogWithInfo(getContext(), null,
                    getContext().getString(R.string.payment_currently_locked))
                    .show();
            return;
        }

        // The stored completion flag is passed so the detail screen starts with the post's current
        // state.
        Navigator.openTrainingPostDetail(this, levelId, tier.tier_id, tier.title, post.post_id, post.isCompleted);
    }

    @Override
    public void onPause(){
        // For finishing transition animation
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        super.onPause();
    }

    public void goBack(View v)
    {
        finish();
    }

    /**
     * Always returns a new list, never null: empty for a null tier or a tier without posts,
     * otherwise only posts with isPublished set, in the order tier.posts() returns them.
     */
    private List<TPost> getPublishedPostsFromTier(Tier tier){

        List<TPost> list = new ArrayList<>();

        if (tier != null){

            List<TPost> listPosts = tier.posts();

            if (listPosts != null && listPosts.size() > 0){
                for (int i = 0; i < listPosts.size(); i ++){
                    TPost post = listPosts.get(i);
                    if (post.isPublished){
                        list.add(post);
                    }
                }
            }
        }

        return list;
    }

    @Override
    public void updateViewPosts() {
        // Reattach instance
        Tier db_tier = Tier.getByHashKey(tier.hashkey);
        if (db_tier != null) {
            tier = db_tier;
        }

        if (tier != null) {
            scrollPositionObserver.setHideHeader(tier.hide_header);
            List<TPost> list;
            // Both the field and the local refer to the same new list, so taps and the adapter see
            // the same order.
            list = TPostList = getPublishedPostsFromTier(tier);
            // Bind list with Adapter instance
            if (adapter == null) {
                adapter = new TrainingDetailsAdapter(this, TPostList, tier);
                listView.setAdapter(adapter);
            } else {
                adapter.setList(list);

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoadingView() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingView() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (tv_NoLesson != null) {
            if (TPostList != null && TPostList.size() != 0) {
                tv_NoLesson.setVisibility(View.GONE);
            } else {
                // fromHtml renders any markup in the string resource instead of showing the tags
                // as text.
                tv_NoLesson.setText(TextHelp.fromHtml(getString(R.string.txt_no_lesson)));
                tv_NoLesson.setVisibility(View.VISIBLE);
            }
        }
    }

}
