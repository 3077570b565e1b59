/*
 * Keeps a doubly linked list of cleanup entries, newest at the head, all registered against one
 * shared reference queue. register builds an entry from the closeable and the runnable, then
 * inserts it. The first insert with no thread stored creates and starts a CleanerThread.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PhantomCleaner {
    public static final PhantomCleaner instance = new PhantomCleaner();
    public CleanerThread cleanerThread;
    public CleanerEntry head;
    public final ReferenceQueue referenceQueue = new ReferenceQueue();

    /**
     * Holds the instance lock and then the queue lock, so list changes are serialized with any
     * code that synchronizes on referenceQueue.
     */
    public final synchronized void insert(CleanerEntry cleanerEntry) {
        synchronized (this.referenceQueue) {
            CleanerEntry cleanerEntry2 = this.head;
            if (cleanerEntry2 == null) {
                this.head = cleanerEntry;
            } else {
                // A new entry is linked in front of the old head in both directions, so insertion
                // takes constant time.
                cleanerEntry.next = cleanerEntry2;
                cleanerEntry2.previous = cleanerEntry;
                this.head = cleanerEntry;
            }
            // A thread is created only when none is stored, so repeated inserts share one thread.
            if (this.cleanerThread == null) {
                Logger.getLogger(PhantomCleaner.class.getName()).log(Level.FINE, "Starting CleanerThread");
                CleanerThread cleanerThread = new CleanerThread(this);
                this.cleanerThread = cleanerThread;
                cleanerThread.start();
            }
        }
    }

    public final synchronized CleanerEntry register(AutoCloseable autoCloseable, Runnable runnable) {
        CleanerEntry cleanerEntry;
        cleanerEntry = new CleanerEntry(this, autoCloseable, this.referenceQueue, runnable);
        insert(cleanerEntry);
        return cleanerEntry;
    }
}
