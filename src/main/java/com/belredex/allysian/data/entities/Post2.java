package com.belredex.allysian.data.entities;

import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.GameResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class Post2 {
    public Post2() {
    }

    private boolean author;

    private boolean tournamentResponse;

    private Object albumId;

    public boolean purchased;

    public String bad_flagged_by_me;

    public Long coverAssetId;

    public String attachedMediaUrl;

    public String coverAttachedMediaType;

    public String coverMediaType;

    public String shares_count;

    public String modified;

    public String hashkey;

    public ArrayList comments;

    public boolean can_edit_post;

    public String cta_linkto;

    public String hide_title;

    public String hide_follows;

    public String completedAlbumTypeId;

    public String commentingAlbumTypeId;

    public String followingAlbumTypeId;

    public String sharingAlbumTypeId;

    public String likingAlbumTypeId;

    public String albumRankType;

    public int total_contents;

    public List<Long> visibility_tag_ids;

    public String visibility_filter_operator;

    public String rating;

    public String order;

    public String is_used_to_published;

    public String is_dark;

    public String image_offset;

    public String has_comments;

    public List<Long> access_tag_ids;

    public String access_filter_operator;

    public String price;

    public String approvalStatus;

    public List<Object> contents;

    public String badgeTags;

    public String albumAudienceId;

    public String parentId;

    public String post_id;

    public boolean active;

    public boolean access_locked;

    public boolean content_locked;

    public String image_name_small;

    public String image_name_med;

    public int comment_count;

    public int like_count;

    public boolean hide_header;

    public String id;

    public List<String> assetsOrder;

    public String tournamentSeedAlbumId;

    public boolean visibility_show;

    public boolean is_published;

    public String leaderboardCompletedRankType;

    public String leaderboardViewedRankType;

    public String timestamp;

    public boolean liked;

    public String total_comments;

    public int total_likes;

    public boolean completed;

    public boolean opened;

    public boolean locked;

    public String summary;

    public String title;

    public String image_vrad;

    public String image_name_large;

    public String image_name;

    public String image_path;

    public List<Object> authors;

    public Boolean followingParent;

    public Object getAlbumId() {
        return albumId;
    }

    public boolean getTournamentResponse() {
        return tournamentResponse;
    }

    public void setTournamentResponse(SkylabTournamentResponse arg0) {
        this.tournamentResponse = (boolean) arg0;
    }

    public boolean isOwner(Object arg0) {
        return false;
    }

    public boolean isAuthor() {
        return author;
    }

    public static class User {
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
        public boolean last_name;
        public String first_name;
        public Object getUserId() {
            return userId;
        }
    }
}
