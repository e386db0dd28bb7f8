package com.altazo.sdk.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IAltazoEnum;
import com.altazo.sdk.interfaces.IParamRequester;
import com.altazo.sdk.interfaces.IPostApiJsonEditor;
import com.altazo.sdk.loader.IResourceLoader;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.loader.OkHttpResourceLoader;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.sdk.responses.AbstractBaseResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MultipartBody;

/**
 * Base of the SDK's api classes. Each api method describes itself once (endpoint, request type,
 * response type, parameter rules) through {@link #createCall}; the returned {@link AltazoApiCall}
 * runs it:
 * <ol>
 * <li>the parameter rules are built once per method ({@link ParamBuilder}, {@link FieldDetails});</li>
 * <li>{@link #validateMethod}: alternative keys and default values are applied, a Location value is
 * also offered as latitude/longitude, and every required parameter must be present, or one of
 * the parameters named by its orRequired list. When one is missing the request is not sent and
 * the call ends with a null result (status Null) carrying an AltazoException that names it;</li>
 * <li>{@link #processRequest}: the request goes to {@code host + "api/" + apiVersion + endpoint}
 * of the current server: GET/DELETE with the parameters in the query, POST/PUT as a form body, or
 * multipart when a file-upload parameter carries a file, path or bytes; a parameter marked as body
 * is sent as the raw body with its content type (the others then go in the query). The JSON
 * answer is parsed with the SDK's Gson into the response class or type.</li>
 * </ol>
 */
public class AltazoApi extends AltazoBaseObject implements IAltazoApi {

    /**
     * HTTP method of an api route.
     */
    public enum RequestType {
        GET, POST, PUT, DELETE
    }

    /**
     * Parameter rules of one method, as a lambda or method reference.
     */
    public interface BodyHandler extends IParamRequester {
    }

    /**
     * Parameter rules of one method, as an anonymous class.
     */
    public static abstract class ConfigParams implements IParamRequester {
        public abstract ParamBuilder params(ParamBuilder builder);

        @Override
        public ParamBuilder onRequestParamBuilder(ParamBuilder builder) {
            return params(builder);
        }
    }

    /**
     * Parameter rules of one method, as an anonymous class with an onSetupParams method.
     */
    public static abstract class ParamBuilderListener implements IParamRequester {
        public abstract ParamBuilder onSetupParams(ParamBuilder builder);

        @Override
        public ParamBuilder onRequestParamBuilder(ParamBuilder builder) {
            return onSetupParams(builder);
        }
    }

    public static final String FILE_PATH_SUFFIX = "FilePath";
    public static final String BYTES_SUFFIX = "Bytes";
    public static final String CONTENT_TYPE_SUFFIX = "ContentType";
    public static final String FILE_NAME_OVERRIDE_SUFFIX = "FileNameOverride";

    protected final Altazo mAltazo;

    /**
     * method key -> parameter name -> rules, in declaration order
     */
    private final Map<String, LinkedHashMap<String, FieldDetails>> mMethodParams = new ConcurrentHashMap<>();

    public AltazoApi(Altazo altazo) {
        mAltazo = altazo;
        TAG = "AltazoApi";
    }

    // ---------------------------------------------------------------------------------------------
    // createCall

    public <T> AltazoApiCall<T> createCall(AltazoApi api, Map<String, ?> params, String methodName, String endpoint,
                                           RequestType requestType, Class<T> responseClass,
                                           IParamRequester paramRequester, Object... callback) {
        return new AltazoApiCall<T>(api, params, methodName, endpoint, requestType, responseClass, null,
                paramRequester, null, callback);
    }

    public <T> AltazoApiCall<T> createCall(AltazoApi api, Map<String, ?> params, String methodName, String endpoint,
                                           RequestType requestType, Type responseType,
                                           IParamRequester paramRequester, Object... callback) {
        return new AltazoApiCall<T>(api, params, methodName, endpoint, requestType, null, responseType,
                paramRequester, null, callback);
    }

