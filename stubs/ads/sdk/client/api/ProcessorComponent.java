// Stand-in for the ad SDK's internals: the ad processor component.
package ads.sdk.client.api;

public interface ProcessorComponent {}
