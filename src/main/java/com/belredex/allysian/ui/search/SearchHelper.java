/*
 * Turns search-result albums into what the search screen needs: a validity check, a localized
 * category label, an image URL, and the navigation to run on a click. Each entry point switches on
 * the album type string and converts the album through the AltazoProxy helpers. Image lookups for
 * tournament and challenge posts go over the network. They return null at once, hand the URL to an
 * IOnImageUrlDelivery callback later, and store it in the static image cache keyed by album id.
 * Post clicks first look for the parent in locally stored training data, then page through album
 * or category searches twenty at a time, recursing with a larger offset until a match is found or
 * the results run out.
 */
package com.belredex.allysian.ui.search;

import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity;
import com.belredex.allysian.ui.training.TrainingActivityNew;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.ChannelAlbumMetaData;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.responses.TrainingCategoryMetaData;
import com.altazo.responses.TrainingTierAlbumMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AssetShortResponse;
import com.altazo.sdk.responses.CategoryResponse;
import com.altazo.sdk.responses.RankListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import static com.belredex.allysian.altazo.AltazoProxy.isAlbumContentLocked;
import static com.belredex.allysian.altazo.AltazoProxy.toActivityItem;
import static com.belredex.allysian.altazo.AltazoProxy.toChannel;
import static com.belredex.allysian.altazo.AltazoProxy.toChannelAlbumMetaData;
import static com.belredex.allysian.altazo.AltazoProxy.toChannelPost;
import static com.belredex.allysian.altazo.AltazoProxy.toTrainingCategoryMetaData;
import static com.belredex.allysian.altazo.AltazoProxy.toTrainingLevel;
import static com.belredex.allysian.altazo.AltazoProxy.toTrainingTier;
import static com.belredex.allysian.altazo.AltazoProxy.toTrainingTierAlbumMetaData;
import static com.belredex.allysian.altazo.AltazoProxy.toTrainingTierPost;

public class SearchHelper{
	/**
	 * Shared by all callers for the life of the process. It is filled only from network callbacks
	 * that had a delivery callback, read by the tournament and challenge image lookups, and
	 * emptied by clearImageCache. The key is the album id alone, so a URL stored for one size is
	 * returned for any size.
	 */
	private static HashMap<Long,String> imageCache = new HashMap<>();

	public static void clearImageCache(){
		imageCache.clear();
	}

	/**
	 * Returns false for a null or invalid album and for any type not listed below. Each listed
	 * content type is converted and passes only when its active, published and visibility flags
	 * are all true. Training posts are judged on published and visibility alone, and groups, pages
	 * and both activity types pass without conversion. The boolean passed to toChannel and
	 * toChannelPost is true for tournament and challenge types and false for plain channels.
	 */
	public static boolean isAlbumValid(AlbumFullResponse album){
		boolean isValid = false;
		if(album == null || !album.isValid()){
			return false;
		}

		switch(album.getAlbumType()){
			case "training_category":
				TrainingResponse.Level level = toTrainingLevel(album, false);
				isValid = (level.active && level.is_published && level.visibility_show);
				break;

			case "tournaments":
				Channel channel = toChannel(album, true);
				isValid = (channel.active && channel.is_published && channel.visibility_show);
				break;

			case "tournaments_post":
				Post2 tournament = toChannelPost(album, null, true);
				isValid = (tournament.active && tournament.is_published && tournament.visibility_show);
				break;

			case "channel":
				Channel postChannel = toChannel(album, false);
				isValid = (postChannel.active && postChannel.is_published && postChannel.visibility_show);
				break;

			case "channel_post":
				Post2 post = toChannelPost(album, null, false);
				isValid = (post.active && post.is_published && post.visibility_show);
				break;

			case "challenge":
				Channel chalnnel = toChannel(album, true);
				isValid = (chalnnel.active && chalnnel.is_published && chalnnel.visibility_show);
				break;

			case "challenge_post":
				Post2 challengePost = toChannelPost(album, null, true);
				isValid = (challengePost.active && challengePost.is_published && challengePost.visibility_show);
				break;

			case "training":
				TrainingResponse.Tier tier = toTrainingTier(null,album);
				isValid = (tier.active && tier.is_published && tier.visibility_show);
				break;

			case "training_post":
				TierPost.Post trainingPost = toTrainingTierPost(album);
				isValid = (trainingPost.is_published && trainingPost.visibility_show);
				break;

			case "GROUP":
			case "PAGE":
				isValid = true;
			case "activity":
			case "activity-v2":
				isValid = true;
		}

		return isValid;
	}

