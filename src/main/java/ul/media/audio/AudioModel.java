package ul.media.audio;

import com.belredex.allysian.data.entities.ActivityItem;

/**
 * Written from its callers.
 */
public class AudioModel {
    public AudioModel() {
    }

    public boolean completed;

    public String contentId;

    public String postId;

    public String hyperLinkTitle;

    public String imgName;

    public String imgPath;

    public String subtitlePost;

    public String titlePost;

    public String audioPath;
}
