/*
 * Binds native entry points prefixed resvg_core to Kotlin through JNA direct mapping and holds one
 * lazily built cleaner. Loading this object first initializes IntegrityCheckingUniffiLib and then
 * registers every external function against the library whose name UniffiHelper supplies, so no
 * call reaches native code before both steps finish. The renderer functions create, clone, query,
 * render with and free a handle passed as a Pointer. The buffer functions allocate, fill, grow and
 * free RustBufferStruct values. The future functions repeat one poll, cancel, free and complete
 * set per result type, each keyed by a Long handle.
 */
package com.eltevo.coilresvg

import android.os.Build
import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import unnamed.UniffiCleaner
import unnamed.UniffiCleanerImpl

/**
 * FunctionName is silenced because each Kotlin name must equal the exported symbol it binds to.
 * The missing-JNI warning is silenced because the bodies come from Native.register at runtime.
 */
@Suppress("FunctionName", "KotlinJniMissingFunction")
internal object UniffiLib : Library {
    init {
        // Referencing the object forces its initialization before registration runs; its value is
        // unused.
        IntegrityCheckingUniffiLib
        // With direct mapping, JNA binds each external method below to the library symbol of the
        // same name. If the library cannot be loaded, this throws during object initialization, so
        // the first use of UniffiLib fails rather than a later call.
        Native.register(UniffiLib::class.java, UniffiHelper.getLibraryName())
    }

    /**
     * Built only on first access under the default synchronized lazy, so concurrent first readers
     * share one instance. Because lazy stores nothing when the initializer throws, an exception
     * other than the one caught below escapes, and the next access retries.
     */
    val CLEANER: UniffiCleaner by lazy {
        UniffiHelper.NULL_PTR
        // Prefer the system-backed cleaner on API 34+, falling back when it is not accessible
        if (Build.VERSION.SDK_INT >= 34) {
            // On SDK 33 this block is skipped and the result is UniffiCleanerImpl(1). On SDK 34
            // the result is UniffiCleanerImpl(0), unless constructing it throws
            // IllegalAccessError, which is swallowed so control falls through to the same
            // fallback.
            try {
                return@lazy UniffiCleanerImpl(0)
            } catch (e: IllegalAccessError) {
            }
        }
        UniffiCleanerImpl(1)
    }

