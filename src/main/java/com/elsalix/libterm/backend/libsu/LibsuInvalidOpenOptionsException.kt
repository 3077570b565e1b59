/*
 * Carries InvalidOpenOptions details as an IllegalStateException using their message.
 */
package com.elsalix.libterm.backend.libsu

import unnamed.InvalidOpenOptions

internal class LibsuInvalidOpenOptionsException(
    val details: InvalidOpenOptions,
) : IllegalStateException(details.message)
