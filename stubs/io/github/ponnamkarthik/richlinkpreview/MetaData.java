// Stand-in for io.github.ponnamkarthik.richlinkpreview.MetaData (RichLinkPreview library, not served),
// written from this project's calls (getMetaData(), toString()): the page preview fields read from a
// link's HTML (title, description, image, site name, favicon).
package io.github.ponnamkarthik.richlinkpreview;

public class MetaData {

    private String url = "";
    private String imageurl = "";
    private String title = "";
    private String description = "";
    private String sitename = "";
    private String mediatype = "";
    private String favicon = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public String getMediatype() {
        return mediatype;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    @Override
    public String toString() {
        return "MetaData{url='" + url + "', imageurl='" + imageurl + "', title='" + title
                + "', description='" + description + "', sitename='" + sitename
                + "', mediatype='" + mediatype + "', favicon='" + favicon + "'}";
    }
}
