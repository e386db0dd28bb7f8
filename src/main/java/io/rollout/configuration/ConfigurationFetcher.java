/*
 * Fetches configuration and reports each outcome through a Handler. On the first call only, any
 * cached response is applied first and tagged as embedded or local storage according to the
 * loader's type. Every call then requests the URL and turns a successful body into a
 * Configuration. That result is stored in the cache and passed on; otherwise each kind of failure
 * is mapped to a FetcherError. On the first call the handler can therefore be called twice, once
 * for the cache and once for the network.
 */
package io.rollout.configuration;

import io.rollout.client.FetcherError;
import io.rollout.client.FetcherStatus;
import io.rollout.logging.Logging;
import io.rollout.networking.RequestSender;
import io.rollout.networking.Response;
import io.rollout.networking.URLInfo;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.reporting.ErrorReporter;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationFetcher {

    /**
     * Cleared before the first cache load is tried, so an empty or failing cache is not read again
     * on this path. A cache failure goes to onError but does not stop the network request.
     */
    private boolean cacheLoadPending = true;

    private RequestSender requestSender;
    private ConfigurationFactory configurationFactory;
    private CachedConfigurationLoader cachedLoader;
    private ErrorReporter errorReporter;

    public ConfigurationFetcher(ConfigurationFactory configurationFactory, CachedConfigurationLoader cachedLoader, OkHttpClient httpClient, ErrorReporter errorReporter) {
        this.configurationFactory = configurationFactory;
        this.cachedLoader = cachedLoader;
        this.errorReporter = errorReporter;
        requestSender = new RequestSender(httpClient);
    }

    public void fetch(URLInfo urlInfo, final Handler handler) {
        try {
            if (cacheLoadPending) {
                try {
                    cacheLoadPending = false;
                    io.rollout.networking.Response cachedResponse = cachedLoader.load();
                    if (cachedResponse != null) {
                        final Configuration config = configurationFactory.build(cachedResponse);
                        FetcherStatus fetcherStatus = cachedLoader instanceof EmbeddedCacheConfiguration
                                ? FetcherStatus.AppliedFromEmbedded : FetcherStatus.AppliedFromLocalStorage;
                        handler.onFetched(config, false, fetcherStatus);
                    }
                } catch (Exception cacheException) {
                    String error = "Failed to load cached configuration: " + cacheException.getMessage();
                    Logging.getLogger().error(error);
                    handler.onError(cacheException, FetcherError.Unknown);
                }
            }
            Logging.getLogger().debug("Getting configuration from: " + urlInfo.getUrl().toString() + " at " + urlInfo.getPath());
            final io.rollout.okhttp3.Response response;
            try {
                response = requestSender.sendRequest(urlInfo);
            } catch (IOException exception) {
                try {
                    handler.onError(exception, FetcherError.NetworkError);
                } catch (Exception ex) {
                    errorReporter.report("Unexpected error. Failed to handle configuration error", ex);
                }
                return;
            }
            try {
                if (response.isSuccessful()) {
                    try {
                        io.rollout.networking.Response res = new io.rollout.networking.Response(response.code(), response.headers().toMultimap(), response.body().bytes(), urlInfo.isRoxyMode());
                        JSONObject jsonObject = res.getJSONObject();
                        Logging.getLogger().debug("Received configuration: " + jsonObject.toString());
                        // A body whose integer "result" is 404 counts as a failure even with a
                        // successful HTTP status. The cache is left unchanged, and the finally
                        // below still closes the response.
                        if (jsonObject.has("result")) {
                            Object resCodeObj = jsonObject.get("result");
                            if (resCodeObj instanceof Integer) {
                                int resCode = (Integer) resCodeObj;
                                if (resCode == 404) {
                                    handler.onSuccessWithFailureResult(response);
                                    return;
                                }
                            }
                        }
                        // fill configuration
                        final Configuration config = configurationFactory.build(res);
                        // The old cached response is read before it is overwritten. The second
                        // onFetched argument is then true only when the new response is not equal
                        // to it. With an embedded loader that has not been updated yet, the
                        // comparison is against the embedded data.
                        io.rollout.networking.Response cachedResponse = cachedLoader.load();
                        cachedLoader.update(res);
                        handler.onFetched(config, !res.equals(cachedResponse), FetcherStatus.AppliedFromNetwork);
                    } catch (JSONException exception) {
                        errorReporter.report("Failed to parse JSON configuration", exception);
                        handler.onError(exception, FetcherError.CorruptedJson);
                    } catch (ParseException exception) {
                        errorReporter.report("Failed to parse configuration signature date", exception);
                        handler.onError(exception, FetcherError.CorruptedJson);
                    } catch (SecurityException exception) {
                        errorReporter.report("Failed to validate signature", exception);
                        handler.onError(exception, FetcherError.SignatureVerificationError);
                    } catch (Exception exception) {
                        errorReporter.report("Uncaught exception", exception);
                        handler.onError(exception, FetcherError.Unknown);
                    }
                } else {
                    handler.onFailure(response, FetcherError.NetworkError);
                }
            } finally {
                response.close();
            }
        } catch (Exception ex) {
            handler.onError(ex, FetcherError.Unknown);
        }
    }

    public interface Handler {
        void onFetched(Configuration configuration, boolean fromNetwork, FetcherStatus status);

        void onFailure(io.rollout.okhttp3.Response response, FetcherError error);

        void onError(Throwable exception, FetcherError error);

        void onSuccessWithFailureResult(io.rollout.okhttp3.Response response);
    }
}
