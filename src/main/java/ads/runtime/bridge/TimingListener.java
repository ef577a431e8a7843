/*
 * Times tasks reported through TaskListener callbacks and writes the results into the EventStore's
 * params map. onTaskStart stores the clock time for each task key. Success or failure writes the
 * elapsed time under "task." plus the task name. Tracked labels are indexed by their end task.
 * When that task succeeds or fails, reportLabel writes a time under "label." plus the label's
 * name. Cancelled tasks record nothing.
 */
package ads.runtime.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ads.common.util.Clock;

public final class TimingListener implements TaskListener {

    public final EventStore sink;
    public final Map<TaskKey, Long> startTimes;
    public final Map<TaskKey, TaskLabel> taskLabels;
    public final Clock clock;
    public TimingListener(EventStore sink, Set<TaskLabel> trackedLabels, Clock clock) {
        this.sink = sink;
        this.startTimes = new HashMap<>();
        this.taskLabels = new HashMap<>();
        Iterator<TaskLabel> labelIterator = trackedLabels.iterator();
        while (labelIterator.hasNext()) {
            TaskLabel label = labelIterator.next();
            Map<TaskKey, TaskLabel> labelToTask = this.taskLabels;
            // The map is keyed by end task, so two labels with the same end task keep only the one
            // added last.
            TaskKey taskKey = TaskLabel.getEndTask(label);
            labelToTask.put(taskKey, label);
        }
        this.clock = clock;
    }

    @Override
    public final void onTaskCancel(TaskKey task, String taskName) {
    }

    @Override
    public final void onTaskFailure(TaskKey task, String taskName, Throwable error) {
        Map<TaskKey, Long> startTimestamps = this.startTimes;
        // A task with no recorded start writes no task entry, but its label can still be reported
        // below.
        boolean hasStart = startTimestamps.containsKey(task);
        if (hasStart) {
            Map<TaskKey, Long> startTimestamps2 = this.startTimes;
            long start = startTimestamps2.get(task);
            // For example, a start of 100 and a now of 250 store "150" under "task." plus the
            // name.
            long elapsedTime = this.clock.now() - start;
            Map<String, String> outputs = this.sink.getParams();
            // A later run under the same task name overwrites the earlier entry.
            outputs.put("task." + taskName, Long.toString(elapsedTime));
        }
        boolean hasLabel = this.taskLabels.containsKey(task);
        if (hasLabel) {
            boolean hasStart2 = false;
            // A failure still reports the label, passing false as success.
            reportLabel(task, hasStart2);
        }
    }

    @Override
    public final void onTaskStart(TaskKey task, String taskName) {
        Map<TaskKey, Long> startTimestamps = this.startTimes;
        long currentTime = this.clock.now();
        Long boxedTime = Long.valueOf(currentTime);
        // Starting the same task key again replaces its earlier start time.
        startTimestamps.put(task, boxedTime);
    }

    @Override
    public final void onTaskSuccess(TaskKey task, String taskName) {
        Map<TaskKey, Long> startTimestamps = this.startTimes;
        boolean hasStart = startTimestamps.containsKey(task);
        if (hasStart) {
            Map<TaskKey, Long> startTimestamps2 = this.startTimes;
            long start = startTimestamps2.get(task);
            long elapsedTime = this.clock.now() - start;
            Map<String, String> outputs = this.sink.getParams();
            outputs.put("task." + taskName, Long.toString(elapsedTime));
        }
        boolean hasLabel = this.taskLabels.containsKey(task);
        if (hasLabel) {
            boolean hasStart2 = true;
            reportLabel(task, hasStart2);
        }
    }

    public final void reportLabel(TaskKey task, boolean success) {
        Map<TaskKey, TaskLabel> labelMap = this.taskLabels;
        TaskLabel matchingLabel = labelMap.get(task);
        // the label's time is measured from the start of its paired task
        TaskKey labelTask = TaskLabel.getStartTask(matchingLabel);
        String stage = true == success ? "" : "";
        Map<TaskKey, Long> startTimestamps = this.startTimes;
        // If the label's start task never started, nothing is written for the label.
        boolean hasStart = startTimestamps.containsKey(labelTask);
        if (hasStart) {
            Map<TaskKey, Long> startTimestamps2 = this.startTimes;
            long start = startTimestamps2.get(labelTask);
            // For example, a start task that began at 1000 and an end task that finishes at 1600
            // give 600 for the label.
            long elapsedTime = this.clock.now() - start;
            Map<String, String> outputs = this.sink.getParams();
            String labelName = TaskLabel.getName(this.taskLabels.get(task));
            outputs.put("label." + labelName, stage + elapsedTime);
        }
    }
}
