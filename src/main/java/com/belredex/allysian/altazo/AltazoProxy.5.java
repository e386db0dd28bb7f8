package com.belredex.allysian.altazo;

import android.content.Context;
import android.text.TextUtils;
import com.belredex.allysian.data.api.models.ActionStatsGroupModel;
import com.belredex.allysian.data.api.models.ActionStatsResponse;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;
import com.belredex.allysian.ui.leaderboard.model.StatScore;
import com.belredex.allysian.utils.DateUtils;
import com.altazo.responses.LeaderboardMetadata;
import com.altazo.responses.TrainingAlbumMetaData;
import com.altazo.responses.TrainingCategoryMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.CategoryResponse;
import com.altazo.sdk.responses.LeaderboardResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.RankPersonalFullResponse;
import com.altazo.sdk.responses.RankResponse;
import com.altazo.utils.Utils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AltazoProxy {

    private static final String TAG;

    public static List<ActionStatsGroupModel> toUserActionStats(RankPersonalFullResponse response, Context context, List<WhiteLabelSettingResponse.ActionStatRankType> listActionStatRankTypeInWhiteLabel) {
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(context);
        // This blocks the calling thread until the repository emits. If the value is null, the
        // check inside the loop fails for every ranking, so only the never-matched white label
        // rank types end up in the result.
        String communityImpactBadgeRankType = whiteLabelDataRepository.getCommunityImpactBadgeRankType().toBlocking().first();
        Map<String, ActionStatsGroupModel> mapActionStatGroup = new HashMap<>();
        // The last configured rank type is the group that collects every rank
        WhiteLabelSettingResponse.ActionStatRankType otherGroupActionStat = null;
        if (listActionStatRankTypeInWhiteLabel.size() > 0) {
            // This removes the element from the caller's list, so the caller's list is one entry
            // shorter after the call. A second call with the same list would take a different rank
            // type as the catch-all group.
            otherGroupActionStat = listActionStatRankTypeInWhiteLabel.remove(listActionStatRankTypeInWhiteLabel.size() - 1);
        }

        // The map is always empty at this point, so the catch-all group is always created when one
        // exists. Because it is created early, it appears in the result even when no ranking
        // contributes to it.
        if (otherGroupActionStat != null && !mapActionStatGroup.containsKey(otherGroupActionStat.rankType)) {
            ActionStatsGroupModel model = new ActionStatsGroupModel();
            model.order = otherGroupActionStat.order;
            model.title = otherGroupActionStat.rankTypeDisplayName;
            model.iconFilename = otherGroupActionStat.rankTypeIcon;
            model.imgFilename = otherGroupActionStat.rankTypeBanner;
            mapActionStatGroup.put(otherGroupActionStat.rankType, model);
        }

        // This copy is taken after the catch-all entry was removed, so that entry is never treated
        // as an unmatched rank type. Entries are removed from the copy as they match, and whatever
        // is left is added at the end with a zero total.
        List<WhiteLabelSettingResponse.ActionStatRankType> clonedWLActionStatRankTypes = new ArrayList<>(listActionStatRankTypeInWhiteLabel);
        // Each ranking adds to at most two groups: the catch-all group taken from the end of the
        // list, and the group whose rank type matches the leaderboard metadata's group search. A
        // ranking with no leaderboard, no metadata or unparsable metadata adds to neither.
        for (RankResponse rankResponse : response.getRankings()) {

            if (rankResponse.getAssociatedLeaderboard() != null) {
                LeaderboardResponse leaderboardResponse = rankResponse.getAssociatedLeaderboard();
                // Rankings whose rank type equals the community impact badge type are left out of
                // every group, including the catch-all group.
                if (leaderboardResponse.getMetaData() != null && communityImpactBadgeRankType != null && !communityImpactBadgeRankType.equals(rankResponse.getRankType())) {
                    LeaderboardMetadata metaData = toLeaderboardMetaData(leaderboardResponse.getMetaData(), leaderboardResponse.getLeaderboardId());
                    if (metaData == null) {
                        continue;
                    }

                    // Change OTHER RANK TYPES GROUP inside WhiteLabel
                    if (otherGroupActionStat != null) {

                        String otherGroupName = leaderboardResponse.getRankType();
                        if (!mapActionStatGroup.containsKey(otherGroupActionStat.rankType)) {
                            ActionStatsGroupModel model = new ActionStatsGroupModel();
                            model.order = otherGroupActionStat.order;
                            model.title = otherGroupActionStat.rankTypeDisplayName;
                            model.iconFilename = otherGroupActionStat.rankTypeIcon;
                            model.imgFilename = otherGroupActionStat.rankTypeBanner;
                            mapActionStatGroup.put(otherGroupActionStat.rankType, model);
                        }

                        ActionStatsResponse.UserActionStat otherUserActionStat = new ActionStatsResponse.UserActionStat();
                        otherUserActionStat.categoryId = rankResponse.getAssociatedLeaderboard().getLeaderboardId();
                        otherUserActionStat.title = otherGroupActionStat.rankTypeDisplayName;
                        otherUserActionStat.iconFilename = otherGroupActionStat.rankTypeIcon;
                        otherUserActionStat.imgFilename = otherGroupActionStat.rankTypeBanner;
                        otherUserActionStat.totalAction = rankResponse.getScoreValue();
                        otherUserActionStat.group = otherGroupName;
                        if (TextUtils.isEmpty(otherUserActionStat.title) || TextUtils.isEmpty(otherUserActionStat.iconFilename) ||
                                TextUtils.isEmpty(otherUserActionStat.imgFilename)) {
                            // A ranking is dropped here if the catch-all group has no title, icon
                            // or banner. The continue also skips the white label match further
                            // down, so that ranking reaches no group at all.
                            continue;
                        }

                        ActionStatsGroupModel model = mapActionStatGroup.get(otherGroupActionStat.rankType);
                        if (model != null) {
                            boolean isUpateTotal = false;
                            // Stats inside one group are merged by leaderboard rank type. For
                            // example, scores of 3 and 5 for the same rank type become a single
                            // stat with a total of 8, while the group total also grows by 8.
                            for (ActionStatsResponse.UserActionStat userActionStat : model.userActionStats) {
                                if (userActionStat.group.equals(otherGroupName)) {
                                    isUpateTotal = true;
                                    userActionStat.totalAction += rankResponse.getScoreValue();
                                    break;
                                }
                            }
                            if (!isUpateTotal) {
                                model.userActionStats.add(otherUserActionStat);
                            }
                            // The group total counts every contributing ranking, whether the
                            // ranking merged into an existing stat or added a new one.
                            model.totalAction += rankResponse.getScoreValue();
                        }
                    }

                    WhiteLabelSettingResponse.ActionStatRankType acionStatRankType = null;
                    for (WhiteLabelSettingResponse.ActionStatRankType actionStatRankType : listActionStatRankTypeInWhiteLabel) {
                        // The first white label entry whose rank type equals the metadata's group
                        // search wins. Later entries with the same rank type are never matched.
                        if (actionStatRankType.rankType.equals(metaData.getRankTypeGroupSearch())) {
                            acionStatRankType = actionStatRankType;
                            break;
                        }
                    }

                    // Change CERTAIN RANK TYPES GROUP THAT IS in WhiteLabel

                    if (acionStatRankType != null) {

                        // 1) mark this rank type as used
                        clonedWLActionStatRankTypes.remove(acionStatRankType);

                        // 2) setup data for categories in the white label rank type
                        String groupName = leaderboardResponse.getRankType();
                        if (!mapActionStatGroup.containsKey(acionStatRankType.rankType)) {
                            ActionStatsGroupModel model = new ActionStatsGroupModel();
                            model.order = acionStatRankType.order;
                            model.title = acionStatRankType.rankTypeDisplayName;
                            model.iconFilename = acionStatRankType.rankTypeIcon;
                            model.imgFilename = acionStatRankType.rankTypeBanner;
                            mapActionStatGroup.put(acionStatRankType.rankType, model);
                        }

                        ActionStatsResponse.UserActionStat userActionStat = new ActionStatsResponse.UserActionStat();
                        userActionStat.categoryId = rankResponse.getAssociatedLeaderboard().getLeaderboardId();
                        userActionStat.title = acionStatRankType.rankTypeDisplayName;
                        userActionStat.iconFilename = acionStatRankType.rankTypeIcon;
                        userActionStat.imgFilename = acionStatRankType.rankTypeBanner;
                        userActionStat.totalAction = rankResponse.getScoreValue();
                        userActionStat.group = groupName;
                        if (TextUtils.isEmpty(userActionStat.title) || TextUtils.isEmpty(userActionStat.iconFilename) ||
                                TextUtils.isEmpty(userActionStat.imgFilename)) {
                            // The match has already been removed from the unmatched copy above, so
                            // a ranking skipped here leaves its group with no zero-total
                            // placeholder.
                            continue;
                        }

                        ActionStatsGroupModel model = mapActionStatGroup.get(acionStatRankType.rankType);
                        if (model != null) {
                            boolean isUpateTotal = false;
                            for (ActionStatsResponse.UserActionStat item : model.userActionStats) {
                                if (item.group.equals(groupName)) {
                                    isUpateTotal = true;
                                    item.totalAction += rankResponse.getScoreValue();
                                    break;
                                }
                            }
                            if (!isUpateTotal) {
                                model.userActionStats.add(userActionStat);
                            }
                            model.totalAction += rankResponse.getScoreValue();

                        }
                    }

                }
            }
        }

        // Add the rank types enabled in WhiteLabel that no category of the user has yet
        for (WhiteLabelSettingResponse.ActionStatRankType item : clonedWLActionStatRankTypes) {
            ActionStatsResponse.UserActionStat userActionStat = new ActionStatsResponse.UserActionStat();
            userActionStat.categoryId = -1;
            userActionStat.title = item.rankTypeDisplayName;
            userActionStat.iconFilename = item.rankTypeIcon;
            userActionStat.imgFilename = item.rankTypeBanner;
            userActionStat.totalAction = 0;
            userActionStat.group = item.rankType;

            // If a matched group already exists under this rank type, the zero placeholder is
            // appended to it. The group total is then reset to 0, which discards the sums
            // collected in the loop.
            if (!mapActionStatGroup.containsKey(item.rankType)) {
                ActionStatsGroupModel model = new ActionStatsGroupModel();
                model.order = item.order;
                model.title = item.rankTypeDisplayName;
                model.iconFilename = item.rankTypeIcon;
                model.imgFilename = item.rankTypeBanner;
                mapActionStatGroup.put(item.rankType, model);
            }
            ActionStatsGroupModel model = mapActionStatGroup.get(item.rankType);
            if (model != null) {
                model.userActionStats.add(userActionStat);
                model.totalAction = 0;
            }
        }

        // Convert to list
        List<ActionStatsGroupModel> groups = new ArrayList<>();
        // HashMap iteration order is unspecified. Only the sort below defines the final order, and
        // groups with equal order values can come out in any order.
        for (String key : mapActionStatGroup.keySet()) {
            ActionStatsGroupModel item = mapActionStatGroup.get(key);
            if (item != null) {
                groups.add(item);
            }
        }
        /**
         *  Sort groups by order
         */
        Collections.sort(groups, (actionStatsGroup1, actionStatsGroup2) -> {
            int a = actionStatsGroup1.order;
            int b = actionStatsGroup2.order;

            if (a < b) return -1;
            return (a == b) ? 0 : 1;

        });

        // At most four groups are returned, namely the four with the lowest order values.
        return Observable.from(groups).take(4).toList().toBlocking().first();
    }

    public static List<Task> toUserActionStatTask(RankPersonalFullResponse response) {
        List<Task> tasks = new ArrayList<>();
        for (RankResponse rankResponse : response.getRankings()) {
            LeaderboardResponse leaderboardResponse = rankResponse.getAssociatedLeaderboard();
            Task task = new Task();
            // Rankings without a leaderboard produce no task, so the result can be shorter than
            // the list of rankings.
            if (leaderboardResponse != null) {
                task.title = leaderboardResponse.getTitle();
                task.id = leaderboardResponse.getLeaderboardId();

                if (leaderboardResponse.getIconAsset() != null) {
                    task.imageName = leaderboardResponse.getIconAsset().getCoverURL();
                }

                Task.Completions completions = new Task.Completions();
                // Points are taken from the count value and the count from the score value.
                // Callers read them swapped in exactly this way.
                completions.points = rankResponse.getCountValue();
                completions.count = rankResponse.getScoreValue();
                task.completions = completions;

                tasks.add(task);
            }
        }

        return tasks;
    }

    public static SpotlightModel toSpotlightModel(final WhiteLabelSettingResponse.SpotlightResponseV2 spotlight, final ProfileResponse profileResponse, final RankResponse rankResponse) {
        UserEntity userEntity = AltazoProxy.toUserEntity(profileResponse);

        SpotlightModel spotlightModel = new SpotlightModel();
        spotlightModel.setEntityId(userEntity.user_id);
        spotlightModel.setEntityName(profileResponse.getProfileInfo().getDisplay());
        spotlightModel.setActionTitle(spotlight.linkto.title);
        spotlightModel.setExternalUrl(spotlight.linkto.isExternalLink() ? spotlight.linkto_url : null);
        spotlightModel.setInternalUrl(spotlight.linkto.isInternalLink() ? spotlight.linkto_url : null);
        // A null rich text flag counts as plain text.
        spotlightModel.setHtmlFormat(spotlight.isDisplayRichText == null ? false : spotlight.isDisplayRichText);
        spotlightModel.setDescription(spotlight.rich_text);
        spotlightModel.setImageName(userEntity.image_name);
        spotlightModel.setImageNameLarge(userEntity.image_name_large);
        spotlightModel.setImageNameMed(userEntity.image_name_med);
        spotlightModel.setImageNameSmall(userEntity.image_name_small);
        spotlightModel.setImagePath(userEntity.image_path);
        spotlightModel.setScoreTitle(userEntity.first_name);
        spotlightModel.setSponsorImageName(spotlight.sponsor_name);
        spotlightModel.setSponsorImagePath(spotlight.sponsor_path);
        spotlightModel.setTitle(spotlight.title());
        // Without a rank, no scores are set at all. With one, there is exactly one score, labelled
        // by the spotlight score type.
        if (rankResponse != null) {
            String scoreType = spotlight.spotlight_score_type;
            // The score shown is the rank's count value, not its score value.
            String scoreValue = rankResponse.getCountValue().toString();
            List<StatScore> statScores = new ArrayList<>();
            statScores.add(new StatScore(scoreType, scoreValue));
            spotlightModel.setScores(statScores);
        }
        return spotlightModel;
    }

    public static List<TComment.Comment> toTCommentList(List<NoteFullResponse> notes) {
        List<TComment.Comment> tCommentList = new ArrayList<>();
        for (NoteFullResponse note : notes) {
            tCommentList.add(toTComment(note));
        }

        return tCommentList;
    }

    public static TComment.Comment toTComment(NoteFullResponse noteFullResponse) {
        TComment.Comment tComment = new TComment.Comment();
        tComment.active = true;
        // This flag comes from whether the note's flags exceed a threshold, not from who flagged
        // it.
        tComment.bad_flagged_by_me = noteFullResponse.hasFlagsExceedThreshold();
        tComment.id = noteFullResponse.getNoteId().toString();
        tComment.text = noteFullResponse.getComment();
        tComment.user = toTCommentUser(noteFullResponse.getOwner());
        // The creation date is read as epoch milliseconds and formatted in the server date-time
        // format.
        tComment.timestamp = DateUtils.dateToString(new Date(noteFullResponse.getCreatedDate()), DateUtils.DATE_TIME_SERVER_FORMAT_2);
        tComment.metadata = noteFullResponse.getMetaData();

        return tComment;
    }

    public static TComment.User toTCommentUser(AccountShortResponse accountShortResponse) {
        TComment.User tcommentUser = new TComment.User();
        tcommentUser.id = accountShortResponse.getAccountId().toString();
        tcommentUser.user_id = tcommentUser.id;

        // The display name is split on single spaces. For example, "Ann de la Cruz" gives the
        // first name "Ann" and the last name "de la Cruz". A one-word name leaves the last name
        // unset. Double spaces produce empty words, which are joined in as well.
        String[] displayNameArr = accountShortResponse.getDisplay().split(" ");
        if (displayNameArr.length > 0) {
            tcommentUser.first_name = displayNameArr[0];
        }
        if (displayNameArr.length > 1) {
            tcommentUser.last_name = displayNameArr[1];
        }
        // the remaining words belong to the last name, joined with spaces
        if (displayNameArr.length > 2) {
            for (int i = 2; i < displayNameArr.length; i++) {
                tcommentUser.last_name = tcommentUser.last_name + " " + displayNameArr[i];
            }
        }
        tcommentUser.image_path = null;
        tcommentUser.image_name_med = tcommentUser.image_name_small = tcommentUser.image_name_large = tcommentUser.image_name = accountShortResponse.getProfileImage();
        tcommentUser.email = accountShortResponse.getContactEmail();
        tcommentUser.location = accountShortResponse.getLocationDisplay();
        // Only FEMALE maps to 0. Every other value, including null, maps to 1.
        tcommentUser.gender = accountShortResponse.getGender() == AudienceGender.FEMALE ? 0 : 1;
        tcommentUser.bio = "";
        tcommentUser.block_invites = false;
        tcommentUser.city = "";
        tcommentUser.state = "";
        tcommentUser.country = "";
        tcommentUser.timezone = "";
        tcommentUser.generation = "";
        tcommentUser.language = "";
        tcommentUser.phone = "";
        tcommentUser.ripples = 0;
        tcommentUser.shares = 0;
        tcommentUser.sign_ups = 0;
        // A null verified flag counts as not verified.
        tcommentUser.verified = accountShortResponse.getVerifiedUser() != null ? accountShortResponse.getVerifiedUser() : false;
        tcommentUser.user_handle = accountShortResponse.getPersonalAudienceName();
        tcommentUser.user_handle_id = accountShortResponse.getPersonalAudienceId().toString();

        return tcommentUser;
    }

    public static Collection<? extends TrainingResponse.Level> toTrainingLevels(List<CategoryResponse> categories, boolean hide_header) {
        List<TrainingResponse.Level> levels = new ArrayList<>();
        for (CategoryResponse category : categories) {
            levels.add(toTrainingLevel(category, hide_header));
        }
        return levels;
    }

    public static TrainingCategoryMetaData toTrainingCategoryMetaData(String metaData, long categoryId) {
        try {
            // On any parse failure this logs and returns null. Gson can also return null for null
            // or empty input, and callers then skip every field taken from metadata.
            TrainingCategoryMetaData trainingCategoryMetaData = Altazo.getInstance().getGson().fromJson(metaData, TrainingCategoryMetaData.class);
            return trainingCategoryMetaData;
        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse training category metaData, categoryId: " + categoryId, ex);
        }
        return null;
    }

    public static TrainingResponse.Level toTrainingLevel(CategoryResponse category, boolean hide_header) {
        TrainingResponse.Level level = new TrainingResponse.Level();
        TrainingCategoryMetaData trainingCategoryMetaData = toTrainingCategoryMetaData(category.getMetaData(), category.getCategoryId());
        if (trainingCategoryMetaData != null) {
            // If the metadata has no order value, this dereference throws, and the exception is
            // not caught here.
            level.order = trainingCategoryMetaData.getOrder().toString();
            level.image_name = trainingCategoryMetaData.getImage_name();
            level.image_name_large = trainingCategoryMetaData.getImage_name_large();
            // For a GIF large image, the same large file is used for the medium and small sizes.
            // The downscaled medium and small files are used only for other formats.
            if (Utils.isGif(trainingCategoryMetaData.getImage_name_large())) {
                level.image_name_med = trainingCategoryMetaData.getImage_name_large();
                level.image_name_small = trainingCategoryMetaData.getImage_name_large();
            } else {
                level.image_name_med = trainingCategoryMetaData.getImage_name_med();
                level.image_name_small = trainingCategoryMetaData.getImage_name_small();
            }
            level.access_filter_operator = trainingCategoryMetaData.getAccess_filter_operator();
            level.access_tag_ids = trainingCategoryMetaData.getAccess_tag_ids();
            level.access_locked = isAccessLocked(trainingCategoryMetaData.getAccess_locked(), trainingCategoryMetaData.getAccess_tag_ids(), trainingCategoryMetaData.getAccess_filter_operator());
            // The general locked flag is tied to the access lock result.
            level.locked = level.access_locked;
            level.image_offset = trainingCategoryMetaData.getImage_offset();
            level.image_path = "";
            level.image_vrad = trainingCategoryMetaData.getImage_vrad();
            level.is_dark = trainingCategoryMetaData.getIs_dark();
            level.is_published = trainingCategoryMetaData.getIs_published();
            level.lock_option = trainingCategoryMetaData.getLock_option();
            level.type = trainingCategoryMetaData.getType();
            level.visibility_filter_operator = trainingCategoryMetaData.getVisibility_filter_operator();
            level.visibility_tag_ids = trainingCategoryMetaData.getVisibility_tag_ids();
            level.visibility_show = isVisibilityShow(trainingCategoryMetaData.getVisibility_show(), trainingCategoryMetaData.getVisibility_tag_ids(), trainingCategoryMetaData.getVisibility_filter_operator());
            level.active = trainingCategoryMetaData.getActive();
        }

        // An empty or missing metadata image falls back to the category's asset for all four
        // sizes. This replaces any medium and small names taken from metadata.
        if (TextUtils.isEmpty(level.image_name)) {
            level.image_name = category.getAsset().getFullURLOrSmaller();
            level.image_name_large = category.getAsset().getFullURLOrSmaller();
            level.image_name_med = getMediumImageUrl(category.getAsset());
            level.image_name_small = getSmallImageUrl(category.getAsset());
        }
        // The id and the hashkey are both set to the category id.
        level.id = category.getCategoryId().toString();
        level.hashkey = category.getCategoryId().toString();
        level.name = category.getName();
        level.rating = "";
        level.summary = category.getDescription();
        level.tiers = new ArrayList<>();
        level.title = category.getName();
        level.hide_header = hide_header;
        level.hide_title = false;
        level.hide_follows = false;
        level.content_locked = false;

        return level;
    }

    public static TrainingResponse.Level toTrainingLevel(AlbumFullResponse album, boolean hide_header) {
        TrainingResponse.Level level = new TrainingResponse.Level();
        // Album metadata is parsed with the category metadata type, so albums carry the same level
        // fields as categories.
        TrainingCategoryMetaData trainingCategoryMetaData = toTrainingCategoryMetaData(album.getMetaData(), album.getAlbumId());
        if (trainingCategoryMetaData != null) {
            level.order = trainingCategoryMetaData.getOrder().toString();
            level.image_name = trainingCategoryMetaData.getImage_name();
            level.image_name_large = trainingCategoryMetaData.getImage_name_large();
            if (Utils.isGif(trainingCategoryMetaData.getImage_name_large())) {
                level.image_name_med = trainingCategoryMetaData.getImage_name_large();
                level.image_name_small = trainingCategoryMetaData.getImage_name_large();
            } else {
                level.image_name_med = trainingCategoryMetaData.getImage_name_med();
                level.image_name_small = trainingCategoryMetaData.getImage_name_small();
            }
            level.access_filter_operator = trainingCategoryMetaData.getAccess_filter_operator();
            level.access_tag_ids = trainingCategoryMetaData.getAccess_tag_ids();
            level.access_locked = isAccessLocked(trainingCategoryMetaData.getAccess_locked(), trainingCategoryMetaData.getAccess_tag_ids(), trainingCategoryMetaData.getAccess_filter_operator());
            level.locked = level.access_locked;
            level.image_offset = trainingCategoryMetaData.getImage_offset();
            level.image_path = "";
            level.image_vrad = trainingCategoryMetaData.getImage_vrad();
            level.is_dark = trainingCategoryMetaData.getIs_dark();
            level.is_published = trainingCategoryMetaData.getIs_published();
            level.lock_option = trainingCategoryMetaData.getLock_option();
            level.type = trainingCategoryMetaData.getType();
            level.visibility_filter_operator = trainingCategoryMetaData.getVisibility_filter_operator();
            level.visibility_tag_ids = trainingCategoryMetaData.getVisibility_tag_ids();
            level.visibility_show = isVisibilityShow(trainingCategoryMetaData.getVisibility_show(), trainingCategoryMetaData.getVisibility_tag_ids(), trainingCategoryMetaData.getVisibility_filter_operator());
            level.active = trainingCategoryMetaData.getActive();
        }

        // An empty or missing metadata image falls back to the album's cover asset for all four
        // sizes.
        if (TextUtils.isEmpty(level.image_name)) {
            level.image_name = album.getCoverAsset().getFullURLOrSmaller();
            level.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
            level.image_name_med = getMediumImageUrl(album.getCoverAsset());
            level.image_name_small = getSmallImageUrl(album.getCoverAsset());
        }
        level.id = album.getAlbumId().toString();
        level.hashkey = album.getAlbumId().toString();
        level.name = album.getTitle();
        level.rating = "";
        level.summary = album.getDescription();
        level.tiers = new ArrayList<>();
        level.title = album.getTitle();
        level.hide_header = hide_header;
        level.hide_title = false;
        level.hide_follows = false;
        level.content_locked = false;

        return level;
    }

    public static TrainingAlbumMetaData toTrainingAlbumMetaData(String metaData, long albumId) {
        try {
            // As with category metadata, any parse failure is logged with the album id, and the
            // method then returns null.
            TrainingAlbumMetaData trainingAlbumMetaData = Altazo.getInstance().getGson().fromJson(metaData, TrainingAlbumMetaData.class);
            return trainingAlbumMetaData;
        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse training metaData, albumId: " + albumId, ex);
        }
        return null;
    }
}
