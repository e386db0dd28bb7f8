// Stand-in for the API server, for the starts and tests: one parsed request (path, headers and parameters).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request with its parameters gathered from the query string and the body (form, multipart or JSON
 * object). A parameter may come several times; list readers also split comma-separated values.
 */
public class Request {

    private final String method;
    private final String path;
    private final Map<String, List<String>> headers;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private String body = "";

    public Request(String method, String path, Map<String, List<String>> headers) {
        this.method = method;
        this.path = path;
        this.headers = headers == null ? Collections.emptyMap() : headers;
    }

    static Request parse(HttpExchange exchange) throws IOException {
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), e.getValue());
        }
        Request r = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), headers);
        r.addQuery(exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        // Google's API client (going live's YouTube calls) sends its JSON bodies gzip-encoded
        if ("gzip".equalsIgnoreCase(r.header("content-encoding")) && raw.length > 0) {
            raw = readAll(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(raw)));
        }
        String contentType = r.header("content-type");
        contentType = contentType == null ? "" : contentType.toLowerCase();
        if (contentType.startsWith("multipart/")) {
            r.addMultipart(raw, contentType);
        } else if (raw.length > 0) {
            r.body = new String(raw, StandardCharsets.UTF_8);
            String trimmed = r.body.trim();
            if (contentType.contains("json") || trimmed.startsWith("{")) {
                r.addJson(trimmed);
            } else {
                r.addQuery(r.body);
            }
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Adds the parameters of a query string or urlencoded form. */
    public void addQuery(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            add(key, value);
        }
    }

    private void addJson(String json) {
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return;
            }
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v == null || v.isJsonNull()) {
                    continue;
                }
                if (v.isJsonArray()) {
                    for (JsonElement item : v.getAsJsonArray()) {
                        add(e.getKey(), item.isJsonPrimitive() ? item.getAsString() : item.toString());
                    }
                } else {
                    add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (RuntimeException ignored) {
            // not a JSON object: the body stays available through body()
        }
    }

    private void addMultipart(byte[] raw, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // ISO-8859-1 keeps one char per byte, so file parts survive the round trip
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            if (part.startsWith("--") || part.trim().isEmpty()) {
                continue;
            }
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String partHeaders = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(partHeaders, "name");
            String fileName = attribute(partHeaders, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                add(name + "FileName", fileName);
            } else {
                add(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[;\\s]" + name + "=\"([^\"]*)\"", java.util.regex.Pattern.CASE_INSENSITIVE)
                .matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public void add(String key, String value) {
        params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String body() {
        return body;
    }

    public String header(String name) {
        List<String> v = headers.get(name.toLowerCase());
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public Map<String, List<String>> params() {
        return params;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public boolean has(String key) {
        String v = str(key);
        return v != null && !v.isEmpty();
    }

    /** The first value of a parameter, or null when absent or sent as "null". */
    public String str(String key) {
        List<String> v = params.get(key);
        if (v == null || v.isEmpty()) {
            return null;
        }
        String s = v.get(0);
        return "null".equals(s) ? null : s;
    }

    /** The first present value among several parameter names. */
    public String str(String... keys) {
        for (String k : keys) {
            String v = str(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    public Long lng(String key) {
        String v = str(key);
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    public Double dbl(String key) {
        String v = str(key);
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Boolean bool(String key) {
        String v = str(key);
        if (v == null || v.isEmpty()) {
            return null;
        }
        return "true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim());
    }

    public boolean bool(String key, boolean dflt) {
        Boolean b = bool(key);
        return b == null ? dflt : b;
    }

    /** All values of a list parameter: repeated keys, "key[]" keys, comma-separated values and JSON arrays. */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        List<String> raw = new ArrayList<>();
        if (params.containsKey(key)) raw.addAll(params.get(key));
        if (params.containsKey(key + "[]")) raw.addAll(params.get(key + "[]"));
        for (String v : raw) {
            if (v == null) continue;
            String t = v.trim();
            if (t.startsWith("[")) {
                try {
                    JsonArray a = JsonParser.parseString(t).getAsJsonArray();
                    for (JsonElement e : a) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
                    continue;
                } catch (RuntimeException ignored) {
                    // not a JSON array
                }
            }
            for (String s : t.split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out;
    }

    public List<Long> longs(String key) {
        List<Long> out = new ArrayList<>();
        for (String s : list(key)) {
            try {
                out.add(Long.parseLong(s));
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        return out;
    }

    /** A JSON object parameter (such as a location sent as JSON), or null. */
    public JsonObject jsonObject(String key) {
        String v = str(key);
        if (v == null) return null;
        try {
            JsonElement e = JsonParser.parseString(v);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params;
    }
}
