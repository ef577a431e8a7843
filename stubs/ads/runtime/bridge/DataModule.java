// Stand-in for the ad SDK's internals: the app component's data module.
package ads.runtime.bridge;

public interface DataModule {
    ConfigUpdate configUpdate();

    SourceResult sourceResult();

    String tag();

    SourceDetails sourceDetails();
}
