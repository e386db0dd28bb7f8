/*
 * Holds the SDK's one process-wide Core instance and the state machine around it. setup checks its
 * input, builds the Client with its configuration fetcher, error reporter, analytics and state
 * sender, then waits on the Client's setup future on a two-thread daemon scheduler. The flag,
 * custom-property and container objects are static, so they are created once and shared by each
 * instance. tearDown clears the containers and custom properties but keeps those objects. setup,
 * shutdown, tearDown and the background tasks all synchronize on one lock and read the volatile
 * state. State moves Initial, SettingUp, Set, back to Initial through ShuttingDown on teardown, or
 * to Corrupted when setup fails.
 */
package io.rollout.client;

import io.rollout.analytics.Analytics;
import io.rollout.analytics.AnalyticsFactory;
import io.rollout.configuration.BUID;
import io.rollout.configuration.CacheConfiguration;
import io.rollout.configuration.CachedConfigurationLoader;
import io.rollout.configuration.ConfigurationComparator;
import io.rollout.configuration.ConfigurationFactory;
import io.rollout.configuration.ConfigurationFetcher;
import io.rollout.configuration.DisabledCacheConfiguration;
import io.rollout.configuration.EmbeddedCacheConfiguration;
import io.rollout.configuration.Register;
import io.rollout.configuration.RoxContainer;
import io.rollout.configuration.StateSender;
import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.exceptions.UserSpaceExceptionHandler;
import io.rollout.experiments.TargetGroupLinkArchiver;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FeatureFlagsRepositoryImpl;
import io.rollout.flags.RoxStringBase;
import io.rollout.io.FileStorageEntryFactory;
import io.rollout.io.Storage;
import io.rollout.io.StorageImpl;
import io.rollout.logging.Logging;
import io.rollout.networking.HttpClientFactory;
import io.rollout.networking.URLBuilder;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.properties.CustomPropertyGenerator;
import io.rollout.properties.CustomPropertyGeneratorWithContext;
import io.rollout.reporting.DeviceProperties;
import io.rollout.reporting.ErrorReporter;
import io.rollout.security.SignatureVerifier;
import io.rollout.utils.CompletedFutureImpl;

