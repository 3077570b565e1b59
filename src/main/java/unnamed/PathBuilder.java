/*
 * Plays two roles, depending on how it is built. As a path builder it keeps a current point and
 * appends line, cubic and arc segments to an ArrayList; each segment starts where the last one
 * ended and moves the current point to its own end. moveTo may set the start point once. As a
 * counter it guards a long array of per-group counts with the ReentrantLock held in lock, and
 * acquire and release report when a group's count crosses between zero and one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class PathBuilder {
    /**
     * End point of the last segment, where the next line or cubic segment starts. It must hold a
     * Point1D for those methods to work.
     */
    public Object current;
    public Object lock;
    public Object segments;
    /**
     * moveTo sets this to block a second call. acquire and release also set it when a count
     * crosses zero, and nothing here clears it.
     */
    public boolean started;

    public PathBuilder() {
    }

    /**
     * Angles are in radians, as Math.cos and Math.sin expect. The new current point is the circle
     * point at startAngle + sweepAngle: center (1, 1), radius 2, start 0 and sweep pi/2 give about
     * (1, 3).
     */
    public final void addArc(Point1D center, double radius, double startAngle, double sweepAngle) {
        ArcSegment arcSegment = new ArcSegment(center, radius, startAngle, sweepAngle);
        ((ArrayList) this.segments).add(arcSegment);
        double d = center.x;
        double endAngle = startAngle + sweepAngle;
        double dCos = (Math.cos(endAngle) * radius) + d;
        double dSin = (Math.sin(endAngle) * radius) + center.y;
        this.current = new Point1D(dCos, dSin);
    }

    public final void addCubicTo(double x1, double y1, double x2, double y2, double x3, double y3) {
        Point1D end;
        CubicSegment cubicSegment = new CubicSegment((Point1D) this.current, new Point1D(x1, y1), new Point1D(x2, y2), end = new Point1D(x3, y3));
        ((ArrayList) this.segments).add(cubicSegment);
        this.current = end;
    }

    public final void addLineTo(double x, double y) {
        Point1D end;
        LineSegment lineSegment = new LineSegment((Point1D) this.current, end = new Point1D(x, y));
        ((ArrayList) this.segments).add(lineSegment);
        this.current = end;
    }

    /**
     * Takes only the y coordinate, so the start point is always (0, y). That point becomes both
     * the current point and the value of lock.
     */
    public final void moveTo(double y) {
        if (this.started) {
            Errors.throwIllegalState("moveTo can only be called once at the beginning of the path");
            return;
        }
        this.started = true;
        Point1D point1D = new Point1D(0.0d, y);
        this.lock = point1D;
        this.current = point1D;
    }

    /**
     * With i == 2 the path starts at Point1D.ORIGIN with an empty segment list and started still
     * false, so moveTo may be called once. Any other i fills lock, segments and current with fresh
     * objects and marks the builder started, so a later moveTo throws.
     */
    public PathBuilder(int i, boolean z) {
        switch (i) {
            case 2:
                Point1D point1D = Point1D.ORIGIN;
                this.lock = point1D;
                this.current = point1D;
                this.segments = new ArrayList();
                break;
            default:
                this.lock = new Object();
                this.segments = new ArrayList();
                this.current = new ArrayList();
                this.started = true;
                break;
        }
    }

    /**
     * Increments the count of each listed group under the lock and returns true if at least one
     * count went from 0 to 1. A group listed twice is counted twice. An index outside the count
     * array throws ArrayIndexOutOfBoundsException, possibly after earlier counts were already
     * raised.
     */
    public final boolean acquire(int[] groups) {
        groups.getClass();
        ReentrantLock reentrantLock = (ReentrantLock) this.lock;
        reentrantLock.lock();
        boolean z = false;
        try {
            for (int i : groups) {
                long[] jArr = (long[]) this.segments;
                long j = jArr[i];
                jArr[i] = 1 + j;
                if (j == 0) {
                    z = true;
                    this.started = true;
                }
            }
            return z;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Mirror of acquire: decrements each listed count and returns true if any went from 1 to 0. A
     * count already at 0 becomes -1 and does not report true.
     */
    public final boolean release(int[] groups) {
        groups.getClass();
        ReentrantLock reentrantLock = (ReentrantLock) this.lock;
        reentrantLock.lock();
        boolean z = false;
        try {
            for (int i : groups) {
                long[] jArr = (long[]) this.segments;
                long j = jArr[i];
                jArr[i] = j - 1;
                if (j == 1) {
                    z = true;
                    this.started = true;
                }
            }
            return z;
        } finally {
            reentrantLock.unlock();
        }
    }
}
