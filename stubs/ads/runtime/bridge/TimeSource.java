// Stand-in for the ad SDK's internals: a time source.
package ads.runtime.bridge;

public interface TimeSource {
    TimeSource DEFAULT = new TimeSource() {
    };
}
