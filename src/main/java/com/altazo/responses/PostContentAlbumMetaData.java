package com.altazo.responses;

import com.belredex.allysian.data.entities.LinkTo;
import java.util.List;

/**
 * Written from its callers.
 */
public class PostContentAlbumMetaData {
    public String text;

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

    public boolean visibility_show;

    public List<Long> visibility_tag_ids;

    public String visibility_filter_operator;

    public String active;

    public int order;
}