    public <T> AltazoApiCall<T> createCall(AltazoApi api, Map<String, ?> params, String methodName, String endpoint,
                                           RequestType requestType, Class<T> responseClass,
                                           IParamRequester paramRequester, IPostApiJsonEditor postApiJsonEditor,
                                           Object... callback) {
        return new AltazoApiCall<T>(api, params, methodName, endpoint, requestType, responseClass, null,
                paramRequester, postApiJsonEditor, callback);
    }

    public <T> AltazoApiCall<T> createCall(Map<String, ?> params, String methodName, String endpoint,
                                           RequestType requestType, Class<T> responseClass,
                                           IParamRequester paramRequester, Object... callback) {
        return createCall(this, params, methodName, endpoint, requestType, responseClass, paramRequester, callback);
    }

    public <T> AltazoApiCall<T> createCall(Map<String, ?> params, String methodName, String endpoint,
                                           RequestType requestType, Type responseType,
                                           IParamRequester paramRequester, Object... callback) {
        return createCall(this, params, methodName, endpoint, requestType, responseType, paramRequester, callback);
    }

    // ---------------------------------------------------------------------------------------------
    // parameter rules

    /**
     * A new builder for the rules of the given method.
     */
    public ParamBuilder builder(String methodName) {
        return new ParamBuilder(this, methodName);
    }

    /**
     * Registers (or replaces) one parameter rule of a method.
     */
    public void addParam(String methodName, FieldDetails fieldDetails) {
        if (methodName == null || fieldDetails == null) {
            return;
        }
        LinkedHashMap<String, FieldDetails> fields;
        synchronized (mMethodParams) {
            fields = mMethodParams.get(methodName);
            if (fields == null) {
                fields = new LinkedHashMap<>();
                mMethodParams.put(methodName, fields);
            }
        }
        synchronized (fields) {
            fields.put(fieldDetails.getFieldName(), fieldDetails);
        }
    }

    /**
     * Whether the rules of the task's method are already registered.
     */
    public boolean builtApiParams(AltazoTaskObjects task) {
        return task != null && task.getMethodName() != null && mMethodParams.containsKey(task.getMethodName());
    }

    /**
     * The registered rules of a method (a copy, in declaration order), never null.
     */
    public Map<String, FieldDetails> getParams(String methodName) {
        LinkedHashMap<String, FieldDetails> fields = methodName != null ? mMethodParams.get(methodName) : null;
        if (fields == null) {
            return new LinkedHashMap<>();
        }
        synchronized (fields) {
            return new LinkedHashMap<>(fields);
        }
    }

    /**
     * Prepares the parameters of a call by its method's rules and checks them; see the class
     * comment. Returns false (with the reason set on the task) when a required parameter is
     * missing.
     */
    public boolean validateMethod(AltazoTaskObjects task, Map<String, Object> params) {
        Map<String, FieldDetails> fields = getParams(task.getMethodName());

        // a Location stands for latitude/longitude
        for (Map.Entry<String, Object> entry : new ArrayList<>(params.entrySet())) {
            if (entry.getValue() instanceof android.location.Location) {
                android.location.Location location = (android.location.Location) entry.getValue();
                if (params.get("latitude") == null) {
                    params.put("latitude", location.getLatitude());
                }
                if (params.get("longitude") == null) {
                    params.put("longitude", location.getLongitude());
                }
            }
        }

        for (FieldDetails details : fields.values()) {
            String name = details.getFieldName();
            if (isAbsent(params.get(name)) && details.hasAlternativeKey() && !isAbsent(params.get(details.getAlternativeKey()))) {
                params.put(name, params.remove(details.getAlternativeKey()));
            }
            if (isAbsent(params.get(name)) && details.getDefaultValue() != null) {
                params.put(name, details.getDefaultValue());
            }
        }

        List<String> missing = new ArrayList<>();
        for (FieldDetails details : fields.values()) {
            if (!details.isRequired() || isPresent(params, details)) {
                continue;
            }
            boolean satisfied = false;
            String[] orRequired = details.getOrRequired();
            if (orRequired != null) {
                for (String other : orRequired) {
                    FieldDetails otherDetails = fields.get(other);
                    if (otherDetails != null ? isPresent(params, otherDetails) : !isAbsent(params.get(other))) {
                        satisfied = true;
                        break;
                    }
                }
            }
            if (!satisfied) {
                StringBuilder sb = new StringBuilder(details.getFieldName());
                if (orRequired != null && orRequired.length > 0) {
                    sb.append(" (or ").append(TextUtils.join(" or ", orRequired)).append(')');
                }
                missing.add(sb.toString());
            }
        }

        if (!missing.isEmpty()) {
            String message = "Missing required parameter(s) for " + task.getEndpoint() + ": " + TextUtils.join(", ", missing);
            task.setException(new AltazoException(message));
            LogCat.w(TAG, message);
            return false;
        }
        return true;
    }

