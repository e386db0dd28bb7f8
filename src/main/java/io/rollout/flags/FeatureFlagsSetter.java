/*
 * Connects experiment definitions to registered flags. Each experiment's deployment condition is
 * stored under the names of its flags and pushed into each matching flag, together with the parser
 * and an internal impression pubsub. A flag added to the repository later picks up its condition
 * through the flag-added listener. Events on the flagImpression channel are enriched with
 * experiment details, when the flag belongs to one, before they reach the impression notifier.
 * setForExperiments replaces the whole map and resets flags outside the new set to no condition.
 */
package io.rollout.flags;

import io.rollout.client.ImpressionNotifier;
import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.flags.models.ExperimentModel;
import io.rollout.flags.models.FeatureFlagModel;
import io.rollout.models.Experiment;
import io.rollout.roxx.EvaluationContext;
import io.rollout.roxx.Parser;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FeatureFlagsSetter {
    private final Parser parser;
    private final Pubsub<ImpressionEvent> impressionPubsub;
    private final FeatureFlagsRepository repository;
    /**
     * Maps a flag name to the experiment that owns it. setForExperiments replaces the whole map
     * rather than changing it, so readers copy the reference into a local and then use one
     * consistent map.
     */
    private ConcurrentHashMap<String, ExperimentModel> experimentsByFlagName = new ConcurrentHashMap<>();

    public FeatureFlagsSetter(final FeatureFlagsRepository repository, final Parser parser, Pubsub<RoxStringBase> pubSub, final ImpressionNotifier impressionNotifier) {
        this.parser = parser;
        this.repository = repository;
        // Runs for each flag added to the repository, so a flag registered after experiments
        // arrive still gets its condition. With no matching experiment it gets an absent
        // condition.
        pubSub.addListener(FeatureFlagsRepository.flagAddedEvent, new Pubsub.Listener() {
            @Override
            public void onEventReceived(String eventName, Object object) {
                RoxStringBase roxFlag = (RoxStringBase) object;
                Optional<String> condition = Optional.absent();
                ConcurrentHashMap<String, ExperimentModel> experiments = experimentsByFlagName;
                if (experiments != null && experiments.get(roxFlag.getName()) != null) {
                    condition = Optional.of(experiments.get(roxFlag.getName()).getDeploymentConfiguration().getCondition());
                }
                applyExperiment(roxFlag, condition);
            }
        });

        // This pubsub is handed to each flag in applyExperiment. Only the flagImpression listener
        // below is registered on it.
        this.impressionPubsub = new Pubsub<>();
        impressionPubsub.addListener("flagImpression", new Pubsub.Listener() {
            @Override
            public void onEventReceived(String eventName, Object object) {
                ImpressionEvent impressionEvent = (ImpressionEvent) object;

                // Without a notifier, impression events are dropped.
                if (impressionNotifier != null) {
                    Experiment experiment = null;
                    ExperimentModel experimentModel = null;

                    // Reads the field directly, so it sees the map in force when the impression
                    // happens. A match marks the event as targeted and builds an Experiment with a
                    // copy of the labels. Otherwise the notifier gets null for both experiment
                    // arguments.
                    experimentModel = experimentsByFlagName.get(impressionEvent.getName());
                    if (experimentModel != null) {
                        experiment = new Experiment(experimentModel.getName(), experimentModel.getId(), experimentModel.isArchived(), new HashSet<>(experimentModel.getLabels()));
                        impressionEvent.setTargeting(true);
                    }

                    impressionNotifier.onImpression(impressionEvent, experiment, experimentModel);
                }
            }
        });
    }

    /**
     * For example, say the experiments cover flags a and b while the repository holds a and c.
     * Flag a gets its condition. Flag b is skipped because it is not registered yet; the add
     * listener covers it later. Flag c is reset to an absent condition.
     */
    public void setForExperiments(List<ExperimentModel> experiments) {
        List<String> flagsUpdatedAfterExperiment = new ArrayList<>();
        experimentsByFlagName = buildExperimentMap(experiments);

        Enumeration<String> keys = experimentsByFlagName.keys();
        String flagName;
        while (keys.hasMoreElements()) {
            flagName = keys.nextElement();

            RoxStringBase flag = this.repository.getFeatureFlagByName(flagName);
            if (flag != null) {
                applyExperiment(flag, Optional.of(experimentsByFlagName.get(flagName).getDeploymentConfiguration().getCondition()));
                flagsUpdatedAfterExperiment.add(flagName);
            }
        }

        // reset the condition of every flag that the new experiments don't include
        clearFlagsNotIn(flagsUpdatedAfterExperiment);
    }

    /**
     * Walks every repository key and clears the condition of each flag not in the list. A name
     * whose lookup returns null is skipped.
     */
    private void clearFlagsNotIn(List<String> flagsToNotClear) {
        Enumeration<String> keys = this.repository.getAllFlags().keys();

        String flagName;
        while (keys.hasMoreElements()) {
            flagName = keys.nextElement();

            RoxStringBase flag = this.repository.getFeatureFlagByName(flagName);
            if (!flagsToNotClear.contains(flagName) && (flag != null)) {
                applyExperiment(flag, Optional.absent());
            }
        }
    }

    /**
     * Evaluates the experiment condition for the name directly with the parser, without touching
     * any flag object. Returns null when no experiment covers the name. InternalFlags calls this
     * with a null user context.
     */
    public String getExperimentValue(String flagName, Context userContext, EvaluationContext evaluationContext) {
        ConcurrentHashMap<String, ExperimentModel> experiments = experimentsByFlagName;
        if (experiments != null && experiments.get(flagName) != null) {
            String condition = experiments.get(flagName).getDeploymentConfiguration().getCondition();
            return parser.evaluateExpression(condition, userContext, evaluationContext).stringValue();
        }

        return null;
    }

    /**
     * A flag listed by several experiments maps to the last one in list order, because later puts
     * overwrite earlier ones.
     */
    private static ConcurrentHashMap<String, ExperimentModel> buildExperimentMap(List<ExperimentModel> experiments) {
        ConcurrentHashMap<String, ExperimentModel> map = new ConcurrentHashMap<>();
        for (ExperimentModel experiment : experiments) {
            for (FeatureFlagModel ff : experiment.getFeatureFlags()) {
                map.put(ff.getName(), experiment);
            }
        }
        return map;
    }

    /**
     * The parser and the impression pubsub are set on every call, including resets with an absent
     * condition.
     */
    private void applyExperiment(RoxStringBase roxFlag, Optional<String> condition) {
        roxFlag.setParser(parser);
        roxFlag.setCondition(condition);
        roxFlag.setPubsub(impressionPubsub);
    }
}
