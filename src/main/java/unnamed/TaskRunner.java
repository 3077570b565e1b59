/*
 * Runs tasks from many TaskQueues on a shared thread pool. A queue is in readyQueues while it has
 * waiting tasks and no active task, and in busyQueues while one of its tasks runs. takeNextTask
 * hands out a due task, runTask executes it, and finishTask may reschedule it and returns the
 * queue to ready. When nothing is due, one caller waits on the runner's monitor until the earliest
 * task is due or it is notified. Only newQueue and runTask lock the runner themselves, and the
 * other methods call wait or notify, so callers must hold the runner's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskRunner {
   public static final TaskRunner INSTANCE;
   public static final Logger logger;
   public final MultiPurposeHolder temporalDimension;
   public int nextQueueName;
   public final ArrayList busyQueues;
   public final ArrayList readyQueues;
   public final IndexedRunnable coordinatorRunnable;
   public boolean coordinatorWaiting;
   public long nextExecuteTime;

   public TaskRunner(MultiPurposeHolder dynamicDimensionProvider) {
      this.temporalDimension = dynamicDimensionProvider;
      this.nextQueueName = 10000;
      this.busyQueues = new ArrayList<>();
      this.readyQueues = new ArrayList<>();
      this.coordinatorRunnable = new IndexedRunnable(8, this);
   }

   public final TaskQueue newQueue() {
      int queueName;
      synchronized (this) {
         queueName = this.nextQueueName++;
      }

      return new TaskQueue(this, StringJoins.withNumber(queueName, "Q"));
   }

   /**
    * A queue with an active task is left alone here, because finishTask re-adds it when that task
    * ends. Afterwards, a waiting coordinator is woken to recheck delays, or else the coordinator
    * runnable is submitted to the pool.
    */
   public final void scheduleQueue(TaskQueue queue) {
      if (queue.activeTask == null) {
         boolean empty = queue.tasks.isEmpty();
         ArrayList readyQueues = this.readyQueues;
         if (!empty) {
            if (!readyQueues.contains(queue)) {
               readyQueues.add(queue);
            }
         } else {
            readyQueues.remove(queue);
         }
      }

      if (this.coordinatorWaiting) {
         notify();
         return;
      }
      ((ThreadPoolExecutor) this.temporalDimension.held).execute(this.coordinatorRunnable);
   }

   public final ScheduledTask takeNextTask() {
      while (true) {
         ArrayList readyQueues = this.readyQueues;
         if (readyQueues.isEmpty()) {
            return null;
         }

         long now = System.nanoTime();
         Iterator iterator = readyQueues.iterator();
         long minDelayNanos = Long.MAX_VALUE;
         ScheduledTask readyTask = null;
         boolean concurrentExecutionRequested;

         while (true) {
            if (!iterator.hasNext()) {
               concurrentExecutionRequested = false;
               break;
            }
            // Reads each ready queue's head task, relying on every ready queue holding at least
            // one task; delays already past are clamped to zero.
            ScheduledTask candidate = (ScheduledTask) ((TaskQueue) iterator.next()).tasks.get(0);
            long delayNanos = Math.max(0L, candidate.nextRunNanos - now);
            if (delayNanos > 0L) {
               minDelayNanos = Math.min(delayNanos, minDelayNanos);
               continue;
            }
            // A second due task ends the scan early: one task is returned now, and another
            // coordinator run is started for the rest.
            if (readyTask != null) {
               concurrentExecutionRequested = true;
               break;
            }
            readyTask = candidate;
         }

         ArrayList busyQueues = this.busyQueues;
         if (readyTask != null) {
            // The queue moves from ready to busy, so no second task of the same queue can start
            // until finishTask runs.
            readyTask.nextRunNanos = -1L;
            TaskQueue queue = readyTask.queue;
            queue.tasks.remove(readyTask);
            readyQueues.remove(queue);
            queue.activeTask = readyTask;
            busyQueues.add(queue);
            if (concurrentExecutionRequested || !this.coordinatorWaiting && !readyQueues.isEmpty()) {
               ((ThreadPoolExecutor) this.temporalDimension.held).execute(this.coordinatorRunnable);
            }

            return readyTask;
         }

         // Another thread is already waiting. It is woken only when this scan found a task due
         // sooner than its planned wake time, and this caller returns without a task.
         if (this.coordinatorWaiting) {
            if (minDelayNanos < this.nextExecuteTime - now) {
               notify();
            }
            return null;
         }

         this.coordinatorWaiting = true;
         this.nextExecuteTime = now + minDelayNanos;

         try {
            // Sleep until the earliest delayed task is due
            long waitMillis = minDelayNanos / 1000000L;
            // Example: a delay of 2,500,000 ns waits 2 ms plus 500,000 ns. The delay is positive
            // here because no head task was due, and wait releases the monitor so other calls can
            // run meanwhile.
            long waitNanos = minDelayNanos - 1000000L * waitMillis;
            if (waitMillis > 0L || minDelayNanos > 0L) {
               wait(waitMillis, (int) waitNanos);
            }
         } catch (InterruptedException interrupted) {
            // An interrupt cancels every busy and ready queue and drops ready queues left empty;
            // the outer loop then scans again.
            for (int index = busyQueues.size() - 1; -1 < index; index--) {
               ((TaskQueue) busyQueues.get(index)).cancelAll();
            }

            for (int index = readyQueues.size() - 1; -1 < index; index--) {
               TaskQueue queue = (TaskQueue) readyQueues.get(index);
               queue.cancelAll();
               if (queue.tasks.isEmpty()) {
                  readyQueues.remove(index);
               }
            }
         } finally {
            this.coordinatorWaiting = false;
         }
      }
   }

   /**
    * Only the queue's active task may finish; any other task fails the check. delayNanos of -1
    * means no repeat, and a cancel request or shutdown also prevents rescheduling. The cancel flag
    * is consumed here.
    */
   public final void finishTask(ScheduledTask task, long delayNanos) {
      TaskQueue queue = task.queue;
      if (queue.activeTask == task) {
         boolean cancelRequested = queue.cancelRequested;
         queue.cancelRequested = false;
         queue.activeTask = null;
         this.busyQueues.remove(queue);
         if (delayNanos != -1L && !cancelRequested && !queue.shutdown) {
            queue.schedule(task, delayNanos, true);
         }

         if (!queue.tasks.isEmpty()) {
            this.readyQueues.add(queue);
         }
         return;
      }
      Errors.fail("Check failed.");
   }

   /**
    * Renames the current thread to the task's name for the run and restores the old name
    * afterwards. A task that throws is finished with -1, so it is not rescheduled and its queue is
    * released before the failure is rethrown.
    */
   public static final void runTask(TaskRunner taskRunner, ScheduledTask task) {
      Thread current = Thread.currentThread();
      String oldName = current.getName();
      current.setName(task.name);
      long delayNanos;
      try {
         delayNanos = task.runOnce();
      } catch (Throwable failure) {
         synchronized (taskRunner) {
            taskRunner.finishTask(task, -1L);
         }
         current.setName(oldName);
         throw failure;
      }
      synchronized (taskRunner) {
         taskRunner.finishTask(task, delayNanos);
      }
      current.setName(oldName);
   }

   static {
      String threadName = StringJoins.buildWith(new StringBuilder(), CommonUtils.namePrefix, " TaskRunner");
      NamedThreadFactory threadFactory = new NamedThreadFactory(threadName, true);
      MultiPurposeHolder holder = new MultiPurposeHolder();
      SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
      TimeUnit unit = TimeUnit.SECONDS;
      // With zero core threads and a SynchronousQueue, each execute hands the runnable to an idle
      // thread or starts a new one, and idle threads end after 60 seconds.
      holder.held = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
      INSTANCE = new TaskRunner(holder);
      logger = Logger.getLogger(TaskRunner.class.getName());
   }
}
