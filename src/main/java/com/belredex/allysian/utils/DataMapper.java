/*
 * Maps data in three directions: API response models and database rows into UserEntity view
 * objects, API lists into ActiveAndroid tables, and small local records for selfie popups and
 * unsent chat messages. The user mappers each build a fresh UserEntity and copy fields one by one,
 * and each source type fills a different subset of fields. The parse methods upsert rows by
 * channel id or hashkey, remember every key seen, then delete stored rows whose key was absent, so
 * the table mirrors the latest response. Training data is stored level, then tier linked to its
 * level, then post linked to its tier. The class holds no fields, so the only shared state is the
 * database.
 */
package com.belredex.allysian.utils;

import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.google.gson.Gson;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.User;
import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.database.channel.CUser;
import com.belredex.allysian.data.database.chat.TChatMessageNotSend;
import com.belredex.allysian.data.database.selfie_contest.PopupSelfie;
import com.belredex.allysian.data.database.training.Author;
import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatMessageNotSend;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.data.entities.UserEntity;
import com.altazo.sdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Only static methods and no fields; instances carry nothing.
 */
public final class DataMapper {

    /**
     * Keeps input order and duplicates and skips entries whose isBlocked flag is true; an empty
     * list gives an empty list, and a null list throws from the for-each loop.
     */
    public static List<String> getUserIds(List<UserEntity> list) {
        List<String> userIds = new ArrayList<>();
        for (UserEntity userEntity : list) {
            if (!userEntity.isBlocked)
                userIds.add(userEntity.user_id);
        }
        return userIds;
    }
    /**
     * Same filtering as getUserIds but it tests the is_blocked field rather than isBlocked, so the
     * two can disagree for the same entity.
     */
    public static List<String> getUserId(List<UserEntity> list) {
        List<String> userIds = new ArrayList<>();
        for (UserEntity userEntity : list) {
            if (!userEntity.is_blocked)
                userIds.add(userEntity.user_id);
        }
        return userIds;
    }

    /**
     * Reads the stored user row and copies it into a new UserEntity. When no row exists it returns
     * an empty UserEntity with default field values rather than null, so callers cannot use a null
     * check to detect a missing user. Unlike getUser(UserDBEntity) it copies account_type but not
     * location.
     */
    public static UserEntity getUser() {
        UserDBEntity u = UserDBEntity.get();
        UserEntity user = new UserEntity();
        if (u != null) {
            user.user_id = u.user_id;
            user.first_name = u.first_name;
            user.last_name = u.last_name;
            user.image_name = u.image_name;
            user.image_path = u.image_path;
            user.image_name_large = u.image_name_large;
            user.image_name_small = u.image_name_small;
            user.image_name_med = u.image_name_med;
            user.bio = u.bio;
            user.is_verified_user = u.isVerifiedUser;
            user.user_handle = u.userHandle;
            user.user_handle_id = u.userHandleId;
            user.account_type = u.accountType;
        }
        return user;
    }

    /**
     * Maps a comment's user; the source's verified flag becomes is_verified_user. Location and
     * account_type are left at their defaults, and a null argument throws on the first field read.
     */
    public static UserEntity getUserDb(TComment.User u) {
        UserEntity user = new UserEntity();
        user.user_id = u.user_id;
        user.first_name = u.first_name;
        user.last_name = u.last_name;
        user.image_name = u.image_name;
        user.image_name_large = u.image_name_large;
        user.image_name_med = u.image_name_med;
        user.image_name_small = u.image_name_small;
        user.image_path = u.image_path;
        user.bio = u.bio;
        user.is_verified_user = u.verified;
        user.user_handle_id = u.user_handle_id;
        user.user_handle = u.user_handle;
        return user;
    }
    /**
     * Same mapping as the TComment overload, except the handle fields are read from this model's
     * camelCase userHandleId and userHandle.
     */
    public static UserEntity getUserDb(PostDetail.User u) {
        UserEntity user = new UserEntity();
        user.user_id = u.user_id;
        user.first_name = u.first_name;
        user.last_name = u.last_name;
        user.image_name = u.image_name;
        user.image_name_large = u.image_name_large;
        user.image_name_med = u.image_name_med;
        user.image_name_small = u.image_name_small;
        user.image_path = u.image_path;
        user.bio = u.bio;
        user.is_verified_user = u.verified;
        user.user_handle_id = u.userHandleId;
        user.user_handle = u.userHandle;
        return user;
    }

