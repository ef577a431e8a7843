/*
 * Dependency graph that wires listener sets, emitters, request metadata, a visibility tracker and
 * an ad controller into one RuntimeImpl, which provideRuntime returns. All wiring happens in the
 * constructor in dependency order, and each provider is built only after the fields it takes are
 * assigned. The runtime, the click and event emitters and the tracker are wrapped in
 * CachingProvider.of; the rest are plain factories.
 */
package ads.runtime.bridge;

import java.util.Set;

public final class AppComponent implements ComponentInterface {
    public final Provider<RequestMetadata> requestMetadataProvider;
    public final Provider<ClickEmitter> dispatcherProvider;
    public final Provider<Set<BoundListener<EventListener>>> eventListeners;
    public final Provider<EventEmitter> eventEmitterProvider;
    public final Provider<String> tagProvider;
    public final Provider<SourceDetails> sourceDetailsProvider;
    public final Provider<VisibilityTracker> trackerProvider;
    public final Provider<Runnable> runnableProvider;
    public final Provider<Set<BoundListener<ImpressionListener>>> impressionListeners;
    public final Provider<SourceResult> sourceProvider;
    public final Provider<Set<BoundListener<ClickListener>>> clickListeners;
    public final Provider<ImpressionEmitter> impressionEmitterProvider;
    public final Provider<AdController> controllerProvider;
    public final Provider<HostView> hostViewProvider;
    public final Provider<RuntimeImpl> runtimeProvider;
    public final Provider<ConfigUpdate> configProvider;
    public final AppComponent selfReference;
    public final AppModule appModule;
    public final CoreModule coreModule;
    public final ContextModule contextModule;

    public AppComponent(AppModule appModule, CoreModule coreModule,
                        DataModule dataModule,
                        ContextModule contextModule, ComponentToken token) {
        this.selfReference = this;
        this.appModule = appModule;
        this.coreModule = coreModule;
        this.contextModule = contextModule;
        // Config and source results both come from dataModule factories and feed the request
        // metadata and the controller further down.
        this.configProvider = new ConfigUpdateFactory(dataModule);
        this.sourceProvider = new SourceResultFactory(dataModule);
        // The two builder arguments match the additions below, zero single providers and two
        // collection providers; keep them in step when adding click listeners.
        ProviderSetBuilder builder = ProviderSetFactory.builder(0, 2);
        builder.addCollectionProvider(CoreModule.firstClickListenerSet(
                coreModule));
        builder.addCollectionProvider(CoreModule.secondClickListenerSet(
                coreModule));
        this.clickListeners = builder.build();
        // The click emitter is built over the merged click listener set assembled just above.
        this.dispatcherProvider =
                CachingProvider.of(new ClickEmitterFactory(
                        clickListeners));
        // Four single providers and three collection providers are added, matching builder(4, 3),
        // with single and collection additions interleaved.
        ProviderSetBuilder builders = ProviderSetFactory.builder(4, 3);
        builders.addProvider(CoreModule.firstEventListener(
                coreModule));
        builders.addProvider(CoreModule.secondEventListener(
                coreModule));
        builders.addProvider(CoreModule.thirdEventListener(
                coreModule));
        builders.addCollectionProvider(CoreModule.firstEventListenerSet(
                coreModule));
        builders.addCollectionProvider(CoreModule.secondEventListenerSet(
                coreModule));
        builders.addCollectionProvider(CoreModule.thirdEventListenerSet(
                coreModule));
        builders.addProvider(CoreModule.fourthEventListener(
                coreModule));
        this.eventListeners = builders.build();
        this.eventEmitterProvider =
                CachingProvider.of(new EventEmitterFactory(
                        eventListeners));
        this.tagProvider =
                new TagFactory(
                        dataModule);
        this.sourceDetailsProvider =
                new SourceDetailsFactory(
                        dataModule);
        // Raw provider from the core module, used only as the third input to the request metadata
        // factory.
        Provider tagSourceProvider =
                CoreModule.providesTagProvider(
                        coreModule);
        this.requestMetadataProvider =
                new RequestMetadataFactory(
                        sourceProvider,
                        tagProvider,
                        tagSourceProvider,
                        sourceDetailsProvider);
        // The tracker comes from a static factory and takes no module input.
        this.trackerProvider =
                CachingProvider.of(
                        VisibilityTrackerFactory.create());
        // One collection provider and one single provider of impression listeners, matching
        // builder(1, 1).
        ProviderSetBuilder builders3 = ProviderSetFactory.builder(1, 1);
        builders3.addCollectionProvider(CoreModule.impressionListenerSet(
                coreModule));
        builders3.addProvider(CoreModule.impressionListener(
                coreModule));
        this.impressionListeners = builders3.build();
        this.impressionEmitterProvider =
                new ImpressionEmitterFactory(
                        impressionListeners);
        // Raw source-list provider from the core module, passed only to the controller factory.
        Provider sourceListProvider =
                CoreModule.providesSourceProvider(
                        coreModule);
        // All eight inputs are assigned above; moving this line earlier would pass null fields
        // into the factory.
        this.controllerProvider =
                new AdControllerFactory(configProvider,
                        sourceProvider,
                        dispatcherProvider,
                        eventEmitterProvider,
                        sourceListProvider,
                        requestMetadataProvider,
                        trackerProvider,
                        impressionEmitterProvider);
        // The host view and the completion runnable both come from contextModule.
        this.hostViewProvider =
                new HostViewFactory(
                        contextModule);
        this.runnableProvider =
                new CompletionRunnableFactory(
                        contextModule);
        Provider dispatcherSourceProvider =
                AppModule.providesDispatcher(
                        appModule);
        // The runtime is the root of the graph, so it is built last from the controller, host
        // view, runnable and the app module's dispatcher.
        this.runtimeProvider =
                CachingProvider.of(
                        new RuntimeImplFactory(controllerProvider, hostViewProvider, runnableProvider, dispatcherSourceProvider));
    }

    @Override
    public final AppRuntime provideRuntime() {
        // checkNotNull turns a null runtime from the cached factory into an immediate exception.
        RuntimeImpl runtime_ = this.runtimeProvider.get();
        Preconditions.checkNotNull(runtime_);
        return runtime_;
    }
}
