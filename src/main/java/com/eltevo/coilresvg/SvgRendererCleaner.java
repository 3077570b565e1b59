package com.eltevo.coilresvg;

import com.sun.jna.Pointer;

import unnamed.Destroyable;

/**
 * Frees the native SvgRenderer handle. Registered with the cleaner when an
 * [SvgRenderer] is created.
 */
public final class SvgRendererCleaner implements Destroyable {
    /**
     * Holds only the pointer and not the SvgRenderer, so a registered cleanup does not keep the
     * renderer reachable.
     */
    public final Pointer pointer;

    public SvgRendererCleaner(Pointer pointer) {
        this.pointer = pointer;
    }

    @Override
    public final void destroy() {
        UniffiRustCallStatusStruct.ByReference status = new UniffiRustCallStatusStruct.ByReference();
        UniffiLib.uniffi_resvg_core_fn_free_svgrenderer(pointer, status);
        UniffiHelper.checkCallStatus(InternalErrorHandler.INSTANCE, status);
    }
}
