/*
 * Holds a proxy address, parsed into a URL so a malformed address fails at construction, plus
 * optional Basic credentials. buildSimpleProxyURL wraps a target URL as query parameters on the
 * proxy URL.
 */
package io.rollout.client;

import io.rollout.okhttp3.HttpUrl;
import io.rollout.utils.Base64;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ProxyConfig {

    private final URL url;
    private String authHeader;

    public ProxyConfig(String url) throws MalformedURLException {
        this.url = new URL(url);
    }

    public ProxyConfig(String url, String username, String password) throws MalformedURLException {
        this(url);
        // Credentials apply only when both username and password are non-null. Otherwise
        // authHeader stays null and no roxAuth parameter is added.
        if (username == null || password == null) return;

        String loginString = String.format("%s:%s", username, password);
        authHeader = "Basic " + Base64.encodeToString(loginString.getBytes(StandardCharsets.UTF_8), 0).trim();
    }

    public URL getUrl() {
        return url;
    }

    public URL buildSimpleProxyURL(URL target) {
        HttpUrl.Builder httpUrlBuilder = HttpUrl.get(this.url).newBuilder();

        httpUrlBuilder.addQueryParameter("roxTargetUrl", target.toString());
        if (authHeader != null)
            httpUrlBuilder.addQueryParameter("roxAuth", authHeader);

        return httpUrlBuilder.build().url();
    }
}
