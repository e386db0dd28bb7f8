/*
 * Static Android entry point for the flag SDK; most methods forward straight to Core. setup
 * resolves settings and then assembles file-backed storage, device properties, a target-group
 * archiver and an optional embedded configuration cache. It swaps the freeze manager and overrides
 * for option- and file-backed instances before handing everything to Core.setup. It also registers
 * a lifecycle handler that reruns the client's setup on each foreground event. Both static fields
 * start with in-memory defaults, so unfreeze and getOverrides work before setup or when setup
 * returns early.
 */
package io.rollout.android;

import android.app.Application;

import io.rollout.android.client.AndroidEntities;
import io.rollout.android.client.ApplicationLifecycleHandler;
import io.rollout.android.client.RoxOptions;
import io.rollout.android.reporting.AndroidDeviceProperties;
import io.rollout.client.Client;
import io.rollout.client.Core;
import io.rollout.client.DynamicAPI;
import io.rollout.configuration.EmbeddedCacheConfiguration;
import io.rollout.configuration.RoxContainer;
import io.rollout.exceptions.UserSpaceExceptionHandler;
import io.rollout.experiments.TargetGroupLinkArchiver;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FlagFreezeManager;
import io.rollout.flags.FlagFreezeManagerImpl;
import io.rollout.flags.FlagOverrides;
import io.rollout.flags.FlagOverridesImpl;
import io.rollout.flags.FlagOverridesSerializer;
import io.rollout.flags.Freeze;
import io.rollout.flags.RoxStringBase;
import io.rollout.io.FileStorageEntryFactory;
import io.rollout.io.InMemoryStorageEntry;
import io.rollout.io.Storage;
import io.rollout.io.StorageEntryFactory;
import io.rollout.io.StorageImpl;
import io.rollout.properties.CustomPropertyGenerator;
import io.rollout.properties.CustomPropertyGeneratorWithContext;

import java.util.Collection;

import javax.annotation.Nonnull;

public class Rox {

    /**
     * Built at class load with a null freeze setting; setup replaces it with one built from the
     * options, and both unfreeze methods act on the current instance.
     */
    @Nonnull
    private static FlagFreezeManager freezeManager = new FlagFreezeManagerImpl(Core.getFeatureFlagsRepository(), Core.getVariantsPubsub(), null);
    /**
     * The default keeps overrides in memory only. setup replaces this instance with a file-backed
     * one, and values set on this instance are not copied across.
     */
    @Nonnull
    private static FlagOverrides overrides = new FlagOverridesImpl(Core.getFeatureFlagsRepository(), Core.getVariantsPubsub(), new InMemoryStorageEntry<>(), freezeManager);

    public static void setup(Application application) {
        setup(application, null, null);
    }

    public static void setup(Application application, String roxKey) {
        setup(application, roxKey, null);
    }

    public static void setup(Application application, RoxOptions options) {
        setup(application, null, options);
    }

    public static void setup(Application application, String roxKey, RoxOptions options) {
        // With no options supplied, setup uses a default set that only changes the verbose level
        // to silent.
        if (options == null) {
            options = new RoxOptions.Builder().withVerboseLevel(RoxOptions.VerboseLevel.VERBOSE_LEVEL_SILENT).build();
        }
        AndroidSettings settings = new AndroidSettings(application, roxKey, options.getSelfManagedOptions(), options.getProxyConfig());
        // Without a resolved key, setup stops here: no storage, no Core setup and no lifecycle
        // callbacks, and both static fields keep their defaults.
        if (settings.getRoxKey() == null) {
            return;
        }
        String writableCachePath = settings.getWritableCachePath();
        StorageEntryFactory entryFactory = new FileStorageEntryFactory(writableCachePath);
        Storage storage = new StorageImpl(entryFactory);

        AndroidDeviceProperties deviceProperties = new AndroidDeviceProperties(settings.getRoxKey(), application, options);

        TargetGroupLinkArchiver archiver = new TargetGroupLinkArchiver(storage.getTargetGroupStorage());

        ApplicationBuildConfig appBuildConfig = new ApplicationBuildConfig(application.getApplicationContext());

        byte[] embeddedConfig = appBuildConfig.getEmbeddedConfiguration();
        // The cache is created only when the app build config supplies embedded configuration
        // bytes; otherwise Core receives null.
        EmbeddedCacheConfiguration cacheConfig = embeddedConfig != null ? new EmbeddedCacheConfiguration(embeddedConfig, storage.getConfigurationStorage()) : null;

        // These assignments happen before Core.setup, so the completion listener and foreground
        // handler, which read the static field, use the new manager. The overrides share this same
        // manager.
        freezeManager = new FlagFreezeManagerImpl(Core.getFeatureFlagsRepository(), Core.getVariantsPubsub(), options.getFreeze());
        overrides = new FlagOverridesImpl(Core.getFeatureFlagsRepository(), Core.getVariantsPubsub(), entryFactory.createEntry("io.rollout.overrides", "values", new FlagOverridesSerializer()), freezeManager);

        // When Core finishes setup, every frozen flag is released by calling unfreeze with no
        // argument.
        Core.setup(settings, options, deviceProperties, storage, archiver, cacheConfig, new Core.SetupListener() {
            @Override
            public void onCoreSetupComplete() {
                Rox.freezeManager.unfreeze();
            }
        });

        ApplicationLifecycleHandler handler = new ApplicationLifecycleHandler(new ApplicationLifecycleHandler.Events() {

            @Override
            public void onForegroundEvent() {
                // Until Core has a client, foreground events do nothing.
                Client client = Core.getInstance().getClient();
                if (client != null) {
                    // Only flags frozen until foreground are released, and the client's setup runs
                    // again.
                    Rox.freezeManager.unfreeze(Freeze.UntilForeground);
                    client.setup();
                }
            }

            @Override
            public void onBackgroundEvent() {

            }
        });
        // The same handler is registered for both activity lifecycle and component callbacks.
        application.registerActivityLifecycleCallbacks(handler);
        application.registerComponentCallbacks(handler);
    }

