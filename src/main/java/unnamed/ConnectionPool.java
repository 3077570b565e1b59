/*
 * One class serves three unrelated roles, chosen by the constructor, and the same three fields
 * hold different types in each role. Built from a SerialDescriptor, keepAliveNanos and storage
 * form a bit mask with one bit per element. Built from two providers and a HitPathTracker, it
 * handles pointer events: ticker supplies the current vector, source supplies a number for the
 * capacity check, and keepAliveNanos remembers the last accepted position. Built from a
 * TaskRunner, it is an HTTP connection pool whose storage is a queue of connections. Each method
 * casts the fields to one role's types, so it only works on an instance made by the matching
 * constructor.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import okhttp3.internal.connection.RealConnection;

public final class ConnectionPool implements PointerInputHandler {

    public static final long[] EMPTY = new long[0];

    /**
     * Holds the low 64-bit mask, the last pointer position, or the keep-alive time in nanoseconds,
     * depending on the constructor used.
     */
    public long keepAliveNanos;
    public final Object source;
    public final Object ticker;
    public final Object storage;

    public ConnectionPool(SerialDescriptor serialDescriptor, Function2 provider) {
        serialDescriptor.getClass();
        this.source = serialDescriptor;
        this.ticker = provider;
        int elementsCount = serialDescriptor.getElementsCount();
        // Bits beyond the element count are pre-set so that only real elements are tracked
        if (elementsCount <= 64) {
            // The 64 case is handled separately because Java masks long shift distances to six
            // bits, so -1L << 64 would give -1 and not 0. For 5 elements, -1L << 5 leaves bits 0
            // to 4 clear.
            this.keepAliveNanos = elementsCount == 64 ? 0L : -1L << elementsCount;
            this.storage = EMPTY;
            return;
        }
        this.keepAliveNanos = 0L;
        // The number of extra 64-bit words needed beyond the first. For 100 elements, (100 - 1)
        // >>> 6 is 1, and the last word gets -1L << 100, which Java treats as a shift of 36, so
        // bits 36 and up are pre-set and bits 0 to 35 stand for elements 64 to 99. For 128
        // elements the last word is left all clear.
        int i = (elementsCount - 1) >>> 6;
        long[] highMarks = new long[i];
        if ((elementsCount & 63) != 0) {
            highMarks[i - 1] = -1L << elementsCount;
        }
        this.storage = highMarks;
    }

    @Override
    public final boolean isPressed(long position) {
        Provider provider = (Provider) this.ticker;
        PlatformVector platformVector = (PlatformVector) provider.invoke();
        // With no vector available, the press is reported as handled.
        if (platformVector == null) {
            return true;
        }
        HitPathTracker hitPathTracker = (HitPathTracker) this.storage;
        // The capacity check runs before the hit is added. Whether or not addHit accepts the hit,
        // the result is true; only an accepted hit moves the stored position.
        if (platformVector.isValid() && CapacityChecks.hasCapacity(hitPathTracker, ((Number) ((Provider) this.source).invoke()).longValue())) {
            if (hitPathTracker.addHit(platformVector, position, this.keepAliveNanos, StringTools.DEFAULT_FLAGS, false)) {
                this.keepAliveNanos = position;
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        ((HitPathTracker) this.storage).clear();
    }

    public boolean acquireConnection(Address address, ConnectionSlot connectionSlot, ArrayList routes, boolean multiplexedOnly) {
        Iterator iterator = ((ConcurrentLinkedQueue) this.storage).iterator();
        while (iterator.hasNext()) {
            RealConnection connection = (RealConnection) iterator.next();
            connection.getClass();
            // Each connection is locked while it is tested and handed out. With multiplexedOnly
            // set, a connection whose g field is null is skipped. The first connection for which
            // h(address, routes) returns true goes to connectionSlot while the lock is still held.
            synchronized (connection) {
                if (multiplexedOnly) {
                    if (connection.g == null) {
                        continue;
                    }
                }
                if (connection.h(address, routes)) {
                    connectionSlot.acquire(connection);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean handleEvent(long position, PointerEvents pointerEvents, int i) {
        Provider provider = (Provider) this.ticker;
        PlatformVector platformVector = (PlatformVector) provider.invoke();
        if (platformVector == null) {
            return false;
        }
        HitPathTracker hitPathTracker = (HitPathTracker) this.storage;
        if (platformVector.isValid()) {
            // Unlike isPressed, the hit is added first and the capacity check is made afterwards,
            // so the result reflects the tracker after this event.
            hitPathTracker.addHitFromEvent(platformVector, position, pointerEvents, false);
            this.keepAliveNanos = position;
            return CapacityChecks.hasCapacity(hitPathTracker, ((Number) ((Provider) this.source).invoke()).longValue());
        }
        return false;
    }

    @Override
    public final boolean onPointerDown(long position, PointerEvents pointerEvents) {
        Provider provider = (Provider) this.ticker;
        PlatformVector platformVector = (PlatformVector) provider.invoke();
        if (platformVector == null) {
            return true;
        }
        HitPathTracker hitPathTracker = (HitPathTracker) this.storage;
        if (platformVector.isValid() && CapacityChecks.hasCapacity(hitPathTracker, ((Number) ((Provider) this.source).invoke()).longValue())) {
            if (hitPathTracker.addHit(platformVector, position, this.keepAliveNanos, pointerEvents, false)) {
                this.keepAliveNanos = position;
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean isReleased(long position) {
        Provider provider = (Provider) this.ticker;
        PlatformVector platformVector = (PlatformVector) provider.invoke();
        if (platformVector == null) {
            return false;
        }
        HitPathTracker hitPathTracker = (HitPathTracker) this.storage;
        if (platformVector.isValid()) {
            // The capacity check is the result whether or not the hit was accepted; only an
            // accepted hit updates the stored position.
            if (hitPathTracker.addHit(platformVector, position, this.keepAliveNanos, StringTools.DEFAULT_FLAGS, false)) {
                this.keepAliveNanos = position;
                return CapacityChecks.hasCapacity(hitPathTracker, ((Number) ((Provider) this.source).invoke()).longValue());
            }
            return CapacityChecks.hasCapacity(hitPathTracker, ((Number) ((Provider) this.source).invoke()).longValue());
        }
        return false;
    }

    public int pruneLeaked(RealConnection connection, long now) {
        byte[] emptyBytes = HttpDefaults.emptyBytes;
        ArrayList references = connection.p;
        int i = 0;
        // The index only advances past live references, because remove(i) shifts the next entry
        // into slot i.
        while (i < references.size()) {
            Reference reference = (Reference) references.get(i);
            if (reference.get() != null) {
                i++;
            } else {
                CallReference callReference = (CallReference) reference;
                StringBuilder sb = new StringBuilder("A connection to ");
                sb.append(connection.b.a.h);
                sb.append(" was leaked. Did you forget to close a response body?");
                String message = sb.toString();
                PlatformLogger platformLogger = PlatformLogger.current;
                // Each cleared reference is logged with the stack trace it captured, then dropped,
                // and the connection's j flag is set.
                PlatformLogger.current.logLeak(message, callReference.stackTrace);
                references.remove(i);
                connection.j = true;
                if (references.isEmpty()) {
                    // When the last reference goes, q is set back by one keep-alive span. With now
                    // = 1,000,000,000,000 and a 300,000,000,000 ns keep-alive, q becomes
                    // 700,000,000,000.
                    connection.q = now - this.keepAliveNanos;
                    return 0;
                }
            }
        }
        return references.size();
    }

    public ConnectionPool(TaskRunner taskRunner) {
        taskRunner.getClass();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        timeUnit.getClass();
        // The keep-alive is 300,000,000,000 ns, which is five minutes.
        this.keepAliveNanos = 300000000000L;
        this.source = taskRunner.newQueue();
        CleanupTask cleanupTask = new CleanupTask(this, Strings.build(new StringBuilder(), HttpDefaults.clientName, " ConnectionPool"));
        this.ticker = cleanupTask;
        this.storage = new ConcurrentLinkedQueue();
    }

    public ConnectionPool(Provider provider, Provider provider2, HitPathTracker hitPathTracker) {
        this.source = provider;
        this.ticker = provider2;
        this.storage = hitPathTracker;
        this.keepAliveNanos = 0L;
    }
}
