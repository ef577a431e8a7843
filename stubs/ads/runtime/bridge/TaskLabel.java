// Stand-in for the ad SDK's internals: a label timed from one task to another.
package ads.runtime.bridge;

public final class TaskLabel {
    private final String name;
    private final TaskKey startTask;
    private final TaskKey endTask;

    public TaskLabel(String name, TaskKey startTask, TaskKey endTask) {
        this.name = name;
        this.startTask = startTask;
        this.endTask = endTask;
    }

    public static String getName(TaskLabel label) {
        return label.name;
    }

    public static TaskKey getStartTask(TaskLabel label) {
        return label.startTask;
    }

    public static TaskKey getEndTask(TaskLabel label) {
        return label.endTask;
    }
}
