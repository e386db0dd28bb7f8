/*
 * Sends the client's state to a remote endpoint whenever a flag is added on the pubsub or a custom
 * property is added. send builds the state parameters once. Self-managed environments post them
 * straight to the API. Other environments try the cache endpoint first and fall back to the API
 * only when the cache reports the target as not found. Exceptions from either path go to the error
 * reporter rather than to the caller.
 */
package io.rollout.configuration;

import io.rollout.client.Settings;
import io.rollout.events.Pubsub;
import io.rollout.flags.RoxStringBase;
import io.rollout.logging.Logging;
import io.rollout.networking.RequestSender;
import io.rollout.networking.Response;
import io.rollout.networking.URLBuilder;
import io.rollout.networking.URLInfo;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.reporting.DeviceProperties;
import io.rollout.reporting.ErrorReporter;
import io.rollout.utils.Debouncer;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class StateSender {

    OkHttpClient okHttpClient;
    DeviceProperties deviceProperties;
    URLBuilder urlBuilder;
    RequestSender requestSender;
    ErrorReporter errorReporter;
    Settings settings;

    Debouncer debouncer;

    public StateSender(OkHttpClient okHttpClient, URLBuilder urlBuilder, DeviceProperties deviceProperties,
                       Pubsub<RoxStringBase> pubsub, CustomPropertiesRepository customPropertiesRepository, ErrorReporter errorReporter, ScheduledExecutorService scheduledExecutorService, Settings settings) {
        // Both listeners only call debouncer.Invoke(). The Runnable handed to the debouncer,
        // together with the scheduled executor, is what calls send(), so send() can run on that
        // executor's threads.
        this.debouncer = new Debouncer(3 * 1000, new Runnable() {
            @Override
            public void run() {
                StateSender.this.send();
            }
        }, scheduledExecutorService);
        this.okHttpClient = okHttpClient;
        this.deviceProperties = deviceProperties;
        this.urlBuilder = urlBuilder;
        this.requestSender = new RequestSender(okHttpClient);
        this.errorReporter = errorReporter;
        this.settings = settings;

        pubsub.addListener("io.rollout.flags.flagAddedEvent", new Pubsub.Listener() {
            @Override
            public void onEventReceived(String eventName, Object data) {
                StateSender.this.debouncer.Invoke();
            }
        });

        customPropertiesRepository.subscribeToPropertyAdded(new CustomPropertiesRepository.Listener() {
            @Override
            public void propertyAdded() {
                StateSender.this.debouncer.Invoke();
            }
        });
    }

    private static String describeResponse(Response response) {
        return String.format("code:%s body:%s", response.getStatusCode(), response.getString());
    }

    /**
     * Returns true only when the cache signals not found: HTTP 404 or 403, or a successful
     * response whose integer JSON "result" is 404. Any other HTTP failure, unparsable JSON or
     * unreadable body returns false, so send() does not fall back to the API.
     */
    private Boolean sendStateToCache(Map<String, Object> arguments) throws Exception { //NOSONAR
        Boolean towerNotFound = false;

        URLInfo urlInfo = urlBuilder.buildStateForCaching(arguments);

        // An exception from the request itself is not caught here. It propagates to send(), which
        // reports it, and no API fallback follows.
        io.rollout.okhttp3.Response response = requestSender.sendRequest(urlInfo);

        try {
            // The response is wrapped before the status check so its body can be logged on
            // failure. An IOException from reading it lands in the catch below.
            io.rollout.networking.Response res = io.rollout.networking.Response.createFromNetworkResponse(response, urlInfo.isRoxyMode());
            if (!response.isSuccessful()) {
                if (response.code() == 404 || response.code() == 403) {
                    towerNotFound = true;
                } else {
                    Logging.getLogger().debug("Send State failed. response: " + describeResponse(res));
                    return towerNotFound;
                }
            } else {
                JSONObject jsonObject = res.getJSONObject();
                if (jsonObject.has("result")) {
                    Object resCodeObj = jsonObject.get("result");
                    if (resCodeObj instanceof Integer) {
                        int resCode = (Integer) resCodeObj;
                        if (resCode == 404) {
                            towerNotFound = true;
                        }
                    }
                }
            }
        } catch (JSONException exception) {
            errorReporter.report("Failed to parse send state response to JSON", exception);
            return towerNotFound;
        } catch (IOException exception) {
            errorReporter.report("Failed to process send state response", exception);
            return towerNotFound;
        } finally {
            // This closes the response on every exit from the try, including the early returns.
            if (response != null) {
                response.close();
            }
        }

        if (!towerNotFound) {
            Logging.getLogger().debug("Send State call to Cache succeeded");
        }

        return towerNotFound;
    }

    /**
     * Posts the same arguments to the API and only logs the outcome. A failure is described by
     * status code and body, or by status code alone when the body cannot be read.
     */
    private void sendStateToApi(Map<String, Object> arguments) throws Exception { //NOSONAR

        URLInfo urlInfo = urlBuilder.buildStateForApi(arguments);

        io.rollout.okhttp3.Response response = requestSender.sendRequest(urlInfo);
        try {
            if (!response.isSuccessful()) {
                try {
                    io.rollout.networking.Response res = io.rollout.networking.Response.createFromNetworkResponse(response, urlInfo.isRoxyMode());
                    Logging.getLogger().error(String.format("Send State to api failed with error. response: %s", describeResponse(res)));
                } catch (IOException exception) {
                    Logging.getLogger().debug("Could not parse send state to api response body, status code:" + response.code(), exception);
                }
            } else {
                Logging.getLogger().debug("Send State call to Api succeeded");
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    public void send() {
        try {
            Map<String, Object> args = urlBuilder.prepareSendStateParameters();
            // The arguments are prepared once and reused, so a fallback to the API sends the same
            // state the cache attempt sent.
            if (this.settings.getRolloutEnvironment().getIsSelfManaged()) {
                this.sendStateToApi(args);
            } else {
                if (sendStateToCache(args)) {
                    Logging.getLogger().debug("Failed to send state to cache. Trying to send state to Api");
                    this.sendStateToApi(args);
                }
            }
        } catch (Exception exception) {
            errorReporter.report("Failed to send state", exception);
        }
    }
}
