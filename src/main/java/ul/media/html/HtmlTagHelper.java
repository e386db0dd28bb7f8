package ul.media.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Lets Html.fromHtml show bulleted (ul) and numbered (ol) lists: {@link #overrideTags(String)}
 * renames the list tags (which Html would otherwise drop or treat as paragraphs), and
 * {@link #handleTag} draws the items with bullets or numbers, indented by nesting level.
 */
public class HtmlTagHelper implements Html.TagHandler {

    private static final String UL = "ul_tag";
    private static final String OL = "ol_tag";
    private static final String LI = "li_tag";
    private static final int INDENT_PX = 20;

    /** The open lists: null for a bulleted list, the next number for a numbered one. */
    private final Deque<int[]> lists = new ArrayDeque<>();
    private final Deque<Integer> itemStarts = new ArrayDeque<>();

    public HtmlTagHelper() {
    }

    /**
     * @return the html with its list tags renamed for {@link #handleTag}
     */
    public String overrideTags(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("(?i)<ul(\\s[^>]*)?>", "<" + UL + ">")
                .replaceAll("(?i)</ul>", "</" + UL + ">")
                .replaceAll("(?i)<ol(\\s[^>]*)?>", "<" + OL + ">")
                .replaceAll("(?i)</ol>", "</" + OL + ">")
                .replaceAll("(?i)<li(\\s[^>]*)?>", "<" + LI + ">")
                .replaceAll("(?i)</li>", "</" + LI + ">");
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (UL.equalsIgnoreCase(tag)) {
            if (opening) {
                lists.push(new int[]{-1});
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
            newLine(output);
        } else if (OL.equalsIgnoreCase(tag)) {
            if (opening) {
                lists.push(new int[]{1});
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
            newLine(output);
        } else if (LI.equalsIgnoreCase(tag)) {
            if (opening) {
                newLine(output);
                int[] list = lists.peek();
                if (list != null && list[0] > 0) {
                    output.append(String.valueOf(list[0]++)).append(". ");
                }
                itemStarts.push(output.length());
            } else {
                newLine(output);
                int start = itemStarts.isEmpty() ? output.length() : itemStarts.pop();
                int level = Math.max(lists.size(), 1);
                int[] list = lists.peek();
                int end = output.length();
                if (start < end) {
                    if (list == null || list[0] < 0) {
                        output.setSpan(new BulletSpan(INDENT_PX * level), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        output.setSpan(new LeadingMarginSpan.Standard(INDENT_PX * level), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
