/*
 * Sends each flag impression to two consumers: an analytics reporter and a user-supplied
 * impression handler. Analytics runs only when an Analytics instance was given, the internal
 * ANALYTICS flag is on and analytics was not disabled at construction. It resolves a distinct id
 * from a stickiness custom property or from the device, then reports an analytics event. The two
 * stages are kept apart, so an analytics failure is only logged and the user handler still runs.
 */
package io.rollout.client;

import io.rollout.analytics.Analytics;
import io.rollout.exceptions.ExceptionTrigger;
import io.rollout.exceptions.UserSpaceUnhandledErrorInvoker;
import io.rollout.flags.ImpressionEvent;
import io.rollout.flags.InternalFlags;
import io.rollout.flags.models.ExperimentModel;
import io.rollout.logging.Logging;
import io.rollout.models.Experiment;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.reporting.DeviceProperties;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ImpressionNotifierImpl implements ImpressionNotifier {
    private final ImpressionHandler impressionHandler;
    private final DeviceProperties deviceProperties;
    private final Analytics analytics;
    private final InternalFlags internalFlags;
    private final boolean analyticsDisabled;
    private final CustomPropertiesRepository customPropertiesRepository;
    private final UserSpaceUnhandledErrorInvoker unhandledErrorInvoker;

    public ImpressionNotifierImpl(ImpressionHandler impressionHandler, DeviceProperties deviceProperties, Analytics analytics, InternalFlags internalFlags, boolean analyticsDisabled, CustomPropertiesRepository customPropertiesRepository, UserSpaceUnhandledErrorInvoker unhandledErrorInvoker) {
        this.impressionHandler = impressionHandler;
        this.deviceProperties = deviceProperties;
        this.analytics = analytics;
        this.internalFlags = internalFlags;
        this.analyticsDisabled = analyticsDisabled;
        this.customPropertiesRepository = customPropertiesRepository;
        this.unhandledErrorInvoker = unhandledErrorInvoker;
    }

    @Override
    public void onImpression(@Nonnull ImpressionEvent impressionEvent, @Nullable Experiment experiment, @Nullable ExperimentModel model) {
        if (analytics != null) {
            try {
                Logging.getLogger().debug("Received analytics impression for flag " + impressionEvent.getName());
                if (internalFlags.isEnabled(InternalFlags.InternalFlagNames.ANALYTICS) && !analyticsDisabled) {
                    Logging.getLogger().debug("Sending analytics impression for flag " + impressionEvent.getName());
                    // The default stickiness property is named "rox." plus the DISTINCT_ID type
                    // name. An experiment model's own stickiness property replaces it only when
                    // that name resolves in the repository; otherwise the default is kept.
                    CustomProperty stickinessProperty = customPropertiesRepository.getCustomPropertyByName("rox." + DeviceProperties.PropertyType.DISTINCT_ID.toString());
                    if (model != null) {
                        CustomProperty tmp = customPropertiesRepository.getCustomPropertyByName(model.getStickinessProperty());
                        stickinessProperty = tmp != null ? tmp : stickinessProperty;
                    }
                    Object distinctId = stickinessProperty != null ? stickinessProperty.getValue(impressionEvent.getContext()) : null;
                    // A missing property, a null value or any non-String value falls back to the
                    // device's distinct id.
                    if (!(distinctId instanceof String)) distinctId = deviceProperties.getDistinctId();
                    // When the system property rox.analytics.ms is set, it replaces the current
                    // time in milliseconds. A value that is not a valid long throws here, is
                    // caught below, and the impression is then not reported.
                    String timeStr = System.getProperty("rox.analytics.ms");
                    long time = new Date().getTime();
                    if (timeStr != null) {
                        time = new Long(timeStr);
                    }

                    analytics.report(new io.rollout.analytics.ImpressionEvent.Builder()
                            .withDistinctId((String) distinctId)
                            .withFlag(impressionEvent.getName())
                            .withTime(time)
                            .withValue(impressionEvent.getValue())
                            .build());
                }
            } catch (Exception e) {
                Logging.getLogger().error("Error while reporting analytics", e);
            }
        }

        if (impressionHandler != null) {
            // The user handler runs whether or not analytics was sent. Catching Throwable routes
            // even Errors from user code to the invoker, tagged ImpressionHandler, instead of to
            // the caller.
            try {
                impressionHandler.onImpression(impressionEvent);
            } catch (Throwable e) {
                unhandledErrorInvoker.invoke(ExceptionTrigger.ImpressionHandler, e);
            }
        }

    }
}
