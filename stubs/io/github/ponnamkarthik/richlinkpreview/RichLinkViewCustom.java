// Stand-in for io.github.ponnamkarthik.richlinkpreview.RichLinkViewCustom (a custom view of the
// RichLinkPreview library, not served), written from this project's calls: setLink(url, ViewListener),
// getMetaData, getCurrentUrl, setClickListener, setDefaultClickListener. It downloads the page, reads its
// Open Graph / title / description tags and shows image, title, description and site in a card.
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichLinkViewCustom extends LinearLayout {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final int MAX_HTML_BYTES = 512 * 1024;
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("([a-zA-Z:_-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ICON = Pattern.compile("<link\\s[^>]*rel\\s*=\\s*[\"'][^\"']*icon[^\"']*[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView siteView;

    private MetaData metaData;
    private String currentUrl;
    private int loadToken;
    private boolean defaultClickListener = true;
    private RichLinkListener clickListener;

    public RichLinkViewCustom(Context context) {
        this(context, null);
    }

    public RichLinkViewCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichLinkViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(160 * density)));

        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(pad, pad, pad, 0);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        descriptionView = new TextView(context);
        descriptionView.setMaxLines(3);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setPadding(pad, pad / 2, pad, 0);
        addView(descriptionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        siteView = new TextView(context);
        siteView.setTextColor(Color.GRAY);
        siteView.setSingleLine(true);
        siteView.setPadding(pad, pad / 2, pad, pad);
        addView(siteView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        super.setOnClickListener(this::onCardClicked);
    }

    public void setLink(String url, ViewListener viewListener) {
        final int token = ++loadToken;
        currentUrl = url;
        metaData = null;
        EXECUTOR.execute(() -> {
            try {
                MetaData data = fetch(url);
                mainHandler.post(() -> {
                    if (token != loadToken) {
                        return;
                    }
                    boolean status = !TextUtils.isEmpty(data.getTitle()) || !TextUtils.isEmpty(data.getImageurl())
                            || !TextUtils.isEmpty(data.getDescription());
                    if (status) {
                        metaData = data;
                        show(data);
                    } else {
                        currentUrl = null;
                    }
                    if (viewListener != null) {
                        viewListener.onSuccess(status);
                    }
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (token != loadToken) {
                        return;
                    }
                    currentUrl = null;
                    if (viewListener != null) {
                        viewListener.onError(e);
                    }
                });
            }
        });
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setDefaultClickListener(boolean isDefault) {
        this.defaultClickListener = isDefault;
    }

    public void setClickListener(RichLinkListener listener) {
        this.clickListener = listener;
    }

    private void onCardClicked(View view) {
        if (clickListener != null) {
            clickListener.onClicked(view, metaData);
        }
        if (defaultClickListener && !TextUtils.isEmpty(currentUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    private void show(MetaData data) {
        titleView.setText(data.getTitle());
        titleView.setVisibility(TextUtils.isEmpty(data.getTitle()) ? GONE : VISIBLE);
        descriptionView.setText(data.getDescription());
        descriptionView.setVisibility(TextUtils.isEmpty(data.getDescription()) ? GONE : VISIBLE);
        String site = !TextUtils.isEmpty(data.getSitename()) ? data.getSitename() : Uri.parse(data.getUrl()).getHost();
        siteView.setText(site);
        if (TextUtils.isEmpty(data.getImageurl())) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(getContext().getApplicationContext()).load(data.getImageurl()).into(imageView);
        }
    }

    private static MetaData fetch(String link) throws Exception {
        String url = link.matches("(?i)^https?://.*") ? link : "http://" + link;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android)");
        String html;
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1 && out.size() < MAX_HTML_BYTES) {
                out.write(buffer, 0, n);
            }
            html = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
        URL base = connection.getURL();

        MetaData data = new MetaData();
        data.setUrl(base.toString());
        Matcher meta = META.matcher(html);
        while (meta.find()) {
            String key = null;
            String content = null;
            Matcher attr = ATTR.matcher(meta.group());
            while (attr.find()) {
                String name = attr.group(1).toLowerCase();
                String value = attr.group(3) != null ? attr.group(3) : attr.group(4);
                if (name.equals("property") || name.equals("name") || name.equals("itemprop")) {
                    key = value.toLowerCase();
                } else if (name.equals("content")) {
                    content = decode(value);
                }
            }
            if (key == null || content == null) {
                continue;
            }
            switch (key) {
                case "og:title":
                case "twitter:title":
                    if (TextUtils.isEmpty(data.getTitle()) || key.startsWith("og:")) {
                        data.setTitle(content);
                    }
                    break;
                case "og:description":
                case "twitter:description":
                case "description":
                    if (TextUtils.isEmpty(data.getDescription()) || key.startsWith("og:")) {
                        data.setDescription(content);
                    }
                    break;
                case "og:image":
                case "twitter:image":
                case "image":
                    if (TextUtils.isEmpty(data.getImageurl()) || key.startsWith("og:")) {
                        data.setImageurl(new URL(base, content).toString());
                    }
                    break;
                case "og:site_name":
                    data.setSitename(content);
                    break;
                case "og:type":
                    data.setMediatype(content);
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(data.getTitle())) {
            Matcher title = TITLE.matcher(html);
            if (title.find()) {
                data.setTitle(decode(title.group(1).trim()));
            }
        }
        Matcher icon = ICON.matcher(html);
        if (icon.find()) {
            Matcher attr = ATTR.matcher(icon.group());
            while (attr.find()) {
                if (attr.group(1).equalsIgnoreCase("href")) {
                    String value = attr.group(3) != null ? attr.group(3) : attr.group(4);
                    data.setFavicon(new URL(base, value).toString());
                }
            }
        }
        if (TextUtils.isEmpty(data.getFavicon())) {
            data.setFavicon(new URL(base, "/favicon.ico").toString());
        }
        return data;
    }

    private static String decode(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