    private static boolean isPresent(Map<String, Object> params, FieldDetails details) {
        if (!isAbsent(params.get(details.getFieldName()))) {
            return true;
        }
        if (details.isFileUpload()) {
            String name = details.getFieldName();
            return !isAbsent(params.get(name + FILE_PATH_SUFFIX)) || !isAbsent(params.get(name + BYTES_SUFFIX));
        }
        return false;
    }

    private static boolean isAbsent(Object value) {
        return value == null;
    }

    // ---------------------------------------------------------------------------------------------
    // request

    /**
     * The URL of an endpoint on the current server.
     */
    public String buildUrl(String endpoint) {
        String host = mAltazo.getHost();
        if (host == null) {
            host = "";
        }
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        String path = endpoint != null ? endpoint : "";
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return host + api_ + mAltazo.getApiVersion() + path;
    }

    /**
     * Sends the request of a call and parses its answer; see the class comment.
     */
    @SuppressWarnings("unchecked")
    public <T> T processRequest(AltazoTaskObjects task, String endpoint, Map<String, Object> params, RequestType requestType,
                                Class<T> responseClass, Type responseType) throws AltazoException {
        IResourceLoader loader = mAltazo.getResourceLoader();
        if (loader == null) {
            loader = new OkHttpResourceLoader(mAltazo);
        }
        Map<String, FieldDetails> fields = getParams(task.getMethodName());
        String url = buildUrl(endpoint);
        Map<String, String> headers = new HashMap<>();
        if (task instanceof AltazoApiCall.CallTaskObjects && ((AltazoApiCall.CallTaskObjects) task).cacheControl != null) {
            headers.put("Cache-Control", ((AltazoApiCall.CallTaskObjects) task).cacheControl);
        }

        // split the values: file uploads, a raw body, plain values
        Map<String, FieldDetails> uploads = new LinkedHashMap<>();
        FieldDetails bodyField = null;
        for (FieldDetails details : fields.values()) {
            if (details.isFileUpload() && !isCompanion(details.getFieldName(), fields) && hasUpload(params, details.getFieldName())) {
                uploads.put(details.getFieldName(), details);
            }
            if (details.isBody() && !isAbsent(params.get(details.getFieldName()))) {
                bodyField = details;
            }
        }

        List<String[]> values = new ArrayList<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (name == null || value == null || value instanceof android.location.Location) {
                continue;
            }
            FieldDetails details = fields.get(name);
            if (details != null && details.isFileUpload()) {
                continue;
            }
            if (bodyField != null && bodyField.getFieldName().equals(name)) {
                continue;
            }
            if (isFileUploadCompanion(name, uploads)) {
                continue;
            }
            String text = toParamString(value);
            if (text != null) {
                values.add(new String[]{name, text});
            }
        }

