// Stand-in for the ad SDK's internals: the key of a task in the task graph.
package ads.runtime.bridge;

public interface TaskKey {}
