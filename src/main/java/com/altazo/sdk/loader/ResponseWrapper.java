package com.altazo.sdk.loader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The answer to one request made by the resource loader: status, headers and the whole body (read
 * before the connection is released), also offered as a stream.
 */
public class ResponseWrapper {

    public int statusCode;
    public String statusMessage;
    public String contentType;
    public Map<String, String> headers;
    public byte[] body;
    public InputStream inputStream;
    public long rx;
    public long tx;

    public ResponseWrapper() {
    }

    public ResponseWrapper(int statusCode, String statusMessage, String contentType, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.contentType = contentType;
        this.headers = headers;
        this.body = body;
        this.inputStream = body != null ? new ByteArrayInputStream(body) : null;
        this.rx = body != null ? body.length : 0;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * The body as UTF-8 text, or null when there was none.
     */
    public String bodyString() {
        return body != null ? new String(body, StandardCharsets.UTF_8) : null;
    }

    // Hidden-string decoders: each returns its input unchanged.
    public static String g(String input) {
        return input;
    }

    public static String decodeString(String input) {
        return input;
    }

    public static String decode(String input) {
        return input;
    }
}