    /**
     * The small, medium and large image names are not copied here, so they stay at their defaults
     * on the result.
     */
    public static UserEntity getUserDb(TrainingPostDetail.User u) {
        UserEntity user = new UserEntity();
        user.user_id = u.user_id;
        user.first_name = u.first_name;
        user.last_name = u.last_name;
        user.image_name = u.image_name;
        user.image_path = u.image_path;
        user.bio = u.bio;
        user.is_verified_user = u.verified;
        user.user_handle_id = u.user_handle_id;
        user.user_handle = u.user_handle;
        return user;
    }

    /**
     * Author mapping covers identity, names, image fields and bio only; verification and handle
     * fields stay at their defaults.
     */
    public static UserEntity getAuthor(PostDetail.Author author) {
        UserEntity user = new UserEntity();
        user.user_id = author.user_id;
        user.first_name = author.first_name;
        user.last_name = author.last_name;
        user.image_name = author.image_name;
        user.image_path = author.image_path;
        user.image_name_large = author.image_name_large;
        user.image_name_med = author.image_name_med;
        user.image_name_small = author.image_name_small;
        user.bio = author.bio;
        return user;
    }

    /**
     * Like the PostDetail author mapping but also copies location.
     */
    public static UserEntity getAuthor(Post2.User author) {
        UserEntity user = new UserEntity();
        user.user_id = author.user_id;
        user.first_name = author.first_name;
        user.last_name = author.last_name;
        user.image_name = author.image_name;
        user.image_path = author.image_path;
        user.location = author.location;
        user.image_name_large = author.image_name_large;
        user.image_name_med = author.image_name_med;
        user.image_name_small = author.image_name_small;
        user.bio = author.bio;
        return user;
    }

    /**
     * The database Author exposes its id through getUserId() and its names as firstName and
     * lastName; everything else maps by the same field names.
     */
    public static UserEntity getAuthor(Author author) {
        UserEntity user = new UserEntity();
        user.user_id = author.getUserId();
        user.first_name = author.firstName;
        user.last_name = author.lastName;
        user.image_name = author.image_name;
        user.image_path = author.image_path;
        user.location = author.location;
        user.image_name_large = author.image_name_large;
        user.image_name_med = author.image_name_med;
        user.image_name_small = author.image_name_small;
        user.bio = author.bio;
        return user;
    }

    /**
     * Copies the same fields as the PostDetail author mapping, without location.
     */
    public static UserEntity getAuthor(TrainingPostDetail.Author author) {
        UserEntity user = new UserEntity();
        user.user_id = author.user_id;
        user.first_name = author.first_name;
        user.last_name = author.last_name;
        user.image_name = author.image_name;
        user.image_path = author.image_path;
        user.image_name_large = author.image_name_large;
        user.image_name_med = author.image_name_med;
        user.image_name_small = author.image_name_small;
        user.bio = author.bio;
        return user;
    }

    /**
     * Copies location, verification and handle fields but not account_type, which only the
     * no-argument getUser sets.
     */
    public static UserEntity getUser(UserDBEntity u) {
        UserEntity user = new UserEntity();
        user.user_id = u.user_id;
        user.first_name = u.first_name;
        user.last_name = u.last_name;
        user.image_name = u.image_name;
        user.image_path = u.image_path;
        user.location = u.location;
        user.image_name_large = u.image_name_large;
        user.image_name_med = u.image_name_med;
        user.image_name_small = u.image_name_small;
        user.bio = u.bio;
        user.is_verified_user = u.isVerifiedUser;
        user.user_handle_id = u.userHandleId;
        user.user_handle = u.userHandle;
        return user;
    }