        ResponseWrapper wrapper;
        try {
            if (!uploads.isEmpty() && (requestType == RequestType.POST || requestType == RequestType.PUT)) {
                MultipartBody.Builder multipart = OkHttpResourceLoader.newMultipart();
                for (String[] value : values) {
                    multipart = loader.addTextToMultipartEntity(value[0], value[1], null, multipart, false, task);
                }
                for (String name : uploads.keySet()) {
                    multipart = addUpload(loader, multipart, name, params, task);
                }
                wrapper = requestType == RequestType.PUT
                        ? loader.loadPutMultipart(url, headers, multipart, false, "UTF-8", task)
                        : loader.loadPostMultipart(url, headers, multipart, false, "UTF-8", task);
            } else if (requestType == RequestType.GET || requestType == RequestType.DELETE) {
                String query = encode(values);
                String fullUrl = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
                wrapper = requestType == RequestType.DELETE
                        ? loader.loadDelete(fullUrl, headers, false, "UTF-8", task)
                        : loader.loadGet(fullUrl, headers, false, "UTF-8", task);
            } else {
                String body;
                String fullUrl = url;
                if (bodyField != null) {
                    Object bodyValue = params.get(bodyField.getFieldName());
                    body = bodyValue instanceof String ? (String) bodyValue : gson().toJson(bodyValue);
                    headers.put("Content-Type", !TextUtils.isEmpty(bodyField.getContentType()) ? bodyField.getContentType() : "application/json");
                    String query = encode(values);
                    if (!query.isEmpty()) {
                        fullUrl = url + (url.contains("?") ? "&" : "?") + query;
                    }
                } else {
                    body = encode(values);
                    headers.put("Content-Type", OkHttpResourceLoader.FORM_CONTENT_TYPE);
                }
                wrapper = requestType == RequestType.PUT
                        ? loader.loadPut(fullUrl, headers, false, body, task)
                        : loader.loadPost(fullUrl, headers, false, body, task);
            }
        } catch (AltazoException e) {
            throw e;
        } catch (Throwable t) {
            if (task.isAborted()) {
                return null;
            }
            throw new AltazoException(requestType + " " + url + " failed: " + t.getMessage(), t);
        }

