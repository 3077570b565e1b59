/*
 * Scrolls a list automatically while a finger moves near its edges. onTouch turns each move into
 * horizontal and vertical speeds through computeScrollDelta and computeEdgeSpeed and stores them
 * in the shared yn state. It then starts the u9 runnable once per gesture, after canScroll
 * confirms the list can move that way. Up and cancel events end the gesture through updateScroll.
 * The listener never consumes events, so the view still handles them itself.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class ListAutoScroller implements View.OnTouchListener {
    private static final int EDGE_TYPE_INSIDE = 1;
    private static final int EDGE_TYPE_OUTSIDE = 2;
    private static final float NO_MIN = 0.0f;
    private static final float RELATIVE_UNIT_MAX = 1.0f;
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * Each per-axis array is indexed 0 for horizontal and 1 for vertical.
     */
    public final float[] accelerationFactor;
    public final float[] edgeRatio;
    public final int edgeMode;
    public boolean enabled;
    public final float[] maxEdgeSpeed;
    public final float[] maxSpeed;
    public u9 scrollRunnable;
    public final yn scrollState;
    public final int tapDelay;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final float[] minSpeed = {0.0f, 0.0f};

    public final v31 scrollView;
    public boolean runnablePosted;
    public boolean scrolling;
    public boolean touching;
    public final v31 listView;
    public boolean scrollStarted;

    public ListAutoScroller(v31 view) {
        float max = Float.MAX_VALUE;
        this.edgeRatio = new float[]{0.0f, 0.0f};
        this.maxEdgeSpeed = new float[]{max, max};
        this.accelerationFactor = new float[]{0.0f, 0.0f};
        this.maxSpeed = new float[]{max, max};
        this.listView = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Speeds are set in pixels per second, rounded to whole pixels, then divided by 1000 to
        // give pixels per millisecond. At density 2.0 the maximum is 3150 / 1000 = 3.15 and the
        // minimum is 630 / 1000 = 0.63.
        float maxVelocity = (int) ((1575.0f * density) + 0.5f);
        this.maxSpeed[0] = maxVelocity / 1000.0f;
        this.maxSpeed[1] = maxVelocity / 1000.0f;
        float minVelocity = (int) ((density * 315.0f) + 0.5f);
        this.minSpeed[0] = minVelocity / 1000.0f;
        this.minSpeed[1] = minVelocity / 1000.0f;
        this.edgeMode = 1;
        this.maxEdgeSpeed[0] = Float.MAX_VALUE;
        this.maxEdgeSpeed[1] = Float.MAX_VALUE;
        // The edge zone on each axis is 20% of the view's size, capped by maxEdgeSpeed, which is
        // unbounded here.
        this.edgeRatio[0] = 0.2f;
        this.edgeRatio[1] = 0.2f;
        this.accelerationFactor[0] = 0.001f;
        this.accelerationFactor[1] = 0.001f;
        this.tapDelay = TAP_TIMEOUT;
        yn scroller = new yn();
        scroller.e = Long.MIN_VALUE;
        scroller.g = -1L;
        scroller.f = 0L;
        this.scrollState = scroller;
        scroller.a = 500;
        scroller.b = 500;
        this.scrollView = view;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Returns a signed speed for one axis: negative nearer the start edge, positive nearer the end
     * edge, and 0 outside both zones. The strength difference is squared by the
     * AccelerateInterpolator, multiplied by accelerationFactor × targetSize, and kept within
     * [minSpeed, maxSpeed] in magnitude. Example at density 2.0: size 1000 and value 50 give edge
     * 200, start strength 0.75, end 0 and fraction -0.5625; 0.5625 × 0.001 × 1000 = 0.5625 is
     * raised to 0.63, so the result is -0.63.
     */
    public final float computeScrollDelta(float value, float size, float targetSize, int axis) {
        float edgeSize = clamp(this.edgeRatio[axis] * size, 0.0f, this.maxEdgeSpeed[axis]);
        float startValue = computeEdgeSpeed(value, edgeSize);
        float edgeDelta = computeEdgeSpeed(size - value, edgeSize) - startValue;
        float fraction = 0.0f;
        if (edgeDelta < NO_MIN) {
            fraction = clamp(-this.interpolator.getInterpolation(-edgeDelta), -RELATIVE_UNIT_MAX, RELATIVE_UNIT_MAX);
        } else if (edgeDelta > NO_MIN) {
            fraction = clamp(this.interpolator.getInterpolation(edgeDelta), -RELATIVE_UNIT_MAX, RELATIVE_UNIT_MAX);
        }
        if (fraction == NO_MIN) {
            return 0.0f;
        }
        float factor = this.accelerationFactor[axis];
        float min = this.minSpeed[axis];
        float max = this.maxSpeed[axis];
        float scaled = factor * targetSize;
        return fraction > 0.0f ? clamp(fraction * scaled, min, max) : -clamp((-fraction) * scaled, min, max);
    }

    /**
     * Measures how deep value lies inside an edge zone, from 0 to 1. Value 0 gives 1, value
     * edgeSize gives 0, and value 50 with edge 200 gives 0.75. A zero edge returns 0 before any
     * division. A negative value counts as full strength only in mode 1 after scrolling has
     * started, while mode 2 grows with the distance past the edge.
     */
    public final float computeEdgeSpeed(float value, float edgeSize) {
        if (edgeSize == NO_MIN) {
            return 0.0f;
        }
        int mode = this.edgeMode;
        if ((mode != 0 && mode != EDGE_TYPE_INSIDE) || !(value < edgeSize)) {
            if (mode != EDGE_TYPE_OUTSIDE || value >= 0.0f) {
                return 0.0f;
            }
            return value / (-edgeSize);
        }
        if (value >= 0.0f) {
            return RELATIVE_UNIT_MAX - (value / edgeSize);
        }
        return (this.scrollStarted && mode == EDGE_TYPE_INSIDE) ? RELATIVE_UNIT_MAX : 0.0f;
    }

    public final void updateScroll() {
        // While scrolling is set, only scrollStarted is cleared. Otherwise the stop time is
        // recorded, with elapsed time clamped to [0, b]; for example, b 500 and 800 ms elapsed
        // store 500.
        if (this.scrolling) {
            this.scrollStarted = false;
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        yn scroller = this.scrollState;
        int elapsed = (int) (now - scroller.e);
        int limit = scroller.b;
        int clamped = elapsed > limit ? limit : elapsed < 0 ? 0 : elapsed;
        scroller.i = clamped;
        scroller.h = scroller.a(now);
        scroller.g = now;
    }

    public final boolean canScroll() {
        yn scroller = this.scrollState;
        float vertical = scroller.d;
        // A zero vertical speed gives 0 / 0 = NaN, which casts to 0, so canScroll returns false;
        // only the vertical direction decides the result.
        int direction = (int) (vertical / Math.abs(vertical));
        float horizontal = scroller.c;
        Math.abs(horizontal);
        if (direction == 0) {
            return false;
        }
        v31 list = this.scrollView;
        int count = list.getCount();
        int childCount = list.getChildCount();
        if (count == 0) {
            return false;
        }
        // Scrolling up needs an item above the visible ones or a first child cut off at the top.
        // Scrolling down needs items past the visible ones or a last child that extends below the
        // list.
        if (direction <= 0) {
            if (direction < 0) {
                int firstVisiblePosition = list.getFirstVisiblePosition();
                return firstVisiblePosition > 0 || list.getChildAt(0).getTop() < 0;
            }
        } else if (list.getFirstVisiblePosition() + childCount < count) {
            return true;
        }
        View lastChild = list.getChildAt(childCount - 1);
        return lastChild.getBottom() > list.getHeight();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == 0) {
            this.touching = true;
            this.runnablePosted = false;
        } else if (actionMasked == 1 || actionMasked == 3) {
            updateScroll();
            return false;
        } else if (actionMasked != 2) {
            return false;
        }
        float x = motionEvent.getX();
        float width = view.getWidth();
        View target = this.listView;
        float deltaX = computeScrollDelta(x, width, target.getWidth(), 0);
        float deltaY = computeScrollDelta(motionEvent.getY(), view.getHeight(), target.getHeight(), 1);
        yn scroller = this.scrollState;
        scroller.c = deltaX;
        scroller.d = deltaY;
        // Only the first move that finds scrollable content starts the runnable; later moves just
        // refresh the speeds until scrollStarted is cleared.
        if (this.scrollStarted || !canScroll()) {
            return false;
        }
        if (this.scrollRunnable == null) {
            this.scrollRunnable = new u9(1, this);
        }
        this.scrollStarted = true;
        this.scrolling = true;
        // The first start after a touch-down is delayed by the tap timeout
        if (!this.runnablePosted && this.tapDelay > 0) {
            WeakHashMap weakHashMap = h96.a;
            target.postOnAnimationDelayed(this.scrollRunnable, this.tapDelay);
        } else {
            this.scrollRunnable.run();
        }
        this.runnablePosted = true;
        return false;
    }
}
