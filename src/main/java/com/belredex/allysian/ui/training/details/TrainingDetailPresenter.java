/*
 * Loads a tier's posts from the Altazo album and ranking APIs in three chained asynchronous steps
 * and hands the result to the bound view. getTrainingPosts fetches the tier album and converts its
 * metadata. getTrainingPostAlbums then searches for the albums that metadata lists and builds a
 * TierPost. performLoadTrainingPostViewedAndCompletedStatus looks up the user's viewed and
 * completed rank counts, stores the posts through DataMapper.parseTrainingPosts and asks the view
 * to refresh. Each step reads the view once at its start and does nothing if none is bound; a
 * failure in the first two steps only hides the loading view and ends the chain.
 */
package com.belredex.allysian.ui.training.details;

import android.text.TextUtils;
import android.widget.AdapterView;

import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.TrainingTierAlbumMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.altazo.sdk.responses.RankListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * Description: Presenter Class for TrainingDetails Activity
 */
class TrainingDetailPresenter extends Presenter<TrainingDetailPresenter.View> {
    private TrainingRepository trainingRepository;

    TrainingDetailPresenter(TrainingRepository trainingRepository) {
        this.trainingRepository = trainingRepository;
    }

    /**
     * tierHashKey must parse as a long, or Long.parseLong throws before any request is made;
     * db_tier is passed unchanged down to the final storage step.
     */
    void getTrainingPosts(String levelHashKey, String tierHashKey, Tier db_tier) {
        TrainingDetailPresenter.View view = view();
        if (view == null) return;

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(Long.parseLong(tierHashKey), (status, tierAlbum, e, o) -> {
                    switch (status) {
                        case Valid:
                            // The converter can return null, for example when the album's metadata
                            // cannot be read as tier metadata; the chain then stops with the
                            // loading view hidden.
                            TrainingTierAlbumMetaData tierAlbumMetaData = AltazoProxy.toTrainingTierAlbumMetaData(tierAlbum.getMetaData(), tierAlbum.getAlbumId());
                            if (tierAlbumMetaData != null) {
                                getTrainingPostAlbums(db_tier, tierAlbum, tierAlbumMetaData);
                            } else {
                                // The callback uses the view captured before the request was sent,
                                // not a fresh view() lookup.
                                if (view != null) {
                                    view.hideLoadingView();
                                }
                            }

                            break;
                        default:
                            if (view != null) {
                                view.hideLoadingView();
                            }
                            break;
                    }
                });

    }

    public void getTrainingPostAlbums(Tier db_tier, AlbumFullResponse tierAlbum, TrainingTierAlbumMetaData tierAlbumMetaData) {
        TrainingDetailPresenter.View view = view();
        if (view == null) return;

        List<Long> albumIds = tierAlbumMetaData.getAlbumIds();
        // Ownership ALL keeps listed albums from being filtered out by who owns them.
        List<Ownership> ownership = Collections.singletonList(Ownership.ALL);

        // The two integer arguments are 0 and the number of ids, so a single result page is sized
        // to hold every listed album; for example, 5 ids request a range of 5 starting at 0.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, albumIds, null, ownership, null
                        , null, null, AlbumApiMap.ALBUM_ID, true, Integer.valueOf(0), Integer.valueOf(albumIds.size())
                        , null, null, null, null, null, null,
                        null, null, null, SearchIndexMode.RDS, false, null, null, null,
                        null, null, null, null, null, null, null,
                        (status1, tierAlbum2, e1, o1) -> {
                            switch (status1) {
                                case Valid:
                                    List<AlbumFullResponse> albumSearchResponseList = tierAlbum2.getItems();
                                    // The converter combines the found albums with the tier album
                                    // and its metadata into one TierPost whose posts carry the
                                    // rank type names read in the next step.
                                    TierPost model = AltazoProxy.toTrainingTierPostObject(albumSearchResponseList, tierAlbum, tierAlbumMetaData);

                                    performLoadTrainingPostViewedAndCompletedStatus(db_tier, model);
                                    break;
                                default:
                                    if (view != null) {
                                        view.hideLoadingView();
                                    }
                                    break;
                            }
                        });
    }

    /**
     * Fills each post's opened and completed flags from the user's rank counts, then stores the
     * TierPost against db_tier and refreshes the view whether or not the rank lookup succeeded.
     */
    private void performLoadTrainingPostViewedAndCompletedStatus(Tier db_tier, TierPost tierPost) {
        TrainingDetailPresenter.View view = view();
        if (view == null) return;

        // Each post adds up to two keys, one viewed and one completed, and null or empty types are
        // skipped; for example, 3 posts with both types give 6 keys, and the search asks for 6
        // results.
        List<String> rankKeys = new ArrayList<>();

        for (TierPost.Post post : tierPost.posts) {
            if (!TextUtils.isEmpty(post.leaderboardViewedRankType)) {
                rankKeys.add(post.leaderboardViewedRankType);
            }

            if (!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
                rankKeys.add(post.leaderboardCompletedRankType);
            }
        }

        // With no rank types there is nothing to look up, so the posts are stored with their flags
        // as built and the view is refreshed at once.
        if (rankKeys.size() == 0) {
            try {
                DataMapper.parseTrainingPosts(tierPost, db_tier, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            view.updateViewPosts();
            view.hideLoadingView();
            return;
        }

        // call get rank
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .rankingApi()
                .performSearchRankings(null, rankKeys, RankMode.GLOBAL, null,
                        true, RankApiMap.TOTAL_COUNT, true, 0, rankKeys.size(),
                        (status, rankDataList, e, o) -> {
                            // On any other status the flags are left as built, but the posts are
                            // still stored and shown below.
                            if (status == AltazoApiCall.Status.Valid) {
                                for (RankListResponse rankResponse : rankDataList.getRankings()) {
                                    for (TierPost.Post post : tierPost.posts) {
                                        // The completed type is checked first, so if one rank type
                                        // matched both fields of a post only completed would be
                                        // set; any count above 0 counts as done, for example 1
                                        // gives true and 0 gives false.
                                        if (rankResponse.getRankType().equals(post.leaderboardCompletedRankType)) {
                                            post.completed = rankResponse.getUserRank().getCountValue() > 0;
                                        } else if (rankResponse.getRankType().equals(post.leaderboardViewedRankType)) {
                                            post.opened = rankResponse.getUserRank().getCountValue() > 0;
                                        }
                                    }
                                }
                            }

                            // A parse error is only printed; the view is still refreshed with
                            // whatever the database then holds.
                            try {
                                DataMapper.parseTrainingPosts(tierPost, db_tier, null);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                            if (view != null) {
                                view.updateViewPosts();
                                view.hideLoadingView();
                            }
                        });
    }

    /**
     * Extends OnItemClickListener so the screen that receives the posts also handles taps on them.
     */
    public interface View extends MvpView, AdapterView.OnItemClickListener {
        void updateViewPosts();

        void showLoadingView();

        void hideLoadingView();
    }
}
