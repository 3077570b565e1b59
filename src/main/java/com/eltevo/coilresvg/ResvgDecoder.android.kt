/*
 * Measures an SVG. On Dispatchers.Default it builds a native renderer from the given bytes, checks
 * the call status, reads the width of the reported size, and closes the renderer through use.
 */
package com.eltevo.coilresvg

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun renderSvgImage(): Float = renderSvgImageWithCache()

suspend fun renderSvgImageWithCache(pdfPath: ByteArray? = null, useCache: Boolean = false): Float =
    withContext(Dispatchers.Default) {
        // No data: there is nothing to render, so the width is 0.
        if (pdfPath == null) return@withContext 0f
        val status = UniffiRustCallStatusStruct.ByReference()
        val pointer = UniffiLib.uniffi_resvg_core_fn_constructor_svgrenderer_from_data(
            ByteArrayConverter.INSTANCE.lower(pdfPath), status)
        // If construction failed, this throws before the returned pointer is wrapped in a
        // renderer.
        UniffiHelper.checkCallStatus(SvgExceptionErrorHandler.INSTANCE, status)
        val renderer = SvgRenderer(pointer)
        renderer.use { it.getSize().width }
    }