    /**
     * Maps an album type to a localized heading through the application instance's resources, so
     * no Context is needed. Types without a case, including activity-v2, get the unknown label.
     */
    public static String getCategoryName(String albumType){
        String categoryName;

        switch (albumType){
            case "training_category":
                categoryName = SkylabApplication.getInstance().getString(R.string.training_categories) ;
                break;

            case "tournaments":
                categoryName = SkylabApplication.getInstance().getString(R.string.tournaments);
                break;

            case "tournaments_post":
				categoryName = SkylabApplication.getInstance().getString(R.string.tournament_posts);
                break;

			case "channel":
				categoryName = SkylabApplication.getInstance().getString(R.string.header_channels);
				break;

			case "channel_post":
				categoryName = SkylabApplication.getInstance().getString(R.string.courses);
				break;

			case "challenge":
				categoryName = SkylabApplication.getInstance().getString(R.string.challenges);
				break;

			case "challenge_post":
				categoryName = SkylabApplication.getInstance().getString(R.string.challenge_posts);
				break;

			case "training":
				categoryName = SkylabApplication.getInstance().getString(R.string.trainings);
				break;

			case "training_post":
				categoryName = SkylabApplication.getInstance().getString(R.string.lessons);
				break;

			case "PAGE":
				categoryName = SkylabApplication.getInstance().getString(R.string.discover_tab_pages);
				break;

            case "GROUP":
                categoryName = SkylabApplication.getInstance().getString(R.string.txt_groups);
                break;

			case "activity":
				categoryName = SkylabApplication.getInstance().getString(R.string.discover_tab_posts);
				break;

            default:
                categoryName = SkylabApplication.getInstance().getString(R.string.unknown);
                break;
        }

        return categoryName;
    }

	public static String getImageUrl(AlbumFullResponse album,
									 IOnImageUrlDelivery onImageUrlDelivery){
		// Passes size 0, which processAssetSize treats as the full image.
		return getImageUrl(album, 0, onImageUrlDelivery);
	}

 	/**
 	 * Returns the URL when it can be known at once and also passes it to the callback. On a cache
 	 * miss, the tournament and challenge post paths return null and deliver the URL later from
 	 * their network callback, so callers need a callback to get an image for those types. Training
 	 * categories use the first category's asset and fall back to the image name in the category
 	 * metadata.
 	 */
 	public static String getImageUrl(AlbumFullResponse album,
									 int size,
									 IOnImageUrlDelivery onImageUrlDelivery) {
		if(album == null || !album.isValid()){
			return null;
		}

		String imgUrl = null;
		switch(album.getAlbumType()){
			case "training_category":
				// An empty category list, or an asset giving an empty URL, leads to the metadata
				// lookup below.
				if(album.getCategories().size() > 0){
					imgUrl = processAssetSize(album.getCategories().get(0).getAsset(), size);
				}

				if(TextUtils.isEmpty(imgUrl)){
					TrainingCategoryMetaData metaData = toTrainingCategoryMetaData(album.getMetaData(), album.getAlbumId());
					if(metaData != null){
						imgUrl = metaData.getImage_name();
					}
				}

				break;

			case "tournaments":
				imgUrl = processAssetSize(album.getCoverAsset(), size);
				break;

			case "tournaments_post":
				imgUrl = performGetTournament(album, size, onImageUrlDelivery);
				break;

			case "challenge_post":
				imgUrl = performGetChallengeSubmissions(album, size, onImageUrlDelivery);
				break;
			case "training_post":
			default:
				imgUrl = processAssetSize(album.getCoverAsset(), size);
		}

		// An empty URL, including the null an async path returns on a cache miss, is not delivered
		// here; the async path delivers its own result.
		if(!TextUtils.isEmpty(imgUrl) && onImageUrlDelivery != null){
			onImageUrlDelivery.onImageUrlDelivery(imgUrl);
		}

		return imgUrl;
	}

