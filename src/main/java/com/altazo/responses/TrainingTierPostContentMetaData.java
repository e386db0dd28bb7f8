package com.altazo.responses;

import com.belredex.allysian.data.entities.LinkTo;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import java.util.List;

/**
 * Written from its callers.
 */
public class TrainingTierPostContentMetaData {
    private boolean orderSet;

    private Object rank;

    private boolean rankSet;

    private List<Object> albumIds;

    private Object rankTypeGroupSearch;

    private Object assetId;

    private Object overlay_bg_color_alpha;

    private Object overlay_button_color;

    private Object overlay_bg_color;

    private Object count_circle_color;

    private Object group;

    private Object actionGroupDescription;

    private Object audience_dictionary;

    private Object main_asset_attached_media_type;

    private Object main_asset_attached_url;

    private Object main_asset_full_url;

    private Object main_asset_id;

    private Object link_preview_full_url;

    private Object link_preview_asset_id;

    private Object attributionLinkTo;

    private String source_id;

    private Object source_model;

    private Object related_object;

    private Object task_type_id;

    private Object show_category_tasks;

    private Object rankType;

    private Object tag_ids;

    private Object user_tasks;

    private Object video_id;

    private Object photo_verify;

    private Object task_count;

    private Object card_size;

    private Object objectId;

    private Object audience;

    private Object action_title;

    private Object repostData;

    public String is_used_to_publichsed;

    public MissionWidgetMetadata missionMetaData;

    public int content_type_id;

    public String questionTitle;

    public Long questionId;

    public String file_name_small;

    public String file_name_med;

    public String file_name_large;

    public String file_name;

    public String file_path;

    public String summary;

    public int percent_complete;

    public LinkTo linkto;

    public String hashkey;

    public String like_count;

    public String liked;

    public String active;

    public String text;

    public String experience;

    public String cta_linkto;

    public String albumAudienceId;

    public String hide_title;

    public String hide_follows;

    public boolean hide_header;

    public String tournament_album_id;

    public String completedAlbumTypeId;

    public String commentingAlbumTypeId;

    public String followingAlbumTypeId;

    public String sharingAlbumTypeId;

    public String likingAlbumTypeId;

    public String leaderboardCompletedRankType;

    public String leaderboardViewedRankType;

    public String albumRankType;

    public String badgeTags;

    public String assetsOrder;

    public boolean visibility_show;

    public List<Long> visibility_tag_ids;

    public String visibility_filter_operator;

    public String timestamp;

    public String rating;

    public String price;

    public int order;

    public String is_used_to_published;

    public String is_published;

    public String is_dark;

    public String image_vrad;

    public String image_offset;

    public String has_comments;

    public String access_locked;

    public List<Long> access_tag_ids;

    public String access_filter_operator;

    public Object getRepostData() {
        return repostData;
    }

    public Object getHashkey() {
        return hashkey;
    }

    public Object getAction_title() {
        return action_title;
    }

    public Object getAudience() {
        return audience;
    }

    public Object getObjectId() {
        return objectId;
    }

    public Object getCard_size() {
        return card_size;
    }

    public Object getTask_count() {
        return task_count;
    }

    public Object getPhoto_verify() {
        return photo_verify;
    }

    public Object getVideo_id() {
        return video_id;
    }

    public Object getUser_tasks() {
        return user_tasks;
    }

    public Object getTag_ids() {
        return tag_ids;
    }

    public Object getRankType() {
        return rankType;
    }

    public Object getShow_category_tasks() {
        return show_category_tasks;
    }

    public Object getTask_type_id() {
        return task_type_id;
    }

    public Object getRelated_object() {
        return related_object;
    }

    public Object getLinkto() {
        return linkto;
    }

    public Object getSource_model() {
        return source_model;
    }

    public String getSource_id() {
        return source_id;
    }

    public Object getTournament_album_id() {
        return tournament_album_id;
    }

    public Object getAttributionLinkTo() {
        return attributionLinkTo;
    }

    public Object getLink_preview_asset_id() {
        return link_preview_asset_id;
    }

    public Object getLink_preview_full_url() {
        return link_preview_full_url;
    }

    public Object getMain_asset_id() {
        return main_asset_id;
    }

    public Object getMain_asset_full_url() {
        return main_asset_full_url;
    }

    public Object getMain_asset_attached_url() {
        return main_asset_attached_url;
    }

    public Object getMain_asset_attached_media_type() {
        return main_asset_attached_media_type;
    }

    public Object getAudience_dictionary() {
        return audience_dictionary;
    }

    public Object getActionGroupDescription() {
        return actionGroupDescription;
    }

    public Object getOrder() {
        return order;
    }

    public Object getGroup() {
        return group;
    }

    public Object getCount_circle_color() {
        return count_circle_color;
    }

    public Object getOverlay_bg_color() {
        return overlay_bg_color;
    }

    public Object getOverlay_button_color() {
        return overlay_button_color;
    }

    public Object getOverlay_bg_color_alpha() {
        return overlay_bg_color_alpha;
    }

    public Object getAssetId() {
        return assetId;
    }

    public Object getRankTypeGroupSearch() {
        return rankTypeGroupSearch;
    }

    public List<Object> getAlbumIds() {
        return albumIds;
    }

    public boolean isRankSet() {
        return rankSet;
    }

    public Object getRank() {
        return rank;
    }

    public boolean isOrderSet() {
        return orderSet;
    }

}
