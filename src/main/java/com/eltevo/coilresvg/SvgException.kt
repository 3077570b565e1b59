/*
 * Sealed exception hierarchy with parse and render cases. Each case reports its message as "msg="
 * followed by the stored text.
 */
package com.eltevo.coilresvg

sealed class SvgException: Exception() {
        class ParseException(val msg: String): SvgException() {
            override val message: String
                get() = "msg=${msg}"
        }

        class RenderException(val msg: String): SvgException() {
            override val message: String
                get() = "msg=${msg}"
        }
    }
