/*
 * Binds the native library's checksum and contract-version functions through JNA direct mapping,
 * then validates them once, when the object is first initialized. The init block registers the
 * library before running any check, because each check calls an external function that is only
 * bound after registration. The contract version is tested first, then each checksum in turn. Any
 * mismatch calls error(), which throws IllegalStateException and fails the object's
 * initialization.
 */
package com.eltevo.coilresvg

import com.sun.jna.Library
import com.sun.jna.Native

// Checks on load that the native library matches these bindings.
internal object IntegrityCheckingUniffiLib	  : Library {

    init {
        // Binds each external function below to the symbol of the same name in the library whose
        // name UniffiHelper supplies.
        Native.register(IntegrityCheckingUniffiLib::class.java, UniffiHelper.getLibraryName());
        uniffiCheckContractApiVersion()
        uniffiCheckApiChecksums()
    }

    private fun uniffiCheckContractApiVersion() {
        // The bindings accept only contract version 29; any other value aborts loading.
        if (29 != ffi_resvg_core_uniffi_contract_version()) {
            error("UniFFI contract version mismatch: try cleaning and rebuilding your project")
        }
    }

    // The UniFFI API checksums must match the ones the native library was compiled with.
    private fun uniffiCheckApiChecksums() {
        if (uniffi_resvg_core_checksum_func_render_svg() != 15526.toShort()) {
            error("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_resvg_core_checksum_method_svgrenderer_get_size() != 7012.toShort()) {
            error("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_resvg_core_checksum_method_svgrenderer_render() != 23686.toShort()) {
            error("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (uniffi_resvg_core_checksum_method_svgrenderer_render_with_cache() != 5546.toShort()) {
            error("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        // The value is compared as a signed Short, so this expected value is written as a negative
        // literal.
        if (uniffi_resvg_core_checksum_constructor_svgrenderer_from_data() != (-9449).toShort()) {
            error("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
    }

    /**
     * These functions have no Kotlin bodies; Native.register in init supplies their
     * implementations.
     */
    @JvmStatic external fun uniffi_resvg_core_checksum_func_render_svg(
    ): Short
    @JvmStatic external fun uniffi_resvg_core_checksum_method_svgrenderer_get_size(
    ): Short
    @JvmStatic external fun uniffi_resvg_core_checksum_method_svgrenderer_render(
    ): Short
    @JvmStatic external fun uniffi_resvg_core_checksum_method_svgrenderer_render_with_cache(
    ): Short
    @JvmStatic external fun uniffi_resvg_core_checksum_constructor_svgrenderer_from_data(
    ): Short
    @JvmStatic external fun ffi_resvg_core_uniffi_contract_version(
    ): Int
}
