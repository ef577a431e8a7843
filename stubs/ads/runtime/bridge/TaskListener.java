// Stand-in for the ad SDK's internals: a task graph listener.
package ads.runtime.bridge;

public interface TaskListener {
    void onTaskCancel(TaskKey task, String taskName);

    void onTaskFailure(TaskKey task, String taskName, Throwable error);

    void onTaskStart(TaskKey task, String taskName);

    void onTaskSuccess(TaskKey task, String taskName);
}