	private static String performGetTournament(AlbumFullResponse album,
											   int size,
											   IOnImageUrlDelivery onImageUrlDelivery){
		// A cached non-empty URL is returned at once; an empty cached value counts as a miss and
		// is fetched again.
		if (imageCache.containsKey(album.getAlbumId())) {
			String imgUrl = imageCache.get(album.getAlbumId());
			if(!TextUtils.isEmpty(imgUrl)){
				return imgUrl;
			}
		}

		Post2 post2 = toChannelPost(album, null, true);
		// Fetches the tournament owned by the logged-in account, using the seed album id from the
		// converted post. The result is wrapped together with the post's existing tournament
		// response, then the image field matching the size is read: 1 picks the medium name, 2 the
		// small one, anything else the full one.
		AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId())
				.tournamentApi().performGetTournament(null, post2.tournamentSeedAlbumId,
				Ownership.MINE, (apiCallStatus, tournamentResponse, altazoException, o) -> {
			post2.setTournamentResponse(
					new SkylabTournamentResponse(tournamentResponse,
							post2.getTournamentResponse()));

			String imgUrl = post2.image_name;
			if (size == 1) {
				imgUrl = post2.image_name_med;
			} else if (size == 2) {
				imgUrl = post2.image_name_small;
			}

			// The URL is cached only when a callback exists to receive it, so calls without one
			// leave the cache unchanged.
			if(onImageUrlDelivery != null){
				imageCache.put(album.getAlbumId(), imgUrl);
				onImageUrlDelivery.onImageUrlDelivery(imgUrl);
			}
		});

