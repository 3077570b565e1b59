package com.eltevo.coilresvg;

import com.sun.jna.Pointer;

import java.util.concurrent.locks.ReentrantLock;

import unnamed.Cleanable;
import unnamed.Destroyable;
import unnamed.DestroyedFlag;
import unnamed.RefCount;
import unnamed.RenderedImage;
import unnamed.SvgSize;

/**
 * Handle to a native SVG renderer from the resvg_core library.
 */
public final class SvgRenderer implements Destroyable {
    /**
     * This handle is freed only when refCount reaches zero.
     */
    public final Pointer pointer;

    public final DestroyedFlag destroyed;

    public final Cleanable cleanable;

    /**
     * Starts at 1 for the object itself; each in-flight call adds 1, and destroy removes the
     * initial 1. For example, destroy during one call leaves 1, and that call's decrement then
     * frees the handle.
     */
    public final RefCount refCount;

    public final ReentrantLock lock;

    public SvgRenderer(Pointer handle) {
        DestroyedFlag flag = new DestroyedFlag();
        flag.value = 0;
        this.destroyed = flag;
        RefCount count = new RefCount();
        count.value = 1L;
        this.refCount = count;
        this.lock = new ReentrantLock();
        this.pointer = handle;
        // Cleanup is registered at construction, so every path that drops the count to zero calls
        // the same cleanable.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER().register(this, new SvgRendererCleaner(handle));
    }

    /**
     * Get the size of the parsed SVG
     */
    public final SvgSize getSize() {
        final SizeConverter _converter = SizeConverter.INSTANCE;
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        while (true) {
            long c = this.refCount.value;
            // Zero means the last reference was already released, so the handle may be freed.
            if (c == 0L) {
                throw new IllegalStateException(SvgRenderer.class.getSimpleName() + " object has already been destroyed");
            }
            // Refuses to increment past Long.MAX_VALUE, so the count never wraps.
            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException(SvgRenderer.class.getSimpleName() + " call counter would overflow");
            }
            if (RefCount.UPDATER.compareAndSet(this.refCount, c, c + 1L)) {
                // Now we can safely do the method call without the pointer being freed concurrently.
                RustBufferStruct.ByValue _retval;
                try {
                    // A fresh clone is passed on every call, taken while the raised count keeps
                    // the original pointer alive.
                    Pointer pointer = this.clonePointer();
                    UniffiRustCallStatusStruct.ByReference _status = new UniffiRustCallStatusStruct.ByReference();
                    _retval = UniffiLib.uniffi_resvg_core_fn_method_svgrenderer_get_size(
                        pointer,
                            _status);
                    // get_size reports errors only through the internal handler.
                    UniffiHelper.checkCallStatus(InternalErrorHandler.INSTANCE, _status);
                } finally {
                    // This decrement always matches the increment we performed above.
                    if (RefCount.UPDATER.decrementAndGet(this.refCount) == 0L) {
                        this.cleanable.clean();
                    }
                }
                // Lifting after the decrement is fine because lift frees the result buffer
                // separately.
                return (SvgSize) _converter.lift(_retval);
            }
        }
    }

    /**
     * Renders at the given pixel size; native failures surface as SvgException through
     * SvgExceptionErrorHandler.
     */
    public final RenderedImage render(int width, int height) {
        final RenderedImageConverter _converter = RenderedImageConverter.INSTANCE;
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        while (true) {
            long c = this.refCount.value;
            if (c == 0L) {
                throw new IllegalStateException(SvgRenderer.class.getSimpleName() + " object has already been destroyed");
            }
            if (c == Long.MAX_VALUE) {
                throw new IllegalStateException(SvgRenderer.class.getSimpleName() + " call counter would overflow");
            }
            if (RefCount.UPDATER.compareAndSet(this.refCount, c, c + 1L)) {
                // Now we can safely do the method call without the pointer being freed concurrently.
                RustBufferStruct.ByValue _retval;
                try {
                    Pointer pointer = this.clonePointer();
                    UniffiRustCallStatusStruct.ByReference _status = new UniffiRustCallStatusStruct.ByReference();
                    _retval = UniffiLib.uniffi_resvg_core_fn_method_svgrenderer_render(
                        pointer,
                            width,
                            height,
                            _status);
                    UniffiHelper.checkCallStatus(SvgExceptionErrorHandler.INSTANCE, _status);
                } finally {
                    // This decrement always matches the increment we performed above.
                    if (RefCount.UPDATER.decrementAndGet(this.refCount) == 0L) {
                        this.cleanable.clean();
                    }
                }
                return (RenderedImage) _converter.lift(_retval);
            }
        }
    }

    @Override
    public final void close() {
        // The lock serialises close calls; destroy itself is guarded by the destroyed flag.
        this.lock.lock();
        try {
            this.destroy();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void destroy() {
        // Only allow a single call to this method.
        if (DestroyedFlag.UPDATER.compareAndSet(this.destroyed, 0, 1)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (RefCount.UPDATER.decrementAndGet(this.refCount) == 0L) {
                this.cleanable.clean();
            }
        }
    }

    /**
     * Returns a new native reference to the same renderer. Callers keep the count above zero while
     * cloning.
     */
    public final Pointer clonePointer() {
        UniffiRustCallStatusStruct.ByReference _status = new UniffiRustCallStatusStruct.ByReference();
        Pointer cloned = UniffiLib.uniffi_resvg_core_fn_clone_svgrenderer(this.pointer,
                    _status);
        UniffiHelper.checkCallStatus(InternalErrorHandler.INSTANCE, _status);
        return cloned;
    }
}
