package ul.media.html;


/**
 * Written from its callers.
 */
public class HtmlTagHelper {
    public HtmlTagHelper() {
    }

    public String overrideTags(String arg0) {
        return null;
    }
}