    /**
     * The verification flag and handle fields are set explicitly to false and null rather than
     * read from the CUser.
     */
    public static UserEntity getUser(CUser u) {
        UserEntity user = new UserEntity();
        user.user_id = u.user_id;
        user.first_name = u.first_name;
        user.last_name = u.last_name;
        user.image_name = u.image_name;
        user.image_path = u.image_path;
        user.location = u.location;
        user.image_name_large = u.image_name_large;
        user.image_name_med = u.image_name_med;
        user.image_name_small = u.image_name_small;
        // Every user mapped from a CUser is therefore reported as not verified.
        user.is_verified_user = false;
        user.user_handle_id = null;
        user.user_handle = null;
        return user;
    }

    /**
     * Upserts every channel in the response by its id, then deletes each row in dbChannelsList
     * whose id did not appear, all inside one transaction. Only rows in the passed list are
     * candidates for deletion, so the caller decides which stored channels may be removed.
     * Example: response ids A and B, stored list A and C: A is updated, B is inserted, C is
     * deleted.
     */
    public static void parseChannels(List<Channel> channels, List<CChannel> dbChannelsList) {

        ActiveAndroid.beginTransaction();
        // Used as a set of the response ids; key and value are always the same id.
        Map<String,String> filterIds = new HashMap<>();
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            // An existing row with this channel id is reused so saving updates it instead of
            // adding a duplicate.
            CChannel c = CChannel.getByChannelId(channel.id);
            if (c == null)
                c = new CChannel();
            Gson gson = new Gson();
            filterIds.put(channel.id, channel.id);

            c.access_filter_operator = channel.access_filter_operator;
            c.access_locked = channel.access_locked;
            c.album_type = channel.album_type;
            c.content_locked =channel.content_locked;
            // Tag id lists are stored as the single string that StringHelper.commaSeparateLongs
            // builds from them, not as a list column.
            c.access_tag_ids = StringHelper.commaSeparateLongs(channel.access_tag_ids);
            c.active = channel.active;
            // Authors, categories, permissions and posts are nested structures stored as Gson JSON
            // text, so any reader must deserialize them with matching types.
            c.authors = gson.toJson(channel.authors);
            c.categories = gson.toJson(channel.categories);
            // The comment count is widened to long for the row's column type.
            c.comment_count = (long) channel.comment_count;
            c.experience = channel.experience;
            c.featured = channel.featured;
            c.followed = channel.followed;
            c.follower_count = channel.follower_count;
            c.id = channel.id;
            c.image_name = channel.image_name;
            c.image_name_large = channel.image_name_large;
            c.image_name_med = channel.image_name_med;
            c.image_name_small = channel.image_name_small;
            c.image_offset = channel.image_offset;
            c.image_vrad = channel.image_vrad;
            c.image_path = channel.image_path;
            c.is_dark = channel.is_dark;
            c.is_published = channel.is_published;
            c.like_count = channel.like_count;
            c.locked =channel.locked;
            c.opened = channel.opened;
            c.permissions = gson.toJson(channel.permissions);
            c.posts = gson.toJson(channel.posts);
            c.price = channel.price;
            c.rank = channel.rank;
            c.rating = channel.rating;
            c.recently_added = channel.recently_added;
            c.summary = channel.summary;
            c.title = channel.title;
            c.user = channel.user;
            c.visibility_filter_operator = channel.visibility_filter_operator;
            c.visibility_show = channel.visibility_show;
            c.visibility_tag_ids = StringHelper.commaSeparateLongs(channel.visibility_tag_ids);
            // An ActiveAndroid save inserts a new row or updates the existing one found above.
            c.save();

        }