    public static void shutdown() {
        Core.shutdown();
    }

    public static void register(RoxContainer container) {
        // Containers registered without a namespace use the empty string.
        register("", container);
    }

    public static void register(String namespace, RoxContainer container) {
        Core.register(namespace, container);
    }

    public static void setCustomStringProperty(String name, String value) {
        Core.setCustomStringProperty(name, value);
    }

    public static void setCustomComputedStringProperty(String name, CustomPropertyGenerator<String> propertyGenerator) {
        Core.setCustomComputedStringProperty(name, propertyGenerator);
    }

    public static void setCustomComputedStringProperty(String name, CustomPropertyGeneratorWithContext<String> propertyGeneratorWithContext) {
        Core.setCustomComputedStringProperty(name, propertyGeneratorWithContext);
    }

    public static void setCustomSemverProperty(String name, String value) {
        Core.setCustomSemverProperty(name, value);
    }

    public static void setCustomComputedSemverProperty(String name, CustomPropertyGenerator<String> propertyGenerator) {
        Core.setCustomComputedSemverProperty(name, propertyGenerator);
    }

    public static void setCustomComputedSemverProperty(String name, CustomPropertyGeneratorWithContext<String> propertyGeneratorWithContext) {
        Core.setCustomComputedSemverProperty(name, propertyGeneratorWithContext);
    }

    public static void setCustomBooleanProperty(String name, boolean value) {
        Core.setCustomBooleanProperty(name, value);
    }

    public static void setCustomComputedBooleanProperty(String name, CustomPropertyGenerator<Boolean> propertyGenerator) {
        Core.setCustomComputedBooleanProperty(name, propertyGenerator);
    }

    public static void setCustomComputedBooleanProperty(String name, CustomPropertyGeneratorWithContext<Boolean> propertyGeneratorWithContext) {
        Core.setCustomComputedBooleanProperty(name, propertyGeneratorWithContext);
    }

    public static void setCustomIntegerProperty(String name, int value) {
        Core.setCustomIntegerProperty(name, value);
    }

    public static void setCustomComputedIntegerProperty(String name, CustomPropertyGenerator<Integer> propertyGenerator) {
        Core.setCustomComputedIntegerProperty(name, propertyGenerator);
    }

    public static void setCustomComputedIntegerProperty(String name, CustomPropertyGeneratorWithContext<Integer> propertyGeneratorWithContext) {
        Core.setCustomComputedIntegerProperty(name, propertyGeneratorWithContext);
    }

    public static void setCustomDoubleProperty(String name, double value) {
        Core.setCustomDoubleProperty(name, value);
    }

    public static void setCustomComputedDoubleProperty(String name, CustomPropertyGenerator<Double> propertyGenerator) {
        Core.setCustomComputedDoubleProperty(name, propertyGenerator);
    }

    public static void setCustomComputedDoubleProperty(String name, CustomPropertyGeneratorWithContext<Double> propertyGeneratorWithContext) {
        Core.setCustomComputedDoubleProperty(name, propertyGeneratorWithContext);
    }

    public static void setGlobalContext(io.rollout.context.Context context) {
        Core.setContext(context);
    }

    public static void setUserspaceUnhandledErrorHandler(UserSpaceExceptionHandler handler) {
        Core.setUserSpaceExceptionHandler(handler);
    }

    public static DynamicAPI dynamicAPI() {
        // Each call creates a new entity factory and asks Core for a dynamic API built on it.
        AndroidEntities entityFactory = new AndroidEntities();
        return Core.getDynamicAPI(entityFactory);
    }

    public static void unfreeze() {
        freezeManager.unfreeze();
    }

    public static void unfreeze(String tag) {
        freezeManager.unfreeze(tag);
    }

    public static void fetch() { Core.fetch(); }

    public static Collection<RoxStringBase> getFlags() {
        FeatureFlagsRepository repository = Core.getFeatureFlagsRepository();
        return repository.getFlagsForNamespace(null);
    }

    /**
     * Returns the instance current at call time; a reference taken before setup keeps pointing at
     * the in-memory default.
     */
    @Nonnull
    public static FlagOverrides getOverrides() {
        return overrides;
    }
}
