package com.belredex.allysian.data.entities;

import com.altazo.sdk.enums.ApprovalStatus;

import com.altazo.sdk.enums.MediaType;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.GameResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class Post2 {
    public Post2() {
    }


    private SkylabTournamentResponse tournamentResponse;


    public boolean purchased;

    public boolean bad_flagged_by_me;

    public Long coverAssetId;

    public String attachedMediaUrl;

    public MediaType coverAttachedMediaType;

    public MediaType coverMediaType;

    public Long shares_count;

    public String modified;

    public String hashkey;

    public ArrayList<Post2.Comment> comments;

    public boolean can_edit_post;

    public LinkTo cta_linkto;

    public boolean hide_title;

    public boolean hide_follows;

    public Long completedAlbumTypeId;

    public Long commentingAlbumTypeId;

    public Long followingAlbumTypeId;

    public Long sharingAlbumTypeId;

    public Long likingAlbumTypeId;

    public String albumRankType;

    public int total_contents;

    public List<Long> visibility_tag_ids;

    public String visibility_filter_operator;

    public int rating;

    public int order;

    public boolean is_used_to_published;

    public boolean is_dark;

    public String image_offset;

    public boolean has_comments;

    public List<Long> access_tag_ids;

    public String access_filter_operator;

    public String price;

    public ApprovalStatus approvalStatus;

    public List<Object> contents;

    public List<String> badgeTags;

    public Long albumAudienceId;

    public String parentId;

    public String post_id;

    public boolean active;

    public boolean access_locked;

    public boolean content_locked;

    public String image_name_small;

    public String image_name_med;

    public Long comment_count;

    public Long like_count;

    public boolean hide_header;

    public String id;

    public ArrayList<Long> assetsOrder;

    public String tournamentSeedAlbumId;

    public boolean visibility_show;

    public boolean is_published;

    public String leaderboardCompletedRankType;

    public String leaderboardViewedRankType;

    public String timestamp;

    public boolean liked;

    public Long total_comments;

    public Long total_likes;

    public boolean completed;

    public boolean opened;

    public boolean locked;

    public String summary;

    public String title;

    public String image_vrad;

    public String image_name_large;

    public String image_name;

    public String image_path;

    public List<Post2.User> authors;

    public Boolean followingParent;

    /** The album behind the post: its id. */
    public Long getAlbumId() {
        return id == null ? null : Long.valueOf(id);
    }

    public SkylabTournamentResponse getTournamentResponse() {
        return tournamentResponse;
    }

    public void setTournamentResponse(SkylabTournamentResponse tournamentResponse) {
        this.tournamentResponse = tournamentResponse;
    }

    /** Whether the given account is one of the post's authors. */
    public boolean isOwner(Long accountId) {
        if (authors == null || accountId == null) return false;
        for (Post2.User user : authors) {
            if (user != null && accountId.equals(user.id)) return true;
        }
        return false;
    }

    public boolean isAuthor() {
        return isOwner(UserDBEntity.loggedInId());
    }

    public static class Comment {
        public boolean active;
        public boolean bad_flagged_by_me;
        public long id;
        public String text;
        public String timestamp;
        public Post2.User user;
        public String metadata;
    }

    public static class User {
        public String user_handle_id;
        public String user_handle;
        public boolean verified;
        public int sign_ups;
        public int shares;
        public int ripples;
        public String phone;
        public String language;
        public String generation;
        public String timezone;
        public String country;
        public String state;
        public String city;
        public boolean block_invites;
        public int gender;
        public String email;
        public Long id;
        private Object userId;
        public String lastName;
        public String firstName;
        public String location;
        public String bio;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String image_path;
        public String image_name;
        public String user_id;
        public String last_name;
        public String first_name;
        public Object getUserId() {
            return userId;
        }
    }
}