        // Runs after all saves so that ids from the whole response are known before anything is
        // removed.
        for (CChannel c : dbChannelsList) {
            if (!filterIds.containsKey(c.id)){
                // A failing delete is printed and skipped, so the other stale rows are still
                // deleted and the transaction still commits.
                try {
                    c.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Marking success before ending the transaction is what makes ActiveAndroid commit; ending
        // it without this call rolls the changes back.
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Convenience overload that always removes stored levels and tiers missing from the response.
     */
    public static void parseTrainingLevel(List<TrainingResponse.Level> levels) {
        parseTrainingLevel(levels, true);
    }


    /**
     * Saves only levels that are both published and visible, and within them only tiers that are
     * both published and visible. Because keys are recorded only for saved items, a level or tier
     * that is stored locally but now unpublished or hidden counts as missing and is deleted when
     * the flag is true. Example: L1 published, L2 now unpublished: L1 is updated, and L2 with
     * every tier not seen under L1 is deleted.
     */
    public static void parseTrainingLevel(List<TrainingResponse.Level> levels, boolean isNeedToDeleteOldLevelIfTheyNotInNewResponse) {
        ActiveAndroid.beginTransaction();
        // The finally block always ends the transaction; if anything throws before
        // setTransactionSuccessful, every write from this call is rolled back.
        try {
        Map<String,String> levelFilterKeys = new HashMap<>();
        Map<String,String> tierFilterKeys = new HashMap<>();
        Gson gson = new Gson();

        for (TrainingResponse.Level lv : levels) {
            if (lv.is_published && lv.visibility_show) {
                // LEVEL
                TLevel tLevel = TLevel.getByHashKey(lv.hashkey);

                levelFilterKeys.put(lv.hashkey, lv.hashkey);
                if (tLevel == null)
                    tLevel = new TLevel();

                tLevel.title = lv.title;
                tLevel.order = lv.order;
                tLevel.hashkey = lv.hashkey;
                tLevel.image_name = lv.image_name;
                tLevel.image_path = lv.image_path;
                tLevel.image_vrad = lv.image_vrad;
                tLevel.image_name_small = lv.image_name_small;
                tLevel.image_name_med = lv.image_name_med;
                tLevel.image_name_large = lv.image_name_large;
                // Matching ".*[/]$" means the path already ends in a slash; "img/a" becomes
                // "img/a/" while "img/a/" is left as is, so stored paths always end with one
                // slash.
                if (tLevel.image_path != null && !tLevel.image_path.isEmpty()) {
                    if (!tLevel.image_path.matches(".*[/]$")) {
                        tLevel.image_path += "/";
                    }
                }
                tLevel.level_id = lv.id;
                tLevel.rating = lv.rating;
                tLevel.hide_header = lv.hide_header;
                tLevel.hide_title = lv.hide_title;
                tLevel.hide_follows = lv.hide_follows;
                tLevel.content_locked = lv.content_locked;
                tLevel.access_locked = lv.access_locked;
                tLevel.access_tag_ids = StringHelper.commaSeparateLongs(lv.access_tag_ids);
                tLevel.access_filter_operator = lv.access_filter_operator;
                tLevel.visibility_show = lv.visibility_show;
                tLevel.is_published = lv.is_published;
                tLevel.visibility_tag_ids = StringHelper.commaSeparateLongs(lv.visibility_tag_ids);
                tLevel.visibility_filter_operator = lv.visibility_filter_operator;
                tLevel.save();


                // A null tiers list throws here, and the finally block then ends the transaction
                // without success, discarding all saves from this call.
                for (TrainingResponse.Tier tier : lv.tiers) {
                    if (tier.is_published && tier.visibility_show) {
                        // Tier
                        Tier t = Tier.getByHashKey(tier.hashkey);
                        tierFilterKeys.put(tier.hashkey, tier.hashkey);
                        if (t == null)
                            t = new Tier();

                        // Links the tier row to its parent level row; a tier that appears under
                        // another level in a later response is moved to that level.
                        t.TLevel = tLevel;
                        t.hashkey = tier.hashkey;
                        t.order = tier.order;
                        t.summary = tier.summary;
                        t.tier_id = tier.id;
                        t.title = tier.title;
                        t.image_name_small = tier.image_name_small;
                        t.image_name_med = tier.image_name_med;
                        t.image_name_large = tier.image_name_large;
                        t.image_name = tier.image_name;
                        t.image_vrad = tier.image_vrad;
                        t.image_path = tier.image_path;
                        t.authors = gson.toJson(tier.authors);
                        t.completedPostsCount = tier.completed_posts_count;
                        // Comment and like counts are stored as strings.
                        t.totalComments = String.valueOf(tier.comment_count);
                        t.totalLikes = String.valueOf(tier.like_count);
                        t.totalPostsCount = tier.total_posts_count;
                        t.isPublished = tier.is_published;
                        t.purchased = tier.purchased;
                        t.price = tier.price;
                        t.hide_header = tier.hide_header;
                        t.hide_title = tier.hide_title;
                        t.hide_follows = tier.hide_follows;
                        t.content_locked = tier.content_locked;
                        t.access_filter_operator = tier.access_filter_operator;
                        t.access_locked = tier.access_locked;
                        t.access_tag_ids = StringHelper.commaSeparateLongs(tier.access_tag_ids);
                        t.visibility_filter_operator = tier.visibility_filter_operator;
                        t.visibility_show = tier.visibility_show;
                        t.visibility_tag_ids = StringHelper.commaSeparateLongs(tier.visibility_tag_ids);

                        if (!TextUtils.isEmpty(t.image_path)) {
                            if (!t.image_path.matches(".*[/]$")) {
                                t.image_path += "/";
                            }
                        }
                        // When posts is null the exception is caught and moduleSize keeps its
                        // previous value, or the default for a new row.
                        try {
                            t.moduleSize = tier.posts.size();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        t.save();
                    }
                }
            }
        }
        // Tiers are deleted before levels; any tier whose hashkey was not saved in this call is
        // removed, whichever level it pointed to.
        if (isNeedToDeleteOldLevelIfTheyNotInNewResponse) {
            try {
                List<Tier> tiers = Tier.all();
                for(Tier tier:tiers) {
                    if (!tierFilterKeys.containsKey(tier.hashkey)) {
                        tier.delete();
                    }
                }

                List<TLevel> tLevels = TLevel.all();
                for(TLevel level:tLevels) {
                    if (!levelFilterKeys.containsKey(level.hashkey)) {
                        level.delete();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // need to secure the process is completed
        ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Adjusts the cached like count by one and sets the liked flag. Example: noOfLike 5 with
     * isLike true becomes 6 and isLiked true; with false it becomes 4. Nothing is written if no
     * post has this id.
     */
    public static void saveLikeTrainingPosts(String post_id, boolean isLike) {
        TPost t = TPost.getByPostId(post_id);
        if(t!=null){
            if(isLike){
                t.noOfLike++;
            }else{
                t.noOfLike--;
            }

            t.isLiked = isLike;

            t.save();
        }
    }

    /**
     * Leaderboard users carry only id, names, location and image name and path; the other fields
     * stay at their defaults.
     */
    public static UserEntity mapperUserAppSharing(LeaderBoardUser.User user){
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = user.user_id;
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.location = user.location;
        userEntity.image_name = user.image_name;
        userEntity.image_path = user.image_path;
        return userEntity;
    }

    /**
     * Same as mapperUserAppSharing but without location.
     */
    public static UserEntity mapperUserVoting(com.belredex.allysian.data.api.models.selfiecontest.User user){
        UserEntity userEntity = new UserEntity();
        userEntity.user_id = user.user_id;
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.image_name = user.image_name;
        userEntity.image_path = user.image_path;
        return userEntity;
    }

    /**
     * Upserts the tier's posts by hashkey and links each to selectedTier, then deletes stored
     * posts of that tier whose hashkey was absent, in one transaction. The tier test uses ==,
     * which compares object references, so only rows whose loaded tier is that same instance are
     * considered. If a save throws, endTransaction is not reached.
     */
    public static void parseTrainingPosts(List<TierPost.Post> postResponse, Tier selectedTier) {
        ActiveAndroid.beginTransaction();
        Map<String,String> filterKeys = new HashMap<>();
        Gson gson = new Gson();
        for (TierPost.Post p : postResponse) {
            TPost tPost = TPost.getByHashKey(p.hashkey);
            if (tPost == null)
                tPost = new TPost();
            filterKeys.put(p.hashkey, p.hashkey);
            // Comment and content counts are stored as strings through String.valueOf.
            tPost.noofcomment = String.valueOf(p.total_comments);
            tPost.noofcontent = String.valueOf(p.contents);
            tPost.image_name = p.image_name;
            tPost.image_name_small = p.image_name_small;
            tPost.image_name_med = p.image_name_med;
            tPost.image_name_large = p.image_name_large;
            tPost.summary = p.summary;
            tPost.post_id = p.id;
            tPost.price = p.price;
            tPost.order = p.order;
            tPost.rating = p.rating;
            tPost.hashkey = p.hashkey;
            tPost.title = p.title;
            tPost.image_path = p.image_path;
            tPost.image_vrad = p.image_vrad;
            tPost.noOfLike = p.like_count;
            tPost.isLiked = p.liked;
            // All authors are stored as Gson JSON text, unlike the other overload, which keeps one
            // display name.
            tPost.authors = gson.toJson(p.authors);

            tPost.isLocked = p.locked;
            tPost.content_locked = p.content_locked;
            tPost.isOpened = p.opened;
            tPost.isCompleted = p.completed;
            tPost.isPublished = p.is_published;
            tPost.visibility_filter_operator = p.visibility_filter_operator;
            tPost.visibility_show = p.visibility_show;
            tPost.visibility_tag_ids = StringHelper.commaSeparateLongs(p.visibility_tag_ids);
            tPost.access_filter_operator = p.access_filter_operator;
            tPost.access_locked = p.access_locked;
            tPost.access_tag_ids = StringHelper.commaSeparateLongs(p.access_tag_ids);
            if (!TextUtils.isEmpty(tPost.image_path)) {
                if (!tPost.image_path.matches(".*[/]$")) {
                    tPost.image_path += "/";
                }
            }
            tPost.tier = selectedTier;
            tPost.save();
        }

        // Runs after all saves so every key from the response is known before stale rows are
        // removed.
        List<TPost> posts = TPost.all();
        for (TPost p : posts) {

            if (p.tier == selectedTier) {
                if (!filterKeys.containsKey(p.hashkey))
                    p.delete();
            }
        }

        // need to secure the process is completed
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Same upsert and stale-post removal as the list overload, but it stores purchased and keeps
     * only the first author's display name. It does not set image_vrad, content_locked or the
     * visibility and access fields, so existing rows keep their old values for those and new rows
     * keep defaults.
     */
    public static void parseTrainingPosts(TierPost tierResponse, Tier selectedTier, Context context) throws JSONException {
        ActiveAndroid.beginTransaction();
        Map<String,String> filterKeys = new HashMap<>();
        for (int i = 0; i < tierResponse.posts.size(); i++) {
            TierPost.Post post = tierResponse.posts.get(i);
            TPost tPost = TPost.getByHashKey(post.hashkey);
            if (tPost == null)
                tPost = new TPost();
            filterKeys.put(post.hashkey, post.hashkey);
            tPost.noofcomment = String.valueOf(post.total_comments);
            tPost.noofcontent = String.valueOf(post.contents);
            tPost.image_name = post.image_name;
            tPost.image_name_small = post.image_name_small;
            tPost.image_name_med = post.image_name_med;
            tPost.image_name_large = post.image_name_large;
            tPost.summary = post.summary;
            tPost.post_id = post.id;
            tPost.price = post.price;
            tPost.purchased = post.purchased;
            tPost.order = post.order;
            tPost.rating = post.rating;
            tPost.hashkey = post.hashkey;
            tPost.title = post.title;
            tPost.image_path = post.image_path;
            tPost.noOfLike = post.like_count;
            // An empty or null author list stores "" rather than null.
            tPost.authors = post.authors != null && post.authors.size() > 0 ? post.authors.get(0).displayName() : "";
            tPost.isLocked = post.locked;
            tPost.isOpened = post.opened;
            tPost.isCompleted = post.completed;
            tPost.isPublished = post.is_published;
            tPost.isLiked = post.liked;
            if (!TextUtils.isEmpty(tPost.image_path)) {
                if (!tPost.image_path.matches(".*[/]$")) {
                    tPost.image_path += "/";
                }
            }
            tPost.tier = selectedTier;
            tPost.save();
        }

        List<TPost> posts = TPost.all();
        for (TPost p : posts) {

            if (p.tier == selectedTier) {
                if (!filterKeys.containsKey(p.hashkey))
                    p.delete();
            }
        }
        // need to secure the process is completed
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Inserts a row for this contest and user only when none exists; an existing row, including
     * its isShow value, is left unchanged, and editPopupSelfie is the way to change it.
     */
    public static void savePopupSelfie(String id, boolean isShow, String idUser){
        ActiveAndroid.beginTransaction();
        PopupSelfie p = PopupSelfie.getRow(id, idUser);
        if(p == null){
            p = new PopupSelfie();
            p.id_contest = id;
            p.isShow = isShow;
            p.idUser = idUser;
            p.save();
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Saves the caller's row inside its own transaction.
     */
    public static void editPopupSelfie(PopupSelfie p){
        ActiveAndroid.beginTransaction();
        p.save();

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Builds a photo for a local image path with the fixed id "-1" and the stored user as owner.
     * It requires a stored user: a null result from UserDBEntity.get() makes the field reads
     * throw.
     */
    public static SelfieContestPhoto mapperSelfieContest(String path){
        UserDBEntity userEntity = UserDBEntity.get();
        SelfieContestPhoto photo = new SelfieContestPhoto();
        photo.id  = "-1";
        photo.image_path = path;
        User user = new User();
        user.user_id = userEntity.user_id;
        user.first_name = userEntity.first_name;
        user.last_name = userEntity.last_name;
        user.image_path = userEntity.image_path;
        user.image_name = userEntity.image_name;
        user.image_name_small = userEntity.image_name_small;
        user.image_name_med = userEntity.image_name_med;
        user.image_name_large = userEntity.image_name_large;
        user.bio = userEntity.bio;
        photo.user = user;
        return photo;
    }

    //chat message not send
    public static void saveChatMessageNotSendLocal(String room_id, ChatMessageNotSend message) {
        if (room_id == null || message == null)
            return;
        ActiveAndroid.beginTransaction();
        TChatMessageNotSend storedMessage = TChatMessageNotSend.getMessageByRoomId(room_id);
        if (storedMessage == null) {
            storedMessage = new TChatMessageNotSend();
        }
        storedMessage.room_id = message.room_id;
        storedMessage.message = message.message;
        storedMessage.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Reads back the unsent message that saveChatMessageNotSendLocal stored for this room.
     */
    public static TChatMessageNotSend getChatMessageNotSendLocal(String room_id) {
        return TChatMessageNotSend.getMessageByRoomId(room_id);
    }
}
