// Stand-in for the ad SDK's internals: the client component.
package ads.runtime.bridge;

public interface ClientComponent {}