import java.io.Closeable;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Core {
    /**
     * Exception thrown by setup when Core fails to set up.
     * Core is set into Corrupted state before this exception is thrown.
     */
    public static class SetupException extends RuntimeException {
        public SetupException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Called on a scheduler thread after the Client's setup future completes and before the state
     * send and periodic fetch start; an exception thrown here makes setup fail and leaves Core
     * Corrupted.
     */
    public interface SetupListener {
        void onCoreSetupComplete();
    }

    /**
     * Replaced by setup and set to null at the start of tearDown, so getInstance returns null
     * before setup and after shutdown.
     */
    private static Core instance;

    /**
     * Two daemon threads from SchedulerThreadFactory run the setup task and the periodic fetch.
     * The same executor is handed to StateSender and to analytics, and tearDown stops it with
     * shutdownNow.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, new SchedulerThreadFactory());
    private final Settings settings;
    private final OptionsBase options;
    private final DeviceProperties deviceProperties;
    private final BUID buid;
    /**
     * Released by tearDown in insertion order: analytics first when it was created, then the
     * Client.
     */
    private final List<Closeable> closeables = new ArrayList<>();
    private final Client client;
    /**
     * Static, so every Core instance, the flags repository and the state sender share this one
     * object, and teardown doesn't replace it.
     */
    private static final Pubsub<RoxStringBase> variantsPubsub = new Pubsub<RoxStringBase>();
    private static final FeatureFlagsRepository featureFlagsRepository =
            new FeatureFlagsRepositoryImpl(variantsPubsub);
    private static final CustomPropertiesRepository customPropertiesRepository = new CustomPropertiesRepository();
    /**
     * Container registrations land in this static object, so they can be made before setup;
     * tearDown empties it through clearAllContainers.
     */
    private static final Register register = new Register(featureFlagsRepository);

    /**
     * Guards setup, shutdown, tearDown, the initial state send and each periodic fetch, so none of
     * these runs concurrently with another.
     */
    private static final Object lock = new Object();
    /**
     * Volatile so getState and the background tasks see transitions made on other threads.
     */
    private static volatile CoreState state = CoreState.Initial;
    /**
     * Kept statically so a Core built after setUserSpaceExceptionHandler still receives the
     * handler in its constructor.
     */
    private static UserSpaceExceptionHandler userSpaceExceptionHandler;
    /**
     * Read and written only through setContext and getContext; tearDown leaves it as it is.
     */
    private static Context context;

    private Core(@Nonnull final Settings settings, @Nonnull final OptionsBase options, @Nonnull final DeviceProperties deviceProperties, @Nonnull final Storage storage,
                 @Nullable final TargetGroupLinkArchiver experimentLinksArchiver, @Nullable final EmbeddedCacheConfiguration embedConfig)
    {
        // the API key is only validated when no Roxy URL is configured
        if(options.getRoxyURL() == null) {
            //validate key
            if (settings.getRoxKey() == null || settings.getRoxKey().isEmpty()) {
                // A null or empty key fails here, before the format check below, with its own
                // message.
                throw new IllegalArgumentException("Invalid rollout apikey - must be specified");
            }
            // The key must be exactly 24 characters of 0-9 or a-f: a 24-character lowercase hex
            // string passes, while an uppercase letter or a 23- or 25-character string throws.
            if (!settings.getRoxKey().matches("^[a-f\\d]{24}$")) {
                throw new IllegalArgumentException("Illegal rollout apikey");
            }
        }

        this.settings = settings;
        this.options = options;

        String hosting = options.getHosting();

        // Only the exact string "eu" changes anything. The current environment is wrapped in a
        // CustomEnvironment given "eu-" before it is read again below, so the URLBuilder receives
        // the wrapped environment.
        if(hosting != null && hosting.equals("eu")){
            this.settings.setRolloutEnvironment(new CustomEnvironment(this.settings.getRolloutEnvironment(), "eu-"));
        }

        this.deviceProperties = deviceProperties;

        // Built from the device properties and settings, then handed to the error reporter, the
        // URL builder and the Client.
        this.buid = new BUID(deviceProperties, settings);

        SignatureVerifier signatureVerifier = new SignatureVerifier();

        // With caching off the loader is a DisabledCacheConfiguration. Otherwise
        // ConfigurationComparator weighs the configuration kept in storage against the embedded
        // one, which may be null. The loader its getNewer returns is the one the fetcher uses.
        CachedConfigurationLoader configurationLoader = settings.isCachingDisabled()
                ? new DisabledCacheConfiguration()
                : new ConfigurationComparator(new CacheConfiguration(storage.getConfigurationStorage()), embedConfig).getNewer();

        ConfigurationFactory configurationFactory =
                    new ConfigurationFactory(signatureVerifier, settings);

        // One factory yields three separate clients: one for state sending, one for configuration
        // fetching and one for error reporting.
        HttpClientFactory httpClientFactory = new HttpClientFactory(settings);
        OkHttpClient stateSenderHttpClient = httpClientFactory.stateSenderClient();
        OkHttpClient configurationFetcherHttpClient = httpClientFactory.configurationFetcherClient();
        OkHttpClient bugsnagHttpClient = httpClientFactory.bugsnagClient();

        ErrorReporter errorReporter = new ErrorReporter(bugsnagHttpClient, deviceProperties, buid, settings);
        URLBuilder linksBuilder = new URLBuilder(buid, deviceProperties, settings.getRolloutEnvironment(),
                featureFlagsRepository, customPropertiesRepository);

        ConfigurationFetcher featuresAndExperimentsFetcher = new ConfigurationFetcher(configurationFactory, configurationLoader, configurationFetcherHttpClient,
                errorReporter);

        // Runs before the Client is created, so the internal platform and key properties are
        // already in the shared repository when the Client receives it.
        addPlatformProperties(settings, deviceProperties);

        StateSender stateSender = null;
        Analytics analytics = null;
        // A Roxy URL skips both the state sender and analytics, leaving both null for the Client.
        // Without one, each is built unless its setting opts out.
        if (this.options.getRoxyURL() == null) {
            if (!settings.shouldNotSendState()) {
                stateSender = new StateSender(stateSenderHttpClient,
                        linksBuilder,
                        deviceProperties,
                        variantsPubsub,
                        customPropertiesRepository,
                        errorReporter,
                        executor,
                        settings);
            }

            if (!settings.shouldNotSendAnalytics()) {
                AnalyticsFactory analyticsFactory = new AnalyticsFactory(Logging.getLogger(), settings, deviceProperties);
                analytics = analyticsFactory.createAnalytics(executor);
                // Registered for closing in tearDown; the state sender is not added, but it holds
                // the executor, which tearDown shuts down.
                closeables.add(analytics);
            }
        }

        this.client = new Client(deviceProperties,
                buid,
                settings,
                featuresAndExperimentsFetcher,
                featureFlagsRepository,
                customPropertiesRepository,
                options.getConfigurationFetchedHandler(),
                experimentLinksArchiver,
                variantsPubsub,
                options.getImpressionHandler(),
                options.getRoxyURL(),
                analytics,
                stateSender,
                linksBuilder,
                options.getDynamicPropertyRule()
        );
        // Register user space exception handler on Client, if it's already registered earlier
        if (userSpaceExceptionHandler != null) {
            client.setUserSpaceExceptionHandler(userSpaceExceptionHandler);
        }
        // Added after analytics, so tearDown closes the Client last.
        closeables.add(client);
    }

    public Client getClient() {
        return client;
    }

    public BUID getBuid() {
        return buid;
    }

    /**
     * Uses file storage rooted at settings.getWritableCachePath() and no setup listener, then
     * delegates to the full overload.
     */
    public static synchronized Future<CoreState> setup(@Nonnull final Settings settings,
                                                       @Nonnull final OptionsBase options,
                                                       @Nonnull final DeviceProperties deviceProperties,
                                                       @Nullable final TargetGroupLinkArchiver experimentLinksArchiver,
                                                       @Nullable final EmbeddedCacheConfiguration embedConfiguration)
    {
        return setup(settings, options, deviceProperties, new StorageImpl(new FileStorageEntryFactory(settings.getWritableCachePath())), experimentLinksArchiver,
                embedConfiguration, null);
    }

    /**
     * Returns a future of the resulting state. In SettingUp, Set or ShuttingDown it returns an
     * already completed future holding the current state and does nothing else. Errors while
     * building Core throw SetupException at once. Errors in the Client's setup reach the caller
     * through the future, as an ExecutionException wrapping SetupException. In both cases state
     * ends Corrupted.
     */
    public static synchronized Future<CoreState> setup(@Nonnull final Settings settings,
                                                       @Nonnull final OptionsBase options,
                                                       @Nonnull final DeviceProperties deviceProperties,
                                                       @Nonnull final Storage storage,
                                                       @Nullable final TargetGroupLinkArchiver experimentLinksArchiver,
                                                       @Nullable final EmbeddedCacheConfiguration embedConfiguration,
                                                       @Nullable final SetupListener setupListener)
    {
        synchronized (lock) {
            switch (state) {
                // There is no break here: once tearDown has reset state to Initial, control falls
                // into the Initial case and setup goes on.
                case Corrupted:
                    try {
                        tearDown();
                    } catch (Throwable t) {
                        Logging.getLogger().error("Failed to reset Core instance", t);
                        // tearDown may have stopped in ShuttingDown, so state is forced back to
                        // Corrupted and a later setup call retries the reset.
                        setState(CoreState.Corrupted);
                        throw new SetupException("Failed to setup Rollout SDK", t);
                    }
                case Initial:
                    break;
                default:
                    Logging.getLogger().debug("Rox was already initialized, skipping Setup");
                    return new CompletedFutureImpl<>(state);
            }

            // Set before construction, so another setup call made while the task below is still
            // running returns early instead of building a second instance.
            setState(CoreState.SettingUp);

            try {
                instance = new Core(settings, options, deviceProperties, storage, experimentLinksArchiver, embedConfiguration);
            } catch (Throwable t) {
                Logging.getLogger().error("Failed to create new Core instance", t);
                setState(CoreState.Corrupted);
                throw new SetupException("Failed to setup Rollout SDK", t);
            }

            // The task runs on a scheduler thread after setup has returned, so the caller isn't
            // blocked on the network unless it waits on the future.
            return instance.executor.submit(new Callable<CoreState>() {
                @Override
                public CoreState call() throws Exception {
                    try {
                        // Blocks until the Client's setup future completes; any exception from it
                        // reaches the catch below, which marks Core Corrupted.
                        instance.client.setup().get();
                        if (setupListener != null) setupListener.onCoreSetupComplete();

                        Logging.getLogger().debug("Rox setup using lib:"+
                                instance.deviceProperties.getLibVersion()+" api:"+instance.deviceProperties.getApiVersion());

                        if (!instance.settings.shouldNotSendState()) {
                            // The first state send runs on its own named thread, not on the
                            // executor. It takes the lock, so it waits for any setup or shutdown
                            // holding it, and it skips the send if Core was torn down or corrupted
                            // meanwhile.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (lock) {
                                        if(state != CoreState.ShuttingDown && state != CoreState.Corrupted && instance != null){
                                            Client client = instance.client;
                                            if (client.stateSender != null) {
                                                client.stateSender.send();
                                            }
                                        }
                                    }
                                }
                            }, "RO-state-sender").start();
                        }

                        if (!instance.settings.shouldNotPerformPeriodicFetch()) {
                            // Example: when getFetchIntervalInSeconds returns 60, the first
                            // periodic fetch runs 60 seconds after this point and then every 60
                            // seconds; the 60L branch is taken only when options is null.
                            long interval = 0;

                            if(instance.options != null)
                                interval = instance.options.getFetchIntervalInSeconds();
                            else
                                interval = 60L;

                            instance.executor.scheduleAtFixedRate(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (lock) {
                                        // Checked under the lock, so a run that fires during
                                        // teardown doesn't fetch. Because the lock is held for the
                                        // whole fetch, setup and shutdown wait until it ends.
                                        if (state != CoreState.ShuttingDown && state != CoreState.Corrupted) {
                                            Core.fetch();
                                        }
                                    }
                                }
                            }, interval, interval, TimeUnit.SECONDS);
                        }

                        // Reached only after the listener, the start of the state-send thread and
                        // the scheduling have all succeeded, so Set means the Client's first setup
                        // finished.
                        return setState(CoreState.Set);
                    } catch (Throwable t) {
                        Logging.getLogger().error("Failed to initialize Rollout SDK", t);
                        setState(CoreState.Corrupted);
                        throw new SetupException("Failed to initialize Rollout SDK", t);
                    }
                }
            });
        }
    }

    public static CoreState getState() {
        return state;
    }

    /**
     * Logs only actual changes and returns newState, so the setup task can return its result
     * directly.
     */
    private static CoreState setState(CoreState newState) {
        if (state != newState) {
            Logging.getLogger().debug(MessageFormat.format("State transitioned to {0}", newState.name()));
            state = newState;
        }
        return newState;
    }

    public static Core getInstance() {
        return instance;
    }

    /**
     * Only Set or Corrupted is torn down; in Initial, SettingUp or ShuttingDown this only logs a
     * warning, so a shutdown issued while setup is still running is ignored.
     */
    public static void shutdown()
    {
        synchronized (lock) {
            Logging.getLogger().debug("Shutting down Rox");

            if (state == CoreState.Set || state == CoreState.Corrupted) {
                tearDown();
            } else {
                Logging.getLogger().warn("Rox can only be shutdown when it is already Set up, skipping Shutdown");
            }
        }
    }

    /**
     * Callers hold the lock. State moves to ShuttingDown first, so background tasks that take the
     * lock afterwards skip their work, and the instance is cleared before its resources are
     * released.
     */
    private static void tearDown() {
        setState(CoreState.ShuttingDown);

        Core instance = Core.instance;
        Core.instance = null;

        /**
         * Remove all containers registered in previous Rollout.io scope before tearing down
         */
        register.clearAllContainers();

        // Removes the custom properties, including the internal platform ones, which the next
        // setup adds again from its own settings.
        customPropertiesRepository.reset();

        if (instance != null) {
            // shutdownNow interrupts running tasks, including a setup task still waiting on the
            // Client, and drops the scheduled periodic fetch.
            instance.executor.shutdownNow();
            // An IOException from one close is logged and the loop continues, so the remaining
            // resources are still closed; any other exception goes to the caller.
            for (Closeable closeable : instance.closeables) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    Logging.getLogger().warn("Could not release resource " + closeable);
                }
            }
        }

        // Ending in Initial lets a later setup build a fresh instance.
        setState(CoreState.Initial);
    }

    /**
     * Runs the Client's setup future again and waits for it. Exceptions are logged, not rethrown,
     * so the fixed-rate task that calls this keeps being scheduled.
     */
    public static void fetch() {
        Core core = Core.getInstance();
        try {
            core.getClient().setup().get();
        } catch (Exception e) {
            Logging.getLogger().error("Error on fetch. ", e);
        }
    }

    /**
     * Threads are named RO-<pool>-scheduler-<n>. poolCount is static and threadNumber belongs to
     * each factory, so the first Core's threads are RO-1-scheduler-1 and RO-1-scheduler-2 and a
     * second Core's first thread is RO-2-scheduler-1.
     */
    static final class SchedulerThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolCount = new AtomicInteger(0);

        private final AtomicInteger threadNumber = new AtomicInteger(0);
        /**
         * Captured from the thread that creates the factory, which is the thread constructing
         * Core, and given to each scheduler thread.
         */
        private final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        private final int poolId;

        public SchedulerThreadFactory() {
            poolId = poolCount.incrementAndGet();
        }

        @Override
        public final Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RO-" + poolId + "-scheduler-" + threadNumber.incrementAndGet());
            // As daemons, these threads don't keep the JVM alive when shutdown is never called.
            thread.setDaemon(true);
            thread.setContextClassLoader(contextClassLoader);
            return thread;
        }
    }

    public static void register(String namespace, RoxContainer roxContainer) {
        register.handleContainer(namespace, roxContainer);
    }

    /**
     * Wraps the fixed value in a generator that returns it on each call, so fixed and computed
     * properties follow one path into the repository.
     */
    public static void setCustomStringProperty(final String key, final String value) {
        setCustomComputedStringProperty(key, new CustomPropertyGenerator<String>() {
            @Override
            public String generateProperty() {
                return value;
            }
        });
    }

    /**
     * Stores the caller's generator as a STRING property instead of a fixed value.
     */
    public static void setCustomComputedStringProperty(final String key, final CustomPropertyGenerator<String> customPropertyGenerator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<String>(key, CustomProperty.Type.STRING, customPropertyGenerator));
    }

    public static void setCustomComputedStringProperty(final String key, final CustomPropertyGeneratorWithContext<String> customPropertyGeneratorWithContext) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<String>(key, CustomProperty.Type.STRING, customPropertyGeneratorWithContext));
    }

    /**
     * Same as the string setter except the property is typed SEMVER; the value itself stays a
     * string.
     */
    public static void setCustomSemverProperty(final String key, final String value) {
        setCustomComputedSemverProperty(key, new CustomPropertyGenerator<String>() {
            @Override
            public String generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomComputedSemverProperty(final String key, final CustomPropertyGenerator<String> customPropertyGenerator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<String>(key, CustomProperty.Type.SEMVER, customPropertyGenerator));
    }

    public static void setCustomComputedSemverProperty(final String key, final CustomPropertyGeneratorWithContext<String> customPropertyGeneratorWithContext) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<String>(key, CustomProperty.Type.SEMVER, customPropertyGeneratorWithContext));
    }

    /**
     * The captured boolean is boxed each time the generator is called.
     */
    public static void setCustomBooleanProperty(final String key, final boolean value) {
        setCustomComputedBooleanProperty(key, new CustomPropertyGenerator<Boolean>() {
            @Override
            public Boolean generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomComputedBooleanProperty(final String key, final CustomPropertyGenerator<Boolean> customPropertyGenerator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<Boolean>(key, CustomProperty.Type.BOOL, customPropertyGenerator));
    }

    public static void setCustomComputedBooleanProperty(final String key, final CustomPropertyGeneratorWithContext<Boolean> customPropertyGeneratorWithContext) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<Boolean>(key, CustomProperty.Type.BOOL, customPropertyGeneratorWithContext));
    }

    public static void setCustomIntegerProperty(final String key, final int value) {
        setCustomComputedIntegerProperty(key, new CustomPropertyGenerator<Integer>() {
            @Override
            public Integer generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomComputedIntegerProperty(final String key, final CustomPropertyGenerator<Integer> customPropertyGenerator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<Integer>(key, CustomProperty.Type.INT, customPropertyGenerator));
    }

    public static void setCustomComputedIntegerProperty(final String key, final CustomPropertyGeneratorWithContext<Integer> customPropertyGeneratorWithContext) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<Integer>(key, CustomProperty.Type.INT, customPropertyGeneratorWithContext));
    }

    public static void setCustomDoubleProperty(final String key, final double value) {
        setCustomComputedDoubleProperty(key, new CustomPropertyGenerator<Double>() {
            @Override
            public Double generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomComputedDoubleProperty(final String key, final CustomPropertyGenerator<Double> customPropertyGenerator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<Double>(key, CustomProperty.Type.DOUBLE, customPropertyGenerator));
    }

    public static void setCustomComputedDoubleProperty(final String key, final CustomPropertyGeneratorWithContext<Double> customPropertyGeneratorWithContext) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<Double>(key, CustomProperty.Type.DOUBLE, customPropertyGeneratorWithContext));
    }

    /**
     * Each call returns a new DynamicAPIImpl over the shared static flags repository, so flags it
     * creates are seen by every other DynamicAPI and by the Client.
     */
    public static DynamicAPI getDynamicAPI(EntitiesProvider entitiesProvider) {
        return new DynamicAPIImpl(featureFlagsRepository, entitiesProvider);
    }

    public static void setContext(Context c){
        context = c;
    }

    public static Context getContext(){
        return context;
    }

    public static Pubsub<RoxStringBase> getVariantsPubsub() {
        return variantsPubsub;
    }

    public static CustomPropertiesRepository getCustomPropertiesRepository() {
        return customPropertiesRepository;
    }

    public static FeatureFlagsRepository getFeatureFlagsRepository() { return featureFlagsRepository; }

    /**
     * Sets the UserSpaceExceptionHandler and passes it on to the current client, if there is one.
     */
    public static void setUserSpaceExceptionHandler(UserSpaceExceptionHandler userSpaceExceptionHandler) {
        // Stored even when no instance exists; the constructor hands it to any Client created
        // later.
        Core.userSpaceExceptionHandler = userSpaceExceptionHandler;
        Core coreInstance = Core.getInstance();
        if(coreInstance != null) {
            coreInstance.getClient().setUserSpaceExceptionHandler(userSpaceExceptionHandler);
        }
    }

    /**
     * Adds three internal STRING properties from fixed values: the original platform, the PLATFORM
     * entry of the device properties, and the API key. Then it adds the device's own custom
     * properties through addCustomPropertyIfNotExists rather than addCustomProperty.
     */
    private static void addPlatformProperties(Settings settings, DeviceProperties deviceProperties){

        customPropertiesRepository.addCustomProperty(
                new CustomProperty<String>(
                        "rox.internal.realPlatform",
                        CustomProperty.Type.STRING,
                        deviceProperties.getOriginalPlatform()));

        customPropertiesRepository.addCustomProperty(
                new CustomProperty<String>(
                        "rox.internal.customPlatform",
                        CustomProperty.Type.STRING,
                        deviceProperties.getAllProperties().get(DeviceProperties.PropertyType.PLATFORM.toString())));

        customPropertiesRepository.addCustomProperty(
                new CustomProperty<String>(
                        "rox.internal.appKey",
                        CustomProperty.Type.STRING,
                        settings.getRoxKey()));

        // A null list adds nothing; the raw list is cast to CustomProperty elements as it is read.
        List customProperties = deviceProperties.getCustomProperties();
        if (customProperties != null) {
            for (CustomProperty customProperty : (List<CustomProperty>) customProperties) {
                customPropertiesRepository.addCustomPropertyIfNotExists(customProperty);
            }
        }
    }
}
