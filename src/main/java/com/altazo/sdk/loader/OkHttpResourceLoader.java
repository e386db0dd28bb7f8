package com.altazo.sdk.loader;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.ServerInfo;
import com.altazo.sdk.helpers.AbortController;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * {@link IResourceLoader} on OkHttp. The client takes its timeouts and cache from the SDK instance
 * and is handed to the application's {@link IAltazoListener#onOkHttpClientBuilder} before it is
 * built. Unless bypassAuthorization is set, each request carries the current server's keys as
 * HTTP Basic authorization (public key as user, private key as password).
 */
public class OkHttpResourceLoader implements IResourceLoader {

    public static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded; charset=utf-8";
    public static final String OCTET_STREAM = "application/octet-stream";

    private final IAltazo mAltazo;
    private volatile OkHttpClient mClient;

    public OkHttpResourceLoader(IAltazo altazo) {
        mAltazo = altazo;
    }

    @Override
    public Object getClient() {
        return client();
    }

    /**
     * The shared client, built on first use (after the SDK's listener is known).
     */
    public OkHttpClient client() {
        OkHttpClient client = mClient;
        if (client == null) {
            synchronized (this) {
                client = mClient;
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(mAltazo.getConnectTimeout(), TimeUnit.MILLISECONDS)
                            .readTimeout(mAltazo.getReadTimeout(), TimeUnit.MILLISECONDS)
                            .writeTimeout(mAltazo.getWriteTimeout(), TimeUnit.MILLISECONDS)
                            .callTimeout(mAltazo.getCallTimeout(), TimeUnit.MILLISECONDS);
                    File cacheDirectory = mAltazo.getCacheDirectory();
                    if (cacheDirectory != null && mAltazo.getCacheMaxSize() > 0) {
                        builder.cache(new Cache(cacheDirectory, mAltazo.getCacheMaxSize()));
                    }
                    IAltazoListener listener = mAltazo.getAltazoListener();
                    if (listener != null) {
                        OkHttpClient.Builder changed = listener.onOkHttpClientBuilder(builder);
                        if (changed != null) {
                            builder = changed;
                        }
                    }
                    client = builder.build();
                    mClient = client;
                }
            }
        }
        return client;
    }

    @Override
    public ResponseWrapper loadGet(String url, Map<String, String> headerParams, boolean bypassAuthorization, String encoding,
                                   AltazoTaskObjects task) throws Throwable {
        return load(newRequest(url, headerParams, bypassAuthorization).get().build(), task);
    }

    @Override
    public ResponseWrapper loadDelete(String url, Map<String, String> headerParams, boolean bypassAuthorization, String encoding,
                                      AltazoTaskObjects task) throws Throwable {
        return load(newRequest(url, headerParams, bypassAuthorization).delete().build(), task);
    }

    @Override
    public ResponseWrapper loadPost(String url, Map<String, String> headerParams, boolean bypassAuthorization, String body,
                                    AltazoTaskObjects task) throws Throwable {
        return load(newRequest(url, headerParams, bypassAuthorization).post(textBody(headerParams, body)).build(), task);
    }

    @Override
    public ResponseWrapper loadPut(String url, Map<String, String> headerParams, boolean bypassAuthorization, String body,
                                   AltazoTaskObjects task) throws Throwable {
        return load(newRequest(url, headerParams, bypassAuthorization).put(textBody(headerParams, body)).build(), task);
    }

    @Override
    public ResponseWrapper loadPostMultipart(String url, Map<String, String> headerParams, MultipartBody.Builder multipartEntity,
                                             boolean bypassAuthorization, String encoding, AltazoTaskObjects task) throws Throwable {
        return load(newRequest(url, headerParams, bypassAuthorization).post(multipartEntity.build()).build(), task);
    }

    @Override
    public ResponseWrapper loadPutMultipart(String url, Map<String, String> headerParams, MultipartBody.Builder multipartEntity,
                                            boolean bypassAuthorization, String encoding, AltazoTaskObjects task) throws Throwable {
        return load(newRequest(url, headerParams, bypassAuthorization).put(multipartEntity.build()).build(), task);
    }

    @Override
    public MultipartBody.Builder addTextToMultipartEntity(String name, String val, String mediaType, MultipartBody.Builder parts,
                                                          boolean bypassAuthorization, AltazoTaskObjects task) {
        MultipartBody.Builder builder = parts != null ? parts : newMultipart();
        if (TextUtils.isEmpty(mediaType)) {
            builder.addFormDataPart(name, val != null ? val : "");
        } else {
            builder.addFormDataPart(name, null, RequestBody.create(MediaType.parse(mediaType), val != null ? val : ""));
        }
        return builder;
    }

    @Override
    public MultipartBody.Builder addFileToMultipartEntity(String name, String filename, String filepath, String mediaType,
                                                          MultipartBody.Builder parts, boolean bypassAuthorization, AltazoTaskObjects task) {
        MultipartBody.Builder builder = parts != null ? parts : newMultipart();
        File file = new File(filepath);
        String type = !TextUtils.isEmpty(mediaType) ? mediaType : MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(filepath));
        // a content:// address (a file a provider shares) is read through the content resolver
        if (filepath.startsWith(ContentResolver.SCHEME_CONTENT + "://")) {
            try (InputStream in = Altazo.getAppContext().getContentResolver().openInputStream(Uri.parse(filepath))) {
                builder.addFormDataPart(name, !TextUtils.isEmpty(filename) ? filename : file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : OCTET_STREAM), readAll(in, -1, null)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return builder;
        }
        builder.addFormDataPart(name, !TextUtils.isEmpty(filename) ? filename : file.getName(),
                RequestBody.create(MediaType.parse(type != null ? type : OCTET_STREAM), file));
        return builder;
    }

    @Override
    public MultipartBody.Builder addFileToMultipartEntity(String filepath, String name, String filter, MultipartBody.Builder multiPartEntity,
                                                          boolean bypassAuthorization, AltazoTaskObjects task) {
        return addFileToMultipartEntity(name, null, filepath, filter, multiPartEntity, bypassAuthorization, task);
    }

    @Override
    public MultipartBody.Builder addBytesToMultipartEntity(byte[] value, String name, String lastModified, String type,
                                                           MultipartBody.Builder part, boolean bypass, AltazoTaskObjects task) {
        MultipartBody.Builder builder = part != null ? part : newMultipart();
        builder.addFormDataPart(name, !TextUtils.isEmpty(lastModified) ? lastModified : name,
                RequestBody.create(MediaType.parse(!TextUtils.isEmpty(type) ? type : OCTET_STREAM), value != null ? value : new byte[0]));
        return builder;
    }

    @Override
    public MultipartBody.Builder addBytesToMultipartEntity(Byte[] value, String name, String lastModified, String type,
                                                           MultipartBody.Builder part, boolean bypass, AltazoTaskObjects task) {
        byte[] bytes = new byte[value != null ? value.length : 0];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = value[i] != null ? value[i] : 0;
        }
        return addBytesToMultipartEntity(bytes, name, lastModified, type, part, bypass, task);
    }

    public static MultipartBody.Builder newMultipart() {
        return new MultipartBody.Builder().setType(MultipartBody.FORM);
    }

    private RequestBody textBody(Map<String, String> headerParams, String body) {
        String contentType = null;
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                    contentType = entry.getValue();
                }
            }
        }
        MediaType mediaType = MediaType.parse(contentType != null ? contentType : FORM_CONTENT_TYPE);
        return RequestBody.create(mediaType, body != null ? body : "");
    }

    private Request.Builder newRequest(String url, Map<String, String> headerParams, boolean bypassAuthorization) {
        Request.Builder builder = new Request.Builder().url(url);
        builder.header("Accept", "application/json");
        String userAgent = mAltazo.getCustomUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        if (!bypassAuthorization) {
            ServerInfo server = mAltazo.getCurrentServerInfo();
            if (server != null && !TextUtils.isEmpty(server.getPublicKey()) && !TextUtils.isEmpty(server.getPrivateKey())) {
                String credentials = server.getPublicKey() + ":" + server.getPrivateKey();
                builder.header("Authorization", "Basic "
                        + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
        }
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null && !"Content-Type".equalsIgnoreCase(entry.getKey())) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    private ResponseWrapper load(Request request, AltazoTaskObjects task) throws IOException {
        final Call call = client().newCall(request);
        Runnable canceller = null;
        if (task != null && task.getAbortController() instanceof AbortController) {
            canceller = new Runnable() {
                @Override
                public void run() {
                    call.cancel();
                }
            };
            ((AbortController) task.getAbortController()).addAbortListener(canceller);
        }
        if (mAltazo.isLogEnabled()) {
            LogCat.d(mAltazo.getLogTag(), request.method() + " " + request.url());
        }
        try {
            long txLength = request.body() != null ? request.body().contentLength() : 0;
            try (Response response = call.execute()) {
                if (task != null && txLength > 0) {
                    task.onUploadUpdate(txLength, txLength);
                }
                ResponseBody responseBody = response.body();
                byte[] bytes = null;
                String contentType = null;
                if (responseBody != null) {
                    MediaType mediaType = responseBody.contentType();
                    contentType = mediaType != null ? mediaType.toString() : null;
                    bytes = readAll(responseBody.byteStream(), responseBody.contentLength(), task);
                }
                Map<String, String> headers = new LinkedHashMap<>();
                Headers responseHeaders = response.headers();
                for (int i = 0; i < responseHeaders.size(); i++) {
                    headers.put(responseHeaders.name(i), responseHeaders.value(i));
                }
                ResponseWrapper wrapper = new ResponseWrapper(response.code(), response.message(), contentType, headers, bytes);
                wrapper.tx = Math.max(0, txLength);
                return wrapper;
            }
        } finally {
            if (canceller != null) {
                ((AbortController) task.getAbortController()).removeAbortListener(canceller);
            }
        }
    }

    private static byte[] readAll(InputStream in, long contentLength, AltazoTaskObjects task) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(contentLength > 0 ? (int) Math.min(contentLength, 1 << 20) : 8192);
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
            if (task != null) {
                task.onDownloadUpdate(total, contentLength);
            }
        }
        return out.toByteArray();
    }
}
