// Stand-in for the ad SDK's internals: the ad service manager.
package ads.runtime.bridge;

public interface AdServiceManager {}