		// Null tells getImageUrl that the URL will arrive through the callback instead.
		return null;
	}

	private static String performGetChallengeSubmissions(AlbumFullResponse album,
											   int size,
											   IOnImageUrlDelivery onImageUrlDelivery){
		// Same cache rule as the tournament lookup above.
		if (imageCache.containsKey(album.getAlbumId())) {
			String imgUrl = imageCache.get(album.getAlbumId());
			if(!TextUtils.isEmpty(imgUrl)){
				return imgUrl;
			}
		}

		Post2 post2 = toChannelPost(album, null, true);
		// Same tournament fetch but with no ownership filter. Only a Valid status is handled; any
		// other status delivers nothing.
		AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId())
				.tournamentApi().performGetTournament(null, post2.tournamentSeedAlbumId,
				null, (apiCallStatus, tournamentResponse, altazoException, o) -> {
			if(apiCallStatus.equals(AltazoApiCall.Status.Valid)){
				SkylabTournamentResponse skylabTournament = new SkylabTournamentResponse(tournamentResponse);
				// An active tournament takes its image from one of its challenge entries;
				// otherwise the image comes from submissions found by mission tag.
				if(skylabTournament.isActive()){
					// Pick one of the two challenge entries at random
					Random random = new Random(System.currentTimeMillis());
					// nextInt(2) yields 0 or 1, so the boolean is true or false with equal odds
					// and picks which challenge game object's cover asset is used.
					String imgUrl = processAssetSize(skylabTournament.getChallengeGameObject(random.nextInt(2) == 1)
							.getAlbum().getCoverAsset(), size);
					if(onImageUrlDelivery != null){
						imageCache.put(album.getAlbumId(), imgUrl);
						onImageUrlDelivery.onImageUrlDelivery(imgUrl);
					}
				}else{
					performSearchForChallengeSubmissions(album, size, skylabTournament, onImageUrlDelivery);
				}
			}
		});

		return null;
	}

	private static void performSearchForChallengeSubmissions(AlbumFullResponse album,
													int size,
													SkylabTournamentResponse skylabTournament,
													IOnImageUrlDelivery onImageUrlDelivery){
		// Builds a tag such as tournament-42 from the mission id and searches for albums carrying
		// it.
		String missionTag = "tournament-" + skylabTournament.getItem().getMissionId().toString();
		AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId())
				.albumApi().performSearchAlbums(null, null,
				null, null, missionTag, null, null, 0, 2, null,
				null, null, (apiCallStatus, albumFullSearchResponse, altazoException, o) -> {
			// At least two results are required because the random index below is 0 or 1; with
			// fewer, nothing is delivered or cached.
			if(apiCallStatus.equals(AltazoApiCall.Status.Valid) && albumFullSearchResponse.getCount() >= 2){
				Random random = new Random(System.currentTimeMillis());
				AssetShortResponse asset = albumFullSearchResponse.getItems().get(random.nextInt(2)).getCoverAsset();
				String imgUrl = processAssetSize(asset, size);

				if(onImageUrlDelivery != null){
					imageCache.put(album.getAlbumId(), imgUrl);
					onImageUrlDelivery.onImageUrlDelivery(imgUrl);
				}

			}
		});
	}

	// size: 1 = cover, 2 = thumbnail, anything else = full image
	private static String processAssetSize(AssetShortResponse asset, int size){
		// Size 0 from the two-argument getImageUrl lands in the default branch.
		String imgUrl;
		switch (size){
			case 1:
				imgUrl = asset.getCoverURLOrBigger(false);
				break;
			case 2:
				imgUrl = asset.getThumbnailURLOrBigger();
				break;
			default:
				imgUrl = asset.getFullURL();
		}
		return imgUrl;
	}

	/**
	 * Locked content shows the locked-message dialog instead of navigating. Top-level types open
	 * their detail screen directly by album id. Post types first need their parent album, so they
	 * go through the local-then-remote parent searches below. PAGE, activity-v2 and any unlisted
	 * type do nothing.
	 */
	public static void navigateOnClickAction(Context context, AlbumFullResponse album){
		switch(album.getAlbumType()){
			case "training_category":
				TrainingResponse.Level level = toTrainingLevel(album, false);
				if(level.content_locked || level.access_locked){
					DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
				}else{
					findTrainingLevelCategory(context, album);
				}
				break;
			case "tournaments":
				Channel tournament = toChannel(album,true);
				if(tournament.content_locked || tournament.access_locked) {
					DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
				}else{
					Navigator.openTournamentsDetail(context, album.getAlbumId().toString());
				}
				break;
			case "tournaments_post":
				// Posts are checked for locks on the album itself through isAlbumContentLocked
				// rather than on a converted object.
				if(isAlbumContentLocked(album)) {
					DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
				}else{
					searchForChannelTypeParent(context, album, NavigationDLHelper.ChannelType.TOURNAMENT,0);
				}
				break;

			case "channel":
				Channel channel = toChannel(album, false);
				if(channel.content_locked || channel.access_locked) {
					DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
				}else {
					Navigator.openChannelDetail(context, album.getAlbumId().toString());
				}
				break;

			case "channel_post":
				if(isAlbumContentLocked(album)){
					DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
				}else {
					searchForChannelTypeParent(context, album, NavigationDLHelper.ChannelType.CHANNEL, 0);
				}
				break;

			case "challenge":
				Channel challenge = toChannel(album, true);
				if(challenge.content_locked || challenge.access_locked) {
					DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
				}else {
					Navigator.openChallengesDetail(context, album.getAlbumId().toString(), null);
				}
				break;

			case "challenge_post":
				if(isAlbumContentLocked(album)){
					DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
				}else {
					searchForChannelTypeParent(context, album, NavigationDLHelper.ChannelType.CHALLENGE, 0);
				}
				break;

			case "training":
				TrainingResponse.Tier tier =  toTrainingTier(null, album);
				if(tier.content_locked || tier.access_locked){
					DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
				}else {
					// Training opens with the hashkey and level id taken from the converted tier.
					Navigator.openTrainingDetailsActivity(context, tier.hashkey, tier.levelId);
				}
				break;

			case "training_post":
				if(isAlbumContentLocked(album)){
					DialogFactory.showSimpleDialog(context, context.getText(R.string.message_content_is_locked).toString());
				}else{
					searchForTrainingTierPostParent(context, album);
				}
				break;

			case "activity":
				Navigator.openActivityCardDetail(context, toActivityItem(album));
				break;

			case "PAGE":
				break;

			case "GROUP":
				if(context != null) {
					context.startActivity(ProfileGroupsActivity.calling(context, album.getAlbumId(), false));
				}
				break;
		}
	}

    /**
     * Searches the locally stored levels first and takes the first whose title contains the album
     * title, so an album titled Drills matches a level titled Advanced Drills. A matching level
     * opens training by its level id unless it is locked. With no local match, or no stored
     * levels, it falls back to the paged category search from offset 0.
     */
    private static void findTrainingLevelCategory(final Context context, AlbumFullResponse album){
    	List<TLevel> levels = TLevel.all();

    	TLevel targetLevel = null;
    	if(levels != null) {
			for (TLevel level : levels) {
				if (!TextUtils.isEmpty(level.title) && level.title.contains(album.getTitle())) {
					targetLevel = level;
					break;
				}
			}
		}

    	if(targetLevel != null){
			if(targetLevel.content_locked || targetLevel.access_locked){
				DialogFactory.createDialogWithInfo(context, null,
						context.getString(R.string.message_content_is_locked)).show();
			}else {
				TrainingActivityNew.start(context, targetLevel.level_id);
			}
		}else{
			findTrainingLevelCategory(context, album, 0);
		}
    }

    /**
     * Searches categories by the album title, twenty per page starting at offset. The first
     * category whose name contains the title opens training by category id. Otherwise the next
     * page is requested at offset plus the count returned, for example 0, then 20, then 40 with
     * full pages. When pages run out, training opens with a null id; a non-Valid status ends the
     * search with no navigation.
     */
    private static void findTrainingLevelCategory(final Context context, AlbumFullResponse album, int offset){
        AltazoApiHelper.set(context).accountId(UserDBEntity.loggedInId()).categoryApi().performSearchCategories(album.getTitle(), null, null, null, null,
            null, offset, 20, true, null, null, (apiCallStatus, categorySearchResponse, altazoException, o) -> {
        		if(apiCallStatus == AltazoApiCall.Status.Valid){
					CategoryResponse targetCategory = null;
					for(CategoryResponse category : categorySearchResponse.getItems()){
						if(category.getName().contains(album.getTitle())){
							targetCategory = category;
							break;
						}
					}

					if(targetCategory != null){
						TrainingActivityNew.start(context, targetCategory.getCategoryId().toString());
					}else if(categorySearchResponse.hasMoreResults()){
						findTrainingLevelCategory(context, album, offset + categorySearchResponse.getCount().intValue());
					}else{
						TrainingActivityNew.start(context, null);
					}
				}
        });
    }

    /**
     * Scans each stored tier's posts for one whose post id equals the album id as a string,
     * leaving both loops on the first hit. A hit opens the post detail with the tier id and title,
     * the post id and its completion flag, unless the tier is locked. With no hit it falls back to
     * the remote search from offset 0.
     */
    private static void searchForTrainingTierPostParent(final Context context, AlbumFullResponse album){
		List<Tier> defaultLevels = Tier.all();

		Tier targetTier = null;
		TPost targetPost = null;

		if(defaultLevels != null){
			for(Tier level : defaultLevels){
				for(TPost post : level.posts()){
					if(album.getAlbumId().toString().equals(post.post_id)){
						targetTier = level;
						targetPost = post;
						break;
					}
				}

				if(targetTier != null){
					break;
				}
			}
		}

		if(targetTier != null){
        	String categoryId = null;
        	// Only the album's first category is used; with no categories the category id stays
        	// null.
        	Iterator<CategoryResponse> it = album.getCategories().iterator();
        	if(it.hasNext()){
				CategoryResponse category = it.next();
				categoryId = category.getCategoryId().toString();
			}

        	if(targetTier.content_locked || targetTier.access_locked){
        		DialogFactory.createDialogWithInfo(context, null,
						context.getString(R.string.message_content_is_locked)).show();
			}else {
				Navigator.openTrainingPostDetail(context,
						categoryId,
						targetTier.tier_id,
						targetTier.title,
						targetPost.post_id,
						targetPost.isCompleted);
			}
		}else{
			searchForTrainingTierPostParent(context, album, 0);
		}
    }

    /**
     * Pages through albums of type training, twenty at a time, looking for a parent whose training
     * metadata lists this post's album id. Parents whose metadata does not convert are skipped. A
     * match moves on to the ranking lookup with the parent album and the post converted from the
     * clicked album. If no page matches, the search ends without navigating or showing anything.
     */
    private static void searchForTrainingTierPostParent(final Context context, AlbumFullResponse album, int offset){
		AltazoApiHelper.set(context).accountId(UserDBEntity.loggedInId()).albumApi().performSearchAlbums(null,
				null, null, null, null, Collections.singletonList("training"),
				null, null, null, true, offset,  20, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null,
				null, null, null, null, null, null,
				null, (apiCallStatus, albumFullSearchResponse, altazoException, o) ->{
		if(apiCallStatus == AltazoApiCall.Status.Valid){
			TrainingTierAlbumMetaData foundTrainingMetaData = null;
			AlbumFullResponse foundTrainingAlbum = null;
			for(AlbumFullResponse parentAlbum : albumFullSearchResponse.getItems()){
				TrainingTierAlbumMetaData metaData
						= toTrainingTierAlbumMetaData(parentAlbum.getMetaData(), parentAlbum.getAlbumId());
				if(metaData != null){
					Iterator<Long> it = metaData.getAlbumIds().iterator();

					while(it.hasNext()){
						Long albumId = it.next();

						if(albumId.equals(album.getAlbumId())){
							foundTrainingAlbum = parentAlbum;
							foundTrainingMetaData = metaData;
							break;
						}
					}
				}
				// Stops the outer loop once the inner loop has matched, so the first parent that
				// lists the id wins.
				if (foundTrainingMetaData != null) {
					break;
				}
			}

			if(foundTrainingAlbum != null){
				searchForTrainingRanking(context, foundTrainingAlbum,
						toTrainingTierPost(album));
			}else if(albumFullSearchResponse.hasMoreResults()){
				searchForTrainingTierPostParent(context, album,
						offset + albumFullSearchResponse.getCount().intValue());
			}
		}
		});
	}

    /**
     * Fetches the user's global counts for the post's viewed and completed rank types, asking for
     * as many rankings as there are types, between zero and two. A count above zero marks the post
     * completed or opened. The parent album's first category, id and title are then passed to the
     * post detail, unless the parent album is locked.
     */
    private static void searchForTrainingRanking(Context context, AlbumFullResponse album, TierPost.Post post){
		List<String> rankTypes = new ArrayList<>();
		if(!TextUtils.isEmpty(post.leaderboardViewedRankType)) {
			rankTypes.add(post.leaderboardViewedRankType);
		}

		if(!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
			rankTypes.add(post.leaderboardCompletedRankType);
		}

		AltazoApiHelper.set(context).accountId(UserDBEntity.loggedInId())
				.rankingApi().performSearchRankings(null, rankTypes,
				RankMode.GLOBAL, null, true, RankApiMap.TOTAL_COUNT,
				true, 0, rankTypes.size(), (apiCallStatus1, rankFullSearchResponse, altazoException1, o1) ->{
		if(apiCallStatus1 == AltazoApiCall.Status.Valid){
			for(RankListResponse ranking : rankFullSearchResponse.getRankings()){
				// Completed is tested first, so if both rank types are the same string only
				// completed is set.
				if(ranking.getRankType().equals(post.leaderboardCompletedRankType)){
					post.completed = ranking.getUserRank().getCountValue() > 0;
				}else if(ranking.getRankType().equals(post.leaderboardViewedRankType)){
					post.opened = ranking.getUserRank().getCountValue() > 0;
				}
			}

			String categoryId = null;
			Iterator<CategoryResponse> it = album.getCategories().iterator();
			if(it.hasNext()){
				CategoryResponse category = it.next();
				categoryId = category.getCategoryId().toString();
			}

			if(isAlbumContentLocked(album)){
				DialogFactory.createDialogWithInfo(context, null,
						context.getString(R.string.message_content_is_locked)).show();
			}else {
				Navigator.openTrainingPostDetail(context,
						categoryId,
						album.getAlbumId().toString(),
						album.getTitle(),
						post.id,
						post.completed);
			}
		}
		});
	}

    /**
     * Pages through albums of the parent type given by channelType, twenty at a time, until one
     * lists this post's album id in its channel metadata. The post is converted with the channel
     * type's tournament flag and checked for locks. Challenge and tournament types open their own
     * post detail screens, and every other type opens the channel post detail, each with the
     * parent id and title. Reaching the last page without a match, or a non-Valid status, ends
     * silently.
     */
    private static void searchForChannelTypeParent(final Context context, AlbumFullResponse album,
												   NavigationDLHelper.ChannelType channelType, int offset){
		AltazoApiHelper.set(context).accountId(UserDBEntity.loggedInId()).albumApi().performSearchAlbums(null,
				null, null, null, null, Collections.singletonList(channelType.getAlbumType()),
				null, null, null, true, offset,  20, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null,
				null, null, null, null, null, null,
				null, (apiCallStatus, albumFullSearchResponse, altazoException, o) ->{
			if(apiCallStatus == AltazoApiCall.Status.Valid){
				ChannelAlbumMetaData foundChannelagigMetaData = null;
				AlbumFullResponse foundChannelAlbum = null;
				for(AlbumFullResponse parentAlbum : albumFullSearchResponse.getItems()){
					ChannelAlbumMetaData metaData
							= toChannelAlbumMetaData(parentAlbum.getMetaData(), parentAlbum.getAlbumId());
					if(metaData != null){
						Iterator<Long> it = metaData.getAlbumIdsList().iterator();

						while(it.hasNext()){
							Long albumId = it.next();

							if(albumId.equals(album.getAlbumId())){
								foundChannelAlbum = parentAlbum;
								foundChannelagigMetaData = metaData;
								break;
							}
						}
					}
					if (foundChannelagigMetaData != null) {
						break;
					}
				}

				if(foundChannelAlbum != null){
					Post2 post2 = toChannelPost(album, null, channelType.isTournamentApiType());
					if(post2.content_locked || post2.access_locked) {
						DialogFactory.createDialogWithInfo(context, null,
								context.getString(R.string.message_content_is_locked)).show();
					}else {
						if (channelType.equals(NavigationDLHelper.ChannelType.CHALLENGE)) {
							Navigator.openChallengePostDetail(context,
									foundChannelAlbum.getAlbumId().toString(),
									album.getAlbumId().toString(),
									foundChannelAlbum.getTitle());
						}else if(channelType.equals(NavigationDLHelper.ChannelType.TOURNAMENT)){
							Navigator.openTournamentPostDetail(context,
									foundChannelAlbum.getAlbumId().toString(),
									album.getAlbumId().toString(),
									foundChannelAlbum.getTitle());
						}else{
							Navigator.openChannelPostDetail(context, foundChannelAlbum.getAlbumId().toString(), album.getAlbumId().toString(),
									foundChannelAlbum.getTitle());
						}
					}
				}else if(albumFullSearchResponse.hasMoreResults()){
					searchForChannelTypeParent(context, album, channelType,
							offset + albumFullSearchResponse.getCount().intValue());
				}
			}
		});
	}

	/**
	 * Called from getImageUrl with a non-empty URL when one is known at once, or later from a
	 * network callback, where the value is passed on without an emptiness check.
	 */
	public interface IOnImageUrlDelivery {
		void onImageUrlDelivery(String imageUrl);
	}
}
