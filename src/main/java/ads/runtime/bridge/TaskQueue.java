/*
 * Runs QueuedTask objects one at a time, in the order they arrive. enqueue adds a task to the
 * pending deque and starts it when nothing is running. onFinished clears the current task and
 * starts the next one. Tasks run on a thread pool limited to one thread.
 */
package ads.runtime.bridge;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskQueue {

    public final BlockingQueue<Runnable> queue;
    public final ArrayDeque<QueuedTask> pending;
    public QueuedTask current;
    public final ThreadPoolExecutor executor;
    public TaskQueue() {
        int corePoolSize = 1;
        int maximumPoolSize = 1;
        ArrayDeque<QueuedTask> pendingTasks = new ArrayDeque<>();
        this.pending = pendingTasks;
        this.current = null;
        BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
        this.queue = taskQueue;
        // With one core and one maximum thread and an unbounded LinkedBlockingQueue, the pool
        // never grows past one thread. The one-second keep-alive only applies to threads above the
        // core size.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 1L, TimeUnit.SECONDS, taskQueue);
        this.executor = threadPool;
    }

    public final void enqueue(QueuedTask it2) {
        // The task gets a reference to this queue before it is added to the pending deque.
        it2.setQueue(this);
        ArrayDeque<QueuedTask> pending = this.pending;
        pending.add(it2);
        // current is null only when nothing is running. A task enqueued while another runs waits
        // in the deque until onFinished calls runNext.
        if (this.current == null) {
            runNext();
        }
    }

    public final void onFinished(QueuedTask it2) {
        this.current = null;
        runNext();
    }

    public final void runNext() {
        ArrayDeque<QueuedTask> pending = this.pending;
        // poll returns null on an empty deque, which leaves current null so the next enqueue
        // starts work again.
        QueuedTask task = pending.poll();
        this.current = task;
        if (task != null) {
            task.executeOnExecutor(this.executor);
        }
    }
}