    /**
     * Takes a non-null handle and returns Pointer?, so the result must be null-checked before
     * reuse. In every function here, the call-status argument is passed by reference, so whatever
     * native code writes into it is visible in that struct after the call returns.
     */
    @JvmStatic
    external fun uniffi_resvg_core_fn_clone_svgrenderer(`ptr`: Pointer,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Pointer?

    @JvmStatic
    external fun uniffi_resvg_core_fn_constructor_svgrenderer_from_data(`svgData`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Pointer?

    @JvmStatic
    external fun uniffi_resvg_core_fn_free_svgrenderer(`ptr`: Pointer,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Unit

    /**
     * Renders without any renderer handle: the SVG bytes arrive in a by-value RustBufferStruct
     * together with Int width and height, and the output comes back as another by-value
     * RustBufferStruct.
     */
    @JvmStatic
    external fun uniffi_resvg_core_fn_func_render_svg(`svgData`: RustBufferStruct.ByValue,
    `width`: Int,
    `height`: Int,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): RustBufferStruct.ByValue

    /**
     * The size comes back packed in a RustBufferStruct rather than as two Ints, so it must be
     * decoded before use.
     */
    @JvmStatic
    external fun uniffi_resvg_core_fn_method_svgrenderer_get_size(`ptr`: Pointer,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): RustBufferStruct.ByValue

    /**
     * Takes the same width and height as the standalone render, but uses a renderer handle instead
     * of taking the SVG bytes again.
     */
    @JvmStatic
    external fun uniffi_resvg_core_fn_method_svgrenderer_render(`ptr`: Pointer,
    `width`: Int,
    `height`: Int,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): RustBufferStruct.ByValue

    /**
     * The encodePng flag crosses as a Byte, the only parameter beyond those of render.
     */
    @JvmStatic
    external fun uniffi_resvg_core_fn_method_svgrenderer_render_with_cache(`ptr`: Pointer,
    `width`: Int,
    `height`: Int,
    `encodePng`: Byte,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): RustBufferStruct.ByValue

    /**
     * The size is a Long, so an Int capacity must be widened on the calling side.
     */
    @JvmStatic
    external fun ffi_resvg_core_rustbuffer_alloc(`size`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): RustBufferStruct.ByValue

    /**
     * The ForeignBytesStruct is passed by value, so its fields are copied into the call rather
     * than referenced through a pointer.
     */
    @JvmStatic
    external fun ffi_resvg_core_rustbuffer_from_bytes(`bytes`: ForeignBytesStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): RustBufferStruct.ByValue

    /**
     * Because the buffer goes in by value, the caller's struct is not updated and still holds the
     * same fields after the call.
     */
    @JvmStatic
    external fun ffi_resvg_core_rustbuffer_free(`buf`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Unit

    /**
     * Since buf goes in by value, any growth cannot be written back into it; the returned struct
     * is the one to keep from then on.
     */
    @JvmStatic
    external fun ffi_resvg_core_rustbuffer_reserve(`buf`: RustBufferStruct.ByValue,
    `additional`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): RustBufferStruct.ByValue

    /**
     * JNA does not keep callback objects alive on its own, so the callback must stay strongly
     * reachable for as long as native code may call it. Poll, cancel and free take no call status,
     * so they report nothing back to the caller.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_u8(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_u8(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_u8(`handle`: Long
    ): Unit

    /**
     * The u8 and i8 variants both return the signed Byte. Bits 0xC8 therefore read as -56, and
     * toUByte() turns them into 200.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_u8(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Byte

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_i8(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_i8(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_i8(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_i8(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Byte

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_u16(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_u16(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_u16(`handle`: Long
    ): Unit

    /**
     * The u16 result shares Short with i16, so bits 0xFFFF read as -1, and toUShort() gives 65535.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_u16(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Short

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_i16(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_i16(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_i16(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_i16(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Short

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_u32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_u32(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_u32(`handle`: Long
    ): Unit

    /**
     * The u32 result shares Int with i32, so bits 0xFFFFFFFF read as -1; toUInt(), or masking with
     * 0xFFFFFFFFL, gives 4294967295.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_u32(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Int

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_i32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_i32(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_i32(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_i32(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Int

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_u64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_u64(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_u64(`handle`: Long
    ): Unit

    /**
     * No wider primitive exists for the u64 result, so values at or above 2^63 read as negative
     * Longs until toULong() is applied.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_u64(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Long

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_i64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_i64(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_i64(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_i64(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Long

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_f32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_f32(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_f32(`handle`: Long
    ): Unit

    /**
     * Floating-point results map directly to Float here and to Double below, with no
     * reinterpretation.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_f32(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Float

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_f64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_f64(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_f64(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_f64(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Double

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_pointer(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_pointer(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_pointer(`handle`: Long
    ): Unit

    /**
     * This result is declared as a non-null Pointer, whereas the renderer clone and constructor
     * declare Pointer?.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_pointer(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Pointer

    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_rust_buffer(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_rust_buffer(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_rust_buffer(`handle`: Long
    ): Unit

    /**
     * It returns the same by-value RustBufferStruct type that the render functions return.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_rust_buffer(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): RustBufferStruct.ByValue

    /**
     * The void set keeps the same parameter order as the typed sets; only the return type of
     * complete differs.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_poll_void(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_cancel_void(`handle`: Long
    ): Unit

    @JvmStatic
    external fun ffi_resvg_core_rust_future_free_void(`handle`: Long
    ): Unit

    /**
     * It returns Unit, so the call-status structure is the only output of this completion.
     */
    @JvmStatic
    external fun ffi_resvg_core_rust_future_complete_void(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference
    ): Unit

}