        return parseResponse(task, wrapper, responseClass, responseType);
    }

    /**
     * Turns an answer into the response object. A JSON answer is parsed even when the HTTP status
     * is an error (the server reports errors as invalid responses); an error status without a JSON
     * answer raises an AltazoException.
     */
    @SuppressWarnings("unchecked")
    protected <T> T parseResponse(AltazoTaskObjects task, ResponseWrapper wrapper, Class<T> responseClass, Type responseType)
            throws AltazoException {
        if (wrapper == null) {
            return null;
        }
        String json = wrapper.bodyString();
        if (task.getPostApiJsonEditor() != null && json != null) {
            json = task.getPostApiJsonEditor().postProcessJson(json);
        }
        if (json == null || json.trim().isEmpty()) {
            if (!wrapper.isSuccessful()) {
                throw new AltazoException("HTTP " + wrapper.statusCode + " " + (wrapper.statusMessage != null ? wrapper.statusMessage : ""),
                        wrapper.statusCode);
            }
            return null;
        }
        if (responseClass == String.class) {
            return (T) json;
        }
        T result;
        try {
            Type type = responseType != null ? responseType : responseClass;
            if (type == null) {
                return null;
            }
            result = gson().fromJson(json, type);
        } catch (RuntimeException e) {
            if (!wrapper.isSuccessful()) {
                throw new AltazoException("HTTP " + wrapper.statusCode + " " + (wrapper.statusMessage != null ? wrapper.statusMessage : ""),
                        wrapper.statusCode);
            }
            throw new AltazoException("Unreadable answer: " + e.getMessage(), e);
        }
        if (result instanceof AbstractBaseResponse) {
            AbstractBaseResponse response = (AbstractBaseResponse) result;
            if (mAltazo.returnJsonStrings()) {
                response.setJsonString(json);
            }
            if (mAltazo.returnFormattedJsonStrings()) {
                try {
                    response.setFormattedJsonString(new com.google.gson.GsonBuilder().setPrettyPrinting().create()
                            .toJson(JsonParser.parseString(json)));
                } catch (RuntimeException e) {
                    response.setFormattedJsonString(json);
                }
            }
        }
        return result;
    }

    private Gson gson() {
        Gson gson = mAltazo.getGson();
        return gson != null ? gson : new Gson();
    }

    private static boolean isCompanion(String name, Map<String, FieldDetails> fields) {
        for (String suffix : new String[]{FILE_PATH_SUFFIX, BYTES_SUFFIX, CONTENT_TYPE_SUFFIX, FILE_NAME_OVERRIDE_SUFFIX}) {
            if (name.endsWith(suffix)) {
                FieldDetails base = fields.get(name.substring(0, name.length() - suffix.length()));
                if (base != null && base.isFileUpload()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isFileUploadCompanion(String name, Map<String, FieldDetails> uploads) {
        for (String base : uploads.keySet()) {
            if (name.equals(base + FILE_PATH_SUFFIX) || name.equals(base + BYTES_SUFFIX)
                    || name.equals(base + CONTENT_TYPE_SUFFIX) || name.equals(base + FILE_NAME_OVERRIDE_SUFFIX)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasUpload(Map<String, Object> params, String name) {
        Object value = params.get(name);
        return value instanceof File || value instanceof byte[] || value instanceof Byte[]
                || params.get(name + FILE_PATH_SUFFIX) != null || params.get(name + BYTES_SUFFIX) != null
                || (value instanceof String && new File((String) value).isFile());
    }

    private static MultipartBody.Builder addUpload(IResourceLoader loader, MultipartBody.Builder multipart, String name,
                                                   Map<String, Object> params, AltazoTaskObjects task) {
        Object value = params.get(name);
        Object path = params.get(name + FILE_PATH_SUFFIX);
        Object bytes = params.get(name + BYTES_SUFFIX);
        Object contentType = params.get(name + CONTENT_TYPE_SUFFIX);
        Object fileName = params.get(name + FILE_NAME_OVERRIDE_SUFFIX);
        String type = contentType != null ? contentType.toString() : null;
        String override = fileName != null ? fileName.toString() : null;

        if (bytes == null && (value instanceof byte[] || value instanceof Byte[])) {
            bytes = value;
        }
        if (path == null) {
            if (value instanceof File) {
                path = ((File) value).getAbsolutePath();
            } else if (value instanceof String && new File((String) value).isFile()) {
                path = value;
            }
        }
        if (bytes instanceof byte[]) {
            return loader.addBytesToMultipartEntity((byte[]) bytes, name, override != null ? override : name,
                    type, multipart, false, task);
        } else if (bytes instanceof Byte[]) {
            return loader.addBytesToMultipartEntity((Byte[]) bytes, name, override != null ? override : name,
                    type, multipart, false, task);
        } else if (path != null) {
            String filePath = path.toString();
            if (type == null) {
                type = MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(filePath));
            }
            return loader.addFileToMultipartEntity(name, override, filePath, type, multipart, false, task);
        }
        return multipart;
    }

    private static String encode(List<String[]> values) {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] value : values) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(value[0], "UTF-8")).append('=').append(URLEncoder.encode(value[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * The text form of a parameter value: lists and arrays comma-separated, enums by name, dates as
     * epoch milliseconds, other objects as JSON.
     */
    protected String toParamString(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum || value instanceof IAltazoEnum) {
            return value.toString();
        }
        if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        if (value instanceof Collection) {
            List<String> parts = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                String text = toParamString(item);
                if (text != null) {
                    parts.add(text);
                }
            }
            return TextUtils.join(",", parts);
        }
        if (value.getClass().isArray() && !(value instanceof byte[]) && !(value instanceof Byte[])) {
            List<String> parts = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                String text = toParamString(Array.get(value, i));
                if (text != null) {
                    parts.add(text);
                }
            }
            return TextUtils.join(",", parts);
        }
        if (value instanceof File) {
            return ((File) value).getAbsolutePath();
        }
        return gson().toJson(value);
    }
}
